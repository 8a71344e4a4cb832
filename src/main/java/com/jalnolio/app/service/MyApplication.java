package com.jalnolio.app.service;

import android.app.Application;

/**
 * The application: a singleton reachable from anywhere through getInstance(), and the flag
 * isLand that tells whether a user is logged in (set by OldSharedInfo/SharedInfo).
 */
public class MyApplication extends Application {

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
        instance = this;
        // START-UP: the rest of the start-up goes here (NoHttp.initialize(this), restoring the
        // stored login of OldSharedInfo/SharedInfo, which sets isLand, and the SDK set-up).
    }
}
