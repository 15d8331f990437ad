package com.garvetra.app_brand.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;

import java.util.List;

public class StoreDetailHomeCommentTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context mContext;
    public StoreDetailHomeCommentTagAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty or null tag clears tv_tag, so a recycled row does not keep its previous
        // text.
        if (!TextUtils.isEmpty(item)) {
            helper.setText(R.id.tv_tag, item);
        } else {
            helper.setText(R.id.tv_tag, "");
        }
    }
}
