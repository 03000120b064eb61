package com.evvolin.aromame.util;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web link to one platform through the share service.
 */
public class ShareUtils {

    public interface OnShareSuccessListener {
        void onSuccess();
    }

    /**
     * The thumbnail is imageUrl, or the app's own imageResId when imageUrl is empty. Only a
     * successful share reaches the listener; an error or a cancel is told to the user.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String description, String imageUrl,
                                int imageResId, SHARE_MEDIA platform, final OnShareSuccessListener listener) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);
        web.setDescription(description);
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, imageResId) : new UMImage(activity, imageUrl));
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                        ToastUtils.showShort("取消分享");
                    }
                })
                .share();
    }
}
