// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview), which no registry serves.
// Holds only the members the app calls: a dialog with a wheel for each field setType() turns on
// (year, month, day, hours, minutes, seconds), starting at the present; confirm reports the date
// to the OnTimeSelectListener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.PickerOptions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final PickerOptions options = new PickerOptions();

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            options.type = type;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.submitColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            options.bgColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setTitleText(String text) {
            options.title = text;
            return this;
        }

        public Builder setTitleColor(int color) {
            options.titleColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            options.titleBgColor = color;
            return this;
        }

        public Builder setTitleSize(int size) {
            options.titleSize = size;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(context, options, listener);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    protected TimePickerView(Context context, PickerOptions options, OnTimeSelectListener listener) {
        super(context, options);
        this.listener = listener;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                wheels[i] = wheel(row);
                final int field = i;
                wheels[i].setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.format(Locale.getDefault(), field == 0 ? "%d%s" : "%02d%s", value, UNITS[field]);
                    }
                });
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        // the day stays in the new month (31 January to February gives the 28th or 29th)
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        calendar.set(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(FIELDS[field], field == 1 ? newVal - 1 : newVal);
                        calendar.set(Calendar.DAY_OF_MONTH, field == 2 ? newVal
                                : Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        fillWheels();
                        onTimeChanged(calendar.getTime());
                    }
                });
            }
        }
        fillWheels();
    }

    /** Sets each wheel's range and value from the calendar (the days follow the month). */
    private void fillWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int min = i == 0 ? 1900 : calendar.getActualMinimum(FIELDS[i]) + (i == 1 ? 1 : 0);
            int max = i == 0 ? 2100 : calendar.getActualMaximum(FIELDS[i]) + (i == 1 ? 1 : 0);
            int value = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setMinValue(min);
            wheel.setMaxValue(max);
            wheel.setValue(value);
        }
    }

    /** A wheel moved; the date shown is now this. */
    protected void onTimeChanged(Date date) {
    }

    @Override
    protected void onSubmit(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), clickView);
        }
    }
}
