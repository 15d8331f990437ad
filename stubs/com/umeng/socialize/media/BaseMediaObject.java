// Stand-in for Umeng share (not served): what every shared medium carries (url, title, thumbnail, description).
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected String mText;
    protected String title;
    protected String description;
    protected UMImage thumb;

    protected BaseMediaObject() {
    }

    protected BaseMediaObject(String url) {
        mText = url;
    }

    public String toUrl() {
        return mText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
