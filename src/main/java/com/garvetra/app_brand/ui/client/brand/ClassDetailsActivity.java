/*
 * Shows one ClassifyListFragment for the category id, titled from the launching Intent's "title"
 * extra.
 */
package com.garvetra.app_brand.ui.client.brand;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.brand.fragment.ClassifyListFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class ClassDetailsActivity extends BaseActivity {

    private String id;

    @Override
    protected void setTitleBar() {
        String title = getIntent().getStringExtra("title");
        // initView reads id to build the fragment, so it is null there unless this method has run
        // first.
        id = getIntent().getStringExtra("id");
        // Appending "" turns a missing title into the text "null" instead of passing null.
        NavigationBar.getInstance(this).setTitle(title + "").builder();
    }


    @Override
    protected void initView() {
        switchFragment(R.id.framelayout, ClassifyListFragment.getClassifyListFragment(id));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_details;
    }


}
