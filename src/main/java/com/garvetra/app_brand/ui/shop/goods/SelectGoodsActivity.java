/*
 * Tabbed goods picker started for a result, carrying a type string that each tab's
 * SelectGoodsFragment receives. Titles and fragments both depend on the app type from AppManager
 * and are matched by index, so getTitles and fragmentClasses must list the same goods-list types
 * in the same order. initView builds the pager adapter from both, links the tab layout to the
 * pager and picks the starting tab.
 */
package com.garvetra.app_brand.ui.shop.goods;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.goods.fragment.SelectGoodsFragment;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseTabPagerActivity;
import function.utils.ArrayUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class SelectGoodsActivity extends BaseTabPagerActivity {

    public static String INAGE_TEXT = "1";
    public static String VIDEO = "2";
    public static String LIVE = "3";

    /**
     * The type goes into the "type" extra read back in fragmentClasses; the chosen goods come back
     * to mActivity's onActivityResult under requestCode.
     */
    public static void start(Activity mActivity, String type, int requestCode) {
        Intent intent = new Intent(mActivity, SelectGoodsActivity.class);
        intent.putExtra("type", type);
        mActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String[] getTitles() {
        // The USER app gets promoted, my goods library and promotion hall tabs; every other app
        // type gets promoted, flash-sale and all-goods tabs.
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            return new String[]{"推广过的商品", "我的商库", "推广大厅"};
        }
        return new String[]{"推广过的商品", "秒杀商品", "全部商品"};
    }

    @Override
    protected void initView() {
        tabPageIndicator = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // Titles are fetched first so the adapter receives titles and fragments in index order.
        String[] titles = getTitles();
        pageAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), ArrayUtils.getStringList(titles), fragmentClasses());
        pageAdapter.setDestroyItem(true);
        viewPager.setAdapter(pageAdapter);
        tabPageIndicator.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(setCurrentPosition());
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // The same type value, possibly null, is handed unchanged to all three fragments.
        String type = getIntent().getStringExtra("type");
        ArrayList<Fragment> fragments = new ArrayList<>();
       int postiton = AppManager.getInstance().getAppType();
        fragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.推广过, type));
        // The SHOP branch and the final else add identical fragments, so only USER differs; for
        // example, a SHOP app gets 推广过, 秒杀商品, 全部商品, in line with the non-USER titles.
        if (postiton == BaseEnumManager.AppType.USER.type) {
            fragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.我的商库, type));
            fragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.推广大厅, type));
        } else if (postiton == BaseEnumManager.AppType.SHOP.type) {
            fragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.秒杀商品, type));
            fragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.全部商品, type));
        } else {
            fragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.秒杀商品, type));
            fragments.add(SelectGoodsFragment.getInstance(BaseEnumManager.GoodsListType.全部商品, type));
        }
        return fragments;
    }

    @Override
    protected void setTitleBar() {
        // The page title is 添加商品 (add goods).
        NavigationBar.getInstance(this)
                .setTitle("添加商品")
                .builder();

    }
}
