package com.jalnolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnolio.backend.Backend;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

/**
 * Base of the tests that talk to the server stand-in: starts it once per JVM (which points the JVM's
 * proxy and trust-store settings at it) before the first test. Replies arrive on NoHttp's worker
 * threads and are posted to the main looper: {@link #waitFor} runs that looper until they are in.
 */
public abstract class ServerTest {

    private static final long TIMEOUT_MILLIS = 20000;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no reply within " + TIMEOUT_MILLIS + " ms");
            Thread.sleep(20);
        }
    }
}
