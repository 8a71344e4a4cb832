// Stand-in for AutoLayout (com.zhy.autolayout, hongyangAndroid), which no registry serves.
// Holds only what the app uses: a plain LinearLayout (the library only rescales sizes to the screen).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
