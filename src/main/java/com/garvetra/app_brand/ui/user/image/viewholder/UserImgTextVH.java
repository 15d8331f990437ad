/*
 * Holds the pull-to-refresh layout and its RecyclerView, found by id in the constructor.
 * initLayoutId names the layout those ids belong to.
 */
package com.garvetra.app_brand.ui.user.image.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class UserImgTextVH extends BasicViewHolder {

    public RecyclerView swipe_target;//可下拉刷新的列表控件
    public SwipeToLoadLayout swipe_to_load_layout;//可下拉刷新的布局控件

    public UserImgTextVH(View itemView) {
        super(itemView);
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_user_img_text;
    }
}
