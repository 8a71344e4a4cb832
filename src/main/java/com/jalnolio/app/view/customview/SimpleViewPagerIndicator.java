package com.jalnolio.app.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnolio.app.R;

/**
 * Row of equal-width titles with a line under the selected one. Bound to a LazyViewPager: the
 * line follows the pager while it scrolls, a tap on a title shows that page, and each page change
 * is passed on to the OnPageChangeListener.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSelectedColor;
    private final int mNormalColor;
    private final int mLineHeight;

    private String[] mTitles = new String[0];
    private LazyViewPager mViewPager;
    private OnPageChangeListener mListener;
    /** Left edge of the line, as a page position plus the scroll offset towards the next page. */
    private float mLinePosition;

    private final ViewPager.OnPageChangeListener mPagerListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The fraction moves the line smoothly. Page 1 scrolled 30% towards page 2 puts the
            // line at 1.3 tab widths.
            mLinePosition = position + positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // This only forwards the selection; title colours change only through setCurrentItem.
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }
    };

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mSelectedColor = getResources().getColor(R.color.zhuti_org);
        mNormalColor = getResources().getColor(R.color.black_333333);
        mLineHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
        mPaint.setColor(mSelectedColor);
    }

    /** Makes one title per entry; the first one starts selected. */
    public void setTitles(String[] titles) {
        // The array is kept by reference, and its length sets the tab width in dispatchDraw.
        mTitles = titles;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 gives every title an equal share, which matches the tab
            // width dispatchDraw assumes.
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentItem(0);
    }

    public void setViewPager(LazyViewPager viewPager) {
        // Detaching from the old pager stops it from moving the line once it has been replaced.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPagerListener);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(mPagerListener);
        // Places the line on the pager's current page right away, rather than waiting for the
        // first scroll.
        mLinePosition = viewPager.getCurrentItem();
        invalidate();
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    /** Colours the title at position as selected and moves the line under it. */
    public void setCurrentItem(int position) {
        // Every child is assumed to be a TextView, as setTitles makes them.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? mSelectedColor : mNormalColor);
        }
        mLinePosition = position;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The line is drawn after the children, so it sits on top of the titles.
        super.dispatchDraw(canvas);
        // With no titles there is no tab width to divide by, so nothing is drawn.
        if (mTitles.length == 0) {
            return;
        }
        float tabWidth = (float) getWidth() / mTitles.length;
        float left = mLinePosition * tabWidth;
        canvas.drawRect(left, getHeight() - mLineHeight, left + tabWidth, getHeight(), mPaint);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
