package com.jalnolio.app.liveroom.roomutil.im;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The live room's instant messaging over Tencent IM: signs the user in and sets their profile.
 * Results are handed back on the main thread.
 */
public class IMMessageMgr {

    /** Error code given when the IM SDK cannot be set up on this device. */
    public static final int ERROR_INIT = -1;

    /**
     * The result of an IM call.
     */
    public static abstract class Callback {
        public abstract void onError(int code, String errInfo);

        public abstract void onSuccess(Object... args);
    }

    /**
     * Connection state and the messages of the live room's IM group and of one-to-one commands.
     */
    public interface IMMessageListener {
        void onConnected();

        void onDisconnected();

        void onPusherChanged();

        void onGroupTextMessage(String groupID, String senderID, String userName, String headPic, String message);

        void onGroupCustomMessage(String groupID, String senderID, String message);

        void onC2CCustomMessage(String sendID, String cmd, String message);

        void onGroupDestroyed(String groupId);

        void onGroupMemberEnter(String groupID, ArrayList<TIMUserProfile> members);

        void onGroupMemberExit(String groupID, ArrayList<TIMUserProfile> members);

        void onForceOffline();
    }

    private final Context mContext;
    /**
     * IM SDK callbacks are reposted through this main-looper handler. Callers and the listener
     * therefore run on the UI thread, and mConnected is only written there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IMMessageListener mListener;
    /**
     * Set on the main thread once login succeeds. setSelfProfile checks it.
     */
    private boolean mConnected;

    public IMMessageMgr(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setIMMessageListener(IMMessageListener listener) {
        mListener = listener;
    }

    /**
     * Sets up the IM SDK for this app id and signs the user in; the listener hears onConnected
     * once the login succeeds.
     */
    public void initialize(String userID, String userSig, int appID, final Callback callback) {
        // When init fails, the callback is called at once on the caller's thread, not posted like
        // the login results below.
        if (!TIMManager.getInstance().init(mContext, new TIMSdkConfig(appID))) {
            callback.onError(ERROR_INIT, "IM SDK init failed");
            return;
        }
        // Both login results are posted to the main thread before the callback sees them.
        TIMManager.getInstance().login(userID, userSig, new TIMCallBack() {
            @Override
            public void onError(final int code, final String desc) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(code, desc);
                    }
                });
            }

            @Override
            public void onSuccess() {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Set before callback.onSuccess, so the callback can call setSelfProfile
                        // right away.
                        mConnected = true;
                        callback.onSuccess();
                        // Only a listener set by the time login succeeds hears onConnected. One
                        // set later is not told.
                        if (mListener != null) {
                            mListener.onConnected();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets the signed-in user's nickname and avatar in IM; does nothing before the login.
     */
    public void setSelfProfile(String nickname, String faceUrl) {
        // A call made before login is dropped, not queued for later.
        if (!mConnected) {
            return;
        }
        HashMap<String, Object> profile = new HashMap<>();
        // A null argument leaves that profile field unchanged. With both null, an empty map is
        // still sent.
        if (nickname != null) {
            profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_NICK, nickname);
        }
        if (faceUrl != null) {
            profile.put(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL, faceUrl);
        }
        // The result is ignored, so a failed update is not reported to anyone.
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
