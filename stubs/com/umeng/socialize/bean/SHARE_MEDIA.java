// Stand-in for Umeng share/sign-in (com.umeng.socialize.bean.SHARE_MEDIA): the platforms the app signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Umeng's enum has many more platforms.
     */
    WEIXIN("微信", "com.tencent.mm");

    private final String appName;
    private final String appPackage;

    SHARE_MEDIA(String appName, String appPackage) {
        this.appName = appName;
        this.appPackage = appPackage;
    }

    /** the name of the platform's app, as users know it */
    public String getAppName() {
        return appName;
    }

    /** the package of the platform's app that grants the sign-in */
    public String getAppPackage() {
        return appPackage;
    }
}
