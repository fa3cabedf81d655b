/*
 * Passes moves and drag-state changes to an ItemTouchListener and tracks in inZone whether the
 * dragged tile's bottom edge is in the delete zone. onChildDraw sets inZone and reports changes.
 * getAnimationDuration reads it, and clearView turns a drop in the zone into a swipe report and
 * resets it. setListener must be called before any drag.
 */
package com.velmeria.cadrdkj.util.circle;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Long-press drag of the picture tiles in all four directions; the add tile (view type 0) stays.
 * The delete zone is the bottom 63dp of the list, where the publish screen slides its delete bar
 * in. A tile let go over it is reported as removed.
 */
public class DragCallback extends ItemTouchHelper.Callback {
    private ItemTouchListener touchListener;
    private DeleteZoneListener zoneListener;
    private boolean inZone;

    /**
     * The bound forces one object to implement both interfaces, so the two fields always hold the
     * same listener.
     */
    public <T extends ItemTouchListener & DeleteZoneListener> void setListener(T listener) {
        touchListener = listener;
        zoneListener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getItemViewType() == 0) {
            return 0;
        }
        // Swipe flags are 0, so the helper never starts a swipe; onSwiped is reached only from
        // clearView.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return touchListener.onItemMove(viewHolder, target);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        touchListener.onItemSwiped(viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        touchListener.onDragStateChanged(viewHolder, actionState);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only while the finger is down; during the settle animation isCurrentlyActive is false,
        // so inZone keeps its state from the moment of release.
        if (isCurrentlyActive) {
            // Example: list height 800px and 63dp as 189px at density 3, so a tile whose bottom
            // plus dY reaches 611px is in the zone.
            boolean enter = viewHolder.itemView.getBottom() + dY
                    >= recyclerView.getHeight() - QMUIDisplayHelper.dp2px(recyclerView.getContext(), 63);
            // Reports only on a change, not on every drawn frame.
            if (enter != inZone) {
                inZone = enter;
                zoneListener.onDeleteZoneChanged(enter);
            }
        }
    }

    /**
     * A tile let go over the delete zone does not fly back to its place.
     */
    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return inZone ? 0 : super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (inZone) {
            inZone = false;
            zoneListener.onDeleteZoneChanged(false);
            // onSwiped ignores the direction, so 0 is passed.
            onSwiped(viewHolder, 0);
        }
        // Called after every drag, whether or not it ended in the zone.
        zoneListener.onDragReset();
    }
}
