/*
 * Loads each image path with Glide into a rounded thumbnail and sizes every cell as a square,
 * three of which fit across.
 */
package com.garvetra.app_brand.adapter;

import android.content.Context;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;

import function.utils.DeviceUtils;
import function.widget.imageview.RoundedImageView;

import java.util.List;

public class StoreDetailCommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    public StoreDetailCommentImgAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item).into(img);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RoundedImageView img = holder.getView(R.id.img);
        // A layout without the img view skips sizing instead of failing.
        if (img != null){
            // Width is a third of the screen width less 95dp, e.g. (1080 - 285) / 3 = 265px at
            // density 3, used for both sides.
            int w = (int) ((DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 95)) / 3f);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, w);
            img.setLayoutParams(lp);
        }
    }
}
