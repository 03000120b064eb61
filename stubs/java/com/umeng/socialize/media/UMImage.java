// Stand-in for Umeng's UMImage: a share's thumbnail, from a resource or a URL; as nothing is sent to a platform, it is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resourceId) {
    }

    public UMImage(Context context, String url) {
    }
}
