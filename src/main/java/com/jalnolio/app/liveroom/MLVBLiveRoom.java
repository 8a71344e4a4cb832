package com.jalnolio.app.liveroom;

import android.content.Context;

/**
 * The live room of the app, one per process. The room's video and messages run on Tencent's
 * live-room service, which is not part of this build; the app only takes the shared instance.
 */
public class MLVBLiveRoom {

    private static MLVBLiveRoom sInstance;

    private final Context mAppContext;

    private MLVBLiveRoom(Context context) {
        // The static instance keeps only the application context, so it never holds an activity
        // alive after that activity is destroyed.
        mAppContext = context.getApplicationContext();
    }

    /**
     * The shared room; the first caller's application context is kept, never the activity.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        // Later calls get the same room, and their context argument is ignored.
        if (sInstance == null) {
            sInstance = new MLVBLiveRoom(context);
        }
        return sInstance;
    }
}
