/*
 * Shows the entry-details screen. It has a company-info row that opens CheckCompanyActivity and a
 * brand-info row that expands or collapses a list of the company's approved brands. initData loads
 * those brands through BrandStoreApi, using the company ID from app preferences and status 2, and
 * hands the result to BrandTitleAdapter. Tapping a brand opens CheckBrandAddActivity with that
 * brand's ID. ButterKnife binds the views in onCreate right after super.onCreate returns.
 */
package com.garvetra.app_shop.enterbrands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.brand.store.v1.CheckCompanyActivity;
import com.garvetra.app_brand.ui.brand.store.v1.adapter.BrandTitleAdapter;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandListModel;
import com.wb.base.R;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BrandEntranceInfoActivity extends BaseActivity {
    /**
     * The generated BrandEntranceInfoActivity_ViewBinding assigns these fields directly, so they
     * must not be private.
     */
    @BindView(R.id.class_recycler)
    RecyclerView class_recycler;

    @BindView(R.id.iv_brand_arrow)
    ImageView iv_brand_arrow;

    @BindView(R.id.ll_brand_info)
    LinearLayout ll_brand_info;

    @BindView(R.id.ll_company_info)
    LinearLayout ll_company_info;


    /**
     * Created in initView; refreshBrandList skips the update while it is still null.
     */
    private BrandTitleAdapter mBranddapter;
    private List<UploadBrandParam> uploadBrandList = new ArrayList<>();

    private GoodsManagerDetailBean mGoodModel;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BrandEntranceInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {

        NavigationBar.getInstance(this)
                .setTitle("入驻资料")
                .builder();
    }

    @Override
    protected void initView() {

        getParamKey();


        class_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; they arrive through refreshBrandList once the query answers.
        mBranddapter = new BrandTitleAdapter(this, new ArrayList<>());
        class_recycler.setAdapter(mBranddapter);
        // Both callbacks do the same thing: they open CheckBrandAddActivity with the tapped
        // brand's ID.
        mBranddapter.setOnItemClickListener(new BrandTitleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, UploadBrandParam uploadBrand) {

                CheckBrandAddActivity.startActivity(mContext, uploadBrand.getId());

            }

            @Override
            public void onItemDeleteClick(int position, View view, UploadBrandParam uploadBrand) {

                CheckBrandAddActivity.startActivity(mContext, uploadBrand.getId());

            }
        });

    }

    @Override
    protected void initData() {


        // The brands are loaded here once; no other method in this class reloads them.
        searchBrandList();


    }

    private void refreshBrandList(List<UploadBrandParam> listBrand) {

        // A null list is ignored, and the adapter keeps the rows it already has.
        if (listBrand == null) return;

        if (mBranddapter != null) {
            mBranddapter.refreshDataList(listBrand);
        }
    }

    //品牌列表
    private void searchBrandList() {
        BrandStoreApi uploadAPI = new BrandStoreApi(BrandEntranceInfoActivity.this, response -> {
            // On failure only a toast is shown and the adapter is left unchanged.
            if (ApiHelper.filterError(response)) {

                JSONObject responseData = response.responseData;


                BrandListModel brandListModel = JSONUtils.getObject(response.responseData, BrandListModel.class);

                // A missing model or list returns silently, with no toast.
                if (brandListModel == null || brandListModel.getBrandInfoList() == null) {
                    return;
                }

                refreshBrandList(brandListModel.getBrandInfoList());


            } else {
                showToast("查询失败");
            }
        });
        //查询用户审核状态
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Without a stored company ID no request is sent and the brand list stays empty.
        if (brandcheckstatuBean == null || TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
            return;
        }

        List<Integer> abilityList = new ArrayList<>();

        abilityList.clear();
        // Only approved brands are requested, the same filter BrandCodeListActivity uses.
        abilityList.add(2);//审核通过

        uploadAPI.searchBrandList(brandcheckstatuBean.getCompanyId(), abilityList);


    }

    private void getParamKey() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields are null until this runs, and binding needs the layout to be in the
        // window already.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entrance_datum;
    }

    /**
     * The generated binding wires this handler to both rows through debouncing listeners.
     */
    @OnClick({R.id.ll_company_info, R.id.ll_brand_info})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_company_info) {
            CheckCompanyActivity.startActivity(mContext, 100);
        } else if (id == R.id.ll_brand_info) {
            checkBrandList();
        }
    }

    private void checkBrandList() {
        // Toggles on the current visibility. VISIBLE collapses the list, while GONE or INVISIBLE
        // expands it.
        if (class_recycler.getVisibility() == View.VISIBLE) {
            showBrandList(false);
        } else showBrandList(true);

    }

    /**
     * The arrow and the list change together: the top arrow shows when the list is open and the
     * bottom arrow when it is closed.
     */
    private void showBrandList(boolean show) {
        if (show) {
            iv_brand_arrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_top));
            class_recycler.setVisibility(View.VISIBLE);
        } else {
            iv_brand_arrow.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_arrow_bottom));
            // GONE rather than INVISIBLE, so the collapsed list takes up no layout space.
            class_recycler.setVisibility(View.GONE);
        }
    }
}
