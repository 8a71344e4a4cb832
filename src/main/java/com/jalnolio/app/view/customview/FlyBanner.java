package com.jalnolio.app.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: one page per image URL (loaded with Glide), a row of indicator points at the
 * bottom, and auto play that moves to the next page every few seconds and wraps to the first.
 */
public class FlyBanner extends RelativeLayout {

    /** Time each page stays on screen during auto play. */
    private static final long AUTO_PLAY_DELAY = 3000;

    private final ViewPager mPager;
    private final LinearLayout mPoints;
    private final List<ImageView> mPages = new ArrayList<>();
    /**
     * This runs on the main looper so the auto-play task can move the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private boolean mAutoPlay;
    private OnItemClickListener mOnItemClickListener;
    private OnchangeListener1 mOnchangeListener1;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mPages.size();
            // With one page or none, the task neither moves nor reposts itself. startAutoPlay,
            // lifting a finger or reattaching posts it again.
            if (mAutoPlay && count > 1) {
                // Wraps to the start. With 4 pages, page 3 goes to (3+1)%4 = 0 with a scroll
                // animation.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count, true);
                // Reposts only while auto play is on, so stopAutoPlay also ends a chain that is
                // already running.
                mHandler.postDelayed(this, AUTO_PLAY_DELAY);
            }
        }
    };

    public FlyBanner(Context context) {
        this(context, null);
    }

    public FlyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // The pager is added before the points so the points are drawn above the images.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mPoints = new LinearLayout(context);
        mPoints.setOrientation(LinearLayout.HORIZONTAL);
        mPoints.setGravity(Gravity.CENTER);
        LayoutParams pointsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointsParams.addRule(ALIGN_PARENT_BOTTOM);
        pointsParams.addRule(CENTER_HORIZONTAL);
        pointsParams.bottomMargin = dp(8);
        addView(mPoints, pointsParams);

        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Called for every page change, whether it comes from a swipe, auto play or
                // setCurrentItem.
                selectPoint(position);
                if (mOnchangeListener1 != null) {
                    // Reported 1-based, as the callers show it as "index/total".
                    mOnchangeListener1.onchangeListener1(position + 1);
                }
            }
        });
    }

    /**
     * Shows one page per URL, in list order, and starts on the first page.
     *
     * @param urls   image URLs
     * @param radius corner radius of each image in dp; 0 keeps square corners
     */
    public void setImagesUrl(List<String> urls, int radius) {
        // Cleared first so a second call replaces the pages and points instead of adding to them.
        mPages.clear();
        mPoints.removeAllViews();
        // GlideRoundTransform does its own center crop. Without a radius, a plain centerCrop is
        // used.
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new GlideRoundTransform(getContext(), radius))
                : new RequestOptions().centerCrop();
        for (int i = 0; i < urls.size(); i++) {
            // A final copy for the click listener, holding the 0-based index into urls.
            final int position = i;
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            Glide.with(getContext()).load(urls.get(i)).apply(options).into(page);
            mPages.add(page);

            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            mPoints.addView(point, params);
        }
        // A new adapter makes the pager rebuild its pages from the new mPages list. An empty url
        // list leaves no pages and no points, and selectPoint(0) then changes nothing.
        mPager.setAdapter(new BannerAdapter());
        // Jumps without animation. selectPoint is also called directly because the pager may
        // already be at 0.
        mPager.setCurrentItem(0, false);
        selectPoint(0);
    }

    public void setPointsIsVisible(boolean visible) {
        mPoints.setVisibility(visible ? VISIBLE : GONE);
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        // Removing the task before posting it keeps repeated calls from running two chains at
        // double speed.
        mHandler.removeCallbacks(mAutoPlayTask);
        mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
    }

    public void stopAutoPlay() {
        mAutoPlay = false;
        mHandler.removeCallbacks(mAutoPlayTask);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnchangeListener1(OnchangeListener1 listener) {
        mOnchangeListener1 = listener;
    }

    /** Holds auto play while a finger is on the banner, and resumes it when lifted. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are watched only while auto play is on. The event is always passed on, so the
        // pager still swipes.
        if (mAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mAutoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mAutoPlayTask);
                // The full 3000 ms delay counts from the moment the finger is lifted.
                mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pending task is dropped while the view is off screen. mAutoPlay is kept, so
        // onAttachedToWindow restarts it.
        mHandler.removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoPlay) {
            mHandler.removeCallbacks(mAutoPlayTask);
            mHandler.postDelayed(mAutoPlayTask, AUTO_PLAY_DELAY);
        }
    }

    private void selectPoint(int position) {
        for (int i = 0; i < mPoints.getChildCount(); i++) {
            // Every point gets a new drawable on each call. The current one is white and the
            // others are white at half alpha (0x80 of 0xFF).
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            mPoints.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounded to whole pixels. dp(6) at density 2.75 is 16.5, which becomes 17 px.
        return Math.round(getResources().getDisplayMetrics().density * value);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are the views built in setImagesUrl. They are added and removed here, not
            // recreated.
            ImageView page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnItemClickListener {
        /** @param position 0-based index into the list given to setImagesUrl */
        void onItemClick(int position);
    }

    public interface OnchangeListener1 {
        /** @param position 1-based number of the page now shown */
        void onchangeListener1(int position);
    }
}
