package com.jalnolio.app.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "get code" button: it shows "59秒", "58秒", ... and then its own text again.
 * It starts as soon as it is made.
 */
public class Countdown {

    private final TextView textView;
    private final CharSequence originalText;
    private final CountDownTimer timer;

    /**
     * @param seconds    length of the countdown
     * @param unit       text after the number (e.g. "秒")
     * @param clickable  whether the button can be pressed while it counts
     */
    public Countdown(Activity activity, TextView textView, int seconds, final String unit, boolean clickable) {
        this.textView = textView;
        this.originalText = textView.getText();
        textView.setEnabled(clickable);
        // The full count is shown at once, before the first tick arrives.
        textView.setText(seconds + unit);
        // The 1000L makes the product a long before the multiplication.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks come slightly under whole seconds, so the value is rounded up: 58400 ms
                // shows "59".
                Countdown.this.textView.setText(((millisUntilFinished + 999) / 1000) + unit);
            }

            @Override
            public void onFinish() {
                Countdown.this.textView.setText(originalText);
                // The button is enabled again at the end, even if clickable was false.
                Countdown.this.textView.setEnabled(true);
            }
        };
        timer.start();
    }
}
