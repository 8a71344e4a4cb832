package com.jalnolio.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the buying tests: a logged-in member (the test account, logged in through the
 * mall login the app's LoginFragment uses, kept as LoginFragment keeps it); screens are started
 * with the intents their callers build (AppStart.open).
 */
public abstract class BuyingTest extends ServerTest {

    /**
     * Runs before every test, so each screen opens with the test account logged in.
     */
    @Before
    public void logIn() throws Exception {
        AppStart.session("13800138000");
    }

    static boolean toast(String text) {
        return ShadowToast.showedToast(text);
    }

    /** The views with this id under root, in screen order. */
    static List<View> all(View root, int id) {
        // Depth-first with the parent before its children, so the list follows layout order; root
        // itself is included when its id matches.
        List<View> found = new ArrayList<>();
        if (root.getId() == id)
            found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
        return found;
    }
}
