/*
 * Holds one user search result and flattens it into a Parcel so it can be passed between Android
 * components. The result has a name, avatar, tag, follower count, id and two follow-related
 * fields. writeToParcel and the Parcel constructor form a pair that must list all seven fields in
 * the same order with matching types. CREATOR links that constructor to Parcel's unmarshalling.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchedUsewModel implements Parcelable {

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


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is attentionType, avatar, fansNum, tagName, userAttentionMe, userId,
     * userName. Adding a field means adding it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.attentionType);
        dest.writeString(this.avatar);
        dest.writeInt(this.fansNum);
        dest.writeString(this.tagName);
        // The flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.userAttentionMe ? (byte) 1 : (byte) 0);
        dest.writeInt(this.userId);
        dest.writeString(this.userName);
    }

    public SearchedUsewModel() {
    }

    protected SearchedUsewModel(Parcel in) {
        this.attentionType = in.readInt();
        this.avatar = in.readString();
        this.fansNum = in.readInt();
        this.tagName = in.readString();
        // Any nonzero byte reads as true, so the 1 written above restores true and the 0 restores
        // false.
        this.userAttentionMe = in.readByte() != 0;
        this.userId = in.readInt();
        this.userName = in.readString();
    }

    public static final Creator<SearchedUsewModel> CREATOR = new Creator<SearchedUsewModel>() {
        @Override
        public SearchedUsewModel createFromParcel(Parcel source) {
            return new SearchedUsewModel(source);
        }

        @Override
        public SearchedUsewModel[] newArray(int size) {
            return new SearchedUsewModel[size];
        }
    };
}
