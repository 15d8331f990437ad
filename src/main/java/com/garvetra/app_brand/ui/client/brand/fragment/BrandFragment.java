/*
 * Hosts the brand tab. It binds the tab strip and pager, asks BrandApi.listGroupCate(3) for
 * categories and, once that answer succeeds, builds the tabs through setTitles. The first tab is
 * always "推荐" with a BrandRecommendFragment that holds the whole category list, followed by one
 * ClassifyListFragment per category id, so five categories give six tabs. getTitles and
 * fragmentClasses return null, so the titles come only from setTitles.
 */
package com.garvetra.app_brand.ui.client.brand.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.client.home.search.SearchActivity;

import function.base.fragment.BaseTabPagerFragment;
import function.utils.ArrayUtils;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 品牌
 */
public class BrandFragment extends BaseTabPagerFragment {
    @Override
    protected void initView() {
        // Fills the inherited tabPageIndicator and viewPager fields from the inflated layout.
        tabPageIndicator = (XTabLayout) getView().findViewById(R.id.tabLayout);
        viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
    }

    @Override
    protected void initData() {
        super.initData();
        getTabTitles();
    }
    private void getTabTitles() {
        new BrandApi(getContext(), api -> {
            // On an error, or when getJSONArray gives null for "data", initTitle is never called
            // and no tabs are set.
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData,"data",null);
                if (jsonArray != null) {
                    ArrayList<ClassifyModel> classifyModels = JSONUtils.getObjectList(jsonArray, ClassifyModel.class);
                    initTitle(classifyModels);
                }
            }
        }).listGroupCate(3);
    }

    private void initTitle(ArrayList<ClassifyModel> classifyModels) {
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<Fragment>fragments = new ArrayList<>();
        arrayList.add("推荐");
        fragments.add(BrandRecommendFragment.getBrandRecommendFragment(classifyModels));

        // Title i+1 and fragment i+1 come from the same category, which keeps the two lists
        // aligned for setTitles.
        for (int i = 0; i < classifyModels.size(); i++) {
            ClassifyModel c = classifyModels.get(i);
            arrayList.add(c.getName());
            fragments.add(ClassifyListFragment.getClassifyListFragment(c.getId()));
        }

        setTitles(ArrayUtils.getStringArray(arrayList),fragments);
    }

    @OnClick(R.id.img_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search icon opens SearchActivity.
            case R.id.img_search:
                IntentHelper.startActivity(getActivity(), SearchActivity.class);
                break;
        }
    }
    @Override
    protected String[] getTitles() {
        return null;
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brandower_layout;
    }
}
