/*
 * Backs a RecyclerView of avatars with a LinkedList of TCSimpleUserInfo. addItem puts single
 * joiners at the front after checks on the anchor, duplicates and size, while set_new_data
 * replaces the whole list. Each row only loads the user's avatar, with a default image as
 * fallback.
 */
package com.garvetra.app_brand.ui.live.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.common.msg.TCSimpleUserInfo;

import java.util.LinkedList;
import java.util.List;

import function.utils.imageloader.ImageLoader;

/**
 * The row of avatars of the people in a live room; the anchor (pusherId) is never listed.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {
    /** Avatars kept at most; the oldest entry drops out. */
    private static final int TOP_STORGE_MEMBER = 50;

    private final Context mContext;
    private final String mPusherId;
    /**
     * The front holds the newest user; getItemCount and onBindViewHolder read the list by
     * position.
     */
    private final LinkedList<TCSimpleUserInfo> mUserAvatarList = new LinkedList<>();

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        mContext = context;
        mPusherId = pusherId;
    }

    /**
     * Puts a newly joined user at the front. False for the anchor and for a user already listed.
     */
    public boolean addItem(TCSimpleUserInfo userInfo) {
        if (userInfo == null || TextUtils.equals(userInfo.userid, mPusherId)) {
            return false;
        }
        // Users are matched by userid alone, and the scan is linear over at most 50 entries.
        for (TCSimpleUserInfo info : mUserAvatarList) {
            if (TextUtils.equals(info.userid, userInfo.userid)) {
                return false;
            }
        }
        mUserAvatarList.addFirst(userInfo);
        // With 50 listed, adding a 51st puts it first and drops the entry at the end, keeping the
        // count at 50.
        if (mUserAvatarList.size() > TOP_STORGE_MEMBER) {
            mUserAvatarList.removeLast();
        }
        // A full refresh is used because every position shifts by one after an insert at the
        // front.
        notifyDataSetChanged();
        return true;
    }

    /** Replaces the list with the room's fans. */
    public void set_new_data(List<TCSimpleUserInfo> list) {
        // Unlike addItem, this copies the given list as it is, with no check on the anchor,
        // duplicates or the 50-entry cap; a null list leaves it empty.
        mUserAvatarList.clear();
        if (list != null) {
            mUserAvatarList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_avatar, parent, false);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        ImageLoader.loadImage(mContext, holder.ivAvatar, mUserAvatarList.get(position).avatar, R.mipmap.default_nor_avatar);
    }

    @Override
    public int getItemCount() {
        return mUserAvatarList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAvatar;

        AvatarViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }
}
