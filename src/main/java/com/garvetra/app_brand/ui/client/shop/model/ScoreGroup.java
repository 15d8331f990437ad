/*
 * Parcelable pairing of a comment count with a list of CommonGroupList entries, so both can be
 * sent between Android components in one Parcel.
 */
package com.garvetra.app_brand.ui.client.shop.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ScoreGroup implements Parcelable {
    private int commentCount;
    private List<CommonGroupList> commonGroupLists;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<CommonGroupList> getCommonGroupLists() {
        return commonGroupLists;
    }

    public void setCommonGroupLists(List<CommonGroupList> commonGroupLists) {
        this.commonGroupLists = commonGroupLists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the count first, then the list with its length. A null list is written as a length of
     * -1, which createTypedArrayList reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentCount);
        dest.writeTypedList(this.commonGroupLists);
    }

    public ScoreGroup() {
    }

    /**
     * Reads in write order and uses CommonGroupList.CREATOR to rebuild each element.
     */
    protected ScoreGroup(Parcel in) {
        this.commentCount = in.readInt();
        this.commonGroupLists = in.createTypedArrayList(CommonGroupList.CREATOR);
    }

    public static final Creator<ScoreGroup> CREATOR = new Creator<ScoreGroup>() {
        @Override
        public ScoreGroup createFromParcel(Parcel source) {
            return new ScoreGroup(source);
        }

        @Override
        public ScoreGroup[] newArray(int size) {
            return new ScoreGroup[size];
        }
    };
}
