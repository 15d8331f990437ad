// Stand-in for the Tencent LiteAV super player kit (not served): the fullscreen controls, here only the danmaku switch the code hides.
package com.tencent.liteav.demo.superplayer.ui.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FullScreenPlayer extends FrameLayout {
    public LinearLayout ll_superplayer_iv_danmuku;

    public FullScreenPlayer(Context context) {
        this(context, null);
    }

    public FullScreenPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        ll_superplayer_iv_danmuku = new LinearLayout(context);
        addView(ll_superplayer_iv_danmuku);
        setVisibility(GONE);
    }
}
