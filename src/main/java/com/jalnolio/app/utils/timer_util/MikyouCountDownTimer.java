package com.jalnolio.app.utils.timer_util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

/**
 * A countdown shown in a TextView, once a second, in a pattern of dd (days), HH (hours), mm
 * (minutes) and ss (seconds) with the text between them as gaps: "dd天HH时mm分" or "HH:mm:ss".
 * The largest unit of the pattern takes all of the time above it (1801 s in "mm:ss" is "30:01").
 * Style TimerUtils.TIMER_BOX_EACH puts every number on its own copy of the drawable,
 * TIMER_BOX_WHOLE puts the whole text on it.
 */
public class MikyouCountDownTimer extends CountDownTimer {

    private final int type;
    private final String pattern;
    private final Drawable drawable;
    private final TextView mDateTv;
    private final float density;

    private long remaining;
    private int padLeft, padTop, padRight, padBottom;
    private int textColor = 0xFF000000;
    private int textSize;
    private int gapColor = 0xFF000000;

    public MikyouCountDownTimer(int type, Context context, long gapMillis, String pattern, int drawableId, TextView textView) {
        // The timer ticks every 1000 ms. Each tick re-renders the whole text.
        super(gapMillis, 1000);
        this.type = type;
        this.pattern = pattern;
        // A drawableId of 0 means there is no box. BoxSpan then draws only the padded number.
        this.drawable = drawableId == 0 ? null : ContextCompat.getDrawable(context, drawableId);
        this.mDateTv = textView;
        this.density = context.getResources().getDisplayMetrics().density;
        // The TextView's current size, in pixels, is the default for the numbers and the gaps.
        this.textSize = (int) textView.getTextSize();
        this.remaining = gapMillis;
        // In the whole style the drawable becomes the view background, and setTimerPadding pads
        // the view itself.
        if (type == TimerUtils.TIMER_BOX_WHOLE && drawable != null) {
            textView.setBackground(drawable);
        }
        // The full gap is shown at once, before start() or any tick.
        render();
    }

    /**
     * Every setter re-renders at once, so the style shows even while the timer is stopped or
     * finished.
     */
    public MikyouCountDownTimer setTimerPadding(int left, int top, int right, int bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
        // Only the whole style pads the view. The each style applies the padding inside every
        // BoxSpan.
        if (type == TimerUtils.TIMER_BOX_WHOLE) {
            mDateTv.setPadding(left, top, right, bottom);
        }
        render();
        return this;
    }

    public MikyouCountDownTimer setTimerTextColor(int color) {
        textColor = color;
        render();
        return this;
    }

    /**
     * Size of the numbers and gaps in pixels.
     */
    public MikyouCountDownTimer setTimerTextSize(int size) {
        textSize = size;
        render();
        return this;
    }

    public MikyouCountDownTimer setTimerGapColor(int color) {
        gapColor = color;
        render();
        return this;
    }

    public TextView getmDateTv() {
        return mDateTv;
    }

    public void cancelTimer() {
        // After cancel() no tick or onFinish comes, so the text keeps its last value.
        cancel();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remaining = millisUntilFinished;
        render();
    }

    @Override
    public void onFinish() {
        // On finish every field of the pattern is shown as 00.
        remaining = 0;
        render();
    }

    private void render() {
        String text = formatGap(remaining, pattern);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The text is split into runs of digits and runs of other characters, and each run gets
        // its own spans. For example, "01天02时" gives the runs "01", "天", "02", "时".
        int i = 0;
        while (i < text.length()) {
            int start = i;
            boolean digit = Character.isDigit(text.charAt(i));
            while (i < text.length() && Character.isDigit(text.charAt(i)) == digit) {
                i++;
            }
            // In the each style, a whole digit run ("01") becomes one box. Gaps always get the
            // colour and size spans.
            if (digit && type == TimerUtils.TIMER_BOX_EACH) {
                builder.setSpan(new BoxSpan(), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(new ForegroundColorSpan(digit ? textColor : gapColor), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(textSize), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mDateTv.setText(builder);
    }

    /**
     * The time left as the pattern shows it, e.g. 90061000 ms in "dd天HH时mm分" is "01天01时01分".
     */
    static String formatGap(long millis, String pattern) {
        // Time is rounded up to whole seconds, so 1 ms left shows "00:01" and "00:00" appears only
        // at finish. A negative time is clamped to 0.
        long total = Math.max(0, (millis + 999) / 1000);
        boolean hasDays = pattern.contains("dd");
        boolean hasHours = pattern.contains("HH");
        boolean hasMinutes = pattern.contains("mm");
        long days = total / 86400;
        // The largest unit in the pattern keeps the overflow: without dd, 90061 s gives 25 hours.
        long hours = hasDays ? total % 86400 / 3600 : total / 3600;
        long minutes = hasHours || hasDays ? total % 3600 / 60 : total / 60;
        long seconds = hasMinutes || hasHours || hasDays ? total % 60 : total;
        // Any other "dd", "HH", "mm" or "ss" in the gap text is replaced too. The inserted digits
        // can never match a later replace.
        return pattern.replace("dd", two(days)).replace("HH", two(hours))
                .replace("mm", two(minutes)).replace("ss", two(seconds));
    }

    private static String two(long value) {
        // Values of 100 or more keep all their digits: 120 hours is "120".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * A number drawn on its own copy of the drawable, with the timer padding around it.
     */
    private class BoxSpan extends ReplacementSpan {

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint p = boxPaint(paint);
            if (fm != null) {
                // The line is raised by padTop and deepened by padBottom so the box is not clipped
                // vertically.
                Paint.FontMetricsInt own = p.getFontMetricsInt();
                fm.ascent = own.ascent - padTop;
                fm.top = fm.ascent;
                fm.descent = own.descent + padBottom;
                fm.bottom = fm.descent;
            }
            // The width is the text plus the side padding plus 1 dp of margin on each side; draw
            // offsets the box by one of those dp.
            return Math.round(p.measureText(text, start, end)) + padLeft + padRight + Math.round(2 * density);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = boxPaint(paint);
            int width = Math.round(p.measureText(text, start, end)) + padLeft + padRight;
            Paint.FontMetricsInt own = p.getFontMetricsInt();
            int left = Math.round(x + density);
            if (drawable != null) {
                // The box fills from padTop above the ascent to padBottom below the descent,
                // around the baseline y, matching getSize. One drawable serves every box, so its
                // bounds are reset before each draw.
                drawable.setBounds(left, y + own.ascent - padTop, left + width, y + own.descent + padBottom);
                drawable.draw(canvas);
            }
            canvas.drawText(text, start, end, left + padLeft, y, p);
        }

        private Paint boxPaint(Paint paint) {
            // The TextView's paint is copied, then changed. Numbers in boxes take the timer's size
            // and text colour, not the spans.
            Paint p = new Paint(paint);
            p.setTextSize(textSize);
            p.setColor(textColor);
            return p;
        }
    }
}
