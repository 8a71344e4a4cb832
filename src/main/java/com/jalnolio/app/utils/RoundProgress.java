package com.jalnolio.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing a percentage: a grey track, an arc of progress/100 from the top clockwise in
 * the ring colour, and "NN%" in the middle.
 */
public class RoundProgress extends View {

    private static final int MAX = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int ringColor = 0xFFFC614B;
    private int trackColor = 0xFFE5E5E5;
    private int progress;

    public RoundProgress(Context context) {
        super(context);
    }

    public RoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The percentage, kept within 0..100.
     */
    public void setProgress(int progress) {
        // Out-of-range values are clamped, for example -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /**
     * The arc colour as 0xRRGGBB (callers give no alpha); drawn opaque.
     */
    public void setRingColor(int rgb) {
        // Alpha is forced to FF, so 0xFC614B becomes 0xFFFC614B, and any alpha the caller passes
        // is overwritten.
        this.ringColor = 0xFF000000 | rgb;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Width and height are 0 before layout, and nothing is drawn then.
        if (size <= 0) {
            return;
        }
        // The ring is 1/12 of the smaller side. The radius is reduced by half the stroke so the
        // stroke stays inside the view. With size 120, the width is 10, the radius is 55, and the
        // outer edge is at 60.
        float ringWidth = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - ringWidth / 2f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(trackColor);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setColor(ringColor);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // -90 degrees starts the arc at twelve o'clock. A progress of 25 sweeps 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, paint);

        // The paint is shared, so the stroke settings from the ring are reset before drawing the
        // text.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting half their sum centres the
        // glyphs vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2f, paint);
    }
}
