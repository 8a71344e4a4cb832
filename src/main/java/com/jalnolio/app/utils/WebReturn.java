/*
 * Lets a WebView page call into Java, either to close the hosting activity or to show a message.
 * Each call is passed through a Handler to the thread that created this object.
 */
package com.jalnolio.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

/***
 * 类名：WebReturn
 * 功能说明：webview用js调回javaandroid类
 *
 */
public class WebReturn {

    private Context context;
    private String type ="";
    /**
     * The Handler is created along with the object, so construction must happen on a thread with a
     * Looper, normally the main thread. JavaScript interface calls arrive on a separate WebView
     * thread.
     */
    Handler mHandler = new Handler();

    public WebReturn(Context context,String type) {
        super();
        this.context = context;
        this.type = type;

    }

    /**
     * @param remsg  回传信息
     * @param status  1成功，其他值时提示回传信息
     */
    @JavascriptInterface
    public void webReturn(final String status, final String remsg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                System.out.println("status" + status);
                System.out.println("remsg" + remsg);
                // Only the exact string "1" closes the activity, and that requires context to be
                // an Activity. Any other status shows remsg as a toast.
                if (status.equals("1")){
                    ((Activity) context).finish();
                }else{

                    AppTools.toast(remsg);


                }
            }
        });
    }
}
