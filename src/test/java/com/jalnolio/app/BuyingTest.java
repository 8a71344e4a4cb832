package com.jalnolio.app;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the buying tests: a logged-in member (the test account, logged in through the
 * mall login the app's LoginFragment uses, kept as LoginFragment keeps it); screens are started
 * with the intents their callers build (AppStart.open).
 */
public abstract class BuyingTest extends ServerTest {

    @Before
    public void logIn() throws Exception {
        AppStart.session("13800138000");
    }

    static boolean toast(String text) {
        return ShadowToast.showedToast(text);
    }
}
