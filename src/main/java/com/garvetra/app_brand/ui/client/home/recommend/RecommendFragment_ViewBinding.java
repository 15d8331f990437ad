/*
 * Binds the fragment's liveAnchorList field to the live_anchor_list view, throwing if that view is
 * absent or is not a RecyclerView. unbind clears the field once and throws if it is called again.
 */
package com.garvetra.app_brand.ui.client.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class RecommendFragment_ViewBinding implements Unbinder {
    private RecommendFragment target;

    public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
        this.target = target;

        target.liveAnchorList = Utils.findRequiredViewAsType(source, R.id.live_anchor_list, "field 'liveAnchorList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveAnchorList = null;
    }
}
