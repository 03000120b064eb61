// Stand-in for Umeng's SHARE_MEDIA: the platforms a share can go to, with the app each needs.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信"),
    QQ("QQ"),
    QZONE("QQ");

    private final String mAppName;

    SHARE_MEDIA(String appName) {
        mAppName = appName;
    }

    public String getAppName() {
        return mAppName;
    }
}
