package com.jalnolio.app.utils.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A view T that can be pulled down at its top to refresh and pulled up at its end to load more.
 * A pull further than the strip's height calls the listener when let go; the strip then stays
 * until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Which pulls are allowed.
     */
    public enum Mode {
        /**
         * The default is PULL_FROM_START.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        /**
         * Pulled down at the top: reload.
         */
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        /**
         * Pulled up at the end: load the next page.
         */
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * The pull moves the strip by half the finger's way.
     */
    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float initialY;
    private float lastX;
    private boolean beingDragged;
    private boolean draggingFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, "下拉刷新", "释放立即刷新", "正在刷新...");
        footerLayout = new LoadingLayout(context, "上拉加载更多", "释放立即加载", "正在加载...");
        // This runs inside the base constructor, before the subclass's own fields are initialised,
        // so implementations must not rely on those fields.
        refreshableView = createRefreshableView(context, attrs);
        addRefreshableView(refreshableView, headerLayout, footerLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * true when the view shows its very top, so a pull down starts a refresh.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * true when the view shows its very end, so a pull up loads more.
     */
    protected abstract boolean isReadyForPullEnd();

    /**
     * Puts the view and the two strips in place.
     */
    protected abstract void addRefreshableView(T view, View header, View footer);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener2 = listener;
    }

    /**
     * Ends the refresh or load: the strips close.
     */
    public void onRefreshComplete() {
        // Both strips are reset because the caller does not say which one is open. Clearing
        // refreshing lets new pulls be intercepted again.
        refreshing = false;
        headerLayout.reset();
        footerLayout.reset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a refresh runs, no new pull starts and touches go straight to the view.
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                lastX = event.getX();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                float dx = Math.abs(event.getX() - lastX);
                // A pull starts only past the touch slop and when the move is more vertical than
                // horizontal. The direction also needs the mode's permission and the view's top or
                // end reached.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > dx) {
                    if (dy > 0 && mode.permitsPullFromStart() && isReadyForPullStart()) {
                        beingDragged = true;
                        draggingFromStart = true;
                    } else if (dy < 0 && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        beingDragged = true;
                        draggingFromStart = false;
                    }
                    if (beingDragged) {
                        // The start point is moved to where the pull begins, so the strip grows
                        // from 0 instead of jumping by the slop.
                        initialY = event.getY();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        // Returning true takes the rest of the gesture from the child, which gets ACTION_CANCEL.
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that arrive without a started pull are not consumed.
        if (!beingDragged) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                pullTo(event.getY() - initialY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                release();
                return true;
        }
        return true;
    }

    /**
     * The finger moved distance pixels since the pull began (down positive).
     */
    void pullTo(float distance) {
        LoadingLayout layout = draggingFromStart ? headerLayout : footerLayout;
        // The strip moves half the finger's distance, with the sign flipped for pulls from the
        // end. A finger moving up 240 px at the end gives 120. Moving back past the start gives a
        // negative value, which setVisibleHeight clamps to 0.
        int height = Math.round((draggingFromStart ? distance : -distance) / FRICTION);
        layout.setVisibleHeight(height);
        // With a 150 px refreshing height, the finger must move 300 px before the hint changes to
        // release.
        if (height >= layout.getRefreshingHeight()) {
            layout.releaseToRefresh();
        } else {
            layout.pullToRefresh();
        }
    }

    /**
     * Let go: far enough starts the refresh and calls the listener, else the strip closes.
     */
    void release() {
        LoadingLayout layout = draggingFromStart ? headerLayout : footerLayout;
        // The last height set by pullTo decides the outcome, so letting go below the threshold
        // closes the strip.
        if (layout.getVisibleHeight() < layout.getRefreshingHeight()) {
            layout.reset();
            return;
        }
        // The state and strip are set before the listener runs. A listener that calls
        // onRefreshComplete synchronously therefore closes the strip instead of having it reopened
        // afterwards.
        refreshing = true;
        layout.refreshing();
        // Without a listener, the strip stays open until onRefreshComplete is called.
        if (onRefreshListener2 != null) {
            if (draggingFromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
