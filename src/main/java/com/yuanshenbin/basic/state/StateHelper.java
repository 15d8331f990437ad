package com.yuanshenbin.basic.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wb.base.R;
import com.yuanshenbin.basic.util.NetworkUtils;
import com.yuanshenbin.network.model.ResponseModel;

/** Shared by the base screens: builds their state layout and follows a request's state on it. */
public final class StateHelper {

    private StateHelper() {
    }

    /**
     * Unless the content has its own container, wraps its list (swipe_target, with the
     * SwipeToLoadLayout around it) in a frame with a layer for the state views on top, so what
     * lies outside the list stays shown and tappable; content with no list is wrapped whole.
     * Returns the view to show; the container goes to holder[0].
     */
    public static View wrap(Context context, View content, ViewGroup ownContainer, ViewGroup[] holder) {
        if (ownContainer != null) {
            holder[0] = ownContainer;
            return content;
        }
        View list = content.findViewById(R.id.swipe_target);
        View covered = list == null ? content : list.getParent() instanceof SwipeToLoadLayout ? (View) list.getParent() : list;
        ViewGroup parent = covered == content ? null : (ViewGroup) covered.getParent();
        int index = parent == null ? -1 : parent.indexOfChild(covered);
        ViewGroup.LayoutParams params = covered.getLayoutParams();
        if (parent != null) {
            parent.removeViewAt(index);
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(covered, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout layer = new FrameLayout(context);
        layer.setVisibility(View.GONE);
        layer.setClickable(true);
        frame.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        holder[0] = layer;
        if (parent == null) {
            return frame;
        }
        parent.addView(frame, index, params);
        return content;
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
