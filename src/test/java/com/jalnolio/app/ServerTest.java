package com.jalnolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnolio.backend.Backend;

import java.net.ServerSocket;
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

    /** A step of a test. */
    public interface Step {
        void run() throws Exception;
    }

    /** Takes the step with the server out of reach: requests go to a port that nothing listens on. */
    public static void offline(Step step) throws Exception {
        String proxyPort = System.getProperty("https.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", Integer.toString(closed.getLocalPort()));
        }
        try {
            step.run();
        } finally {
            System.setProperty("https.proxyPort", proxyPort);
        }
    }
}
