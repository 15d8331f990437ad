/*
 * Shows the goods library as a tabbed pager and decides whether the add button in the title bar is
 * visible. The base activity takes the titles, fragments, layout id and title-bar setup from the
 * overrides here. initData then shows or hides the add icon based on the user type and the saved
 * store-check data. getTitles and fragmentClasses list their entries in the same order: all, on
 * shelf, off shelf.
 */
package com.garvetra.app_shop.librarygood;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lxj.xpopupext.R;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.bean.UploadShopParam;

import function.base.activity.BaseTabPagerActivity;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 所有Library
 */
public class GoodsLibraryActivity extends BaseTabPagerActivity {

    /**
     * Filled by fragmentClasses; each call appends three new fragments to this same list.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();


    /**
     * No extras are passed; the activity reads everything it needs from the prefs in AppContext.
     */
    public static void startActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, GoodsLibraryActivity.class));
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "上架中", "下架中"};
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        mFragmentList.add(new LibraryAllFragment());
        mFragmentList.add(new LibraryOnShelfFragment());
        mFragmentList.add(new LibraryUnderShelfFragment());
        return mFragmentList;
    }

    @Override
    protected void setTitleBar() {
        TextView iv = findViewById(R.id.tv_title);
        iv.setText("商品库");
        findViewById(com.wb.base.R.id.iv_back).setOnClickListener(v -> finish());
        ((ImageView) findViewById(com.wb.base.R.id.iv_right)).setImageDrawable(getResources().getDrawable(com.wb.base.R.mipmap.ic_add));
        // The right icon becomes an add button that opens StoreAddProductActivity; initData then
        // decides whether it stays visible.
        findViewById(com.wb.base.R.id.iv_right).setOnClickListener(v -> {
            StoreAddProductActivity.startActivity(mContext);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Company users always get the add button. For other users it is hidden when no check bean
        // or store type is saved, or when the store type is "1" or "2"; any other type shows it.
        // Example: a non-company user with store type "3" sees the button, while one with "2" does
        // not.
        if (!AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean() == null || TextUtils.isEmpty(AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreType())) {
                showAddGoodView(false);
            } else {
                if (AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreType().equals(String.valueOf(1)) || AppContext.getInstance().getAppPref().getBrandcheckstatuBean().getStoreType().equals(String.valueOf(2))) {
                    showAddGoodView(false);
                } else {
                    showAddGoodView(true);
                }
            }
        }else{
            showAddGoodView(true);
        }

    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the icon takes no space in the title bar.
     */
    private void showAddGoodView(boolean isShow) {
        if (isShow) {
            ((ImageView) findViewById(com.wb.base.R.id.iv_right)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) findViewById(com.wb.base.R.id.iv_right)).setVisibility(View.GONE);
        }
    }

    private void searchShopInfo() {
        BrandStoreApi mPresenter = new BrandStoreApi(GoodsLibraryActivity.this, response -> {
            if (ApiHelper.filterError(response)) {
                JSONObject content = response.responseData;
                final UploadShopParam model = JSONUtils.getObject(response.responseData, UploadShopParam.class);
                if (model.getStoreType() == 1 || model.getStoreType() == 2) {
                    showAddGoodView(false);
                } else {
                    showAddGoodView(true);
                }

            }
        });
        BrandCheckStatuBean webJson = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (webJson == null || TextUtils.isEmpty(webJson.getStoreId())) {
            return;
        }
        mPresenter.searchShopInfo(webJson.getStoreId());
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the title and icon ids that setTitleBar and showAddGoodView
        // look up.
        return com.garvetra.app_brand.R.layout.actiivty_all_library;
    }
}
