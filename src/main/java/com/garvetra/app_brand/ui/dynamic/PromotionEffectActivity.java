/*
 * Promotion-effect screen that shows six fixed metric tiles, each with an icon, a title and a
 * count, in a three-column grid of square cells. It plugs into BaseActivity through overridden
 * hooks. initAdapter builds the list and adapter, initDatas sets the title and turns off
 * load-more, initEvents registers listeners, and initLayoutId supplies the layout. Views are
 * reached through the mVH holder.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.dynamic.model.PromotionEffectModel;
import com.garvetra.app_brand.ui.dynamic.viewholder.PromotionEffecVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.DisplayUtils;

import function.utils.DimensUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PromotionEffectActivity extends BaseActivity<PromotionEffecVH> {
    /**
     * Fixed tile data built in initAdapter; every entry starts with a count of 1.
     */
    private List<PromotionEffectModel> mModels;
    private CommonAdapter<PromotionEffectModel> mAdapter;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }


    @Override
    protected void initDatas() {
        setTitle("推广效果");
        // mAdapter is assigned only in initAdapter, so this hook needs initAdapter to have run
        // first, or it fails with a NullPointerException.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        mVH.tv_effec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mModels = new ArrayList<>();
        mModels.add(new PromotionEffectModel("播放量", R.mipmap.dynamic_icon_bfl, 1));
        mModels.add(new PromotionEffectModel("点赞量", R.mipmap.dynamic_icon_dzl, 1));
        mModels.add(new PromotionEffectModel("评论量", R.mipmap.dynamic_icon_pll, 1));
        mModels.add(new PromotionEffectModel("分享量", R.mipmap.dynamic_icon_fxl, 1));
        mModels.add(new PromotionEffectModel("主页浏览呢量", R.mipmap.dynamic_icon_bfl, 1));
        mModels.add(new PromotionEffectModel("粉丝量", R.mipmap.dynamic_icon_fsl, 1));

        // Three columns with 1 dp spacing, converted to pixels for the decoration.
        mVH.swipe_target.setLayoutManager(new GridLayoutManager(this, 3));
        mVH.swipe_target.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(this, 1.0F), false));
        // One LayoutParams sized to a third of the screen width in both directions makes each cell
        // square, e.g. a screen 1080 pixels wide gives 360×360 cells. The same object is applied
        // to every row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtils.getWidth(mContext) / 3, DisplayUtils.getWidth(mContext) / 3);

        mAdapter = new CommonAdapter<PromotionEffectModel>(R.layout.activity_promotion_effec_item, mModels) {
            @Override
            protected void convert(BaseViewHolder helper, PromotionEffectModel item) {
                LinearLayout ll = helper.getView(R.id.ll);
                ll.setLayoutParams(layoutParams);
                helper.setImageResource(R.id.iv_img, item.getResId());
                helper.setText(R.id.tv_title, item.getTitle());
                // The int count is turned into a string before setText, so a count of 1 shows "1".
                helper.setText(R.id.tv_count, item.getCount()+"");
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected int initLayoutId() {
        // Resource id handed to BaseActivity as this screen's layout; initAdapter and initEvents
        // reach its views through mVH.
        return R.layout.activity_promotion_effec;
    }
}
