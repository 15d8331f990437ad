/*
 * Shows one store-trend feed row in a RecyclerView item. The constructor looks up every child view
 * once through initView, and updateItem then configures that row each time it is bound. updateItem
 * builds a three-column image grid with its own adapter over a list of three image URLs. It also
 * attaches a click handler that swaps the like counter's left icon to the checked one. The Context
 * given to the constructor is kept for layout managers, dp conversion and image loading during
 * binding.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.MemberModel;
import com.yuanshenbin.basic.adapter.CommonAdapter;

import function.adapter.viewholder.BaseViewHolder;
import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.RoundedImageView;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreTrendsViewHolder extends BaseViewHolder {
    private TextView content_tv;
    private TextView appraise_count_tv;
    /**
     * Set once in the constructor and read on every bind, both inside the nested grid adapter and
     * inside the like click handler.
     */
    private Context context = null;
    private SuperShapeImageView iv_live_cover;
    private RecyclerView grid_recyclerView;
    private TextView reply_count_tv;
    private SuperShapeImageView iv_user_head;
    private TextView name_tv;
    private TextView type_tv;
    private SuperShapeLinearLayout live_status_ll;
    private TextView live_yg_tv;
    private TextView time_tv;

    /**
     * The Context is passed in separately from the view and must be non-null, because updateItem
     * uses it to build the grid and to load images.
     */
    public StoreTrendsViewHolder(View view, Context context) {
        super(view);
        this.context = context;
        initView(view);
    }

    /**
     * Runs once per holder, so later binds reuse these references instead of searching the view
     * tree again.
     */
    private void initView(View view) {
        iv_user_head = view.findViewById(R.id.iv_user_head);
        name_tv = view.findViewById(R.id.txt_user_name);
        type_tv = view.findViewById(R.id.type_tv);
        live_status_ll = view.findViewById(R.id.live_status_ll);
        content_tv = view.findViewById(R.id.content_tv);
        grid_recyclerView = findViewById(R.id.grid_recyclerView);
        iv_live_cover = findViewById(R.id.iv_live_cover);
        live_yg_tv = view.findViewById(R.id.live_yg_tv);
        time_tv = view.findViewById(R.id.time_tv);
        reply_count_tv = view.findViewById(R.id.reply_count_tv);
        appraise_count_tv = view.findViewById(R.id.appraise_count_tv);
    }

    public void updateItem(MemberModel model) {
        /**
         * 动态多条图
         * */
        grid_recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Holders are recycled, so updateItem can run many times on the same RecyclerView; adding
        // the decoration only when none exists stops 10dp spacing from stacking up on each rebind.
        if (grid_recyclerView.getItemDecorationCount() == 0) {
            grid_recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(context, 10), false));
        }
        // The grid shows exactly these three entries, so positions run from 0 to 2.
        List<String> list = new ArrayList<>();
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fattach.bbs.miui.com%2Fforum%2F201205%2F15%2F152008d7vjov6j6zdo6o8z.jpg&refer=http%3A%2F%2Fattach.bbs.miui.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613895886&t=578940dc68db04e1df922485f4bf85b8");
        list.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2926199504,3558053336&fm=26&gp=0.jpg");
        list.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fattach.bbs.miui.com%2Fforum%2F201205%2F15%2F152008d7vjov6j6zdo6o8z.jpg&refer=http%3A%2F%2Fattach.bbs.miui.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613895886&t=578940dc68db04e1df922485f4bf85b8");
        // A new adapter is built and attached on every bind, which replaces any grid content left
        // from the previous row.
        CommonAdapter<String> adapter = new CommonAdapter<String>(R.layout.item_store_trends_img, list) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, String item) {
                RoundedImageView iv_user_head = helper.getView(R.id.iv_user_head);
                SuperShapeLinearLayout count_ll = helper.getView(R.id.count_ll);
                TextView count_tv = helper.getView(R.id.count_tv);
                ImageLoader.loadImage(context, iv_user_head, item);
                // The row's position inside the grid adapter decides the overlay, so the result
                // does not depend on which URL the cell shows.
                int pos = helper.getAdapterPosition();

                // Only the third cell (position 2) shows the count label; cells 0 and 1 set it to
                // GONE, which also clears it if a recycled cell showed it before.
                if (pos == 2) {
                    count_tv.setVisibility(View.VISIBLE);
                } else {
                    count_tv.setVisibility(View.GONE);
                }
            }
        };
        // Both load-more switches are turned off so the short image grid never shows a load-more
        // footer or asks for another page.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        grid_recyclerView.setAdapter(adapter);

        // Setting this on every bind replaces the previous listener, so only one handler is active
        // per row.
        appraise_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_dz1_check);
                // 必须要设置图片大小，否则不显示
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                // setCompoundDrawables uses the bounds set above and puts the icon on the left;
                // passing null for the other three slots clears any icons there.
                appraise_count_tv.setCompoundDrawables(drawable, null, null, null);
            }
        });

    }
}
