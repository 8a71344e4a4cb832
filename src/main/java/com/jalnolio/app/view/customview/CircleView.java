package com.jalnolio.app.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that shows its image inside a circle (avatars and round check marks): the drawing is
 * clipped to the largest circle centred in the view.
 */
public class CircleView extends ImageView {

    private final Path mClip = new Path();

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Padding is left out so the circle lies inside the content area.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        mClip.reset();
        // The radius is half the shorter side. A 100×60 content area gives a circle of radius 30
        // at its centre.
        mClip.addCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, Path.Direction.CW);
        // The clip is undone after the image is drawn, so nothing drawn later on this canvas is
        // cut to the circle.
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
