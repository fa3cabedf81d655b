package com.velmeria.cadrdkj.util.circle;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of the picture tiles.
 */
public class FeedLayoutManager extends GridLayoutManager {
    public FeedLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
