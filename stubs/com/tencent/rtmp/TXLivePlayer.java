// Stand-in for the Tencent LiteAV SDK (not served): a live player without a decoder; startPlay takes an rtmp:// url for the RTMP type and an http(s):// one for FLV, keeps the play state and fetches nothing; it also holds the snapshot callback type the players share.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;

    private TXCloudVideoView view;
    private String url;

    public interface ITXSnapshotListener {
        /** bitmap is null when there is no frame to take. */
        void onSnapshot(Bitmap bitmap);
    }

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    /** Returns 0 (success), -1 for an empty url, -2 for a url the play type can't take. */
    public int startPlay(String url, int playType) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        if (playType == PLAY_TYPE_LIVE_FLV ? !url.startsWith("http://") && !url.startsWith("https://") : !url.startsWith("rtmp://")) {
            return -2;
        }
        this.url = url;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        return 0;
    }

    public boolean isPlaying() {
        return url != null;
    }
}
