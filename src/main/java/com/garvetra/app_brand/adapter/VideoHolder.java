/*
 * Holds a video cell's views and gives it its own VOD player, rendering into videoPlayer, with
 * caching and autoplay set up once in the constructor.
 */
package com.garvetra.app_brand.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class VideoHolder extends RecyclerView.ViewHolder{

    public FrameLayout mLayoutVideo;
    public ImageView mImgCover;
    public ImageView mPlayStop;
    public TXVodPlayer mPlayer;
    public TXCloudVideoView mVideoPlayer;


    public VideoHolder(View itemView) {
        super(itemView);
        mLayoutVideo = itemView.findViewById(R.id.layout_video);
        mImgCover = itemView.findViewById(R.id.img_cover);
        mPlayStop = itemView.findViewById(R.id.img_play_stop);
        mVideoPlayer = itemView.findViewById(R.id.videoPlayer);

        // One player per holder, bound once to its own video view.
        mPlayer = new TXVodPlayer(itemView.getContext());
        mPlayer.setPlayerView(mVideoPlayer);
        mPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);

        //设置缓存路径和缓存大小
        TXVodPlayConfig config = new TXVodPlayConfig();
        File externalFilesDir = itemView.getContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; then no cache
        // folder is set and only the item limit applies.
        if (externalFilesDir != null) {
            config.setCacheFolderPath(externalFilesDir.getAbsolutePath() + "/txcache");
        }
        config.setMaxCacheItems(5);
        mPlayer.setConfig(config);

        // With autoplay on, starting a video plays it right away instead of leaving it paused.
        mPlayer.setAutoPlay(true);
    }

}
