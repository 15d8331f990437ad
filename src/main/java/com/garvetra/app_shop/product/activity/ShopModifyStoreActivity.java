/*
 * Edits the per-SKU price and stock of one goods item, then saves it with a shelve status. Callers
 * launch it with a serializable list bean. initView reads that bean and installs an empty SKU
 * adapter, and initData fetches the item detail by the bean's id. The detail response fills the
 * header, picks which bottom buttons show and loads the SKU rows, and it is kept in mGoodModel.
 * The bottom buttons send the adapter's current rows to the server, and on success the screen
 * posts a list-refresh event and closes.
 */
package com.garvetra.app_shop.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.garvetra.app_brand.bean.goosmanager.GoodsSkusParam;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.store.v1.adapter.ShopModifyAdapter;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class ShopModifyStoreActivity extends BaseActivity {
    /**
     * Set only from the detail response. While it is null, postGoodPricejson returns without
     * sending anything.
     */
    private GoodsManagerDetailBean mGoodModel;
    private ShopModifyAdapter mSkuAdapter;
    @BindView(R.id.class_recycler)
    RecyclerView mSkuRecycler;
    @BindView(R.id.tv_goodsName)
    TextView tv_goodsName;
    @BindView(com.garvetra.app_brand.R.id.tv_in_stock)
    TextView tv_in_stock;
    @BindView(com.garvetra.app_brand.R.id.tv_up_sure)
    TextView tv_up_sure;
    @BindView(com.garvetra.app_brand.R.id.ll_down_save)
    LinearLayout ll_down_save;
    @BindView(R.id.iv_goods_image)
    RoundAngleImageView iv_goods_image;
    private List<GoodsManagerDetailBean.GoodsSkusBean> skuList = new ArrayList<>();
    private AllGoodsBean.ListBean mListBean;
    /**
     * The bean goes in as a Serializable extra, matching getSerializableExtra in getParamKey.
     */
    public static void startActivity(Context context, AllGoodsBean.ListBean listBean){
        Intent intent =  new Intent(context ,ShopModifyStoreActivity.class);
        intent.putExtra("listBean",listBean);
        context.startActivity(intent);
    }
    private void getParamKey() {
        // Null if no bean was passed, in which case initData skips the fetch.
        mListBean = (AllGoodsBean.ListBean) getIntent().getSerializableExtra("listBean");
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("修改价格/库存")
                .setRightIcon(R.drawable.ic_product_search)
                .setRightClickListener(view -> {
                    ShopSearchGoodActivity.startActivity(mContext,0);
                })
                .builder();
    }
    @Override
    protected void initView() {
        // Reads the launch bean first, because initData's fetch depends on mListBean.
        getParamKey();
        mSkuRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty and is filled by refreshSku once the detail arrives.
        mSkuAdapter = new ShopModifyAdapter(this, new ArrayList<>());
        mSkuRecycler.setAdapter(mSkuAdapter);
        mSkuAdapter.setOnItemClickListener(new ShopModifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, GoodsManagerDetailBean.GoodsSkusBean item) {

            }
            @Override
            public void onItemDeleteClick(int position, View view, GoodsManagerDetailBean.GoodsSkusBean item) {
                if(mSkuAdapter!=null){
                    // Copies the rows so the adapter's own list is not changed in place. remove
                    // drops the first row equal to the item.
                    List<GoodsManagerDetailBean.GoodsSkusBean> rows = new ArrayList<>(mSkuAdapter.getAdapterList());
                    rows.remove(item);
                    mSkuAdapter.refreshDataList(rows);
                }
            }
        });

    }
    @Override
    protected void initData() {
        // A fetch needs both a bean and a non-empty id. Otherwise the screen keeps its empty
        // state.
        if(mListBean!=null&&!TextUtils.isEmpty(mListBean.id)){
            getGoodDetail(mListBean.id);
        }
    }


    /**刷新底部按钮*/
    private void refreshBottomButton(GoodsManagerDetailBean object) {
        if(object==null){
            return;
        }
        //判断是否有规格  是否上架
        if(object.goodsSkus!=null&&object.goodsSkus.size()>0){//多规格
            if(object.shelveStatus==1){
                tv_up_sure.setVisibility(View.VISIBLE);
                ll_down_save.setVisibility(View.GONE);
            }else {
                tv_up_sure.setVisibility(View.GONE);
                ll_down_save.setVisibility(View.VISIBLE);
            }
        }else {
            tv_up_sure.setVisibility(View.GONE);
            ll_down_save.setVisibility(View.GONE);
        }

    }

    private void refreshGoodHeadView(GoodsManagerDetailBean detailBean) {
        if (detailBean == null) return;

        if(mListBean!=null){
            // The image URL comes from the launch bean, not from the detail response.
            ImageLoader.loadImage(mContext, iv_goods_image, mListBean.mainImg, R.mipmap.icon_default_image);
        }

        tv_goodsName.setText(detailBean.name);
        tv_in_stock.setText("库存: "+detailBean.stock);

    }

    private void refreshSku(List<GoodsManagerDetailBean.GoodsSkusBean> skus) {
        // A null list keeps the rows already shown.
        if(skus==null)return;
        if(mSkuAdapter!=null){
            mSkuAdapter.refreshDataList(skus);
        }

    }

    private void getGoodDetail(String goodId) {
        // The callback runs when the request finishes. Only a response that passes filterError is
        // parsed into the detail bean.
        BrandGoodsApi api = new BrandGoodsApi(mContext, api1 -> {
            if(ApiHelper.filterError(api1)){
                GoodsManagerDetailBean detailBean = JSONUtils.getObject(api1.responseData,GoodsManagerDetailBean.class);
                mGoodModel = detailBean;
                if(detailBean!=null){
                    refreshGoodHeadView(detailBean);
                    refreshBottomButton(detailBean);
                    refreshSku(detailBean.goodsSkus);
                }

            }else {
                showToast("error");
            }
        });
        api.getShopGoodsDetail(goodId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through
        // ShopModifyStoreActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({com.garvetra.app_brand.R.id.tv_down_save, com.garvetra.app_brand.R.id.tv_down_save_up, com.garvetra.app_brand.R.id.tv_up_sure})
    public void onViewClicked(View view) {
        // tv_up_sure and tv_down_save both submit status 1, and tv_down_save_up submits status 2.
        // The same status chooses the success toast in postGoodPricejson.
        switch (view.getId()) {
            case com.garvetra.app_brand.R.id.tv_up_sure:
                postGoodPricejson(1);
                break;
            case com.garvetra.app_brand.R.id.tv_down_save:
                postGoodPricejson(1);
                break;
            case com.garvetra.app_brand.R.id.tv_down_save_up:
                postGoodPricejson(2);
                break;
        }
    }
    /**
     * 确认价格提交
     */
    private void postGoodPricejson(int shelveStatus) {
        // Reads the adapter's current rows, including any deleted or edited ones. An empty list
        // sends nothing.
        List<GoodsManagerDetailBean.GoodsSkusBean> list = mSkuAdapter.getAdapterList();
        if (list == null || list.size() <=0 ) {
            return;
        }
        List<GoodsSkusParam> gsps = new ArrayList<>();
        gsps.clear();
        for (GoodsManagerDetailBean.GoodsSkusBean skusBean : list) {
            GoodsSkusParam param = new GoodsSkusParam();
            param.id = skusBean.id;
            param.type = skusBean.type;
            param.num = skusBean.num;
            // Each SKU's submitted price is taken from its setPrice field.
            param.price = skusBean.setPrice;

            gsps.add(param);
        }

        BrandGoodsApi api = new BrandGoodsApi(mContext, api1 -> {
            if (ApiHelper.filterError(api1)) {
                // Statuses 1, 2 and 3 each choose their own success toast. Any other status shows
                // no toast but still refreshes and finishes.
                if (shelveStatus == 1) {
                    showToast("保存成功");
                } else if (shelveStatus == 2) {
                    showToast("保存并上架成功");
                }else if (shelveStatus == 3) {
                    showToast("确认成功");
                }
                // Posts a goods-list refresh event on the bus before closing, so listening screens
                // can reload.
                BusProvider.getInstance().post(RefreshEvent.REFRESH_GOODS_LIST_MODIFY);
                finish();

            }
        });
        // Checked only after the callback is built. A missing detail model returns without a
        // request.
        if(mGoodModel==null){
            return;
        }
        api.postGoodStorePrice(mGoodModel.id, shelveStatus, gsps);

    }
    @Override
    protected int getLayoutId() {
        return com.garvetra.app_brand.R.layout.fragment_all_goods_modify;
    }

}
