package com.garvetra.app_brand.ui.live.common.utils;

import android.content.Context;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.VideoModel;
import com.garvetra.app_brand.ui.client.home.nearby.api.NearbyApi;
import com.garvetra.app_brand.ui.user.model.UserModel;

import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Keeps the list of live rooms now on air, fetched from the server's hot live list.
 */
public class TCVideoListMgr {
    /** The playType a fetched list is reported with: live rooms. */
    public static final int PLAY_TYPE_LIVE = 0;

    private static TCVideoListMgr instance;

    private final ArrayList<TCVideoInfo> liveList = new ArrayList<>();

    public interface Listener {
        /**
         * @param isFromLastest true when the list was just fetched, false when it is the list
         *                      kept from the last fetch (the request failed)
         */
        void onVideoList(int playType, ArrayList<TCVideoInfo> videoList, boolean isFromLastest);
    }

    public static synchronized TCVideoListMgr getInstance() {
        if (instance == null) {
            instance = new TCVideoListMgr();
        }
        return instance;
    }

    /** Fetches the first page of live rooms and hands the list to the listener. */
    public void fetchLiveList(Context context, Listener listener) {
        UserModel user = AppContext.getInstance().getAppPref().getUserInfo();
        new NearbyApi(context, api -> {
            boolean fetched = false;
            if (ApiHelper.filterError(api)) {
                JSONArray array = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (array != null) {
                    liveList.clear();
                    for (VideoModel model : JSONUtils.getObjectList(array, VideoModel.class)) {
                        liveList.add(toInfo(model));
                    }
                    fetched = true;
                }
            }
            if (listener != null) {
                listener.onVideoList(PLAY_TYPE_LIVE, new ArrayList<>(liveList), fetched);
            }
        }).getMineHotLiveList(1, user == null ? null : user.getUserId());
    }

    private static TCVideoInfo toInfo(VideoModel model) {
        TCVideoInfo info = new TCVideoInfo();
        info.liveId = model.getLiveId();
        info.groupId = model.getRoomId();
        info.userId = model.getUserId();
        info.nickname = model.getNickname();
        info.avatar = model.getAvatar();
        info.title = model.getTitle();
        info.frontCover = model.getCover();
        info.playUrl = model.getPlayUrl();
        info.viewerCount = model.getViewCount();
        return info;
    }
}
