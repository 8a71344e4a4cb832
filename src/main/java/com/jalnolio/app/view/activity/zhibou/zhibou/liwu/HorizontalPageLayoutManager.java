package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays items out in pages of rows x columns, pages side by side, scrolling horizontally. Inside
 * a page the items go row by row: with 2 rows and 4 columns, item 5 is the second of the second
 * row of page 1 and item 8 starts page 2.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {

    /**
     * rows and columns must be above zero, since item sizes divide by them and positions divide by
     * their product.
     */
    private final int rows;
    private final int columns;
    private final int onePageSize;
    private int offsetX = 0;
    private int totalWidth = 0;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        this.onePageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int usableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int usableHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** The place of item position, before scrolling. */
    private Rect itemRect(int position) {
        int page = position / onePageSize;
        int index = position % onePageSize;
        // Rounds down: with 1080 px usable and 4 columns each item is 270 px. Any leftover pixels
        // stay empty at the end of a page.
        int itemWidth = usableWidth() / columns;
        int itemHeight = usableHeight() / rows;
        // Each page starts one usable width further right. With 2 rows, 4 columns and 1080 px,
        // item 8 starts at the left padding plus 1080.
        int left = getPaddingLeft() + page * usableWidth() + (index % columns) * itemWidth;
        int top = getPaddingTop() + (index / columns) * itemHeight;
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items or no width there is nothing to place, so the scroll position starts over.
        if (getItemCount() == 0 || usableWidth() <= 0) {
            detachAndScrapAttachedViews(recycler);
            offsetX = 0;
            totalWidth = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Rounds up: 9 items at 8 per page make 2 pages.
        int pages = (getItemCount() + onePageSize - 1) / onePageSize;
        totalWidth = pages * usableWidth();
        // Keeps the offset inside the new range when items or the width shrink.
        offsetX = Math.max(0, Math.min(offsetX, totalWidth - usableWidth()));
        fill(recycler);
    }

    /** Lays out the items that show in the visible window and recycles the others. */
    private void fill(RecyclerView.Recycler recycler) {
        // Every call rebinds all visible children and tests every item, so each scroll step costs
        // time in proportion to the item count.
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(offsetX, 0, offsetX + getWidth(), getHeight());
        int itemWidth = usableWidth() / columns;
        int itemHeight = usableHeight() / rows;
        for (int i = 0; i < getItemCount(); i++) {
            Rect rect = itemRect(i);
            if (!Rect.intersects(visible, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            child.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(child, rect.left - offsetX, rect.top, rect.right - offsetX, rect.bottom);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped to the content. The returned distance is what RecyclerView takes as consumed, so
        // 0 at an edge stops the scroll there.
        int target = Math.max(0, Math.min(offsetX + dx, totalWidth - usableWidth()));
        int moved = target - offsetX;
        offsetX = target;
        fill(recycler);
        return moved;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return totalWidth;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        // One page is shown at a time.
        return usableWidth();
    }
}
