/*
 * Shows a list of LiveFlowModel rows as buy options from item_buy_flow, where the first row always
 * shows its recommendation label and the row at curIndex gets white text on the selected
 * background. The selected row lives only in curIndex, and each row is compared with it whenever
 * convert binds that row.
 */
package com.garvetra.app_brand.ui.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.model.LiveFlowModel;

public class BuyFlowAdapter extends BaseQuickAdapter<LiveFlowModel, BaseViewHolder> {


    /**
     * 当前选中
     */
    private int curIndex = -1;


    public BuyFlowAdapter() {
        super(R.layout.item_buy_flow, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, LiveFlowModel liveFlowModel) {

        TextView size_tv = baseViewHolder.getView(R.id.size_tv);
        TextView price_tv = baseViewHolder.getView(R.id.price_tv);
        TextView avg_size_tv = baseViewHolder.getView(R.id.avg_size_tv);
        TextView reco_tv = baseViewHolder.getView(R.id.reco_tv);
        RelativeLayout content_rl = baseViewHolder.getView(R.id.content_rl);

        // Only layout position 0 shows reco_tv. Every other row hides it with GONE, so a recycled
        // first row does not carry the label elsewhere.
        if (baseViewHolder.getLayoutPosition() == 0) {
            reco_tv.setVisibility(View.VISIBLE);
        } else {
            reco_tv.setVisibility(View.GONE);
        }

        // Both branches set all three text colors and the background, so a recycled row that was
        // selected before goes back to the normal look.
        if (curIndex == baseViewHolder.getLayoutPosition()) {
            size_tv.setTextColor(0XFFFFFFFF);
            price_tv.setTextColor(0XFFFFFFFF);
            avg_size_tv.setTextColor(Color.parseColor("#FFDCDC"));
            content_rl.setBackground(getContext().getDrawable(R.drawable.item_buy_flow_select_bg));
        } else {
            size_tv.setTextColor(0XFF000000);
            price_tv.setTextColor(0XFF000000);
            avg_size_tv.setTextColor(Color.parseColor("#666666"));
            content_rl.setBackground(getContext().getDrawable(R.drawable.item_buy_flow_normal_bg));
        }

    }

    /**
     * Only stores the index and does not rebind anything, so the caller must notify the adapter
     * before the highlight moves.
     */
    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }

}
