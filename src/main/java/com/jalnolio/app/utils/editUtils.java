/*
 * Hides the soft keyboard for a given context, when the input method manager reports it is active.
 */
package com.jalnolio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/***
 * 名称：editUtils
 * 用途：edittext的一些控制方法和配置
 */
public class editUtils {

    public static void hintKbOne(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm.isActive()){
            if (context instanceof Activity) {
                // For an Activity, hides the keyboard attached to its window. Any other context
                // only toggles the keyboard, which can show it if it is hidden.
                imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS   );
            }
        }
    }

}
