/*
 * Gives BaseTabPagerFragment four titles from getTitles() and four page fragments from
 * fragmentClasses(), in matching order, and adds search and publish buttons. After the base view
 * setup, initView() selects the second tab. Clicks on both buttons go to onViewClicked(), which
 * opens SearchActivity or, only for a logged-in user, shows PublishPopup.
 */
package com.garvetra.app_brand.ui.client.home.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.popup.PublishPopup;
import com.garvetra.app_brand.ui.client.home.dynamic.DynamicFragment;
import com.garvetra.app_brand.ui.client.home.live.LiveFragment;
import com.garvetra.app_brand.ui.client.home.nearby.fragment.NearbyFragment;
import com.garvetra.app_brand.ui.client.home.recommend.RecommendFragment;
import com.garvetra.app_brand.ui.client.home.search.SearchActivity;

import function.base.fragment.BaseTabPagerFragment;
import function.utils.ToastUtils;

import java.util.ArrayList;

public class HomeFragment extends BaseTabPagerFragment {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;

    @Override
    protected String[] getTitles() {
        return new String[]{"关注", "推荐", "直播", "附近"};
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView(). Index 1 is the second title, and its page is
        // RecommendFragment, so the screen opens on that page rather than the first.
        tabLayout.getTabAt(1).select();
    }

    @Override
    protected ArrayList<Fragment> fragmentClasses() {
        // Each call makes fresh instances. The order must match getTitles(), because swapping two
        // entries would put a page under the wrong title.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DynamicFragment());
        fragmentList.add(new RecommendFragment());
        fragmentList.add(new LiveFragment());
        fragmentList.add(new NearbyFragment());
        return fragmentList;
    }

    @OnClick({R.id.iv_search, R.id.iv_publish})
    public void onViewClicked(View view) {
        // The search and publish views both send their clicks here, and the view id picks the
        // action. Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_search:
                //搜索
                IntentHelper.startActivity(getActivity(), SearchActivity.class);
                break;
            // Publishing needs a logged-in user. Otherwise only a not-logged-in toast appears and
            // no popup is built.
            case R.id.iv_publish:
                //发布
                if (AppContext.getInstance().isLogin()) {
                    showPublish();
                } else {
                    ToastUtils.show("您未登录");
                }
                break;
        }
    }


    private void showPublish() {
        PublishPopup publishPopup = new PublishPopup(getActivity());
        new XPopup.Builder(getActivity())
                .asCustom(publishPopup)
                .show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_tab_layout;
    }
}
