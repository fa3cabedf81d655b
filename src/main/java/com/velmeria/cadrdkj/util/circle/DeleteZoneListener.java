/*
 * DragCallback.setListener takes one object that implements both this and ItemTouchListener.
 */
package com.velmeria.cadrdkj.util.circle;

/**
 * Told when a dragged tile enters or leaves the delete zone, and when a drag is over.
 */
public interface DeleteZoneListener {
    void onDeleteZoneChanged(boolean isEnter);

    void onDragReset();
}
