package com.velmeria.cadrdkj.entity;

/**
 * Posted by the report: answer the same questions again.
 */
public class RetryEvent {
}
