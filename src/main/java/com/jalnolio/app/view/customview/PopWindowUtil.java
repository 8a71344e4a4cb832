/*
 * Presets a PopupWindow's width, animation and translucent black background through three
 * constructors, then shows it through helpers that dim the owning activity. Each show helper sets
 * the activity window's alpha (0.5, or 0 for the image viewer) before showAtLocation or
 * showAsDropDown, and dismiss puts it back to 1. setConView installs the content and hands it,
 * with this window, to the ContentView callback, so setOnViewClickListener must come before
 * setConView for the callback to run. The setters return this to allow chaining.
 */
package com.jalnolio.app.view.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalnolio.app.R;
import com.jalnolio.app.utils.AppTools;

public class PopWindowUtil extends PopupWindow {

    /**
     * The activity whose window alpha is dimmed by the show helpers and restored by dismiss.
     */
    private Activity mActivity;
    /**
     * The callback is invoked only from setConView; registering it afterwards does not reach
     * content that is already set.
     */
    private ContentView conV;

    /**
     * 使用DialogWindowStyle动画，宽度为屏幕宽度减去120dp
     *
     * @param activity
     */
    public PopWindowUtil(Activity activity) {
        super(activity);
        mActivity = activity;
        this.setAnimationStyle(R.style.DialogWindowStyle);
        // Width is the screen width minus 120 dp, converted to pixels by AppTools. The background
        // colour is ARGB with alpha 0xB3 out of 0xFF, which is roughly 70% opaque black.
        this.setWidth(AppTools.getScreenWidth(mActivity) - AppTools.dip2px(activity, 120));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
    }

    /**
     * Like the one-argument constructor, but the dp margin is chosen by the caller and the window
     * is not focusable.
     */
    public PopWindowUtil(Activity activity, int margin) {
        super(activity);
        mActivity = activity;
        this.setAnimationStyle(R.style.DialogWindowStyle);
        this.setWidth(AppTools.getScreenWidth(mActivity) - AppTools.dip2px(activity, margin));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(false);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
    }

    public void notifyData() {
    }

    /**
     * 宽度为120dp的弹窗
     *
     * @param activity
     * @param isOutchable 是否可以点击外部返回
     * @param style       动画的样式
     */
    public PopWindowUtil(Activity activity, Boolean isOutchable, int style) {
        super(activity);
        mActivity = activity;
        this.setAnimationStyle(style);
        // Fixed width of 120 dp. isOutchable drives both focusability and outside touch, and a
        // null Boolean throws when it is unboxed.
        this.setWidth(AppTools.dip2px(activity, 120));
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(isOutchable);
        this.setOutsideTouchable(isOutchable);
        this.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#B3000000")));
    }

    /**
     * 设置弹窗宽度
     *
     * @param size
     * @return
     */
    public PopWindowUtil setWidthSize(int size) {
        // size is in pixels; it applies to the next showing.
        this.setWidth(size);
        return this;
    }

    public PopWindowUtil setConView(int conView) {
        LayoutInflater layoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent means the root element's layout_ attributes are not applied.
        View view = layoutInflater.inflate(conView, null);
        this.setContentView(view);
        if (conV != null) {
            conV.getContentView(view, this);
        }
        return this;
    }

    public PopWindowUtil setConView(View conView) {
        this.setContentView(conView);
        if (conV != null) {
            conV.getContentView(conView, this);
        }
        return this;
    }

    /**
     * 显示弹窗居中
     *
     * @param parent
     */
    public void showInCenter(View parent) {
        // Lowering alpha on the window's own attributes and writing them back dims the whole
        // activity behind the popup until dismiss restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 在底部显示弹窗
     *
     * @param parent
     */
    public void showInBottom(View parent) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 以指定宽高在底部显示弹窗
     *
     * @param parent
     */
    public void showInBottom(View parent, int width, int heigh) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        // The size is set before showAtLocation so that it applies to this showing, and it stays
        // for later shows that do not set it again.
        this.setWidth(width);
        this.setHeight(heigh);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在右边弹出控件
     *
     * @param parent
     */
    public void showInRight(View parent) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        // Resets the size to wrap content, overriding any width given to a constructor or to
        // setWidthSize.
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    /**
     * Shows at the right edge with wrap-content width and full parent height.
     */
    public void showInRightMatchHeight(View view) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);

    }

    /**
     * Identical in effect to showInRightMatchHeight.
     */
    public void showInRightIngoreHeight(View view) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        this.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);
    }

    public void showInRight(View parent, int width, int heigh) {

        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        this.setWidth(width);
        this.setHeight(heigh);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.RIGHT, 0, 0);
    }

    /**
     * 在底部弹出
     *
     * @param parent
     */
    public void showInBottom1(View parent) {
        // Same steps as the one-argument showInBottom.
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在底部弹出
     *
     * @param parent
     * @param heigh  指定高
     */
    public void showInBottom1(View parent, int heigh) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        // Only the height is replaced; the width set earlier is kept.
        this.setHeight(heigh);
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 上界面显示
     *
     * @param view
     */
    public void showInTop(View view) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    /**
     * 在窗口顶部显示
     *
     * @param view
     */
    public void showInViewTop(View view) {
        // Same steps as showInTop.
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    /**
     * 显示在控件正下方
     *
     * @param view
     */
    public void showDropDown(View view) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        // Anchored just below the given view rather than placed by gravity.
        this.showAsDropDown(view);
    }

    public void showBrowseImgnCenter(View parent) {
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        // Alpha 0 makes the activity window fully transparent behind the popup instead of half
        // dimmed.
        lp.alpha = 0.0f;
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        // The alpha reset runs on every dismiss() call, whichever show helper was used.
        super.dismiss();
        // 隐藏弹窗时重置背景
        WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    public interface ContentView {
        /**
         * Receives the content view and this window, letting the caller bind clicks and dismiss
         * the window from them.
         */
        void getContentView(View view, PopWindowUtil window);
    }

    /**
     * Must be called before setConView; the callback fires only while content is being set.
     */
    public PopWindowUtil setOnViewClickListener(ContentView conV) {
        this.conV = conV;
        return this;
    }
}
