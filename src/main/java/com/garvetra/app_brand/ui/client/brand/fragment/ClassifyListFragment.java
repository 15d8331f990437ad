/*
 * Shows one page-loaded list of brands for a single classification id, with each row opening that
 * brand's detail screen. The factory stores the id in the fragment's arguments, and onAttach
 * copies it into classifyId before any load uses it. loadListData asks BrandApi for the brands of
 * that id at the base class's kPage and hands the parsed BrandModel list to setListData. The base
 * class then gets one OtherBrandViewHolder per row from getViewHolder and fills it through
 * BindViewHolder.
 */
package com.garvetra.app_brand.ui.client.brand.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.client.brand.viewholder.OtherBrandViewHolder;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;

import org.json.JSONArray;

public class ClassifyListFragment extends RefreshFragment {
    private String classifyId;

    public static ClassifyListFragment getClassifyListFragment(String classifyId) {
        ClassifyListFragment fragment = new ClassifyListFragment();
        Bundle bundle = new Bundle();
        // The id is stored as a Serializable, and getString in onAttach reads it back because the
        // value is a String.
        bundle.putSerializable("classifyId", classifyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without arguments, classifyId stays null and the request is sent with a null id.
        if (getArguments() != null) {
            classifyId = getArguments().getString("classifyId");
        }
    }

    @Override
    public void loadListData() {
        BrandApi api = new BrandApi(getContext(), apiResponse -> {
            // Rows are replaced only when filterError accepts the response and its "data" key
            // holds a JSON array, so a failed or empty response leaves the current list untouched.
            if (ApiHelper.filterError(apiResponse)) {
                final JSONArray jsonArray = JSONUtils.getJSONArray(apiResponse.responseData, "data", null);
                if (jsonArray != null) {
                    setListData(JSONUtils.getObjectList(jsonArray, BrandModel.class));
                }
            }
        });
        api.getCategoryBrandList(kPage, classifyId);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new OtherBrandViewHolder(inflateContentView(R.layout.item_hot_brand_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int listPosition, int viewType, Object model) {
        OtherBrandViewHolder hotBrandViewHolder = (OtherBrandViewHolder) holder;
        final BrandModel brandModel = (BrandModel) model;
        hotBrandViewHolder.updateUI(getActivity(), brandModel);
        // A new listener is set on every bind, which replaces the one from the holder's previous
        // row, so a recycled view opens the brand it now shows.
        hotBrandViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is passed as text, so an id of 42 becomes "42".
                StoreDetailActivity.showBrandDetailActivity(getActivity(), String.valueOf(brandModel.getId()));
            }
        });
    }
}
