// Stand-in for DanmakuFlameMaster (not served): the bullet-comment view as the code sees it.
package master.flame.danmaku.controller;

import android.view.View;

public interface IDanmakuView {
    View getView();

    void setVisibility(int visibility);

    boolean isShown();

    boolean isPrepared();

    void show();

    void hide();

    void pause();

    void resume();

    void release();
}
