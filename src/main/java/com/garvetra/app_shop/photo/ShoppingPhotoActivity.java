/*
 * Tabbed shop-album screen whose three tabs (all, goods, environment) are each a
 * ShopingPhotoListFragment given the same URL list. Callers launch it through startActivity with
 * the list. onCreate reads the list before base setup so that fragmentClasses can pass it to every
 * tab.
 */
package com.garvetra.app_shop.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.wb.base.R;

import function.base.activity.BaseTabPagerActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class ShoppingPhotoActivity extends BaseTabPagerActivity {


    @BindView(R.id.tabLayout)
    public XTabLayout tabLayout;


    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    ArrayList<String> mList = new ArrayList<>();


    /**
     * Puts the URL list into the intent under "photoList", the key getKeyParam reads back.
     */
    public static void startActivity(Context context, ArrayList<String> list) {
        Intent intent = new Intent(context, ShoppingPhotoActivity.class);
        intent.putStringArrayListExtra("photoList",list);
        context.startActivity(intent);
    }

    @Override
    protected String[] getTitles() {
        return new String[]{"全部", "商品", "环境"};
    }

    private void getKeyParam() {
        // Null when the extra is absent. The fragments then receive null and show nothing.
        mList = getIntent().getStringArrayListExtra("photoList");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so mList is filled before base-class setup runs.
        getKeyParam();
        super.onCreate(savedInstanceState);
        tabLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // The fragment order must match getTitles: index 0 is all, 1 is goods, 2 is environment.
        mFragmentList.add(ShopingPhotoListFragment.newInstance(ShopingPhotoListFragment.PHOTO_TYPE_ALL,mList));
        mFragmentList.add(ShopingPhotoListFragment.newInstance(ShopingPhotoListFragment.PHOTO_TYPE_GOOD,mList));
        mFragmentList.add(ShopingPhotoListFragment.newInstance(ShopingPhotoListFragment.PHOTO_TYPE_ENVIRONMENT,mList));
        return mFragmentList;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("商户相册")
                .setRightClickListener(view -> {

                })
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return com.garvetra.app_brand.R.layout.activity_photo_tab_pager;
    }
}
