package com.jalnolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalnolio.app.nohttp.CallServer;
import com.jalnolio.backend.Backend;
import com.yolanda.nohttp.rest.RequestQueue;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Base of the tests that talk to the server stand-in: starts it once per JVM (which points the JVM's
 * proxy and trust-store settings at it) before the first test. Replies arrive on NoHttp's worker
 * threads and are posted to the main looper: {@link #waitFor} runs that looper until they are in.
 */
public abstract class ServerTest {

    /**
     * waitFor gives up after this many milliseconds.
     */
    private static final long TIMEOUT_MILLIS = 20000;

    @BeforeClass
    public static void startServer() throws Exception {
        Backend.start();
    }

    /** The requests of earlier tests whose replies never came in (their looper was reset first). */
    private Set<Object> lost = Collections.emptySet();

    @Before
    public void noteLostReplies() throws Exception {
        // Requests still open from earlier tests are noted, so this test waits only for its own.
        lost = new HashSet<>(unfinished());
    }

    /**
     * Runs the main looper until every request this test sent through CallServer has had its reply,
     * so that no reply of a test reaches the screens of the next one; also what a test waits for
     * before a step that a late reply of the screen's first loads would undo.
     */
    @After
    public void waitForReplies() throws Exception {
        Set<?> unfinished = unfinished();
        // Done once every open request is one that was noted before the test began.
        waitFor(() -> lost.containsAll(unfinished));
    }

    private static Set<?> unfinished() throws Exception {
        // A null instance is taken to mean no open requests.
        Object server = field(CallServer.class, "callServer", null);
        return server == null ? Collections.emptySet()
                : (Set<?>) field(RequestQueue.class, "unfinished", field(CallServer.class, "requestQueue", server));
    }

    private static Object field(Class<?> type, String name, Object owner) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            // Runs everything posted to the main looper, including replies handed over from worker
            // threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no reply within " + TIMEOUT_MILLIS + " ms");
            // Gives the worker threads time to deliver before the next run of the looper.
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
        // The port is bound and released at once, so nothing listens on it when the requests go
        // out.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", Integer.toString(closed.getLocalPort()));
        }
        try {
            step.run();
        } finally {
            // Restores the proxy port, even if the step fails, so later tests reach the server
            // again.
            System.setProperty("https.proxyPort", proxyPort);
        }
    }
}
