// Stand-in for the Tencent LiteAV super player kit (not served): the player's states and modes.
package com.tencent.liteav.demo.superplayer;

public class SuperPlayerDef {
    public enum PlayerMode {
        WINDOW, FULLSCREEN, FLOAT
    }

    public enum PlayerState {
        PLAYING, PAUSE, LOADING, END
    }
}
