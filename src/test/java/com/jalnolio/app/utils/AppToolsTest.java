package com.jalnolio.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppToolsTest {

    /**
     * Read when each test's instance is made, so the zone set by one test never leaks into the
     * next.
     */
    private final TimeZone saved = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void timestampInSecondsIsFormattedInThePattern() {
        // 1580428800 s is 2020-01-31 00:00 UTC, 08:00 in Shanghai; 300 s later is 08:05. The input
        // is seconds.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2020-01-31", AppTools.timestampTotime(1580428800L, "yyyy-MM-dd"));
        assertEquals("2020/01/31 08:05", AppTools.timestampTotime(1580429100, "yyyy/MM/dd HH:mm"));
    }

    @Test
    public void amountsAreRoundedToCentsWithoutExponent() {
        // 800 / 365 × 90 = 197.2602…, kept to two decimals.
        assertEquals("197.26", AppTools.scienceTurnNum(8 * 10000 / 100.0 / 365 * 90));
        assertEquals("10000000.00", AppTools.scienceTurnNum(1.0E7));
        // 0.125 is exact in binary, so 0.13 shows rounding half up.
        assertEquals("0.13", AppTools.scienceTurnNum(0.125));
        // Only the value is checked here, not how its digits are written.
        assertEquals(285.0, Double.parseDouble(AppTools.scienceTurnNum(100 * 9.5 * 3 / 10)), 0);
    }

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(AppTools.checkIphoneNumber("13812345678"));
        assertTrue(AppTools.checkIphoneNumber("19912345678"));
        // A 12 prefix fails although 13 and 19 pass, so the second digit is checked too.
        assertFalse(AppTools.checkIphoneNumber("12812345678"));
        assertFalse(AppTools.checkIphoneNumber("1381234567"));
        assertFalse(AppTools.checkIphoneNumber("138123456789"));
        assertFalse(AppTools.checkIphoneNumber("1381234567a"));
        assertFalse(AppTools.checkIphoneNumber(""));
    }
}
