/*
 * Paged two-column list of brands that are live now, filtered by a three-level industry class and
 * an investment amount range. Each filter is chosen in its own popup, which writes the filter
 * fields and calls refresh(). loadListData sends the current page and all five filters to
 * livingBrandList, and tapping a row opens the brand's detail screen.
 */
package com.garvetra.app_brand.ui.client.brand;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.garvetra.app_brand.ui.client.brand.viewholder.BrandLiveListViewHolder;
import com.garvetra.app_brand.ui.client.shop.model.BrandModel;
import com.garvetra.app_brand.ui.client.shop.store.StoreDetailActivity;

import function.base.activity.RefreshActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

public class BrandLiveActivity extends RefreshActivity {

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
     * Both are null until an amount range is picked; picking the first or the last range leaves
     * one of them null.
     */
    String minInvestMoney;
    String maxInvestMoney;

    /**
     * The three industry ids stay null until a class is picked in ClassifyPopup, and all three are
     * sent with every list request.
     */
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;

    /**
     * Cached between openings; initData sets it back to null when the amount list arrives, so the
     * next opening builds it from the new list.
     */
    SelectMoneyPop selectMoneyPop;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌商直播中")
                .builder();
    }

    @Override
    protected void initView() {
        super.initView();
        // Two columns that scroll vertically; the item animator is removed.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(10,2));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brandlive;
    }

    @Override
    public void loadListData() {
        // kPage is the page being loaded, and the filter fields are read at request time, so a
        // refresh after a filter change uses the new values.
        new BrandApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // If the response has no "data" array, setListData is not called and the shown
                // page stays as it was.
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<BrandModel> brandModels = JSONUtils.getObjectList(jsonArray, BrandModel.class);
                    setListData(brandModels);
                }
            }
        }).livingBrandList(kPage,minInvestMoney,maxInvestMoney,industryOneId,industryTwoId,industryThreeId);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BrandLiveListViewHolder(inflateContentView(R.layout.item_first_nearby_new));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object val) {
        BrandLiveListViewHolder brandLiveListViewHolder = (BrandLiveListViewHolder) holder;
        BrandModel brandBean = (BrandModel) val;
        brandLiveListViewHolder.updateUI(this, brandBean);
        // The brand id is passed as a string, so the detail screen is opened with String.valueOf
        // of the model's id.
        holder.itemView.setOnClickListener(v -> StoreDetailActivity.showBrandDetailActivity(this, String.valueOf(brandBean.getId())));
    }

    @Override
    protected void initData() {
        // The amount list arrives asynchronously, so until then investAmountModels is null.
        CommonApiHelper.getInstance().getInvestAmountList(this,investAmountModels -> {
            this.investAmountModels = investAmountModels;
            selectMoneyPop = null;
        });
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
        // The popup is built once and reused, so it keeps its state between openings; the callback
        // stores all three ids, shows the class name, and reloads the list.
        if (classifyPopup == null) {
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
                .setPopupCallback(new SimpleCallback() {
                })
                .hasBlurBg(false)
                .asCustom(classifyPopup)
                .show();
    }


    private InvestAmountModel selectInvestAmountModel;
    private ArrayList<InvestAmountModel> investAmountModels;

    public void showAllMoney() {
        if (selectMoneyPop == null) {
            // Built once per amount list; it is built again after the amount list arrives.
            selectMoneyPop = new SelectMoneyPop(this, investAmountModels);
            selectMoneyPop.setICallback((model, text) -> {
                jineTv.setText(text);
                selectInvestAmountModel = model;
                // As the popup labels the rows: the first range is "以下" its amount, the last
                // "以上" it, the others run from the first to the second amount of "10-30".
                String[] amounts = model.getRange().split("-");
                // Example with ranges "10", "10-30" and "30": index 0 gives min null and max "10";
                // index 1 gives min "10" and max "30"; index 2, the last, gives min "30" and max
                // null. With a single range, index > 0 fails, so that range stays an upper bound.
                int index = investAmountModels.indexOf(model);
                minInvestMoney = index == 0 ? null : amounts[0];
                maxInvestMoney = index > 0 && index == investAmountModels.size() - 1 ? null : amounts[amounts.length - 1];
                refresh();
            });
        }

        // The popup is anchored under the amount button and shifted 30 dp, converted to pixels, to
        // the right.
        new XPopup.Builder(this).atView(jine).offsetX(DimensUtils.dip2px(this, 30))
                .hasShadowBg(false)
                .setPopupCallback(new SimpleCallback() {
                })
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
