package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The gift count of a gift banner ("x3"): its text is drawn with a dark outline under the fill,
 * so it stays readable over the video.
 */
public class MagicTextView extends AppCompatTextView {

    /**
     * Half-transparent black outline.
     */
    private static final int STROKE_COLOR = Color.parseColor("#80000000");
    private boolean drawingStroke;

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        // Saved here, since setTextColor below overwrites the current colour.
        int fill = getCurrentTextColor();
        drawingStroke = true;
        paint.setStyle(Paint.Style.STROKE);
        // A 3 dp outline, converted to pixels.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setTextColor(STROKE_COLOR);
        // The outline pass comes first, so the fill drawn second covers its inner half.
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        setTextColor(fill);
        // Cleared only after the fill colour is restored, so both colour changes skip
        // requestLayout and invalidate.
        drawingStroke = false;
        super.onDraw(canvas);
    }

    /** The colour swaps of onDraw must not ask for another layout and draw. */
    @Override
    public void requestLayout() {
        if (!drawingStroke) {
            super.requestLayout();
        }
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
