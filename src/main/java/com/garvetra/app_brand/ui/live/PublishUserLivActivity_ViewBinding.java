/*
 * Connects the activity's views to its fields and click handler. The constructor finds each
 * required view under the source view, casts it into the matching field, and sends clicks on seven
 * views to target.onClick through debouncing listeners. Each clickable view is also kept in a
 * field of its own so unbind can detach its listener later. unbind clears the target and every
 * field it assigned, and a second call throws IllegalStateException.
 */
package com.garvetra.app_brand.ui.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class PublishUserLivActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; this is how a repeated unbind is detected.
     */
    private PublishUserLivActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f0904b8;
    private View view7f0904ba;
    private View view7f090494;
    private View viewDelSticker;
    private View view7f0905d7;
    private View view7f090577;
    private View view7f090149;

    public PublishUserLivActivity_ViewBinding(PublishUserLivActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PublishUserLivActivity_ViewBinding(final PublishUserLivActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is absent or the view has a different type. The quoted text names the
        // field in that error message.
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onClick'");
        target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
        view7f0904b8 = view;
        // DebouncingOnClickListener drops rapid repeat clicks. doClick passes the clicked view on
        // so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_live_sticker, "field 'ivLiveSticker' and method 'onClick'");
        target.ivLiveSticker = Utils.castView(view, R.id.iv_live_sticker, "field 'ivLiveSticker'", ImageView.class);
        view7f0904ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imageList = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'imageList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_del_cover, "field 'ivDelCover' and method 'onClick'");
        target.ivDelCover = Utils.castView(view, R.id.iv_del_cover, "field 'ivDelCover'", ImageView.class);
        view7f090494 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_sticker, "field 'ivDelSticker' and method 'onClick'");
        target.ivDelSticker = Utils.castView(view, R.id.iv_del_sticker, "field 'ivDelSticker'", ImageView.class);
        viewDelSticker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvLiveContent = Utils.findRequiredViewAsType(source, R.id.tv_live_content, "field 'mTvLiveContent'", TextView.class);
        target.mTvPleaseBrand = Utils.findRequiredViewAsType(source, R.id.tv_please_brand, "field 'mTvPleaseBrand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_brand, "field 'mLlChooseBrand' and method 'onClick'");
        target.mLlChooseBrand = Utils.castView(view, R.id.ll_choose_brand, "field 'mLlChooseBrand'", LinearLayout.class);
        view7f0905d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
        // No field is assigned for this view; only its click is bound.
        view = Utils.findRequiredView(source, R.id.layout_select_goods, "method 'onClick'");
        view7f090577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_publish, "method 'onClick'");
        view7f090149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublishUserLivActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind fails the check above.
        this.target = null;

        target.edtContent = null;
        target.ivLiveCover = null;
        target.ivLiveSticker = null;
        target.imageList = null;
        target.ivDelCover = null;
        target.ivDelSticker = null;
        target.mTvLiveContent = null;
        target.mTvPleaseBrand = null;
        target.mLlChooseBrand = null;
        target.txtGoodsName = null;

        // Removing the listeners drops the views' references to the target, which the anonymous
        // listeners hold.
        view7f0904b8.setOnClickListener(null);
        view7f0904b8 = null;
        view7f0904ba.setOnClickListener(null);
        view7f0904ba = null;
        view7f090494.setOnClickListener(null);
        view7f090494 = null;
        viewDelSticker.setOnClickListener(null);
        viewDelSticker = null;
        view7f0905d7.setOnClickListener(null);
        view7f0905d7 = null;
        view7f090577.setOnClickListener(null);
        view7f090577 = null;
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
    }
}
