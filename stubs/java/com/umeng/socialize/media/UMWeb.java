// Stand-in for Umeng's UMWeb: a web link to share, with its title; as nothing is sent to a platform, the description and thumbnail are not kept.
package com.umeng.socialize.media;

public class UMWeb {

    private final String mUrl;
    private String mTitle;

    public UMWeb(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
