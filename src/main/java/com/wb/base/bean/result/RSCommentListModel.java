package com.wb.base.bean.result;

import java.io.Serializable;

/** One comment on a goods item or store. */
public class RSCommentListModel implements Serializable {

    private String gmtCreate;
    private String nickName;
    private String content;
    private float score;
    private String photo;

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public float getScore() {
        return score;
    }

    public String getPhoto() {
        return photo;
    }
}
