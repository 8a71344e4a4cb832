package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.support.v7.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView turn whole pages (one page is the list's width): when
 * a drag or fling ends, it scrolls on to the nearest page and tells the listener its index.
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    private onPageChangeListener mOnPageChangeListener;
    private final PageScrollListener mScrollListener = new PageScrollListener();
    /**
     * The scroll position is summed from dx, so it stays right only if the list starts at 0, which
     * updateLayoutManger ensures.
     */
    private int offsetX = 0;
    private int startX = 0;
    private int currentPage = 0;

    public void setUpRecycleView(RecyclerView recycleView) {
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recycleView;
        mRecyclerView.addOnScrollListener(mScrollListener);
        updateLayoutManger();
    }

    /**
     * Starts over at the first page, for a new or changed layout manager of the list.
     */
    public void updateLayoutManger() {
        offsetX = 0;
        startX = 0;
        currentPage = 0;
        if (mRecyclerView != null) {
            // Moves the list back to the start so it matches the zeroed offset.
            mRecyclerView.scrollToPosition(0);
        }
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    private int pageWidth() {
        return mRecyclerView.getWidth();
    }

    private class PageScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            offsetX += dx;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // Where the drag began; compared with the resting offset when the scroll stops.
                startX = offsetX;
            } else if (newState == RecyclerView.SCROLL_STATE_IDLE && pageWidth() > 0) {
                // With a 1080 px page, resting at 500 px rounds to page 0 and at 600 px to page 1.
                int page = Math.round((float) offsetX / pageWidth());
                // a drag of more than a quarter page turns to the next or previous page
                if (page == currentPage && Math.abs(offsetX - startX) > pageWidth() / 4) {
                    // With a 1080 px page the quarter is 270 px. A drag from 0 to 300 rounds to
                    // page 0 but turns to page 1.
                    page += offsetX > startX ? 1 : -1;
                }
                // A 2160 px range with 1080 px pages gives last page (2160 - 1) / 1080 = 1.
                int last = Math.max(0, recyclerView.computeHorizontalScrollRange() - 1) / pageWidth();
                page = Math.max(0, Math.min(page, last));
                int target = page * pageWidth();
                if (target != offsetX) {
                    // The smooth scroll ends in another idle state. There the offset equals
                    // target, so no further scroll starts.
                    startX = target;
                    recyclerView.smoothScrollBy(target - offsetX, 0);
                }
                // The listener hears only of a change of page, not of every settle.
                if (page != currentPage) {
                    currentPage = page;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChange(page);
                    }
                }
            }
        }
    }
}
