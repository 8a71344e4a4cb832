// Stand-in for the app's renamed copy of Android-PickerView 4.x (com.bigkoo.pickerview1), which
// neither a registry nor the tree holds.
// Holds only the members the app calls: the 3.x options picker dialog (linked wheels), reporting
// the chosen indexes to the 4.x listener.
package com.bigkoo.pickerview1.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.view.PickerOptions;

public class OptionsPickerView<T> extends com.bigkoo.pickerview.OptionsPickerView<T> {

    public OptionsPickerView(Context context, PickerOptions options, final com.bigkoo.pickerview1.listener.OnOptionsSelectListener listener) {
        super(context, options, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        });
    }
}
