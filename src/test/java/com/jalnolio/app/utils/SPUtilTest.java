package com.jalnolio.app.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPUtilTest {

    @Test
    public void valuesComeBackWithTheirTypeAndDefaultsWhenMissing() {
        Context context = RuntimeEnvironment.getApplication();
        // Each value is stored under its own type, int, String or boolean.
        SPUtil.putAndApply(context, "home", 4);
        SPUtil.putAndApply(context, "kefu_phone", "4001234567");
        SPUtil.putAndApply(context, "shoushi", true);

        // The default's type picks how the value is read back, so it must match the stored one.
        assertEquals(4, (int) SPUtil.get(context, "home", 0));
        assertEquals("4001234567", SPUtil.get(context, "kefu_phone", ""));
        assertEquals(true, SPUtil.get(context, "shoushi", false));
        // Missing keys give back the default unchanged.
        assertEquals(-1, (int) SPUtil.get(context, "selectPosition", -1));
        assertEquals(true, SPUtil.get(context, "show", true));
    }
}
