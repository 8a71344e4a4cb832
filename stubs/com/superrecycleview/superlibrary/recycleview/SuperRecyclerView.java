// Stand-in for SuperRecycleView (com.superrecycleview.superlibrary), which no registry serves.
// Holds only the members the app calls: a support RecyclerView whose adapter is wrapped between a
// pull-to-refresh header (position 0) and a load-more footer (the last position). Pulling the top
// of the list down past the header's height and letting go calls LoadingListener.onRefresh();
// coming to rest at the end of the list calls onLoadMore(). completeRefresh()/completeLoadMore()
// fold the header/footer again. Every progress style is accepted and shown as the same spinner.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SuperRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int TYPE_REFRESH_HEADER = -10001;
    private static final int TYPE_LOAD_MORE_FOOTER = -10002;
    private static final float DRAG_RATE = 2f;

    private final LinearLayout header;
    private final TextView headerText;
    private final LinearLayout footer;
    private final int refreshHeight;

    private LoadingListener loadingListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float lastY = -1;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        headerText = new TextView(context);
        header = bar(context, headerText, "下拉刷新");
        header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footer = bar(context, new TextView(context), "正在加载...");
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    private static LinearLayout bar(Context context, TextView text, String label) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        text.setText(label);
        text.setPadding(20, 20, 20, 20);
        bar.addView(text);
        return bar;
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
        if (!enabled) {
            completeLoadMore();
        }
    }

    /** Accepted for every style; the stand-in shows one spinner. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Accepted for every style; the stand-in shows one spinner. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void completeRefresh() {
        refreshing = false;
        headerText.setText("下拉刷新");
        setBarHeight(header, 0);
    }

    public void completeLoadMore() {
        loadingMore = false;
        setBarHeight(footer, 0);
    }

    private static void setBarHeight(View bar, int height) {
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        lp.height = height;
        bar.setLayoutParams(lp);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - lastY;
                lastY = e.getRawY();
                int shown = header.getLayoutParams().height;
                if (refreshEnabled && !refreshing && loadingListener != null && isOnTop() && (dy > 0 || shown > 0)) {
                    setBarHeight(header, Math.max(0, shown + (int) (dy / DRAG_RATE)));
                    headerText.setText(header.getLayoutParams().height >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (header.getLayoutParams().height > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (!refreshing && header.getLayoutParams().height > 0) {
                    if (header.getLayoutParams().height >= refreshHeight && refreshEnabled && loadingListener != null) {
                        refreshing = true;
                        headerText.setText("正在刷新...");
                        setBarHeight(header, refreshHeight);
                        loadingListener.onRefresh();
                    } else {
                        setBarHeight(header, 0);
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /** At its start the list cannot scroll up, which a parent's own pull-to-refresh asks. */
    @Override
    public boolean canScrollVertically(int direction) {
        return direction < 0 ? !isOnTop() : super.canScrollVertically(direction);
    }

    /** The refresh header is in the list at its top, so the list shows its start. */
    private boolean isOnTop() {
        return header.getParent() == this && header.getTop() >= getPaddingTop();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || !loadMoreEnabled || loadingMore || refreshing
                || getAdapter() == null || getAdapter().getItemCount() <= 2 || getChildCount() == 0) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int last;
        if (lm instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            last = -1;
            for (int p : ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        // the footer is the last position; coming to rest with the last item in view loads more
        if (last >= getAdapter().getItemCount() - 2) {
            loadingMore = true;
            setBarHeight(footer, ViewGroup.LayoutParams.WRAP_CONTENT);
            loadingListener.onLoadMore();
        }
    }

    private static class BarHolder extends ViewHolder {
        BarHolder(View view) {
            super(view);
        }
    }

    /** The app's adapter between the refresh header and the load-more footer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        // Only whole-list and item-change notifications of the app's adapter reach the list in
        // this stub; SuperRecycleView also passes on inserts, removals and moves.
        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Positions of the app's adapter are passed on as they come: the callers count the
            // refresh header themselves (FragmentQuanZiShouYe notifies the row of list index i as
            // i + 1).
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

            });
        }

        private boolean isBar(int position) {
            return position == 0 || position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_LOAD_MORE_FOOTER;
            }
            return inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new BarHolder(header);
            }
            if (viewType == TYPE_LOAD_MORE_FOOTER) {
                return new BarHolder(footer);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isBar(position)) {
                inner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager
                    && ((GridLayoutManager) lm).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isBar(position) ? grid.getSpanCount() : 1;
                    }
                });
            }
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (holder instanceof BarHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                inner.onViewAttachedToWindow(holder);
            }
        }
    }
}
