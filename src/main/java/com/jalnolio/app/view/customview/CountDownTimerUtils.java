package com.jalnolio.app.view.customview;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get verification code" button: while it runs the button is disabled and shows
 * the seconds left; at the end it gets its own text back and can be pressed again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mText;

    /**
     * @param textView          the button that sent the code
     * @param millisInFuture    length of the countdown in milliseconds
     * @param countDownInterval time between updates in milliseconds
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        // The current text is kept and restored when the countdown ends, so the timer must be
        // created while the button shows its normal text.
        mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on each tick, so the button cannot send a second code while the countdown runs.
        mTextView.setEnabled(false);
        // Rounded up, so a 60000 ms countdown starts at 60 and shows 1 in its last second.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
    }
}
