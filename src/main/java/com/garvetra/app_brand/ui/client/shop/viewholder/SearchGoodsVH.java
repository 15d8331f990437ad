/*
 * Holds direct references to the widgets of the goods search screen: a search input and search
 * text, three sort rows (tuijian, jiage, xiaoliang) each with a label, an icon and a container, a
 * pailiegeshi icon, a progress view, a state layout and a swipe-to-load wrapper around a
 * RecyclerView. The constructor looks every widget up once, and callers then read the public
 * fields instead of searching the view hierarchy again.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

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

public class SearchGoodsVH extends BasicViewHolder {
    
    public SuperShapeEditText et_search;
    public TextView tv_search;
    public TextView tuijian_tv;
    public TextView jiage_tv;
    public TextView xiaoliang_tv;
    public ImageView tuijian_img;
    public ImageView jiage_img;
    public ImageView xiaoliang_img;
    public ImageView pailiegeshi;
    public LinearLayout tuijian;
    public LinearLayout xiaoliang;
    public LinearLayout jiage;
    public GoogleCircleProgressView googleProgress;
    public LinearLayout ll_layout_state;
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;
    
    /**
     * Every lookup runs on the ViewGroup passed in, so that group must already contain these ids;
     * findViewById returns null for a missing id, and that null is then stored in the field.
     */
    public SearchGoodsVH(ViewGroup v){
        super(v);
        et_search = (SuperShapeEditText) v.findViewById(R.id.et_search);
        tv_search = (TextView) v.findViewById(R.id.tv_search);
        tuijian_tv = (TextView) v.findViewById(R.id.tuijian_tv);
        tuijian_img = (ImageView) v.findViewById(R.id.tuijian_img);
        tuijian = (LinearLayout) v.findViewById(R.id.tuijian);
        jiage_tv = (TextView) v.findViewById(R.id.jiage_tv);
        jiage_img = (ImageView) v.findViewById(R.id.jiage_img);
        jiage = (LinearLayout) v.findViewById(R.id.jiage);
        xiaoliang_tv = (TextView) v.findViewById(R.id.xiaoliang_tv);
        xiaoliang_img = (ImageView) v.findViewById(R.id.xiaoliang_img);
        xiaoliang = (LinearLayout) v.findViewById(R.id.xiaoliang);
        pailiegeshi = (ImageView) v.findViewById(R.id.pailiegeshi);
        googleProgress = (GoogleCircleProgressView) v.findViewById(R.id.googleProgress);
        swipe_target = (RecyclerView) v.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) v.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) v.findViewById(R.id.ll_layout_state);
    }
    
    /**
     * Overrides the base-class hook so that it reports activity_search_goods as this holder's
     * layout resource.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.activity_search_goods;
    }
}
