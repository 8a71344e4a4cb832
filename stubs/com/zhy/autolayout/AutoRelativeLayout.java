// Stand-in for AutoLayout (com.zhy.autolayout, hongyangAndroid), which no registry serves.
// Holds only what the app uses: a plain RelativeLayout (the library only rescales sizes to the screen).
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
