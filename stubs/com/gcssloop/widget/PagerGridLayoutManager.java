// Stand-in for PagerGridLayoutManager (com.gcssloop.widget, not served): a GridLayoutManager whose items are sized
// so that rows x columns of them fill one page; it reports the page count and the page settled on.
package com.gcssloop.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridLayoutManager extends GridLayoutManager {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    private final int rows;
    private final int columns;
    private PageListener listener;
    private boolean changeSelectInScrolling = true;
    private int pageCount = -1;
    private int page = -1;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        // In horizontal mode the GridLayoutManager underneath fills each column of a page top to
        // bottom, so position 1 sits below position 0. The real manager fills a page row by row
        // and puts position 1 to its right. The page of an item, position / (rows × columns), is
        // the same in both.
        super(null, orientation == HORIZONTAL ? rows : columns,
                orientation == HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        this.rows = rows;
        this.columns = columns;
    }

    public void setPageListener(PageListener listener) {
        this.listener = listener;
    }

    public void setChangeSelectInScrolling(boolean changeSelectInScrolling) {
        this.changeSelectInScrolling = changeSelectInScrolling;
    }

    public void scrollToPage(int pageIndex) {
        scrollToPositionWithOffset(pageIndex * rows * columns, 0);
        page = pageIndex;
        if (listener != null) {
            listener.onPageSelect(pageIndex);
        }
    }

    /** Each item takes one cell of the page along the scrolling direction; the span fills the other. */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            lp.width = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
            lp.height = RecyclerView.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT;
        }
        return super.checkLayoutParams(lp);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = (state.getItemCount() + rows * columns - 1) / (rows * columns);
        if (count != pageCount) {
            pageCount = count;
            if (listener != null) {
                listener.onPageSizeChanged(count);
            }
        }
        updatePage();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            updatePage();
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrolled(super.scrollHorizontallyBy(dx, recycler, state));
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrolled(super.scrollVerticallyBy(dy, recycler, state));
    }

    private int scrolled(int distance) {
        if (changeSelectInScrolling) {
            updatePage();
        }
        return distance;
    }

    private void updatePage() {
        int first = findFirstCompletelyVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            first = findFirstVisibleItemPosition();
        }
        int current = first / (rows * columns);
        if (first != RecyclerView.NO_POSITION && current != page) {
            page = current;
            if (listener != null) {
                listener.onPageSelect(current);
            }
        }
    }
}
