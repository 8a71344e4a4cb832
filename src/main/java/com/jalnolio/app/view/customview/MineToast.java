/*
 * Shows text in a custom toast layout through one static Toast shared by every call. Each makeText
 * overload ends in the six-argument version, which builds the toast on first use, replaces its
 * text and duration, and returns a new MineToast. That object's show() displays the shared toast,
 * so a new message replaces the text of the previous one instead of stacking another toast.
 */
package com.jalnolio.app.view.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnolio.app.R;

public class MineToast {
    /**
     * Created once with the first caller's context. The layout, gravity and offsets are fixed at
     * that point, so gravity or x/y passed in later calls are ignored.
     */
    private static  Toast  toast;
    public static MineToast makeText(Context mContext, int resId, int duration) {
        String message = mContext.getResources().getString(resId);
        return makeText(mContext, message, duration);
    }
    public static MineToast makeText(Context mContext, CharSequence text, int duration) {
        // Gravity 0 with a zero offset is passed, which is what the toast keeps if this is the
        // call that creates it.
        return makeText(mContext, text, duration, 0, 0,0);
    }
    public static MineToast makeText(Context mContext, CharSequence sequence, int duration, int gravity, int x, int y) {
        if (toast == null) {
            toast = new Toast(mContext);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.tzcreate_toast, null);
            toast.setView(layout);
            toast.setGravity(gravity, x, y);
        }
        // The text view is looked up again on every call because only the toast, not the view, is
        // kept in a field.
        TextView textV = (TextView) toast.getView().findViewById(R.id.toast_tv);
        textV.setText(sequence);
        toast.setDuration(duration);
        return new MineToast();
    }
    public void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
