// Stand-in for Fragmentation's swipe-back module (me.yokeyword.fragmentation_swipeback), which no
// registry serves. Holds only the members the app calls: the fragment's view is wrapped in a layout
// that follows a drag from the left edge and goes Back when it is dragged past a third of the width.
package me.yokeyword.fragmentation_swipeback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import me.yokeyword.fragmentation.SupportFragment;

public class SwipeBackFragment extends SupportFragment {

    private boolean swipeBackEnable = true;

    protected View attachToSwipeBack(View view) {
        SwipeLayout layout = new SwipeLayout(view.getContext());
        layout.addView(view);
        return layout;
    }

    /** Accepted; the fragment below does not move with the drag. */
    public void setParallaxOffset(float offset) {
    }

    public void setSwipeBackEnable(boolean enable) {
        this.swipeBackEnable = enable;
    }

    private class SwipeLayout extends FrameLayout {
        private final int edge;
        private final int touchSlop;
        private float downX;
        private boolean dragging;

        SwipeLayout(Context context) {
            super(context);
            edge = (int) (20 * context.getResources().getDisplayMetrics().density);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!swipeBackEnable) {
                return false;
            }
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                dragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downX <= edge
                    && ev.getX() - downX > touchSlop) {
                dragging = true;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!swipeBackEnable || getChildCount() == 0) {
                return super.onTouchEvent(ev);
            }
            View content = getChildAt(0);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    return downX <= edge;
                case MotionEvent.ACTION_MOVE:
                    // The fragment below stays hidden during the drag; the library shows it under
                    // the moving view.
                    content.setTranslationX(Math.max(0, ev.getX() - downX));
                    return true;
                case MotionEvent.ACTION_UP:
                    boolean back = content.getTranslationX() > getWidth() / 3f;
                    // The view snaps back before Back is pressed; the library slides it off the
                    // screen first.
                    content.setTranslationX(0);
                    dragging = false;
                    if (back && _mActivity != null) {
                        _mActivity.onBackPressed();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    content.setTranslationX(0);
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }
    }
}
