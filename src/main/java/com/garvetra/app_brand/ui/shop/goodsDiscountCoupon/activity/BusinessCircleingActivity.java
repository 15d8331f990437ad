/*
 * Shows the details of one business-district gift package, chosen by the id and state extras sent
 * from the list screens. initDatas starts a one-shot location fix and posts the detail request
 * with the id appended to the URL. On success the view holder fills the header using the state and
 * sorts the district's shops into four category lists, which become the titled tabs of a
 * ViewPager. A failure message is shown as a toast. The bottom button opens ApplyJoinActivity with
 * the same id.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.os.Bundle;
import android.view.View;

import com.baidu.location.LocationClientOption;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.location.BMapRxHelper;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictGigtVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.vo.BusinessDistrictShopVO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.BusinessCircleingVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.adapter.BaseFragmentPagerAdapter;
import function.utils.ArrayUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

/**
 * @describe：商圈（招商中）
 */
public class BusinessCircleingActivity extends BaseActivity<BusinessCircleingVH> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl(true);
    }

    /**
     * Appended directly to the detail URL in doLoad and forwarded to ApplyJoinActivity.
     */
    private String query_id;

    /**
     * Passed to setShow with the loaded data; defaults to 招商中 when the caller sent no "state"
     * extra.
     */
    private int query_state;


    @Override
    protected void initIntentExtras(Bundle intentExtras) {
        super.initIntentExtras(intentExtras);
        // Read with getString, so the caller's "id" extra must have been put as a String to be
        // found here.
        query_id = intentExtras.getString("id");
        query_state = intentExtras.getInt("state", BaseEnumManager.BusinessCircleingState.招商中.state);
    }

    @Override
    protected void initDatas() {
        startLocation();
        // Location is only requested here, not awaited; doLoad does not use the fix.
        doLoad();
    }

    @Override
    protected void initEvents() {
        mVH.iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IShowToast("这个功能没得，别问 问就是还没做");
            }
        });


        mVH.tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String state = mVH.tv_bottom.getText().toString();
                // The apply screen opens only when the button text equals this exact string; any
                // other text makes the tap do nothing.
                if ("申请加入/申请中/重新申请".equals(state)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", query_id);
                    IStartActivity(bundle, ApplyJoinActivity.class);
                }
            }
        });
    }

    /**
     * 详情数据
     */
    private void doLoad() {
        IRequest.post(mContext, ApiConstants.获取商圈详细信息.getUrl() + query_id)
                .loading(true)
                .execute(new AbstractResponse<RSBase<BusinessDistrictGigtVO>>() {
                    @Override
                    public void onSuccess(RSBase<BusinessDistrictGigtVO> response) {
                        if (response.isSuccess()) {
                            // setShow gets the state from the intent, not from the response.
                            mVH.setShow(response.getData(), query_state);
                            // The four field lists are passed to getMapToList, and the same
                            // instances then feed the tab titles and fragments.
                            mVH.getMapToList(response.getData().getBusinessDistrictShop(), mAllList, mFoodList, mEntertainmentList, mLeisurelList);
                            // Each tab title is a category name followed by what mVH.getString
                            // returns for that category's list.
                            String[] title = {"全部" + mVH.getString(mAllList),
                                    "美食" + mVH.getString(mFoodList),
                                    "娱乐" + mVH.getString(mEntertainmentList),
                                    "休闲" + mVH.getString(mLeisurelList)};
                            BaseFragmentPagerAdapter mAdapter = new BaseFragmentPagerAdapter
                                    (getSupportFragmentManager(), ArrayUtils.getStringList(title),
                                            mVH.getListFragment(mAllList, mFoodList, mEntertainmentList, mLeisurelList));
                            mVH.view_pager.setAdapter(mAdapter);
                            // A limit of 4 keeps all four tab fragments alive while switching
                            // tabs.
                            mVH.view_pager.setOffscreenPageLimit(4);
                            mVH.layout_tab.setupWithViewPager(mVH.view_pager);
                        } else {
                            // An unsuccessful response sets no pager adapter here and only shows
                            // the server message.
                            IShowToast(response.getMsg());
                        }
                    }

                });
    }

    /*******************************定位*************************************/
    /**
     * 获取定位
     */
    private void startLocation() {
        // Only stores the first fix for other screens' distance display, which stops the client.
        // No view on this screen is updated.
        BMapRxHelper.createAMapLocation(aMapLocationClient -> {
            LocationClientOption option = new LocationClientOption();
            //可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置定位结果的坐标系，确保数据安全，建议设置之
            option.setCoorType("bd09ll");
            //可选，设置发起定位请求的间隔，int类型，单位ms，如果设置为0，则代表单次定位，即仅定位一次，默认为0
            option.setScanSpan(3000);
            //可选，设置是否提供街道号
            option.setIsNeedAddress(true);
            aMapLocationClient.setLocOption(option);
            //启动定位
            aMapLocationClient.start();
        }).take(1).subscribe(bdLocation -> AppContext.getInstance().setBdLocation(bdLocation), throwable -> ToastUtils.show("位置信息获取失败"));
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_business_circle_ing;
    }


    /**
     * Created with the activity, so they exist before doLoad's callback passes them to the view
     * holder.
     */
    private ArrayList<BusinessDistrictShopVO> mAllList = new ArrayList<>();
    private ArrayList<BusinessDistrictShopVO> mFoodList = new ArrayList<>();
    private ArrayList<BusinessDistrictShopVO> mEntertainmentList = new ArrayList<>();
    private ArrayList<BusinessDistrictShopVO> mLeisurelList = new ArrayList<>();

}
