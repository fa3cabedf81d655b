/*
 * Gives each RecyclerView grid cell horizontal insets based on its column so that gaps are equal,
 * and a top gap for every row after the first.
 */
package com.velmeria.cadrdkj.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * GridLayout 间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    //每行个数
    private int spanCount;

    private int topSpacing;

    private int spacing;

    //构造方法
    /*
    参数1：GridLayout每行列数
    参数2：上下间距
    参数3：左右间距
     */
    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        super();
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % spanCount;

        // The left and right insets of a cell always add up to spacing - spacing/spanCount, and
        // the right inset of one column plus the left inset of the next equals spacing. With
        // spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right insets of 0/20, 10/10 and
        // 20/0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // Positions below spanCount are the first row, so they get no top inset.
        if (position >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
