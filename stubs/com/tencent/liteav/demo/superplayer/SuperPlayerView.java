// Stand-in for the Tencent LiteAV super player kit (not served): the player view the layouts place; a black FrameLayout that keeps the play state and mode but decodes no frames.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;

public class SuperPlayerView extends FrameLayout {
    public FullScreenPlayer mFullScreenPlayer;
    private SuperPlayerModel model;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mFullScreenPlayer = new FullScreenPlayer(context);
        addView(mFullScreenPlayer);
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        state = model == null || model.url == null || model.url.isEmpty() ? SuperPlayerDef.PlayerState.END : SuperPlayerDef.PlayerState.PLAYING;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode mode) {
        this.mode = mode;
        // Switching mode here only shows the fullscreen controls for FULLSCREEN and hides them
        // otherwise; the kit's player also relayouts and rotates for fullscreen and moves playback
        // into a floating window for FLOAT.
        mFullScreenPlayer.setVisibility(mode == SuperPlayerDef.PlayerMode.FULLSCREEN ? VISIBLE : GONE);
    }

    public void onResume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE) {
            state = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void onPause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            state = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    public void resetPlayer() {
        state = SuperPlayerDef.PlayerState.END;
        model = null;
    }

    public void release() {
        state = SuperPlayerDef.PlayerState.END;
    }
}
