// Stand-in for the app's renamed copy of Android-PickerView 4.x (com.bigkoo.pickerview1), which
// neither a registry nor the tree holds.
// Holds only what the app uses: the choice of an options picker.
package com.bigkoo.pickerview1.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
