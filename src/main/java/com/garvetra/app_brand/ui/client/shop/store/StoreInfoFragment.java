/*
 * Shows a store's public profile (name, introduction, address, phone and business hours) for the
 * shop id that getInstance stores in the fragment arguments. initIntentExtras reads that id back,
 * initDatas calls onReload, and onReload sends the request through doLoadShopBasic. On success,
 * the callback fills the StoreInfoVH views and keeps the result in mRSStoreBasicInfo. That stored
 * result decides the loading state of every later reload, and tapping the phone field dials
 * whatever number the view currently shows.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.shop.viewholder.StoreInfoVH;
import com.garvetra.app_brand.ui.goods.bean.dto.StoreBasicInfoDTO;
import com.garvetra.app_brand.ui.goods.bean.result.RSStoreBasicInfo;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.yuanshenbin.basic.base.BaseFragment;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

public class StoreInfoFragment extends BaseFragment<StoreInfoVH>  {


    /**
     * Bundle key shared by getInstance when writing the arguments and by initIntentExtras when
     * reading them back.
     */
    private static String RESULT_SHOP_ID="shop_id";
    private String query_shop_id;
    private RSStoreBasicInfo mRSStoreBasicInfo;

    /**
     * Passes the id through the arguments Bundle, which Android restores when it recreates the
     * fragment; a null id is stored as is and later sent as the store id.
     */
    public static StoreInfoFragment getInstance(String shop_id) {
        StoreInfoFragment mStoreInfoFragment=new StoreInfoFragment();
        Bundle bundle=new Bundle();
        bundle.putString(RESULT_SHOP_ID,shop_id);
        mStoreInfoFragment.setArguments(bundle);
        return mStoreInfoFragment;
    }
    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Stays null when the arguments carry no shop_id, and the request then goes out with a
        // null store id.
        query_shop_id=bundle.getString(RESULT_SHOP_ID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storeinfo;
    }

    @Override
    protected void initDatas() {
        onReload();
    }

    @Override
    protected void initEvents() {
        // The number is read from the view's text at click time, so before the first successful
        // load it is whatever text the layout starts with.
        mVH.tv_storeinfo_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception from dialing is caught and only logged, so a failed call
                    // leaves the page as it was.
                    Utils.callPhone(getActivity(),mVH.tv_storeinfo_phone.getText().toString().trim());
                }catch (Exception e){
                    Log.w("StoreInfoFragment", "callPhone failed", e);
                }
            }
        });
    }


    /**
     * loadingState picks how the request reports progress: it goes to isLoading for the loading
     * indicator, and only state 1 lets onResponseState drive the state layout, so a reload with
     * state 3 keeps the current content visible.
     */
    private void doLoadShopBasic(int loadingState) {
        UserModel userModel = AppContext.getInstance().getAppPref().getUserInfo();
        StoreBasicInfoDTO dto=new StoreBasicInfoDTO();
        dto.setStoreId(query_shop_id);
        // Without a saved user, only the store id is sent.
        if(userModel!=null){
            dto.setUserId(userModel.getUserId());
        }
            IRequest.post(getActivity(), ApiConstants.获取店铺公开资料.getUrl(), new BaseDTO(dto))
                    .loading(isLoading(loadingState))
                    .execute(new AbstractResponse<RSBase<RSStoreBasicInfo>>() {

                        @Override
                        public void onSuccess(RSBase<RSStoreBasicInfo> base) {
                            // A successful response with null data changes nothing on screen; a
                            // failed one shows the server message and switches to the empty view.
                            if (base.isSuccess()) {
                                if (base.getData() != null) {
                                    mRSStoreBasicInfo = base.getData();
                                    mVH.tv_storeinfo_name.setText(mRSStoreBasicInfo.getName());
                                    mVH.tv_introduce.setText(mRSStoreBasicInfo.getDescriptions());
                                    mVH.storeinfo_address.setText(mRSStoreBasicInfo.getFullAddress());
                                    mVH.tv_storeinfo_phone.setText(mRSStoreBasicInfo.getPhone());
                                    // Hours are joined as start~end, for example 09:00 and 21:00
                                    // give 09:00~21:00; a null end shows as the text null after
                                    // the tilde.
                                    mVH.tv_storeinfo_time.setText(mRSStoreBasicInfo.getBusinessStartTime()+"~"+mRSStoreBasicInfo.getBusinessEndTime());
                                }
                            } else {
                                IShowToast(base.getMsg());
                                mStateLayoutManager.showEmpty();
                            }
                        }

                        @Override
                        public void onResponseState(ResponseModel model) {
                            super.onResponseState(model);
                            if (1 == loadingState) {
                                setStateLayout(model);
                            }
                        }
                    });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // 1 on first load (no data yet), 3 on later reloads
        doLoadShopBasic(mRSStoreBasicInfo == null ? 1 : 3);
    }


    /**
     * Lets the containing screen stop a nested scroll or fling in this page's scroll view.
     */
    public void stopNestedScrolling() {
        mVH.storeinfo_scrollview.stopNestedScroll();
    }
}
