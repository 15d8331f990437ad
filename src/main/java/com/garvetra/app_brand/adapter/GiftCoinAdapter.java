/*
 * Renders selectable gift-coin options, each showing its amount and its explanation. The chosen
 * option uses the chosen background with white text; the others use the unchosen background with
 * #FF6582 text.
 */
package com.garvetra.app_brand.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.GiftModel;

public class GiftCoinAdapter extends BaseQuickAdapter<GiftModel, BaseViewHolder>{

    public GiftCoinAdapter() {
        super(R.layout.item_giftcoin, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftModel item) {
        TextView amount = helper.getView(R.id.giftcoin_amount);
        TextView explain = helper.getView(R.id.giftcoin_explain);
        amount.setText(item.getAmount());
        explain.setText(item.getExplain());
        LinearLayout giftcoin = helper.getView(R.id.giftcoin);
        // Both branches set the background and both text colors, so a recycled row never keeps the
        // style of a previously bound option. The selection flag lives in GiftModel, so a change
        // of selection appears only after the list is refreshed.
        if(item.isChoosed()){
            giftcoin.setBackgroundResource(R.drawable.shape_gift_choosed);
            amount.setTextColor(Color.WHITE);
            explain.setTextColor(Color.WHITE);
        }else{
            giftcoin.setBackgroundResource(R.drawable.shape_gift_unchoosed);
            amount.setTextColor(Color.parseColor("#FF6582"));
            explain.setTextColor(Color.parseColor("#FF6582"));
        }
    }

}
