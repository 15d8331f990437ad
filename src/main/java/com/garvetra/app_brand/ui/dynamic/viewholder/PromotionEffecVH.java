/*
 * Holds four views of the layout returned by initLayoutId: an image view, a title text, a
 * RecyclerView and a text view. The constructor looks them up on the passed parent after the base
 * constructor runs, and the fields are public so other code can fill them.
 */
package com.garvetra.app_brand.ui.dynamic.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class PromotionEffecVH extends BasicViewHolder {
    public ImageView tv_goods_img;
    public TextView tv_goods_title;
    public RecyclerView swipe_target;
    public TextView tv_effec;

    public PromotionEffecVH(ViewGroup parent) {
        super(parent);
        tv_goods_img = parent.findViewById(R.id.tv_goods_img);
        tv_goods_title = parent.findViewById(R.id.tv_goods_title);
        swipe_target = parent.findViewById(R.id.swipe_target);
        tv_effec = parent.findViewById(R.id.tv_effec);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_promotion_effec;
    }
}
