/*
 * Holds the views of the goods list screen, looked up once from the given ViewGroup so the
 * activity can read and wire them as public fields.
 */
package com.garvetra.app_brand.ui.shop.classify.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

import function.widget.shapeview.view.SuperShapeEditText;

public class FirstClassifyListVH extends BasicViewHolder {

    public SuperShapeEditText et_search;
    public TextView tv_search;
    public TextView tuijian_tv;
    public ImageView tuijian_img;
    public LinearLayout tuijian;
    public TextView jiage_tv;
    public ImageView jiage_img;
    public LinearLayout jiage;
    public TextView xiaoliang_tv;
    public ImageView xiaoliang_img;
    public LinearLayout xiaoliang;
    public ImageView pailiegeshi;
    public GoogleCircleProgressView googleProgress;
    /**
     * swipe_target receives the linear or grid layout manager and adapter from the activity, and
     * swipe_to_load_layout is the refresh layout handed to the base list class.
     */
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;
    public LinearLayout ll_layout_state;

    /**
     * Each field is found by id in the given ViewGroup right after super(itemView); a field stays
     * null if the layout has no view with that id.
     */
    public FirstClassifyListVH(ViewGroup itemView) {
        super(itemView);
        et_search = itemView.findViewById(R.id.et_search);
        tv_search = itemView.findViewById(R.id.tv_search);
        tuijian_tv = itemView.findViewById(R.id.tuijian_tv);
        tuijian_img = itemView.findViewById(R.id.tuijian_img);
        tuijian = itemView.findViewById(R.id.tuijian);
        jiage_tv = itemView.findViewById(R.id.jiage_tv);
        jiage_img = itemView.findViewById(R.id.jiage_img);
        jiage = itemView.findViewById(R.id.jiage);
        xiaoliang_tv = itemView.findViewById(R.id.xiaoliang_tv);
        xiaoliang_img = itemView.findViewById(R.id.xiaoliang_img);
        xiaoliang = itemView.findViewById(R.id.xiaoliang);
        pailiegeshi = itemView.findViewById(R.id.pailiegeshi);
        googleProgress = itemView.findViewById(R.id.googleProgress);
        swipe_target = itemView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = itemView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = itemView.findViewById(R.id.ll_layout_state);
    }

    @Override
    protected int initLayoutId() {
        // Returns the same layout id as FirstClassifyListActivity.initLayoutId, so the ids looked
        // up in the constructor come from that layout.
        return R.layout.activity_first_classify_list;
    }

}
