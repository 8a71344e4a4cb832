/*
 * Runs a countdown on a TextView, showing minutes and seconds on each tick. The view stays
 * unclickable until the timer ends.
 */
package com.jalnolio.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 按钮点击计时器
 */
public class PeterTimeCountRefresh extends CountDownTimer {
    private TextView button;//按钮
    private long millisUntilFinished;//倒计时时间
    public PeterTimeCountRefresh(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        button=textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //计时过程中按钮显示倒计时
        this.millisUntilFinished=millisUntilFinished;
        button.setClickable(false);
        DecimalFormat dec = new DecimalFormat("##.##");
        // Minutes and whole seconds come from integer division: 95000 ms shows "01:35s". Seconds
        // are not zero-padded, so 65000 ms shows "01:5s".
        button.setText("0" + (int) Math.floor(millisUntilFinished / (1000 * 60))
                + ":" + dec.format((millisUntilFinished % (1000 * 60)) / (1000))+"s");
    }

    /**
     * Only restores clickability; the text keeps the value from the last tick.
     */
    @Override
    public void onFinish() {
        //计时完成按钮可点击
        button.setClickable(true);
    }

}
