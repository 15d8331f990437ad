/*
 * Shows one category's shops of a business circle in a list that does not page. The shops arrive
 * as a serializable "list" argument. initIntentExtras reads them, initAdapter binds them to rows,
 * and initDatas chooses the empty or content state from their count, so the base class is expected
 * to run initIntentExtras before the other two. Each row shows the shop's image, name, gift, total
 * price, address and conditions, plus a distance when the device location is known.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictShopVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.BusinessCircleingListVH;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.basic.util.Utils;

import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

//列表
public class BusinessCircleingListFragment extends BaseFragment<BusinessCircleingListVH> {

    /**
     * These are the rows behind the adapter. The list starts empty and is replaced by the bundle
     * list, so the adapter and initDatas both work from whatever initIntentExtras left here.
     */
    private ArrayList<BusinessDistrictShopVO> mData = new ArrayList<>();
    protected CommonAdapter<BusinessDistrictShopVO> mAdapter;

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_business_circle_ing_list;
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // An unchecked cast. A missing "list" key gives null, which the check below turns into an
        // empty list, so the adapter and the size check never see null.
        ArrayList<BusinessDistrictShopVO> list = (ArrayList<BusinessDistrictShopVO>) bundle.getSerializable("list");
        mData = list;
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new CommonAdapter<BusinessDistrictShopVO>(R.layout.fragment_business_circle_ing_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BusinessDistrictShopVO item) {
                ImageLoader.loadImage(getActivity(), (ImageView) helper.getView(R.id.iv_shop), item.getImage());
                helper.setText(R.id.tv_shop, Utils.noNull(item.getShopName()));
                helper.setText(R.id.tv_send, Utils.noNull(item.getGaveGift()));
                helper.setText(R.id.tv_money, "¥" + MoneyUtils.getDoubleInt(item.getTotalPrice()));
                BDLocation bdLocation = AppContext.getInstance().getBdLocation();
                String meter = "";
                // The distance is appended only when a location exists with latitude and longitude
                // both above zero; otherwise only the address is shown. StringUtil.algorithm
                // receives longitude before latitude for the device and then for the shop, and its
                // result is wrapped as "(N米)".
                if (bdLocation != null && bdLocation.getLatitude() > 0 && bdLocation.getLongitude() > 0) {
                    meter = "(" + StringUtil.algorithm(bdLocation.getLongitude(), bdLocation.getLatitude(), item.getLon(), item.getLat()) + "米)";
                }
                helper.setText(R.id.tv_distance, Utils.noNull(item.getAddress()) + meter);
                helper.setText(R.id.tv_msg, Utils.noNull(item.getConditions()));

            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
        // Loading more is switched off, because the whole list is supplied up front through the
        // bundle.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initDatas() {
        // Shows the empty state when there are no shops and the content state otherwise.
        if (mData.size() <= 0) {
            mStateLayoutManager.showEmpty();
        } else {
            mStateLayoutManager.showContent();
        }
    }
}
