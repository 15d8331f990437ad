/*
 * Shows a pageable list of goods to pick from and returns the picks to the calling activity.
 * getInstance packs the goods list type and the selection scenario into arguments, and onAttach
 * reads them back. loadListData fetches a page from BrandGoodsApi: seckill goods for 秒杀商品, the
 * general list otherwise. Tapping a row's check view toggles flags in _dataSource, and the add
 * button returns the checked items as the activity result.
 */
package com.garvetra.app_brand.ui.brand.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.goods.viewholder.SelectGoodsViewHolder;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class SelectGoodsFragment extends RefreshFragment<GoodsModel> {

    public static final String TYPE = "datatype";
    private String type;//选择商品的场景（图文、视频、直播）
    private BaseEnumManager.GoodsListType goodsListType;//商品的类型。

    /**
     * Use this factory: onAttach reads both arguments, so a fragment built without them fails
     * there on a null getArguments().
     */
    public static SelectGoodsFragment getInstance(BaseEnumManager.GoodsListType goodsListType, String type) {
        SelectGoodsFragment selectGoodsFragment = new SelectGoodsFragment();
        Bundle args = new Bundle();
        args.putSerializable("goodsListType", goodsListType);
        args.putString(TYPE, type);
        selectGoodsFragment.setArguments(args);
        return selectGoodsFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Android calls onAttach before the fragment's view exists, so these are set before rows
        // bind; BindViewHolder calls type.equals, so type must not be null.
        type = getArguments().getString(TYPE);
        goodsListType = (BaseEnumManager.GoodsListType) getArguments().getSerializable("goodsListType");
    }

    @Override
    public void initView() {
        super.initView();
        //加入
        getView().findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<GoodsModel> goods = getSelectGoods();
                // With nothing checked, it only shows a toast and leaves the activity open.
                if(Utils.isEmpty(goods)){
                    ToastUtils.show("请选择商品");
                    return;
                }
                Intent intent = new Intent();
                // The ArrayList goes in as a Serializable extra under INTENT_EXTRA_GOODS, which
                // the caller reads after RESULT_OK.
                intent.putExtra("INTENT_EXTRA_GOODS", goods);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Returns the checked rows in list order, or an empty list when none are checked.
     */
    private ArrayList<GoodsModel> getSelectGoods() {
        ArrayList<GoodsModel> goods = new ArrayList<GoodsModel>();
        for (int i = 0; i < _dataSource.size(); i++) {
            if (_dataSource.get(i).isChecked()) {
                goods.add(_dataSource.get(i));
            }
        }
        return goods;
    }

    @Override
    public void loadListData() {
        if (goodsListType == BaseEnumManager.GoodsListType.秒杀商品) {
            getSkillGood();
        } else {
            BrandGoodsApi brandGoodsApi = new BrandGoodsApi(getActivity(), api -> {
                if (ApiHelper.filterError(api)) {
                    // The general list nests items under "list"; a missing array or a failed call
                    // both pass an empty list, so setListData runs on every outcome.
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "list", null);
                    if (jsonArray != null) {
                        setListData(JSONUtils.getObjectList(jsonArray, GoodsModel.class));
                    } else {
                        setListData(new ArrayList());
                    }
                } else {
                    setListData(new ArrayList());
                }
            });
            // The first argument is null; kPage is the current page kept by RefreshFragment.
            brandGoodsApi.getGoodsList(null, kPage);
        }

    }

    private void getSkillGood() {
        BrandGoodsApi brandGoodsApi = new BrandGoodsApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                // Seckill responses carry the array under "data", not under "list" as in
                // loadListData.
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    setListData(JSONUtils.getObjectList(jsonArray, GoodsModel.class));
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });
        brandGoodsApi.getSkillGoodList(kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new SelectGoodsViewHolder(inflateContentView(R.layout.item_select_goods_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        SelectGoodsViewHolder selectGoodsViewHolder = (SelectGoodsViewHolder) holder;
        GoodsModel goodsModel = (GoodsModel) data;
        selectGoodsViewHolder.updateUI(getActivity(), goodsModel);
        selectGoodsViewHolder.checkView.setOnClickListener(view -> {
            // Image-text and video scenarios are single-select: every checked row is cleared
            // first, then this row is toggled, which keeps at most one checked.
            if (type.equals(SelectGoodsActivity.INAGE_TEXT) || type.equals(SelectGoodsActivity.VIDEO)) {//是单选
                for (int i = 0; i < _dataSource.size(); i++) {
                    if (_dataSource.get(i).isChecked()) {
                        _dataSource.get(i).toggle();
                    }
                }
                goodsModel.toggle();
            } else if (type.equals(SelectGoodsActivity.LIVE)) {
                // The live scenario is multi-select and only this row flips; any other type value
                // changes nothing.
                goodsModel.toggle();
            }

            // Redraws every row, because the single-select branch may have unchecked rows other
            // than this one.
            _adapter.notifyDataSetChanged();
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_goods_layout;
    }
}
