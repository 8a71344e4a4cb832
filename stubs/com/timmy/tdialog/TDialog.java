// Stand-in for TDialog (com.timmy.tdialog, Timmy-zzh), which no registry serves.
// Holds only the members the app calls: a support DialogFragment that shows the given view at a
// share of the screen's width and height; show() adds it to the FragmentManager of its Builder.
package com.timmy.tdialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class TDialog extends DialogFragment {

    private FragmentManager fragmentManager;
    private View dialogView;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean cancelableOutside = true;

    public static class Builder {
        private final TDialog dialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setDialogView(View view) {
            dialog.dialogView = view;
            return this;
        }

        public Builder setScreenHeightAspect(Context context, float aspect) {
            dialog.height = (int) (screen(context).heightPixels * aspect);
            return this;
        }

        public Builder setScreenWidthAspect(Context context, float aspect) {
            dialog.width = (int) (screen(context).widthPixels * aspect);
            return this;
        }

        public Builder setCancelableOutside(boolean cancelable) {
            dialog.cancelableOutside = cancelable;
            return this;
        }

        public TDialog create() {
            return dialog;
        }

        private static DisplayMetrics screen(Context context) {
            return context.getResources().getDisplayMetrics();
        }
    }

    public void show() {
        show(fragmentManager, "TDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (dialogView == null) {
            // made again by the system without its view
            dismissAllowingStateLoss();
            return null;
        }
        if (dialogView.getParent() instanceof ViewGroup) {
            ((ViewGroup) dialogView.getParent()).removeView(dialogView);
        }
        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(cancelableOutside);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
