/*
 * Carries one recommended account to follow: its name, avatar, tag, follower count, follow flags
 * and id. It can travel between Android components as a Parcelable. A Parcel stores no field
 * names, so writeToParcel and the Parcel constructor must handle the fields in the same order. The
 * platform rebuilds instances through CREATOR.
 */
package com.garvetra.app_brand.ui.dynamic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendFollowModel implements Parcelable {

    private int attentionType;
    private String avatar;
    private int fansNum;
    private String tagName;
    private boolean userAttentionMe;
    private int userId;
    private String userName;

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isUserAttentionMe() {
        return userAttentionMe;
    }

    public void setUserAttentionMe(boolean userAttentionMe) {
        this.userAttentionMe = userAttentionMe;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attentionType);
        dest.writeString(this.avatar);
        dest.writeInt(this.fansNum);
        dest.writeString(this.tagName);
        // The flag is written as one byte, 1 for true and 0 for false. It is read back as true for
        // any non-zero byte.
        dest.writeByte(this.userAttentionMe ? (byte) 1 : (byte) 0);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
    }

    public RecommendFollowModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: int, String, int, String,
     * byte, int, String. Adding or reordering a field means changing both methods together.
     */
    protected RecommendFollowModel(Parcel in) {
        this.attentionType = in.readInt();
        this.avatar = in.readString();
        this.fansNum = in.readInt();
        this.tagName = in.readString();
        this.userAttentionMe = in.readByte() != 0;
        this.userId = in.readInt();
        this.userName = in.readString();
    }

    /**
     * Unmarshalling looks up this static field by the name CREATOR, so it must stay public, static
     * and final under that name.
     */
    public static final Creator<RecommendFollowModel> CREATOR = new Creator<RecommendFollowModel>() {
        @Override
        public RecommendFollowModel createFromParcel(Parcel source) {
            return new RecommendFollowModel(source);
        }

        @Override
        public RecommendFollowModel[] newArray(int size) {
            return new RecommendFollowModel[size];
        }
    };
}
