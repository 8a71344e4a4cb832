package com.jalnolio.app.zhibou;

import com.jalnolio.app.ServerTest;

import java.lang.reflect.Field;

import org.junit.Before;

/**
 * Base of the live tests. ButterKnife takes one click per main-loop turn: its click listener turns
 * clicks off and back on from a runnable it posts to the main looper. A test that ends right after
 * a click leaves that runnable unrun when the looper is reset, and clicks stay off for every later
 * test in this JVM. So each live test starts with clicks on (and ServerTest runs the looper at
 * its end).
 */
public abstract class LiveTest extends ServerTest {

    @Before
    public void clicksOn() throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, so the receiver is null; an earlier test in this JVM may have left
        // it false, and then every click here would be ignored.
        enabled.setBoolean(null, true);
    }
}
