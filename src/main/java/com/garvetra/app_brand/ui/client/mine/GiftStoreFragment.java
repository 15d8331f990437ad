/*
 * Shows one tab of merchants where a gift can be used, as a refreshable list of item_giftstore
 * rows. Each row has a gift_yuyue button that opens a YuyuePopup.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.popup.YuyuePopup;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class GiftStoreFragment extends RefreshFragment {

    private String mTitle;

    /**
     * The title goes straight into the field, not into an arguments Bundle, so only instances
     * built here carry it.
     */
    public static GiftStoreFragment getInstance(String title){
        GiftStoreFragment giftStoreFragment = new GiftStoreFragment();
        giftStoreFragment.mTitle  = title;
        return giftStoreFragment;
    }

    @Override
    protected int getSpacingInPixels() {
        // getDimensionPixelSize turns the dp_10 dimension into whole pixels for the spacing value.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        ArrayList list = new ArrayList<>();
        // Six null entries produce six rows with no data object.
        for (int i = 0; i < 6; i++) {
            list.add(null);
        }
        setListData(list);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_giftstore));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object data) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // A fresh listener is set on every bind, replacing the one from the row's previous
        // position; getContext is read at click time.
        holder.findViewById(R.id.gift_yuyue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new XPopup.Builder(getContext())
                        .asCustom(new YuyuePopup(getContext()))
                        .show();
            }
        });
    }
}
