/*
 * AdapterView that builds every adapter view at once, lays them out left to right at the view's
 * full height and scrolls them by hand. A data change throws away all children and requests
 * layout; onLayout then creates a view for each position, measures and places it, and records the
 * total width that bounds scrolling. onTouchEvent shifts the scroll with the finger and treats a
 * release within touch slop as a tap on the child under it.
 */
package com.velmeria.cadrdkj.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays its adapter's views out in one row, scrolls sideways with a drag and reports a tap on an
 * item to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private int contentWidth;
    private float downX, lastX;
    private final int touchSlop;
    /**
     * No recycling: on any change all children are removed without a layout pass, so the next
     * onLayout recreates every item from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            removeAllViewsInLayout();
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Children are only created when none exist, so layout passes caused by scrolling or
        // resizing reuse the views from the last rebuild.
        if (getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                // Child index equals adapter position because views are appended in order; the tap
                // code below depends on this.
                addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
            }
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = child.getLayoutParams().width;
            // A fixed layout width is used exactly; WRAP_CONTENT or MATCH_PARENT (negative values)
            // lets the child choose its own width, while the height is always forced to the row
            // height.
            child.measure(width >= 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
        // Clamps the current scroll after a rebuild: with 900 px of content in a 400 px view the
        // furthest scroll is 500; if the content is narrower than the view the scroll goes to 0.
        scrollTo(Math.min(getScrollX(), Math.max(0, contentWidth - getWidth())), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left makes lastX minus the new x positive, so a 30 px drag
                // left scrolls 30 px further right into the content.
                int x = getScrollX() + (int) (lastX - event.getX());
                scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
                lastX = event.getX();
                // Stops parents such as a vertical list or pager from taking over the gesture once
                // it is a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only if the total travel since the down event is below touch
                // slop; any longer drag clicks nothing.
                if (Math.abs(event.getX() - downX) < touchSlop) {
                    // Adds the scroll offset to turn the screen x into content coordinates, which
                    // is where child bounds are measured.
                    int tapX = (int) event.getX() + getScrollX();
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        if (tapX >= child.getLeft() && tapX < child.getRight()) {
                            performItemClick(child, i, adapter.getItemId(i));
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
