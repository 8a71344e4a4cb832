package com.jalnolio.app.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jalnolio.app.view.customview.PopWindowUtil;

/**
 * view.customview.PopWindowUtil (dims its activity while shown, restores it on dismiss) with a
 * content callback that receives this class, a focus switch and a placement right above a view.
 */
public class PopWindowUtils extends PopWindowUtil {

    private Activity mActivity;
    private ContentView conV;

    /**
     * DialogWindowStyle animation, width the screen width less 120dp.
     */
    public PopWindowUtils(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * Inflates the layout as the content; the ContentView callback (set before) gets the view.
     */
    @Override
    public PopWindowUtils setConView(int conView) {
        // The callback must be set before this call. A callback set afterwards is not called for
        // this content view.
        super.setConView(conView);
        if (conV != null) {
            conV.getContentView(getContentView(), this);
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
        // One switch controls both settings. PopupWindow applies a focus change on its next show
        // or update.
        this.setFocusable(focusable);
        this.setOutsideTouchable(focusable);
    }

    public void showBottom(View parent) {
        showInBottom(parent);
    }

    /**
     * Right above the view.
     */
    public void showUp(View view) {
        // Dims the activity to half. Restoring it is left to the base class's dismiss.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        View content = getContentView();
        // The content is measured first because it has no height before it is shown.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup's bottom edge lands on the view's top edge. For example, a view top at y=800
        // and content 300 px high place the popup at y=500.
        this.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - content.getMeasuredHeight());
    }

    public interface ContentView {
        void getContentView(View view, PopWindowUtils window);
    }
}
