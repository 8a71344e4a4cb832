// Stand-in for the Fuiou mobile payment SDK (com.fuiou.mobile.FyPay), a vendor jar that no registry serves.
// No payment can be made here: pay answers on the main thread, through the callback, that the order
// was cancelled and nothing was paid (a reply whose RESPONSECODE is not the success code "0000").
package com.fuiou.mobile;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fuiou.mobile.bean.MchantMsgBean;

public class FyPay {
    private static final String CODE_CANCEL = "cancel";
    private static final String MSG_CANCEL = "用户取消支付";

    /** test or production Fuiou server: no Fuiou server is reached here, so the choice changes nothing */
    public static void setDev(boolean isDev) {
    }

    /** nothing to set up: no payment plug-in runs here */
    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, final MchantMsgBean bean, final FyPayCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onPayComplete(CODE_CANCEL, MSG_CANCEL, new Bundle());
                callBack.onPayBackMessage("<RESPONSE>"
                        + "<MCHNTCD>" + bean.getMchntCd() + "</MCHNTCD>"
                        + "<MCHNTORDERID>" + bean.getOrderId() + "</MCHNTORDERID>"
                        + "<AMT>" + bean.getAmt() + "</AMT>"
                        + "<RESPONSECODE>" + CODE_CANCEL + "</RESPONSECODE>"
                        + "<RESPONSEMSG>" + MSG_CANCEL + "</RESPONSEMSG>"
                        + "</RESPONSE>");
            }
        });
    }
}
