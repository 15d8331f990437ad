/*
 * Carries one rating group, a name plus three ints, in a form Android can pass between components
 * through a Parcel. It is the element type that ScoreGroup writes and rebuilds as a typed list.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonGroupList implements Parcelable {

    private String commentName;
    private int commentNo;
    private int score;
    private int sort;

    public String getCommentName() {
        return commentName;
    }

    public void setCommentName(String commentName) {
        this.commentName = commentName;
    }

    public int getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(int commentNo) {
        this.commentNo = commentNo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }


    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order: name, number, score, sort. The Parcel constructor must
     * read them back in exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.commentName);
        dest.writeInt(this.commentNo);
        dest.writeInt(this.score);
        dest.writeInt(this.sort);
    }

    public CommonGroupList() {
    }

    protected CommonGroupList(Parcel in) {
        this.commentName = in.readString();
        this.commentNo = in.readInt();
        this.score = in.readInt();
        this.sort = in.readInt();
    }

    /**
     * Used by Parcel to rebuild instances, including by createTypedArrayList in ScoreGroup.
     */
    public static final Creator<CommonGroupList> CREATOR = new Creator<CommonGroupList>() {
        @Override
        public CommonGroupList createFromParcel(Parcel source) {
            return new CommonGroupList(source);
        }

        @Override
        public CommonGroupList[] newArray(int size) {
            return new CommonGroupList[size];
        }
    };
}
