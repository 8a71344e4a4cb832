// Stand-in for the app's renamed copy of Android-PickerView 4.x (com.bigkoo.pickerview1), which
// neither a registry nor the tree holds.
// Holds only what the app uses: the date confirmed in a time picker.
package com.bigkoo.pickerview1.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
