package com.jalnolio.app.view.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CountDownTimerUtilsTest {

    @Test
    public void codeButtonCountsDownThenComesBack() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");

        new CountDownTimerUtils(button, 60000, 1000).start();
        // Idling runs the first tick at once, so the label shows the full 60 s before any time
        // passes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60秒后重新获取", button.getText().toString());
        assertFalse(button.isEnabled());

        // 59 s into the 60 s count, one second is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(59000));
        assertEquals("1秒后重新获取", button.getText().toString());

        // 1.5 s more goes past the end at 60.5 s, so the original text and the enabled state come
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
