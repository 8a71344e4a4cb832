package com.jalnolio.app.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView with adjustable space between its letters. The spacing stays in force for text set
 * later.
 */
public class ChangeTextViewSpace extends TextView {

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param spacing space between letters in dp
     */
    public void setSpacing(int spacing) {
        // dp becomes pixels first. 2 dp at density 3 is 6 px, which with a 24 px text size gives
        // 0.25 em. A later change of text size scales the gap with it.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
                getResources().getDisplayMetrics());
        // Letter spacing is given in ems of the current text size.
        setLetterSpacing(px / getTextSize());
    }
}
