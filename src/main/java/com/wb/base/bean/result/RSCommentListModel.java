/*
 * Holds one comment's creation time, author nickname, text, score and photo as set by whoever
 * fills it.
 */
package com.wb.base.bean.result;

import java.io.Serializable;

/** One comment on a goods item or store. */
public class RSCommentListModel implements Serializable {

    /**
     * The creation time is text, so it is shown or sorted exactly as received; nothing here parses
     * it.
     */
    private String gmtCreate;
    private String nickName;
    private String content;
    /**
     * A float, so fractional scores such as 4.5 are kept; it is 0 until set.
     */
    private float score;
    private String photo;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
