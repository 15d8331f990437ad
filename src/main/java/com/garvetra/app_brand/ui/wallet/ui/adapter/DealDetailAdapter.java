/*
 * Binds trade-detail rows built as DealDetailModel items into a multi-type RecyclerView list. The
 * constructor maps item types 0 to 3 onto four layouts. convert fills each holder according to its
 * view type: three of the types show a title and a value, type 3 also wires a click on the value,
 * and type 2 is a bare divider.
 */
package com.garvetra.app_brand.ui.wallet.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.wallet.bean.param.DealDetailModel;

import java.util.List;

public class DealDetailAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Types 0, 1 and 3 all cast the item to DealDetailModel and fill tv_title and tv_name. Any
        // item given one of these types must therefore be a DealDetailModel, and its layout must
        // contain both ids.
        if (baseViewHolder.getItemViewType() == 1) {
            final DealDetailModel content = (DealDetailModel) multiItemEntity;
            baseViewHolder.setText(R.id.tv_title, content.getTitle());
            baseViewHolder.setText(R.id.tv_name, content.getValue());
        } else if (baseViewHolder.getItemViewType() == 0) {
            final DealDetailModel content = (DealDetailModel) multiItemEntity;
            baseViewHolder.setText(R.id.tv_title, content.getTitle());
            baseViewHolder.setText(R.id.tv_name, content.getValue());
        } else if (baseViewHolder.getItemViewType() == 3) {
            final DealDetailModel content = (DealDetailModel) multiItemEntity;
            baseViewHolder.setText(R.id.tv_title, content.getTitle());
            baseViewHolder.setText(R.id.tv_name, content.getValue());
            // The listener is set again on every bind because holders are recycled. It looks up
            // the model's listener at click time and skips the call when none was given.
            baseViewHolder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((DealDetailModel) multiItemEntity).getMlistener() != null) {
                        ((DealDetailModel) multiItemEntity).getMlistener().onRightClick((DealDetailModel) multiItemEntity, baseViewHolder.itemView.getContext());
                    }
                }
            });
        } else if (baseViewHolder.getItemViewType() == 2) {
            // divider line, nothing to bind
        }
    }

    public DealDetailAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.activity_deal_detail_layout_mark_item);
        addItemType(1, R.layout.activity_deal_detail_layout_title_name_item);
        addItemType(2, R.layout.activity_deal_detail_layout_line_item);
        addItemType(3, R.layout.activity_deal_detail_layout_title_choose_item);
    }
}
