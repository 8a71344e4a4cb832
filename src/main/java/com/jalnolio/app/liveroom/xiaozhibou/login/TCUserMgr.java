package com.jalnolio.app.liveroom.xiaozhibou.login;

import com.jalnolio.app.liveroom.xiaozhibou.common.net.TCHTTPMgr;
import com.jalnolio.app.service.Constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录Sample业务后台: after the live account's login, signs the user in to the live service
 * (Constants.api_live_login, with the bearer token of the stored live login), which answers the
 * user's IM id and signature (content of bean LiveLogin).
 */
public class TCUserMgr {

    private static TCUserMgr instance;

    public static synchronized TCUserMgr getInstance() {
        if (instance == null) {
            instance = new TCUserMgr();
        }
        return instance;
    }

    public void login(String userId, String userSig, final TCHTTPMgr.Callback callback) {
        Map<String, String> params = new HashMap<>();
        // The keys are sent exactly as userID and user_sig.
        params.put("userID", userId);
        params.put("user_sig", userSig);
        // The host is fixed here; only the path comes from Constants.api_live_login.
        TCHTTPMgr.getInstance().request("https://api.live-app.example" + Constants.api_live_login, params, callback);
    }
}
