package com.jalnolio.app.lock;

import android.content.Context;
import android.util.AttributeSet;

import com.jalnolio.app.view.customview.CircleView;

/**
 * Round avatar image (gift rows of the live room, the lock screen's user icon); the same view as
 * CircleView under the name these screens use.
 */
public class CircleImageView extends CircleView {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this constructor when the view appears in XML.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
