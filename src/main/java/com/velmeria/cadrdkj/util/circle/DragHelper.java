package com.velmeria.cadrdkj.util.circle;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * The ItemTouchHelper that drives the picture grid with a DragCallback.
 */
public class DragHelper extends ItemTouchHelper {
    public DragHelper(DragCallback callback) {
        super(callback);
    }
}
