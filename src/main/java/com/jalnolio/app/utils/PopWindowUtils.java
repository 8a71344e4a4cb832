package com.jalnolio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalnolio.app.R;

/**
 * PopupWindow that dims its activity while shown and restores full opacity on dismiss; the same
 * use as view.customview.PopWindowUtil: setOnViewClickListener(...).setConView(layout).showXxx(parent).
 */
public class PopWindowUtils extends PopupWindow {

    private Activity mActivity;
    private ContentView conV;

    /**
     * DialogWindowStyle animation, width the screen width less 120dp.
     */
    public PopWindowUtils(Activity activity) {
        super(activity);
        mActivity = activity;
        this.setAnimationStyle(R.style.DialogWindowStyle);
        this.setWidth(AppTools.getScreenWidth(mActivity) - AppTools.dip2px(activity, 120));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
    }

    /**
     * Inflates the layout as the content; the ContentView callback (set before) gets the view.
     */
    public PopWindowUtils setConView(int conView) {
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(conView, null);
        this.setContentView(view);
        if (conV != null) {
            conV.getContentView(view, this);
        }
        return this;
    }

    public PopWindowUtils setOnViewClickListener(ContentView conV) {
        this.conV = conV;
        return this;
    }

    /**
     * Focusable and closed by a touch outside (true), or neither (false).
     */
    public void setFocusables(boolean focusable) {
        this.setFocusable(focusable);
        this.setOutsideTouchable(focusable);
    }

    public void showInCenter(View parent) {
        dim(0.5f);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void showBottom(View parent) {
        dim(0.5f);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Right below the view.
     */
    public void showDropDown(View view) {
        dim(0.5f);
        this.showAsDropDown(view);
    }

    /**
     * Right above the view.
     */
    public void showUp(View view) {
        dim(0.5f);
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        this.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dim(1f);
    }

    private void dim(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public interface ContentView {
        void getContentView(View view, PopWindowUtils window);
    }
}
