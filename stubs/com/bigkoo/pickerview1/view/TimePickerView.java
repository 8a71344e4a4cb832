// Stand-in for the app's renamed copy of Android-PickerView 4.x (com.bigkoo.pickerview1), which
// neither a registry nor the tree holds.
// Holds only the members the app calls: the 3.x time picker dialog, reporting the confirmed date
// and every change of the wheels to the 4.x listeners.
package com.bigkoo.pickerview1.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.PickerOptions;
import com.bigkoo.pickerview1.listener.OnTimeSelectChangeListener;

import java.util.Date;

public class TimePickerView extends com.bigkoo.pickerview.TimePickerView {

    private final OnTimeSelectChangeListener changeListener;

    public TimePickerView(Context context, PickerOptions options, final com.bigkoo.pickerview1.listener.OnTimeSelectListener listener,
                          OnTimeSelectChangeListener changeListener) {
        super(context, options, new com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onTimeSelect(date, v);
                }
            }
        });
        this.changeListener = changeListener;
    }

    @Override
    protected void onTimeChanged(Date date) {
        if (changeListener != null) {
            changeListener.onTimeSelectChanged(date);
        }
    }
}
