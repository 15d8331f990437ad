/*
 * Feeds a goods-detail banner whose slides are images or videos, chosen per slide by the bean's
 * viewType: 1 is an image, 2 is a video, and any other value gets a plain banner image layout.
 * Video holders are recorded as they are created, and the annotated lifecycle methods work through
 * that record. ON_PAUSE pauses the playing ones and remembers them, ON_RESUME resumes exactly
 * those, and ON_DESTROY stops and releases every one. These methods run only after the adapter is
 * added as an observer of the host's Lifecycle. Taps on a video slide toggle between play and
 * pause and report the new state to the optional OnItemClickListener.
 */
package com.garvetra.app_brand.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailBannerAdapter extends BannerAdapter<GoodsManagerDetailBean.BannerBean, RecyclerView.ViewHolder> implements LifecycleObserver {
    private Context context;
    /**
     * Optional; while it is null, taps only toggle playback.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The video slides' holders, whose players follow the host's lifecycle, and the players that
     * onPause paused and onResume plays on.
     */
    private final List<VideoHolder> videoHolders = new ArrayList<>();
    private final List<TXVodPlayer> pausedPlayers = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GoodsDetailBannerAdapter(Context context, List<GoodsManagerDetailBean.BannerBean> mDatas) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.item_goods_banner_img));
            case 2:
                VideoHolder videoHolder = new VideoHolder(BannerUtils.getView(parent, R.layout.item_goods_banner_video));
                // The holder is registered at creation rather than in onBindView, so a holder that
                // is rebound to other slides is recorded only once.
                videoHolders.add(videoHolder);
                return videoHolder;
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The banner position is converted with getRealPosition before the data list is indexed,
        // so the slide type matches the bean actually shown there.
        GoodsManagerDetailBean.BannerBean bannerBean = getData(getRealPosition(position));
        return bannerBean.viewType;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, GoodsManagerDetailBean.BannerBean data, int position, int size) {

        // Switches on the holder's type, which was fixed at creation from the same viewType.
        switch (holder.getItemViewType()) {
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                ImageLoader.loadImage(context, imageHolder.imageView, data.url, R.color.window_background);
                break;
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                // A one-element array lets the click lambda change the flag. It records whether
                // startPlay has run since this bind or the last play end, so later taps resume
                // instead of restarting, and a tap after the end plays the video again.
                final boolean[] isStart = {false};
                // Setting the listener on each bind replaces the one from any earlier bind of this
                // holder, so a play end resets only the current slide's flag.
                videoHolder.mPlayer.setVodListener(new ITXVodPlayListener() {
                    @Override
                    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                        switch (i) {
                            case TXLiveConstants.PLAY_EVT_PLAY_END://播放结束
                                isStart[0] = false;
                                videoHolder.mPlayStop.setImageResource(R.mipmap.icon_video_stop);
                                videoHolder.mPlayStop.setVisibility(View.VISIBLE);
                                break;
                        }
                    }

                    @Override
                    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

                    }
                });
                // The video URL itself is passed to loadCover. The cover is made visible on every
                // bind, so a reused holder starts from its cover rather than from the last frame
                // played.
                ImageLoader.loadCover(context, videoHolder.mImgCover, data.url, R.color.window_background);
                videoHolder.mImgCover.setVisibility(View.VISIBLE);
                videoHolder.itemView.setOnClickListener(v -> {
                    // A playing video is paused and the stop icon is shown; the listener receives
                    // true.
                    if (videoHolder.mPlayer.isPlaying()) {
                        videoHolder.mPlayer.pause();
                        videoHolder.mPlayStop.setVisibility(View.VISIBLE);
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(true);
                        }
                    } else if (videoHolder.mPlayer != null && !TextUtils.isEmpty(data.url)) {
                        if (!isStart[0]) {
                            isStart[0] = true;
                            videoHolder.mPlayer.startPlay(data.url);
                        } else {
                            videoHolder.mPlayer.resume();
                        }
                        videoHolder.mImgCover.setVisibility(View.GONE);
                        videoHolder.mPlayStop.setVisibility(View.GONE);
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(false);
                        }
                    }
                });
                break;
            // Holders of any other type have no data bound.
            default:
                break;
        }
    }

    /**
     * Only players that are playing at this moment are paused and remembered, so a video the user
     * paused stays paused after ON_RESUME.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        for (VideoHolder videoHolder : videoHolders) {
            if (videoHolder.mPlayer.isPlaying()) {
                videoHolder.mPlayer.pause();
                pausedPlayers.add(videoHolder.mPlayer);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        for (TXVodPlayer player : pausedPlayers) {
            player.resume();
        }
        // Cleared so that a later ON_RESUME does not resume players from an earlier pause cycle a
        // second time.
        pausedPlayers.clear();
    }

    /**
     * Runs for every holder ever created, whether it is playing or not.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        for (VideoHolder videoHolder : videoHolders) {
            videoHolder.mPlayer.stopPlay(true);
            videoHolder.mVideoPlayer.onDestroy();
        }
    }

    /**
     * isPause is true when a tap paused the video, and false when a tap started or resumed it.
     */
    public interface OnItemClickListener {
        void onItemClick(boolean isPause);
    }

}
