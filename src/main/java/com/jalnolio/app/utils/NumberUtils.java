/*
 * Formats numeric strings for display, as yuan currency or with one decimal place, and checks
 * whether a string contains only digits.
 */
package com.jalnolio.app.utils;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtils {

    public static String getMoneyType(String money) {
        // Non-numeric input makes parseDouble throw NumberFormatException. For example, "12.5" is
        // formatted as "¥12.50".
        Double numDouble = Double.parseDouble(money);
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        String numString = format.format(numDouble);
        Log.e(">>>>>", numString);
        return numString;
    }

    public static String getFormatNum(String num) {
        DecimalFormat df = new DecimalFormat("0.0");
        Double numDouble = Double.parseDouble(num);
        // Zero gives an empty string instead of "0.0". Other values keep one decimal with
        // half-even rounding, so "3.14" becomes "3.1".
        if (numDouble == 0) {
            return "";
        }
        return df.format(numDouble);
    }

    /**
     * 判断字符串是否只包含数字
     * @param str
     * @return
     */
    public static boolean changeNum(String str) {
        // The star also matches an empty string, so "" returns true; signs and decimal points make
        // it return false.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(str);
        return m.matches();
    }
}
