/*
 * Shows one tab of the coupon list. The factory stores the coupon type in the arguments, onAttach
 * reads it back into couponType, and loadListData uses it to choose the list request; the
 * response's "data" array becomes CouponModel rows through setListData. Each row's function button
 * claims the coupon when its status is 0. A successful claim shows a toast and calls refresh().
 */
package com.garvetra.app_brand.ui.client.mine.coupon;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.CouponModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.client.mine.api.CouponApi;
import com.garvetra.app_brand.ui.client.mine.vh.CouponViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class CouponListFragment extends RefreshFragment {
    /**
     * Null until onAttach has read the arguments, and stays null if the fragment was created
     * without them.
     */
    private BaseEnumManager.CouponType couponType;

    public static CouponListFragment getCouponListFragment(BaseEnumManager.CouponType couponType) {
        CouponListFragment coupon = new CouponListFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable in the arguments bundle, which Android keeps when it recreates
        // the fragment.
        bundle.putSerializable("couponType", couponType);
        coupon.setArguments(bundle);
        return coupon;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            couponType = (BaseEnumManager.CouponType) arguments.getSerializable("couponType");
        }
    }

    @Override
    public void loadListData() {
        CouponApi couponApi = new CouponApi(getActivity(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi data) {
                // Every branch ends in setListData, so a failed call or a missing "data" array
                // shows an empty list rather than leaving the old rows.
                if (ApiHelper.filterError(data)) {
                    String rspData = "data";
                    JSONArray data1 = JSONUtils.getJSONArray(data.responseData, rspData, null);
                    if (data1 != null) {
                        ArrayList<CouponModel> object = JSONUtils.getObjectList(data1, CouponModel.class);
                        setListData(object);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            }
        });
        // Any other value, including a null couponType, falls through to the platform request, so
        // the 全品类券 tab loads platform coupons.
        if (couponType == BaseEnumManager.CouponType.品牌商优惠券) {
            couponApi.getBrandCouponList();
        } else if (couponType == BaseEnumManager.CouponType.店铺优惠券) {
            couponApi.getShopCouponList();
        } else {
            couponApi.getPlatformCouponList();
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new CouponViewHolder(inflateContentView(R.layout.item_coupon_list_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object t) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        CouponModel couponModel = (CouponModel) t;
        couponViewHolder.updateUI(getActivity(), couponModel);
        // The listener is set again on each bind, so a recycled holder acts on the model of the
        // row it now shows.
        couponViewHolder.itemView.findViewById(R.id.txt_function).
                setOnClickListener((view) -> useCoupon(couponModel));
    }

    private void useCoupon(CouponModel couponModel) {
        // Only status 0 sends a claim; for any other status the click does nothing.
        if (couponModel.getStatus() == 0) {
            CouponApi couponApi = new CouponApi(getActivity(), new ICallback1<BaseRestApi>() {
                @Override
                public void callback(BaseRestApi data) {
                    // A failed claim shows no message here and leaves the list unchanged.
                    if (ApiHelper.filterError(data)) {
                        ToastUtils.show("领取成功");
                        refresh();
                    }
                }
            });
            // The tab's coupon type value is sent as the coupon's source.
            couponApi.receiveCoupon(couponModel.getId(), couponType.type);
        }
    }
}
