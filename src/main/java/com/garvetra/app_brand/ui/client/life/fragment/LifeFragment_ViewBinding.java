/*
 * Wires LifeFragment to its layout. The constructor looks up each bound view by id, stores it on
 * the fragment, and attaches debounced click listeners that forward to onViewClicked. The five
 * clickable views are also kept here, so unbind can detach their listeners and clear every
 * reference in one pass. unbind may run only once per binding, and a second call throws.
 */
package com.garvetra.app_brand.ui.client.life.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.widget.RecyclerViewEmptySupport;
import function.widget.shapeview.view.SuperShapeTextView;

public class LifeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is what marks the binding as cleared.
     */
    private LifeFragment target;

    /**
     * Clickable views are held here only so unbind can remove their listeners; tv_look_all and
     * tv_near_more have no field on the fragment.
     */
    private View clickAddress;
    private View clickTvLookAll;
    private View clickTvNearMore;
    private View clickTvSearch;
    private View clickLlGift;

    public LifeFragment_ViewBinding(LifeFragment target, View sourceView) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.lifeXbanner = Utils.findRequiredViewAsType(sourceView, R.id.life_xbanner, "field 'lifeXbanner'",
                XBanner.class);
        target.recycleMenu = Utils.findRequiredViewAsType(sourceView, R.id.recycle_menu, "field 'recycleMenu'",
                RecyclerView.class);
        target.recycleNear = Utils.findRequiredViewAsType(sourceView, R.id.recycle_near, "field 'recycleNear'",
                RecyclerView.class);
        target.baseRecycleView = Utils.findRequiredViewAsType(sourceView, R.id.base_recycle_view,
                "field 'baseRecycleView'", RecyclerViewEmptySupport.class);
        target.refreshLayout = Utils.findRequiredViewAsType(sourceView, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(sourceView, R.id.tv_address, "field 'tvAddress'",
                TextView.class);
        View view;
        // The address view backs both a field and a click handler, so it is found once, cast to
        // LinearLayout, and reused for the listener.
        view = Utils.findRequiredView(sourceView, R.id.address, "field 'address' and method 'onViewClicked'");
        target.address = Utils.castView(view, R.id.address, "field 'address'", LinearLayout.class);
        clickAddress = view;
        // DebouncingOnClickListener drops extra clicks fired in quick succession, so a fast double
        // tap starts one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceView, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", SuperShapeTextView.class);
        clickTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceView, R.id.ll_gift, "field 'll_gift' and method 'onViewClicked'");
        target.ll_gift = Utils.castView(view, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
        clickLlGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_shop = Utils.findRequiredViewAsType(sourceView, R.id.tv_shop, "field 'tv_shop'", TextView.class);
        target.tv_gift_name = Utils.findRequiredViewAsType(sourceView, R.id.tv_gift_name, "field 'tv_gift_name'",
                TextView.class);
        // Only the listener is needed for this view; no fragment field holds it.
        view = Utils.findRequiredView(sourceView, R.id.tv_look_all, "method 'onViewClicked'");
        clickTvLookAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(sourceView, R.id.tv_near_more, "method 'onViewClicked'");
        clickTvNearMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LifeFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching views that were
        // already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the views so the binding counts as cleared from this point
        // on.
        this.target = null;
        target.lifeXbanner = null;
        target.recycleMenu = null;
        target.recycleNear = null;
        target.baseRecycleView = null;
        target.refreshLayout = null;
        target.tvAddress = null;
        target.address = null;
        target.tvSearch = null;
        target.ll_gift = null;
        target.tv_shop = null;
        target.tv_gift_name = null;
        // Removing the listeners drops the reference to the fragment that each anonymous listener
        // holds.
        clickAddress.setOnClickListener(null);
        clickAddress = null;
        clickTvSearch.setOnClickListener(null);
        clickTvSearch = null;
        clickLlGift.setOnClickListener(null);
        clickLlGift = null;
        clickTvLookAll.setOnClickListener(null);
        clickTvLookAll = null;
        clickTvNearMore.setOnClickListener(null);
        clickTvNearMore = null;
    }
}
