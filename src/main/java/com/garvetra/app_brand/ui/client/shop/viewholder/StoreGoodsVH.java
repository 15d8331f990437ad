/*
 * Holds direct references to the widgets of the store goods screen: three sort rows (jiage,
 * xiaoliang, fenlei) each made of a label, an icon and a container, a pailiegeshi icon, a progress
 * view, a state layout and a swipe-to-load wrapper around a RecyclerView. The constructor resolves
 * them all once, and callers use the public fields afterwards.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class StoreGoodsVH extends BasicViewHolder {

     public TextView jiage_tv;
     public ImageView jiage_img;
     public LinearLayout jiage;
     public TextView xiaoliang_tv;
     public ImageView xiaoliang_img;
     public LinearLayout xiaoliang;
     public TextView fenlei_tv;
     public ImageView fenlei_img;
     public LinearLayout fenlei;
     public ImageView pailiegeshi;
     public GoogleCircleProgressView googleProgress;
     public LinearLayout ll_layout_state;
     public SwipeToLoadLayout swipe_to_load_layout;
     public RecyclerView swipe_target;

    /**
     * Unlike SearchGoodsVH this takes a plain View; every lookup runs on it, and any id that view
     * lacks leaves the matching field null.
     */
    public StoreGoodsVH(View v){
        super(v);
        jiage_tv = (TextView) v.findViewById(R.id.jiage_tv);
        jiage_img = (ImageView) v.findViewById(R.id.jiage_img);
        jiage = (LinearLayout) v.findViewById(R.id.jiage);
        xiaoliang_tv = (TextView) v.findViewById(R.id.xiaoliang_tv);
        xiaoliang_img = (ImageView) v.findViewById(R.id.xiaoliang_img);
        xiaoliang = (LinearLayout) v.findViewById(R.id.xiaoliang);
        fenlei_tv = (TextView) v.findViewById(R.id.fenlei_tv);
        fenlei_img = (ImageView) v.findViewById(R.id.fenlei_img);
        fenlei = (LinearLayout) v.findViewById(R.id.fenlei);
        pailiegeshi = (ImageView) v.findViewById(R.id.pailiegeshi);
        googleProgress = (GoogleCircleProgressView) v.findViewById(R.id.googleProgress);
        swipe_target = (RecyclerView) v.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) v.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) v.findViewById(R.id.ll_layout_state);
    }
    
    /**
     * Overrides the base-class hook so that it reports fragment_storegoods as this holder's layout
     * resource.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storegoods;
    }
}
