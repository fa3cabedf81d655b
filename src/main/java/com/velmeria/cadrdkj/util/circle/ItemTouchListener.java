/*
 * Callbacks a list of picture tiles reports to its host: a move from one holder onto another,
 * drag-state changes, swipes and taps by adapter position.
 */
package com.velmeria.cadrdkj.util.circle;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves, drag state, removal and taps of the picture tiles.
 */
public interface ItemTouchListener {
    boolean onItemMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    void onDragStateChanged(RecyclerView.ViewHolder viewHolder, int newState);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);

    void onItemClick(int position);
}
