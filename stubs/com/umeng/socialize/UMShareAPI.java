// Stand-in for Umeng share/sign-in (com.umeng.socialize.UMShareAPI), which no registry serves.
// There is no WeChat sign-in here: getPlatformInfo grants nothing. It tells the listener, on the
// main thread, onStart and then onError when the platform's app is not installed, else onCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    /** the action number a getPlatformInfo call reports to the listener */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        ContextUtil.setContext(context.getApplicationContext());
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final boolean installed = isInstalled(activity, platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (installed) {
                    // the platform's app would have to grant the sign-in; nothing here does
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onError(platform, ACTION_GET_PROFILE, new Throwable("没有安装" + platform.getAppName() + "客户端"));
                }
            }
        });
    }

    private static boolean isInstalled(Context context, SHARE_MEDIA platform) {
        try {
            context.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
