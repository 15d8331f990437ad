// Stand-in for Umeng share (not served): an image to share, from a resource or a url.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public UMImage(Context context, String url) {
        super(url);
        this.resId = 0;
    }

    public int getResId() {
        return resId;
    }
}
