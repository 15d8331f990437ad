// Stand-in for the Tencent LiteAV SDK (not served): holds the snapshot callback type the players share.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePlayer {
    public interface ITXSnapshotListener {
        /** bitmap is null when there is no frame to take. */
        void onSnapshot(Bitmap bitmap);
    }
}
