// Stand-in for the Tencent LiteAV SDK (not served): a VOD player without a decoder; it keeps its play/pause state and settings, startPlay returns success and reads the video's size, a snapshot is a plain frame of that size, and no events come.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;

public class TXVodPlayer {
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private View view;
    private ITXVodPlayListener listener;
    private String url;
    private boolean autoPlay = true;
    private boolean playing;
    private boolean mute;
    private boolean loop;
    private int renderMode = TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION;
    private int renderRotation = TXLiveConstants.RENDER_ROTATION_PORTRAIT;
    private float position;
    private int width;
    private int height;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    /** The surface to show the video on (a TXCloudVideoView; the code also hands it over as a plain View). */
    public void setPlayerView(View view) {
        this.view = view;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    /** Returns 0 (success) for a non-empty url, -1 otherwise. */
    public int startPlay(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        this.url = url;
        position = 0;
        playing = autoPlay;
        width = 0;
        height = 0;
        MediaMetadataRetriever video = new MediaMetadataRetriever();
        try {
            video.setDataSource(url);
            width = Integer.parseInt(video.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(video.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (RuntimeException e) {
            // A video whose size can't be read (not there, not a video) is played with none.
        } finally {
            try {
                video.release();
            } catch (java.io.IOException e) {
                // Nothing to free.
            }
        }
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        url = null;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (url != null) {
            playing = true;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seek(int seconds) {
        position = seconds;
    }

    public void seek(float seconds) {
        position = seconds;
    }

    public float getCurrentPlaybackTime() {
        return position;
    }

    /** Video size in pixels, as the video's metadata gives it (0 when it gives none). */
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    /** The frame shown: a plain bitmap of the video's size (null when no video of a known size plays). */
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        if (listener != null) {
            listener.onSnapshot(url != null && width > 0 && height > 0 ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null);
        }
    }
}
