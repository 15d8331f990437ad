/*
 * Shows the shop home screen: store name, goods count and a four-column grid of function tiles.
 * The tile list is built once at data init from the stored check-status bean. Store info is
 * fetched again on every resume, and that fetch also saves the store name and logo to preferences.
 * Tile taps are dispatched by position, so the order in which tiles are added decides which screen
 * each position opens.
 */
package com.garvetra.app_shop.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.employee.StoreEmployeeListActivity;
import com.garvetra.app_brand.ui.message.v1.AuditMessageActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandInfoBean;
import com.garvetra.app_brand.viewholder.FunctionViewHolder;
import com.garvetra.app_shop.product.activity.ShopAllGoodsActivity;
import com.garvetra.app_shop.product.activity.ShopNewGoodActivity;
import com.wb.base.R;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeShopFragment extends BaseFragment {
    @BindView(R.id.text_brand_name)
    TextView textBrandName;
    @BindView(R.id.buttonShape)
    LinearLayout mButtonShape;
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.text_user_wallet)
    TextView textUserWallet;
    @BindView(R.id.text_user_product)
    TextView textUserProduct;
    @BindView(R.id.btn_message)
    ImageView btnMessage;
    @BindView(com.garvetra.app_brand.R.id.ll_product)
    LinearLayout ll_product;

    private boolean mIsBrand = true;


    @Override
    public int getLayoutId() {
        return com.garvetra.app_brand.R.layout.fragment_main_home;
    }

    @Override
    protected void initData() {
        initFunction();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBrandInfo();
    }

    /**
     * An empty store name clears the title and leaves the stored name and logo untouched. An empty
     * goods count shows "", while an API error shows "0". For example, storeName "A" with
     * storeGoodsNum "12" shows A and 12 and saves A together with the logo.
     */
    private void getBrandInfo() {
        new BrandStoreApi(getActivity(), result -> {
            if (ApiHelper.filterError(result)) {
                BrandInfoBean bean = JSONUtils.getObject(result.responseData, BrandInfoBean.class);
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.storeName)) {
                        textBrandName.setText(bean.storeName);
                        AppContext.getInstance().getAppPref().saveBrandName(bean.storeName);
                        AppContext.getInstance().getAppPref().saveBrandLogo(bean.brandLogo);
                    } else {
                        textBrandName.setText("");
                    }
                    if (!TextUtils.isEmpty(bean.storeGoodsNum)) {
                        textUserProduct.setText(bean.storeGoodsNum);
                    } else {
                        textUserProduct.setText("");
                    }
                }
            } else {
                // onError
                textBrandName.setText("");
                textUserProduct.setText("0");
            }
        }).getStoreInfoV1();
    }

    @Override
    protected void initView() {
        // Four columns, matching the span count given to the spacing decoration, with 5 dp gaps
        // converted to pixels.
        functionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        functionList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(getActivity(), 5), false));
    }

    /**
     * The bound ids are written as plain numbers. The switch acts on the ll_product and
     * btn_message ids, and any other bound id falls through doing nothing.
     */
    @OnClick({2131298491, 2131296627, 2131297744, 2131297724})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.garvetra.app_brand.R.id.ll_product:
                // 全部商品
                ShopAllGoodsActivity.start(mContext);
                break;
            case R.id.btn_message:
                AuditMessageActivity.startActivity(mContext);
                break;

        }
    }

    /**
     * Dynamics and employee management are always added. The new-goods tile is left out only when
     * the stored user type is "02" and the store type is "3", and it is kept when the bean or
     * either field is null. For example, user "02" with store "1" gives three tiles, while user
     * "02" with store "3" gives two.
     */
    private void initFunction() {
        List<FunctionModel> data = new ArrayList<>();
        data.add(new FunctionModel(R.drawable.icon_dt, "动态"));
        data.add(new FunctionModel(R.drawable.ic_yggl, "员工管理"));
        BrandCheckStatuBean bean= AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        boolean isShow=true;
        if(bean!=null&&bean.getUserType()!=null&&bean.getStoreType()!=null&&bean.getUserType().equals("02")&&bean.getStoreType().equals("3")){
            isShow=false;
        }
       if(isShow){
           data.add(new FunctionModel(R.drawable.ic_xpyr, "新品引入"));
       }
        functionList.setAdapter(new BaseRecyclerViewAdapter(getActivity(), data) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int type, Object o) {
                FunctionModel functionModel = (FunctionModel) o;
                ((FunctionViewHolder) holder).updateUI(getActivity(), functionModel);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Positions 0 and 1 match the first two tiles added above. Position 2 also
                        // checks the tile's text, so the new-goods screen opens only when that
                        // tile is actually present.
                        switch (position) {
                            case 0:
                                // 动态
                                DynamicActivity.startActivity(mContext);
                                break;

                            case 1:
                                // 员工管理
                                StoreEmployeeListActivity.startActivity(mContext);
                                break;

                            case 2:
                                // 新品引入
                                if (functionModel.getPickerViewText().equals("新品引入"))
                                    ShopNewGoodActivity.startActivity(mContext);
                                break;
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every tile uses the same item layout, and viewType is not used.
                return new FunctionViewHolder(inflateContentView(com.garvetra.app_brand.R.layout.item_function_layout));
            }
        });
    }
}
