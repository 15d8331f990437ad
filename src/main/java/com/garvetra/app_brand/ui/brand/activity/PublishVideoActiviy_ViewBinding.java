/*
 * Binds the video-publishing screen. It looks up thirteen views into the activity's fields and
 * puts click listeners on seven views. Each listener passes the clicked view to the activity's one
 * onViewClicked handler. Required lookups throw at bind time if an id is missing from the layout
 * or the view has the wrong type. unbind must run only once; it nulls the fields and detaches
 * every listener.
 */
package com.garvetra.app_brand.ui.brand.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class PublishVideoActiviy_ViewBinding implements Unbinder {
    private PublishVideoActiviy target;

    /**
     * These fields keep each click-bound view so unbind can remove its listener. Four of them
     * (publish, video, draft box, cover) have no matching activity field, so this binding is their
     * only reference.
     */
    private View layoutSelectGoodsView;
    private View layoutTimeView;
    private View tvSelectBrandView;
    private View btPublishView;
    private View layoutVideoView;
    private View tvSaveDraftBoxView;
    private View tvSelectCoverView;

    public PublishVideoActiviy_ViewBinding(PublishVideoActiviy target) {
        this(target, target.getWindow().getDecorView());
    }

    public PublishVideoActiviy_ViewBinding(final PublishVideoActiviy target, View source) {
        this.target = target;

        target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", EditText.class);
        target.videoVideo = Utils.findRequiredViewAsType(source, R.id.video_video, "field 'videoVideo'", ImageView.class);
        target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        // The description text names both the field and the handler, so a missing id gives a clear
        // error message.
        View view = Utils.findRequiredView(source, R.id.layout_select_goods, "field 'layoutSelectGoods' and method 'onViewClicked'");
        // castView checks the found view's type and throws if the layout element is not a
        // LinearLayout.
        target.layoutSelectGoods = Utils.castView(view, R.id.layout_select_goods, "field 'layoutSelectGoods'", LinearLayout.class);
        layoutSelectGoodsView = view;
        // The debouncing listener ignores a click that arrives before the previous one is handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.openLive = Utils.findRequiredViewAsType(source, R.id.open_live, "field 'openLive'", Switch.class);
        target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtSelectTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
        layoutTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_paly = Utils.findRequiredViewAsType(source, R.id.iv_paly, "field 'iv_paly'", ImageView.class);
        target.mTvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'mTvTitleLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_select_brand, "field 'tv_select_brand' and method 'onViewClicked'");
        target.tv_select_brand = Utils.castView(view, R.id.tv_select_brand, "field 'tv_select_brand'", TextView.class);
        tvSelectBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_select_brand = Utils.findRequiredViewAsType(source, R.id.ll_select_brand, "field 'll_select_brand'", LinearLayout.class);
        target.mRlRecommendShop = Utils.findRequiredViewAsType(source, R.id.rl_recommend_shop, "field 'mRlRecommendShop'", RelativeLayout.class);
        target.mSwitchRecommendShop = Utils.findRequiredViewAsType(source, R.id.switch_recommend_shop, "field 'mSwitchRecommendShop'", Switch.class);
        // The publish button is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onViewClicked'");
        btPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_video, "method 'onViewClicked'");
        layoutVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_draft_box, "method 'onViewClicked'");
        tvSaveDraftBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_cover, "method 'onViewClicked'");
        tvSelectCoverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the activity's fields first, then detaches the listeners, then drops the kept views.
     */
    @Override
    public void unbind() {
        PublishVideoActiviy target = this.target;
        // A second unbind throws instead of doing nothing, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoTitle = null;
        target.videoVideo = null;
        target.txtGoodsName = null;
        target.layoutSelectGoods = null;
        target.openLive = null;
        target.txtSelectTime = null;
        target.layoutTime = null;
        target.iv_paly = null;
        target.mTvTitleLength = null;
        target.tv_select_brand = null;
        target.ll_select_brand = null;
        target.mRlRecommendShop = null;
        target.mSwitchRecommendShop = null;

        // Each anonymous listener holds the activity, so setting the listener to null stops these
        // views from referring to it after unbinding.
        layoutSelectGoodsView.setOnClickListener(null);
        layoutSelectGoodsView = null;
        layoutTimeView.setOnClickListener(null);
        layoutTimeView = null;
        tvSelectBrandView.setOnClickListener(null);
        tvSelectBrandView = null;
        btPublishView.setOnClickListener(null);
        btPublishView = null;
        layoutVideoView.setOnClickListener(null);
        layoutVideoView = null;
        tvSaveDraftBoxView.setOnClickListener(null);
        tvSaveDraftBoxView = null;
        tvSelectCoverView.setOnClickListener(null);
        tvSelectCoverView = null;
    }
}
