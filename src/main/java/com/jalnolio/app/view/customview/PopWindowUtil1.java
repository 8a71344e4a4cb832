package com.jalnolio.app.view.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * PopWindowUtil for the full-width share sheets: the same window (dims its activity while shown,
 * restores it on dismiss, shows at the bottom), with a content callback that receives this class,
 * and a top placement for the image-browse style.
 */
public class PopWindowUtil1 extends PopWindowUtil {

    private final Activity mActivity;
    private ContentView conV;

    public PopWindowUtil1(Activity activity) {
        super(activity);
        mActivity = activity;
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public PopWindowUtil1 setOnViewClickListener(ContentView conV) {
        this.conV = conV;
        return this;
    }

    /**
     * The ContentView callback fires only if setOnViewClickListener was called before this.
     */
    @Override
    public PopWindowUtil1 setConView(int conView) {
        // The base call runs first so that getContentView() already returns the new view when the
        // callback fires.
        super.setConView(conView);
        if (conV != null) {
            conV.getContentView(getContentView(), this);
        }
        return this;
    }

    /**
     * Shows at the top of the window, hiding the activity behind it like
     * PopWindowUtil.showBrowseImgnCenter; dismiss() brings the activity back.
     */
    public void showBrowseImgnTop(View parent) {
        // The attributes are changed and then set again; the window applies them only through
        // setAttributes.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Alpha 0 makes the activity window fully transparent until dismiss() restores it.
        lp.alpha = 0.0f;
        mActivity.getWindow().setAttributes(lp);
        this.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    public interface ContentView {
        void getContentView(View view, PopWindowUtil1 window);
    }
}
