// Stand-in for Umeng share (not served): a QQ mini program to share.
package com.umeng.socialize.media;

public class UMQQMini extends BaseMediaObject {
    private String miniAppId;
    private String path;

    public UMQQMini(String url) {
        super(url);
    }

    public void setMiniAppId(String miniAppId) {
        this.miniAppId = miniAppId;
    }

    public String getMiniAppId() {
        return miniAppId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
