/*
 * Shows one store or brand page: a header with name, score, rating, fan and praise counts, a
 * follow toggle and a live badge, above a five-page tabbed pager. One of two static starters puts
 * the isBrand flag and a query id in the intent. initData reads them, builds the matching pages
 * and tab titles, and posts one info request; its reply fills the header through setContent. The
 * follow toggle calls a shared attention helper and then sends the same request again to refresh
 * the header. When the coordinator intercepts a touch, the current page's nested scroll and the
 * app bar's fling are stopped.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.ItemClick;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;
import com.garvetra.app_brand.ui.shop.store.api.StoreApi;
import com.garvetra.app_brand.view.CustomBehavior;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.util.Utils;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.CoordinatorLayoutFix;

import java.util.ArrayList;
import java.util.Arrays;

public class StoreDetailActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_chat)
    ImageView ivChat;

    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;

    @BindView(R.id.txt_store_name)
    TextView txtStoreName;

    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;

    @BindView(R.id.txt_score)
    TextView txtScore;

    @BindView(R.id.ck_attention)
    CheckedTextView ckAttention;

    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;

    @BindView(R.id.txt_prize_count)
    TextView txtPrizeCount;

    @BindView(R.id.tabLayout)
    XTabLayout tabs;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.txt_get_method)
    TextView txtGetMethod;

    @BindView(R.id.layout_live_status)
    LinearLayout mLayoutLiveStatus;
    @BindView(R.id.iv_live_status)
    ImageView ivLiveStatus;

    @BindView(R.id.ll_kf)
    LinearLayout llKf;

    @BindView(R.id.tv_open_styte)
    AppCompatTextView tvOpenStyte;

    /**
     * Titles and pages are kept index-aligned: stringList entry i labels fragmentList entry i.
     * Both are filled once in initData and never changed after that.
     */
    private ArrayList<String> stringList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private String[] strArray;
    /**
     * Only one of storeInfoModel and brandModel is set, matching isBrand, and setContent reads
     * only that one.
     */
    private StoreInfoModel storeInfoModel;
    /**
     * Kept apart from the list so the brand reply can be pushed into this page; it stays null in
     * store mode.
     */
    private BrandInfoFragment brandInfoFragment;
    private BrandModel brandModel;
    /**
     * Both values are read once from the intent in initData; every later request and page factory
     * uses this query_id.
     */
    private boolean isBrand;
    private String query_id;

    /**
     * Opens the page in store mode. The query id goes to the goods, activity and store info pages
     * and to the store info request.
     */
    public static void showStoreDetailActivity(Context context, String queryId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("isBrand", false);
        intent.putExtra("query_id", queryId);
        context.startActivity(intent);
    }

    /**
     * Opens the page in brand mode. The query id goes to the goods and activity pages and to the
     * brand detail request.
     */
    public static void showBrandDetailActivity(Context context, String queryId) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("query_id", queryId);
        intent.putExtra("isBrand", true);
        context.startActivity(intent);
    }

    @Override
    public boolean showLoadingStatusLayout() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_store_detail;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        CoordinatorLayoutFix coordinatorLayout = findViewById(R.id.coordinator);
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        // Runs on each intercepted touch, but only when the app bar uses CustomBehavior. It stops
        // the visible page's nested scrolling and then the behavior's fling.
        coordinatorLayout.setOnInterceptTouchListener(new CoordinatorLayoutFix.OnInterceptTouchListener() {
            @Override
            public void onIntercept() {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                if (behavior instanceof CustomBehavior) {

                    // The bounds check keeps get() in range if a touch arrives before initData has
                    // filled the list.
                    if (!fragmentList.isEmpty() && viewPager.getCurrentItem() >= 0 && viewPager.getCurrentItem() < fragmentList.size()) {

                        // Each cast relies on the page order built in initData, and reordering the
                        // pages there without changing these cases throws ClassCastException. In
                        // brand mode the pages are 0 brand info, 2 activity, 3 live and 4 trends.
                        if (isBrand) {//品牌商店

                            switch (viewPager.getCurrentItem()) {
                                case 0:
                                    ((BrandInfoFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 2:
                                    ((StoreActivityFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 3:
                                    ((StoreLiveFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 4:
                                    ((StoreTrendsFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                            }
                        } else {
                            // The store order is one page shifted from brand mode. For example, on
                            // the live tab getCurrentItem returns 2 and StoreLiveFragment is
                            // stopped.
                            switch (viewPager.getCurrentItem()) {
                                case 1:
                                    ((StoreActivityFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 2:
                                    ((StoreLiveFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 3:
                                    ((StoreTrendsFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                                case 4:
                                    ((StoreInfoFragment) fragmentList.get(viewPager.getCurrentItem())).stopNestedScrolling();
                                    break;
                            }
                        }
                    }
                    ((CustomBehavior) behavior).stopFling();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    int currentTabPosition = viewPager.getCurrentItem();
                    tabs.getTabAt(currentTabPosition).getText().toString();
                }

                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                return false;
            }
        });

    }

    @Override
    protected void initData() {
        // A missing isBrand extra defaults to store mode.
        isBrand = getIntent().getBooleanExtra("isBrand", false);
        query_id = getIntent().getStringExtra("query_id");
        if (isBrand) {
            // Brand mode puts the brand info page first and keeps it in brandInfoFragment so
            // getStoreBaseInfo's reply can fill it.
            strArray = new String[]{"主页", "商品", "活动", "直播", "动态"};
            brandInfoFragment = BrandInfoFragment.getInstance();
            fragmentList.add(brandInfoFragment);
            fragmentList.add(StoreGoodsFragment.getStoreGoodsFragment(query_id));
            fragmentList.add(StoreActivityFragment.getInstance(query_id, isBrand));
            fragmentList.add(StoreLiveFragment.getInstance());
            fragmentList.add(StoreTrendsFragment.getInstance());
        } else {
            // Store mode drops the brand page, moves goods, activity, live and trends down one
            // index, and adds the store info page last.
            strArray = new String[]{"商品", "活动", "直播", "动态", "店铺"};
            fragmentList.add(StoreGoodsFragment.getStoreGoodsFragment(query_id));
            fragmentList.add(StoreActivityFragment.getInstance(query_id, isBrand));
            fragmentList.add(StoreLiveFragment.getInstance());
            fragmentList.add(StoreTrendsFragment.getInstance());
            fragmentList.add(StoreInfoFragment.getInstance(query_id));
        }
        stringList.addAll(Arrays.asList(strArray));
        BaseFragmentPagerAdapter baseFragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), stringList, fragmentList);

        viewPager.setAdapter(baseFragmentPagerAdapter);
        // The tab count and titles come from the adapter, so tab i always shows title i.
        tabs.setupWithViewPager(viewPager);

        // Header content is filled only by this request. Both callbacks call showContent first, so
        // the loading layout goes away even on an error response. It is sent after the pager's
        // first layout, which makes the brand info page's views that the reply fills.
        viewPager.post(this::getStoreBaseInfo);
    }

    /**
     * Chooses the brand detail or the store base info request from isBrand. When
     * ApiHelper.filterError accepts the reply, it is parsed into the matching model and setContent
     * redraws the header. Otherwise the header keeps its previous values. doAttentionUser also
     * calls this after each follow change.
     */
    private void getStoreBaseInfo() {
        if (isBrand) {
            new BrandApi(this, api -> {
                statusLayoutManager.showContent();
                if (ApiHelper.filterError(api)) {
                    brandModel = JSONUtils.getObject(api.responseData, BrandModel.class);
                    setContent();
                }
            }).getBrandDetail(query_id);
        } else {
            new StoreApi(this, api -> {
                statusLayoutManager.showContent();
                if (ApiHelper.filterError(api)) {
                    storeInfoModel = JSONUtils.getObject(api.responseData, StoreInfoModel.class);
                    setContent();
                }
            }).getStoreBaseInfo(query_id);
        }


    }

    /**
     * Fills the header from whichever model isBrand selects. In brand mode the shop logo, live
     * badge and praise count are left untouched.
     */
    private void setContent() {
        if (isBrand) {
            txtStoreName.setText(brandModel.getBusinessName());
            // The score goes through text and back to a float. For example, 4.5 becomes "4.5" and
            // then 4.5f.
            ratingBar.setRating(Float.parseFloat("" + brandModel.getScore()));
            tvFansCount.setText("" + brandModel.getFansCount());

            // Passes the whole brand model to the brand info page, so that page and the header
            // show the same reply.
            if (brandInfoFragment != null) {
                brandInfoFragment.setContent(brandModel);
            }
            txtScore.setText(brandModel.getScore() + "分");
            setAttentionStatus(brandModel.getAttentionType());
        } else {
            txtStoreName.setText(storeInfoModel.getName());
            ImageLoader.loadRoundImage(this, ivShopLogo, storeInfoModel.getLogoPath(), 10);

            txtScore.setText(storeInfoModel.getScore() + "分");
            ratingBar.setRating(storeInfoModel.getScore());
            int attentionFlag = storeInfoModel.getAttentionFlag();
            int liveFlag = storeInfoModel.getLiveFlag();
            // The live badge shows only when liveFlag is exactly 1; any other value hides it.
            mLayoutLiveStatus.setVisibility(liveFlag == 1 ? View.VISIBLE : View.GONE);
            if (liveFlag == 1) {
                ivLiveStatus.setImageResource(R.drawable.audio_animation_playing);
                // The cast needs audio_animation_playing to be a frame-animation drawable, and its
                // frames play only after start().
                AnimationDrawable animationDrawable = (AnimationDrawable) ivLiveStatus.getDrawable();

                animationDrawable.start();
            }
            setAttentionStatus(attentionFlag);

            tvFansCount.setText("" + storeInfoModel.getFansCount());
            // The praise count arrives as a string and goes through Utils.strToLong before it is
            // shown.
            txtPrizeCount.setText("" + Utils.strToLong(storeInfoModel.getPraiseCount()));
        }


    }

    /**
     * Maps the server's attention value onto the toggle. 0 is unchecked with the "follow" label,
     * and 1 is checked with the "unfollow" label. Any other value, for example 2, is checked with
     * the mutual-follow label.
     */
    private void setAttentionStatus(int attentionType) {
        ckAttention.setChecked(attentionType != 0);
        if (attentionType == 0) {
            ckAttention.setText("关注");
        } else if (attentionType == 1) {
            ckAttention.setText("取消关注");
        } else {
            ckAttention.setText("互相关注");
        }
    }

    private void doAttentionUser() {

        // The follow type is chosen by mode, brand owner or store, and the helper receives its
        // type code with query_id as the target.
        BaseEnumManager.AttentionType type = isBrand ? BaseEnumManager.AttentionType.关注品牌商 : BaseEnumManager.AttentionType.关注店铺;

        ItemClick.getItemClick().attentionUser(this, query_id, type.type, new ICallback1<String>() {
            @Override
            public void callback(String object) {
                // Replies other than "ATTENTION" and "NOT" leave the toggle as it was, but the
                // refresh below still runs.
                if (Utils.noNull(object).equals("ATTENTION")) {
                    showToast("已关注");
                    ckAttention.setText("取消关注");
                    ckAttention.setChecked(true);
                } else if (Utils.noNull(object).equals("NOT")) {
                    showToast("取消关注");
                    ckAttention.setText("关注");
                    ckAttention.setChecked(false);

                }

                // Fetching the header again updates the fan count and lets setAttentionStatus
                // replace the local label with the server's value, such as the mutual-follow
                // state.
                getStoreBaseInfo();
            }
        });
    }

    /**
     * Back finishes the activity and follow runs doAttentionUser. Any other bound id matches no
     * case and does nothing.
     */
    @Override
    @OnClick({R.id.iv_back, R.id.iv_chat, R.id.ck_attention})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ck_attention:
                doAttentionUser();
                break;

        }
    }

    private void search() {


    }
}
