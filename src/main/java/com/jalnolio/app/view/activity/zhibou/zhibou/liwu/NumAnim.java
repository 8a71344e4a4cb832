package com.jalnolio.app.view.activity.zhibou.zhibou.liwu;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

/**
 * The bounce of a gift count when it changes: it grows to 1.7 times its size and springs back.
 * A new start ends the bounce still running.
 */
public class NumAnim {

    private AnimatorSet lastAnimator;

    public void start(View view) {
        if (lastAnimator != null) {
            // Listeners are removed first, so ending the old bounce fires none of them.
            lastAnimator.removeAllListeners();
            lastAnimator.end();
            lastAnimator.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.7f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.7f, 1.0f);
        AnimatorSet set = new AnimatorSet();
        // Takes 400 ms. The overshoot carries the scale just below 1.0 before it settles.
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(scaleX, scaleY);
        set.start();
        lastAnimator = set;
    }
}
