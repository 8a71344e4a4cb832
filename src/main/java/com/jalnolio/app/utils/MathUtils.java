package com.jalnolio.app.utils;

import java.text.DecimalFormat;

/**
 * Math Utils
 *
 */
public final class MathUtils {

    /**
     * 按指定格式将double格式化为String
     *
     * @param v     需要格式化的数字
     * @param scale DecimalFormat 格式模式
     * @return
     */
    public static String getNumberString(double v, String scale) {
        // scale is a DecimalFormat pattern, not a digit count. An invalid pattern throws
        // IllegalArgumentException.
        DecimalFormat df = new DecimalFormat(scale);
        return df.format(v);
    }

    public static String getNumberString(double v){
        // Always two decimals: 2 gives "2.00" and 3.14159 gives "3.14".
        return  getNumberString(v,"0.00");
    }

}
