package function.widget;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selmevia.foundation.R;

/**
 * Covers a screen's content with a loading view until showContent is called.
 */
public class LoadingHandler {
    private final View mLoadingView;

    /** Puts the loading view on top of the given content frame. */
    public LoadingHandler(FrameLayout contentFrame) {
        mLoadingView = LayoutInflater.from(contentFrame.getContext()).inflate(R.layout.layout_loading_status, contentFrame, false);
        contentFrame.addView(mLoadingView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.bringToFront();
    }

    public void showContent() {
        mLoadingView.setVisibility(View.GONE);
    }
}
