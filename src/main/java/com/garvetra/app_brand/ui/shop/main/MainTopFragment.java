/*
 * Shows the merchant's store at the top of a screen. initData asks StoreApi.getStoreInfo for the
 * store. The callback drops the answer when isDestory is set or ApiHelper.filterError rejects it;
 * otherwise it parses responseData into a StoreInfoModel and passes it to showStore.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.ui.shop.store.api.StoreApi;

import butterknife.BindView;
import function.base.fragment.BaseFragment;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

/**
 * Top of the merchant main screens: the signed-in merchant's store, its logo, name and address,
 * read from the store request when the fragment starts.
 */
public class MainTopFragment extends BaseFragment {

    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_store_address)
    TextView txtStoreAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_top;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        new StoreApi(getActivity(), api -> {
            // Checking isDestory first keeps the callback from writing into the views of a
            // fragment that went away while the request was running.
            if (isDestory || !ApiHelper.filterError(api)) {
                return;
            }
            StoreInfoModel model = JSONUtils.getObject(api.responseData, StoreInfoModel.class);
            // If parsing gives null, the views keep their layout content.
            if (model != null) {
                showStore(model);
            }
        }).getStoreInfo();
    }

    private void showStore(StoreInfoModel model) {
        ImageLoader.loadCircleImage(mContext, ivStoreLogo, model.getLogoPath());
        // A null name or address is shown as an empty string.
        txtStoreName.setText(model.getName() == null ? "" : model.getName());
        txtStoreAddress.setText(model.getAddress() == null ? "" : model.getAddress());
    }
}
