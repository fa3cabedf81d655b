/*
 * Immutable event carrying one int, set once in the constructor and read with getIndex.
 */
package com.velmeria.cadrdkj.entity;

/**
 * Posted by the answer card: the question index to go back to.
 */
public class ChangIndexEvent {
    private int index;

    public ChangIndexEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
