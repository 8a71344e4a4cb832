package com.jalnolio.app.shopcart.kefu;

import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.jalnolio.app.service.OldSharedInfo;

/**
 * 用户账户体系对接类
 */
public class AccountUtil {

    /**
     * 获取用户id
     */
    public static int getUid() {
        // Stays 0 when no login info is present or the member id is empty. Integer.parseInt throws
        // NumberFormatException if the member id is not numeric.
        int uid = 0;
        if (OldSharedInfo.getInstance().getUserInfoBean() != null
                && OldSharedInfo.getInstance().getUserInfoBean().getResult() != null
                && OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo() != null
                && !TextUtils.isEmpty(OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id())) {
            uid = Integer.parseInt(OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id());
        }
        return uid;
    }

    /**
     * 获取用户手机号字段，这里返回的是用户id
     */
    public static String getPhone() {
        // Despite the name this returns the member id, not a phone number. It gives "" when there
        // is no user bean or the id is empty.
        String phone = "";
        if (OldSharedInfo.getInstance().getUserInfoBean() != null
                && OldSharedInfo.getInstance().getUserInfoBean().getResult() != null
                && OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo() != null) {
            // The bean, result and info are all null-checked before reading the id.
            phone = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id();
            if (TextUtils.isEmpty(phone)) {
                phone = "";
            }
        }
        return phone;
    }

    /**
     * 获取用户昵称
     */
    public static String getNickname() {
        // Gives "" when the user bean, result or info is missing. An empty nickname is also
        // normalised to "".
        String nickname = "";
        if (OldSharedInfo.getInstance().getUserInfoBean() != null
                && OldSharedInfo.getInstance().getUserInfoBean().getResult() != null
                && OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo() != null) {
            nickname = OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_nickname();
        }
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        return nickname;
    }

    public static String getImIdentifier() {
        // The IM identifier is the member id as a string. It is "" when the bean, result or info is
        // null.
        String imUid = "";
        if (OldSharedInfo.getInstance().getUserInfoBean() != null
                && OldSharedInfo.getInstance().getUserInfoBean().getResult() != null) {
            if (OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo() != null) {
                // A null member id appended to "" becomes the text "null", not an empty id.
                imUid += OldSharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_id();
            }
        }
        return imUid + "";
    }

    /**
     * 判定IM是否已登录
     */
    public static boolean isImlogin() {
        // Logged in means the IM SDK reports a non-empty login user.
        String imuser = TIMManager.getInstance().getLoginUser();
        boolean isImUser = !TextUtils.isEmpty(imuser);
        return isImUser;
    }

}
