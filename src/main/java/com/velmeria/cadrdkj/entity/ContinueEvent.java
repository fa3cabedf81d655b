package com.velmeria.cadrdkj.entity;

/**
 * Posted by the report: load a fresh set of questions.
 */
public class ContinueEvent {
}
