/*
 * Paged audit-message list. loadListData asks BrandApi for page kPage, parses the response into
 * AuditMessageModel and passes its rows to setListData. BindViewHolder casts each row back to a
 * ListBean for AuditMessageViewHolder to draw. Each path ends in exactly one setListData call.
 */
package com.garvetra.app_brand.ui.message.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.message.model.AuditMessageModel;
import com.garvetra.app_brand.ui.message.viewholder.AuditMessageViewHolder;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import java.util.ArrayList;

public class AuditMessageFragment extends RefreshFragment {
    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_0);
    }

    @Override
    public void loadListData() {
        new BrandApi(getContext(), (api) -> {
            if (ApiHelper.filterError(api)) {
                AuditMessageModel treeNode = JSONUtils.getObject(api.responseData, AuditMessageModel.class);
                // A null parse, a missing list and zero rows all take the else branch; for
                // example, an unparsable body gives null and then an empty list.
                if (treeNode != null && treeNode.list != null && treeNode.list.size() > 0) {
                    setListData(treeNode.list);
                } else {
                    setListData(new ArrayList());
                }
            } else {
                // A request rejected by ApiHelper.filterError also passes an empty list, the same
                // as an empty page.
                setListData(new ArrayList());
            }
        }).getMessageList(kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int pViewType) {
        return new AuditMessageViewHolder(inflateContentView(R.layout.item_audit_message_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder pHolder, int pPosition, int pViewType, Object pData) {
        AuditMessageViewHolder holder = (AuditMessageViewHolder) pHolder;
        // The cast relies on loadListData having passed only ListBean items to setListData.
        AuditMessageModel.ListBean itemData = (AuditMessageModel.ListBean) pData;
        holder.updateUI(getContext(), itemData);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_refresh_layout;
    }
}
