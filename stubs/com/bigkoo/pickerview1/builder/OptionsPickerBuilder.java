// Stand-in for the app's renamed copy of Android-PickerView 4.x (com.bigkoo.pickerview1), which
// neither a registry nor the tree holds.
// Holds only the members the app calls: the builder of an options picker.
package com.bigkoo.pickerview1.builder;

import android.content.Context;

import com.bigkoo.pickerview.view.PickerOptions;
import com.bigkoo.pickerview1.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview1.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final PickerOptions options = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        options.title = text;
        return this;
    }

    /** Accepted; a wheel shows three rows. */
    public OptionsPickerBuilder setItemVisibleCount(int count) {
        // Ignored here; the library shows that many rows on each wheel.
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        options.contentTextSize = size;
        return this;
    }

    /** The first wheel starts at this index. */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        options.selectOption1 = option1;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, options, listener);
    }
}
