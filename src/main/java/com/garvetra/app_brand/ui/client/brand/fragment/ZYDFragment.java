/*
 * Fills a refreshable list with six empty item_zyd rows held by UserViewHolder, with rows spaced
 * 10dp apart. It is built the same way as JMDFragment.
 */
package com.garvetra.app_brand.ui.client.brand.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.fans.viewholder.UserViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;
import java.util.List;

public class ZYDFragment extends RefreshFragment {
    /**
     * Set by getInstance on the instance itself rather than through the fragment's arguments.
     */
    private String mTitle;

    public static ZYDFragment getInstance(String param1) {
        ZYDFragment fragment = new ZYDFragment();
        fragment.mTitle = param1;
        return fragment;
    }

    @Override
    protected int getSpacingInPixels() {
        // Converts the dp_10 dimension to whole pixels for the current density.
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        List<Object> objectList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // The six entries are null placeholders, so BindViewHolder always gets a null model.
            objectList.add(null);
        }

        setListData(objectList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new UserViewHolder(inflateContentView(R.layout.item_zyd));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int listPosition, int viewType, Object model) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;

    }
}
