/*
 * Fills a scrolling brand detail page from a BrandModel and routes taps on its store counts to
 * other screens. initView sets up the embedded web view, and initData loads a page into it.
 * setContent is called from outside with the model and writes each value into a bound view. The
 * only state kept between calls is the text template read from the certification label. The bound
 * view fields are assigned by BrandInfoFragment_ViewBinding.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.brand.store.StoreActivity;
import com.garvetra.app_brand.ui.client.brand.StoreListActivity;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import function.base.fragment.BaseFragment;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

/**
 * 品牌信息
 */
public class BrandInfoFragment extends BaseFragment {

    @BindView(R.id.info_price)
    TextView infoPrice;
    @BindView(R.id.info_price_tv)
    TextView infoPriceTv;
    @BindView(R.id.info_consult)
    SuperShapeTextView infoConsult;
    @BindView(R.id.info_renzheng)
    SuperShapeTextView infoRenzheng;
    @BindView(R.id.info_renzheng_tv)
    TextView infoRenzhengTv;
    @BindView(R.id.info_zyd)
    TextView infoZyd;
    @BindView(R.id.info_jmd)
    TextView infoJmd;
    @BindView(R.id.info_sqjm)
    TextView infoSqjm;
    @BindView(R.id.info_csfgl)
    TextView infoCsfgl;
    @BindView(R.id.info_tags)
    TagContainerLayout infoTags;
    @BindView(R.id.info_ppm)
    TextView infoPpm;
    @BindView(R.id.info_zyxm)
    TextView infoZyxm;
    @BindView(R.id.info_ppzcsj)
    TextView infoPpzcsj;
    @BindView(R.id.info_address)
    TextView infoAddress;
    @BindView(R.id.info_count)
    TextView infoCount;
    @BindView(R.id.info_fans_add)
    TextView infoFansAdd;
    @BindView(R.id.info_fans)
    LinearLayout infoFans;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.webview)
    WebView mTxWebView;

    /**
     * Null until the first setContent call, which copies infoRenzhengTv's layout text here so
     * later calls still have the unfilled placeholders.
     */
    private String renzhengTemplate;

    /**
     * Takes no arguments and sets no Bundle, so the fragment has no brand data until setContent is
     * called.
     */
    public static BrandInfoFragment getInstance() {
        BrandInfoFragment brandInfoFragment = new BrandInfoFragment();
        return brandInfoFragment;
    }

    @Override
    protected void initView() {
        // Gives the web view a white background.
        mTxWebView.setBackground(new ColorDrawable(Color.WHITE));
        WebSettings webSettings = mTxWebView.getSettings();
        // Uses cached resources even when expired and goes to the network only when nothing is
        // cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Together with the next line, this turns off both the zoom controls and pinch zoom.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);

    }

    @Override
    protected void initData() {
        // Loads a fixed address each time initData runs, independent of the model later passed to
        // setContent.
        mTxWebView.loadUrl("https://www.baidu.com");

    }

    /**
     * Lets a parent screen halt any nested scroll in progress on this page's scroll view.
     */
    public void stopNestedScrolling() {
        scrollview.stopNestedScroll();
    }

    /**
     * The two store-type rows both open StoreActivity, with 0 for the zyd row and 1 for the jmd
     * row as the extra argument.
     */
    @OnClick({R.id.info_count, R.id.info_fans_add, R.id.zyd_count_ll, R.id.jmd_count_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_count:
                StoreListActivity.start(getContext());
                break;
            case R.id.zyd_count_ll:
                IntentHelper.startActivity(getActivity(), StoreActivity.class, 0);
                break;
            case R.id.jmd_count_ll:
                IntentHelper.startActivity(getActivity(), StoreActivity.class, 1);
                break;
        }
    }

    /**
     * 设置加载数据
     */
    public void setContent(BrandModel detailInfo) {
        // The same fee range is written twice, spaced here and unspaced below; for example, 1000
        // and 5000 give "1000 - 5000" and "1000-5000".
        infoPriceTv.setText(detailInfo.getJoinMinFee() + " - " + detailInfo.getJoinMaxFee());
        infoPrice.setText(detailInfo.getJoinMinFee() + "-" + detailInfo.getJoinMaxFee());
        infoRenzheng.setText(detailInfo.getScore() + "星认证");
        // The view's original text is used as the format template, business name first and score
        // second. It is kept on first use so a later call fills the placeholders again.
        if (renzhengTemplate == null) {
            renzhengTemplate = infoRenzhengTv.getText().toString();
        }
        // The score is turned into a String so it fills a %s placeholder; String.format ignores
        // any arguments beyond those the template uses.
        infoRenzhengTv.setText(String.format(renzhengTemplate, detailInfo.getBusinessName(), detailInfo.getScore() + ""));
        // Appending "" makes the count text, because TextView.setText with an int would treat it
        // as a string resource id.
        infoZyd.setText(detailInfo.getDirectStoreNum() + "");
        infoJmd.setText(detailInfo.getJoinStoreNum() + "");
        infoSqjm.setText(detailInfo.getApplyJoinNum() + "");
        infoCsfgl.setText(detailInfo.getCoverRate() + "");
        ArrayList<String> tags = detailInfo.getTagsNameList();
        infoTags.setTags(tags);
        infoPpm.setText(detailInfo.getBusinessName());
        infoZyxm.setText(detailInfo.getBusinessArticle());
        infoPpzcsj.setText(detailInfo.getBusinessRegTime() + "");
        infoAddress.setText(detailInfo.getAddress());
        // The inner parentheses add the counts as numbers before the text conversion, so 3 direct
        // and 5 joined stores show "8" and not "35".
        infoCount.setText((detailInfo.getDirectStoreNum() + detailInfo.getJoinStoreNum()) + "");
        // Only 0 selects the first label, and any other value selects the second.
        if (detailInfo.getGroupInto() == 0) {
            infoFansAdd.setText("加入群聊");
        } else {
            infoFansAdd.setText("进入群聊");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brandinfo;
    }
}
