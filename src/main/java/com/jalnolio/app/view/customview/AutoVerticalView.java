/*
 * Cycles through a list of strings as a vertical ticker: each string becomes one inflated text row
 * inside this ViewFlipper, and the flipper slides rows in and out with the marquee animations.
 * Both constructors run init, which sets the flip interval and animations once. setViews then
 * rebuilds the rows and starts flipping. Text colour is read while rows are built, so setTxtColor
 * must come before setViews to take effect.
 */
package com.jalnolio.app.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalnolio.app.R;

import java.util.List;

public class AutoVerticalView extends ViewFlipper {

    private Context mContext;

    private boolean isSetAnimDuration = true;
    /**
     * Flip interval in milliseconds. It is read only in init, so changing this field afterwards
     * does not alter the running interval.
     */
    private int interval = 2000;
    /**
     * 动画时间
     */
    private int animDuration = 500;

    private int position = 0;
    private OnItemClickListener onItemClickListener;


    public AutoVerticalView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public AutoVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Loads the in and out animations and, while isSetAnimDuration is true, overrides each one's
     * XML duration with animDuration (500 ms), so a row's slide takes half of the 2000 ms it stays
     * on screen.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;
        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) animIn.setDuration(animDuration);
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) animOut.setDuration(animDuration);
        setOutAnimation(animOut);

    }

    public void setViews(List<String> news) {
        // A null or empty list returns early, leaving the existing rows and the flipping state
        // untouched.
        if (news == null || news.size() == 0) {
            return;
        }
        // Old rows are cleared first so that repeated calls replace the content instead of
        // appending to it.
        removeAllViews();
        int size = news.size();
        for (int i = 0; i < size; i++) {
            position = i;
            if (position == size) {

            } else {

                LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.news_view, null);
                TextView title1 = (TextView) layout.findViewById(R.id.title_tv1);
                // txtColor is applied only at inflation time, so rows that already exist keep
                // their old colour.
                title1.setTextColor(txtColor);
                title1.setText(news.get(position));
                addView(layout);

            }
        }
        startFlipping();
    }

    /**
     * Default colour as ARGB: fully opaque black.
     */
    int txtColor = 0xff000000;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setTxtColor(int txtColor) {
        this.txtColor = txtColor;
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
