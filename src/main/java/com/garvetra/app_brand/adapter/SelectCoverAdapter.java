/*
 * Shows Bitmap images as cover choices, sizing every cell to one seventh of the screen width less
 * 30dp.
 */
package com.garvetra.app_brand.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;

import function.utils.UiUtil;

import java.util.List;

public class SelectCoverAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    private Context mContext;

    public SelectCoverAdapter(Context context, List<Bitmap> data) {
        super(R.layout.item_select_cover, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap bitmap) {
        ImageView img = helper.getView(R.id.img);
        // Integer division; e.g. a 1080px screen at density 3 gives (1080 - 90) / 7 = 141px per
        // cell.
        int w = (UiUtil.getScreenWidth() - UiUtil.dip2px(30)) / 7;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(lp);
        // A null bitmap keeps whatever image the recycled view already had.
        if (bitmap != null){
            img.setImageBitmap(bitmap);
        }
    }
}
