/*
 * Shows search results for the keyword in the launch intent, either as five tabbed pages or as one
 * fragment in a container. The showOnlyFrag extra picks the mode: empty or absent gives tabs, and
 * "goods" or "brand" gives a single goods or brand search fragment. pageType records the active
 * kind of search. It is set once in single mode and updated by pager scrolling in tabbed mode. It
 * is posted on the event bus when the keyboard's search action fires. In single mode, tapping the
 * search box opens SearchActivity.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.user.fans.PersonListFragment;
import com.tamsiree.rxui.view.tablayout.TGlideTabLayout;
import com.wb.base.enums.PageType;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;

import java.util.ArrayList;

public class AllSearchActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edt_search_info)
    EditText etSearch;
    @BindView(R.id.tablayout)
    TGlideTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Pages for tabbed mode, kept in the same order as the tab titles and the position checks in
     * onPageScrolled.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private PageType pageType;
    /**
     * Replaced in initView by the launch extra. Because TextUtils.isEmpty accepts null, a missing
     * extra also gives tabbed mode.
     */
    private String showOnlyFrag = "";
    private FragmentManager supportFragmentManager;

    /**
     * Sends no category id, so in "brand" mode getStringExtra returns null for cateId and the
     * brand fragment receives that null.
     */
    public static void start(Context context, String keyword, String showOnlyFrag) {
        Intent intent = new Intent(context, AllSearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("showOnlyFrag", showOnlyFrag);
        context.startActivity(intent);
    }

    /**
     * The category id is read only in "brand" mode, where it becomes the brand fragment's second
     * argument.
     */
    public static void start(Context context, String keyword, String showOnlyFrag, String cateId) {
        Intent intent = new Intent(context, AllSearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("showOnlyFrag", showOnlyFrag);
        intent.putExtra("cateId", cateId);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allsearch;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String stringExtra = getIntent().getStringExtra("keyword");
        showOnlyFrag = getIntent().getStringExtra("showOnlyFrag");
        etSearch.setText(stringExtra);

        // A showOnlyFrag value other than empty, "goods" or "brand" matches no branch. No fragment
        // is added and pageType stays null.
        fragments = new ArrayList<>();
        supportFragmentManager = getSupportFragmentManager();
        if (TextUtils.isEmpty(showOnlyFrag)) {
            // Indexes 0 and 2 both hold a goods search fragment; index 2 sits under the local-life
            // title.
            fragments.add(new SearchGoodsFragment());
            fragments.add(new SearchBrandFragment(stringExtra, ""));
            fragments.add(new SearchGoodsFragment());
            fragments.add(SearchStoreFragment.getSearchStoreFragment());
            fragments.add(PersonListFragment.getSearPersonListFragment(PageType.搜索用户));
            tablayout.setViewPager(viewpager, new String[]{"商品", "品牌商", "本地生活", "店铺", "用户"}, this, fragments);
        } else if("goods".equals(showOnlyFrag)){
            container.setVisibility(View.VISIBLE);
            supportFragmentManager.beginTransaction().add(R.id.container,new SearchGoodsFragment()).commit();
            pageType = PageType.搜索商品;
            tablayout.setVisibility(View.GONE);
        }else if("brand".equals(showOnlyFrag)){
            String stringExtra1 = getIntent().getStringExtra("cateId");
            container.setVisibility(View.VISIBLE);
            supportFragmentManager.beginTransaction().add(R.id.container,new SearchBrandFragment(stringExtra,stringExtra1)).commit();
            pageType = PageType.搜索品牌商;
            tablayout.setVisibility(View.GONE);
        }

        // 监听输入法搜索按钮
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // In tabbed mode pageType stays null until the pager first scrolls; single-fragment
                // mode sets it in initView.
                BusProvider.getInstance().post(pageType);
            }
            // Returning false leaves the action unhandled, so the editor's default handling still
            // runs after the post.
            return false;
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // While a drag is under way, position is the leftmost visible page. When swiping
                // from page 1 to page 2, pageType stays 搜索品牌商 until page 2 reaches the left edge.
                if (position == 0) {
                    pageType = PageType.搜索商品;
                } else if (position == 1) {
                    pageType = PageType.搜索品牌商;
                } else if (position == 2) {
                    pageType = PageType.搜索本地生活;
                } else if (position == 3) {
                    pageType = PageType.搜索店铺;
                } else if (position == 4) {
                    pageType = PageType.搜索用户;
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.edt_search_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edt_search_info:
                // In tabbed mode a tap on the box does nothing here; in single mode it opens the
                // query and history screen.
                if(!TextUtils.isEmpty(showOnlyFrag)){
                    IntentHelper.startActivity(this, SearchActivity.class);
                }
                break;
        }
    }


    /**
     * Returns the box's current text, which differs from the launch keyword once the user edits
     * it.
     */
    public String getKeyword() {
        return etSearch.getText().toString();
    }
}
