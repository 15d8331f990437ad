// Stand-in for Umeng share (not served): there is no share SDK, so share() reports the share as failed to its callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/**
 * The activity and the media given to withMedia are kept but never used, so unlike Umeng nothing
 * is handed to another app.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private BaseMediaObject media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        if (platform == null) {
            callback.onCancel(null);
            return;
        }
        callback.onStart(platform);
        callback.onError(platform, new Throwable("分享失败：" + platform + " share SDK is not available"));
    }
}
