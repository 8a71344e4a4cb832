package com.jalnolio.app.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.jalnolio.app.R;

public class StringUtil {

    /**
     * true for null, "" and "null" (the text a missing JSON value gives).
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty. "null" is compared untrimmed, so " null " does
        // not.
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * The text with every number in it (digits and decimal points) coloured red.
     */
    public static CharSequence setNumColor(Activity activity, String str) {
        return colorNumbers(str, ContextCompat.getColor(activity, R.color.red));
    }

    static SpannableStringBuilder colorNumbers(String str, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder(str == null ? "" : str);
        int i = 0;
        int n = builder.length();
        while (i < n) {
            // A run must start with a digit and may then take dots. In "共3.5元", "3.5" is coloured.
            // In ".5", only "5" is coloured, and a trailing dot joins the run.
            if (Character.isDigit(builder.charAt(i))) {
                int start = i;
                while (i < n && (Character.isDigit(builder.charAt(i)) || builder.charAt(i) == '.')) {
                    i++;
                }
                builder.setSpan(new ForegroundColorSpan(color), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        return builder;
    }
}
