package com.jalnolio.app.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password field: draws a row of six boxes and a dot in each box that holds a
 * digit; the digits themselves are never shown.
 */
public class PwdEditText extends EditText {

    private static final int LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps input at six characters, so the dots never outnumber the six boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        // No background: the boxes drawn in onDraw are the only frame.
        setBackground(null);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(2);
        mBoxPaint.setColor(Color.parseColor("#CCCCCC"));
        mDotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The boxes share the width equally; a 300 px view gives 50 px boxes.
        float box = (float) getWidth() / LENGTH;
        float height = getHeight();
        for (int i = 0; i < LENGTH; i++) {
            // Inset by 1 px, half of the 2 px stroke, so neighbouring outlines do not overlap and
            // the outer edges are not clipped.
            canvas.drawRect(i * box + 1, 1, (i + 1) * box - 1, height - 1, mBoxPaint);
        }
        int filled = getText().length();
        // The radius is an eighth of the box's shorter side. For example, 50 × 60 px boxes give
        // 6.25 px.
        float radius = Math.min(box, height) / 8;
        for (int i = 0; i < filled; i++) {
            canvas.drawCircle(i * box + box / 2, height / 2, radius, mDotPaint);
        }
    }
}
