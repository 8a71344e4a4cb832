/*
 * An EditText subclass whose three constructors each pass their arguments to the matching EditText
 * constructor and then run the private setSelfTypeface hook.
 */
package com.jalnolio.app.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class XEditText extends EditText {
    private void setSelfTypeface() {
    }
    public XEditText(Context context) {
        super(context);
        setSelfTypeface();
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSelfTypeface();
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSelfTypeface();
    }

}
