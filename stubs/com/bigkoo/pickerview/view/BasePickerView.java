// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves.
// The picker dialog both picker APIs of the app share: a bar with cancel, title and confirm over a
// row of NumberPicker wheels. Confirm hands the wheels' values to the subclass, then closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.List;

public abstract class BasePickerView {

    protected final Context context;
    protected final PickerOptions options;
    private Dialog dialog;
    private LinearLayout container;
    private View clickView;

    protected BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        this.options = options;
    }

    /** Adds this picker's wheels to the row. */
    protected abstract void addWheels(LinearLayout row);

    /** Confirm was tapped: report the wheels' values. */
    protected abstract void onSubmit(View clickView);

    public void show() {
        getDialog().show();
    }

    /** Shows the picker for a tap on v, which is handed back with the choice. */
    public void show(View v) {
        this.clickView = v;
        show();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        if (dialog == null) {
            dialog = new Dialog(context);
            FrameLayout root = new FrameLayout(context);
            root.addView(getDialogContainerLayout(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        if (container == null) {
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setBackgroundColor(options.bgColor);

            LinearLayout bar = new LinearLayout(context);
            bar.setBackgroundColor(options.titleBgColor);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = text(options.cancelText, options.cancelColor, 16);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (options.cancelListener != null) {
                        options.cancelListener.onClick(v);
                    }
                    dismiss();
                }
            });
            TextView title = text(options.title, options.titleColor, options.titleSize);
            title.setGravity(Gravity.CENTER);
            final TextView submit = text(options.submitText, options.submitColor, 16);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubmit(clickView != null ? clickView : v);
                    dismiss();
                }
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(submit);
            container.addView(bar);

            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER);
            addWheels(row);
            container.addView(row);
        }
        return container;
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A new wheel at the end of the row. */
    protected NumberPicker wheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker takes a text size and colour only from Android 10 (API 29); below that the
        // wheels keep the platform's own, while the library's wheels always use the options.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    context.getResources().getDisplayMetrics()));
            wheel.setTextColor(options.textColorCenter);
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows these items on the wheel (one empty entry for none), keeping its value in range. */
    protected static void setItems(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(1, count)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            labels[i] = label(items.get(i));
        }
        int value = Math.min(wheel.getValue(), labels.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(value);
    }

    /** An item's text: its getPickerViewText() where it has one, else toString(). */
    private static String label(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any public getPickerViewText() is used here; the library takes it only from items
            // implementing IPickerViewData.
            Method m = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(m.invoke(item));
        } catch (Exception e) {
            return item.toString();
        }
    }
}
