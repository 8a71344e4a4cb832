package com.jalnolio.app.liveroom.xiaozhibou.main.videolist.utils;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The video list of Tencent's live-room service. That service is not part of this build, so a
 * fetch reports that no list can be had; the app's own live list comes from its server
 * (api/live/list).
 */
public class TCVideoListMgr {

    /** retCode of a fetch when the live-room service cannot be reached. */
    public static final int ERROR_NO_SERVICE = -1;

    private static TCVideoListMgr sInstance;

    public interface Listener {
        void onVideoList(int retCode, ArrayList<TCVideoInfo> result, boolean refresh);
    }

    public static synchronized TCVideoListMgr getInstance() {
        if (sInstance == null) {
            sInstance = new TCVideoListMgr();
        }
        return sInstance;
    }

    /**
     * Always answers at once on the caller's thread, with ERROR_NO_SERVICE, an empty list (never
     * null) and refresh true. The activity is not used.
     */
    public void fetchLiveList(Activity activity, Listener listener) {
        listener.onVideoList(ERROR_NO_SERVICE, new ArrayList<TCVideoInfo>(), true);
    }
}
