/*
 * Shows brands of one category: the title and the category id come from the launching intent, and
 * the id is passed to an embedded SearchBrandFragment.
 */
package com.garvetra.app_brand.ui.client.brand;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.home.search.SearchBrandFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class BrandClassActivity extends BaseActivity {


    @Override
    protected void setTitleBar() {
        String title = getIntent().getStringExtra("title");
        // id is read here and used by initView, so this method must run before initView; otherwise
        // the fragment gets a null id.
        id = getIntent().getStringExtra("id");
        NavigationBar.getInstance(this)
                .setTitle(title)
                .builder();
    }

    @Override
    protected void initView() {
        // An empty string goes as the first argument together with the category id.
        switchFragment(R.id.framelayout, new SearchBrandFragment("", id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_details;
    }


    private String id;
    @Override
    protected void initData() {

    }


}
