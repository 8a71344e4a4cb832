package com.jalnolio.app.service;

import android.app.Application;

import com.umeng.socialize.UMShareAPI;
import com.yolanda.nohttp.NoHttp;

/**
 * The application: a singleton reachable from anywhere through getInstance(), and the flag
 * isLand that tells whether a user is logged in (set by OldSharedInfo/SharedInfo).
 */
public class MyApplication extends Application {

    /**
     * This is set in onCreate, so getInstance() returns null to anything that runs before
     * Application.onCreate.
     */
    private static MyApplication instance;

    /**
     * true while a user is logged in.
     */
    public boolean isLand = false;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // It is assigned before the stored logins are loaded, because loading them sets isLand on
        // this instance.
        instance = this;
        // Every request goes through NoHttp; several screens also write preferences with
        // NoHttp.getContext().
        NoHttp.initialize(this);
        // Umeng share/sign-in keeps the application context (ContextUtil) from its first get.
        UMShareAPI.get(this);
        // The stored logins of the mall (OldSharedInfo) and of the live app (SharedInfo): loading
        // them sets isLand, so a restart stays logged in.
        OldSharedInfo.getInstance().load();
        SharedInfo.getInstance().load();
    }
}
