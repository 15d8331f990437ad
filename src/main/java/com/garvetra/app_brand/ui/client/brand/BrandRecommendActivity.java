/*
 * Paged list of recommended brands filtered the same way as the live list: a three-level industry
 * class and an investment range, each picked in a popup that updates the fields and calls
 * refresh(). loadListData sends the page and filters to getCategoryBrandList, and each row is
 * drawn by HotBrandLiveViewHolder. The amount popup opens only after the amount list has loaded.
 */
package com.garvetra.app_brand.ui.client.brand;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.InvestAmountModel;
import com.garvetra.app_brand.popup.ClassifyPopup;
import com.garvetra.app_brand.popup.SelectMoneyPop;
import com.garvetra.app_brand.ui.client.brand.api.BrandApi;
import com.garvetra.app_brand.ui.client.brand.viewholder.HotBrandLiveViewHolder;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;

import function.base.activity.RefreshActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class BrandRecommendActivity extends RefreshActivity {

    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.type_img)
    ImageView typeImg;
    @BindView(R.id.jine_tv)
    TextView jineTv;
    @BindView(R.id.jine_img)
    ImageView jineImg;
    @BindView(R.id.type)
    LinearLayout type;
    @BindView(R.id.jine)
    LinearLayout jine;
    /**
     * Null until a range is picked; the first range leaves min null and the last leaves max null.
     */
    String minInvestMoney;
    String maxInvestMoney;

    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;

    /**
     * Built on the first opening after the amount list has arrived, then reused; nothing here
     * resets it when the list arrives.
     */
    SelectMoneyPop selectMoneyPop;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("推荐品牌")
                .builder();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_brandlive;
    }

    @Override
    public void loadListData() {
        new BrandApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // Without a "data" array the response is ignored and the list stays as it was.
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    setListData(brandModels);
                }
            }
        }).getCategoryBrandList(kPage,minInvestMoney,maxInvestMoney,industryOneId,industryTwoId,industryThreeId);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new HotBrandLiveViewHolder(inflateContentView(R.layout.item_hot_brand_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object val) {
        HotBrandLiveViewHolder hotBrandLiveViewHolder = (HotBrandLiveViewHolder) holder;
        BrandModel brandBean = (BrandModel) val;
        // No click listener is set, so the rows here do not react to taps.
        hotBrandLiveViewHolder.updateUI(this, brandBean);
    }

    @Override
    protected void initData() {
        // The amount list loads asynchronously; showAllMoney checks for it before opening the
        // popup.
        CommonApiHelper.getInstance().getInvestAmountList(this,investAmountModels -> this.investAmountModels = investAmountModels);
        // Two blank BrandModel rows are shown until the first page loads.
        ArrayList<BrandModel> brandModels=new ArrayList<>();
        brandModels.add(new BrandModel());
        brandModels.add(new BrandModel());
        setListData(brandModels);
    }

    @Override
    @OnClick({R.id.type, R.id.jine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type:
                showSelectClassify();
                break;
            case R.id.jine:
                showAllMoney();
                break;
        }
    }

    private ClassifyPopup classifyPopup;



    public void showSelectClassify() {
        if (classifyPopup == null) {
            // Built once and reused; a pick stores the three ids, shows the class name and reloads
            // the list.
            classifyPopup = new ClassifyPopup(this, (oneId, twoId, threeId, className) -> {
                this.industryOneId=oneId;
                this.industryTwoId=twoId;
                this.industryThreeId=threeId;
                typeTv.setText(className);
                refresh();
            });
        }

        new XPopup.Builder(this).atView(type)
                .hasShadowBg(false)
                .hasBlurBg(false)
                .setPopupCallback(new SimpleCallback() {
                })
                .asCustom(classifyPopup)
                .show();
    }


    private InvestAmountModel selectInvestAmountModel;
    private ArrayList<InvestAmountModel> investAmountModels;

    public void showAllMoney() {
        // Until the amount list has arrived, a tap on the amount button does nothing.
        if (investAmountModels == null) {
            return;
        }
        if (selectMoneyPop == null) {
            selectMoneyPop = new SelectMoneyPop(this, investAmountModels);
            selectMoneyPop.setICallback((model, text) -> {
                jineTv.setText(text);
                selectInvestAmountModel = model;
                // As the popup labels the rows: the first range is "以下" its amount, the last
                // "以上" it, the others run from the first to the second amount of "10-30".
                String[] amounts = model.getRange().split("-");
                // Example with two ranges "10" and "10-30": index 0 gives min null and max "10";
                // index 1, the last, gives min "10" and max null.
                int index = investAmountModels.indexOf(model);
                minInvestMoney = index == 0 ? null : amounts[0];
                maxInvestMoney = index > 0 && index == investAmountModels.size() - 1 ? null : amounts[amounts.length - 1];
                refresh();
            });
        }

        // Anchored under the amount button and shifted 30 dp to the right; unlike the class popup,
        // no popup callback is set.
        new XPopup.Builder(this).atView(jine).offsetX(DimensUtils.dip2px(this, 30))
                .hasShadowBg(false)
                .hasBlurBg(false)
                .asCustom(selectMoneyPop)
                .show();
    }

    private void clearView() {
        // Resets both filter labels to grey (#666666) and both arrows to the grey down icon.
        typeTv.setTextColor(Color.parseColor("#666666"));
        jineTv.setTextColor(Color.parseColor("#666666"));
        typeImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        jineImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }


}
