package com.yuanshenbin.basic.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yuanshenbin.basic.util.NetworkUtils;
import com.yuanshenbin.network.model.ResponseModel;

/** Shared by the base screens: builds their state layout and follows a request's state on it. */
public final class StateHelper {

    private StateHelper() {
    }

    /**
     * Wraps content in a frame with a layer for the state views on top, unless the content has
     * its own container. Returns the view to show; the container goes to holder[0].
     */
    public static View wrap(Context context, View content, ViewGroup ownContainer, ViewGroup[] holder) {
        if (ownContainer != null) {
            holder[0] = ownContainer;
            return content;
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout layer = new FrameLayout(context);
        layer.setVisibility(View.GONE);
        layer.setClickable(true);
        frame.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        holder[0] = layer;
        return frame;
    }

    /** 开始 shows loading, 成功 the content, 失败 the network-error view. */
    public static void apply(ResponseModel model, StateLayoutManager manager) {
        if (model == null || manager == null) {
            return;
        }
        switch (model.getState()) {
            case 开始:
                manager.showLoading();
                break;
            case 成功:
                manager.showContent();
                break;
            case 失败:
                if (NetworkUtils.isNetworkConnected(manager.getContext()) && manager.getNetworkState() != null) {
                    manager.getNetworkState().showNetwork(new String[]{"网络似乎开小差了", "重试"});
                } else {
                    manager.showNetwork();
                }
                break;
            default:
                break;
        }
    }
}
