/*
 * A brand home fragment. On every resume it fetches store info through
 * BrandStoreApi.getStoreInfoV1, shows the brand name and goods count, and saves the name and logo
 * to app preferences. A four-column grid holds three function entries, and each entry opens a
 * screen chosen by its position. Header clicks arrive in onClick, where only the message button
 * and the product row have cases.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.brand.store.StoreActivity;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.employee.BrandEmployeeListActivity;
import com.garvetra.app_brand.ui.goods.activity.BrandAllGoodsActivity;
import com.garvetra.app_brand.ui.message.v1.AuditMessageActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandInfoBean;
import com.garvetra.app_brand.viewholder.FunctionViewHolder;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeBrandFragment extends BaseFragment {


    @BindView(R.id.btn_message)
    ImageView btnMessage;
    @BindView(R.id.text_brand_name)
    TextView textBrandName;
    @BindView(R.id.text_user_wallet)
    TextView textUserWallet;

    @BindView(R.id.text_user_product)
    TextView textUserProduct;

    @BindView(R.id.buttonShape)
    LinearLayout mButtonShape;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.function_list)
    RecyclerView functionList;

    /**
     * Only builds the function grid. Brand info is loaded in onResume instead, so it reloads each
     * time the fragment returns.
     */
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
     * On success with a non-empty name, the name is shown and the name and logo are saved; the
     * logo is saved even if empty. An empty name clears the text and saves nothing. An error
     * clears the name and shows "0" products. A null parsed bean changes nothing.
     */
    private void getBrandInfo() {
        BrandStoreApi api = new BrandStoreApi(getActivity(), res -> {
            if (ApiHelper.filterError(res)) {
                BrandInfoBean brandInfoBean = JSONUtils.getObject(res.responseData, BrandInfoBean.class);
                if (brandInfoBean != null) {
                    if (!TextUtils.isEmpty(brandInfoBean.brandName)) {
                        textBrandName.setText(brandInfoBean.brandName);
                        AppContext.getInstance().getAppPref().saveBrandName(brandInfoBean.brandName);
                        AppContext.getInstance().getAppPref().saveBrandLogo(brandInfoBean.brandLogo);
                    } else {
                        textBrandName.setText("");
                    }
                    // The goods count arrives as a string. When it is empty the text is blank,
                    // unlike the error path, which shows "0".
                    if (!TextUtils.isEmpty(brandInfoBean.goodsNum)) {
                        textUserProduct.setText(brandInfoBean.goodsNum);
                    } else {
                        textUserProduct.setText("");
                    }
                }
            } else {
                textBrandName.setText("");
                textUserProduct.setText("0");
            }
        });
        api.getStoreInfoV1();
    }

    @Override
    protected void initView() {
        // The column count of 4 here must match the span given to the decoration on the next line.
        functionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        functionList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(getActivity(), 5), false));
    }

    @OnClick({R.id.text_brand_name, R.id.btn_message, R.id.ll_wallet, R.id.ll_product})
    public void onClick(View view) {
        // text_brand_name and ll_wallet are routed here too but have no case, so taps on them do
        // nothing.
        switch (view.getId()) {
            case R.id.btn_message://消息
                AuditMessageActivity.startActivity(mContext);
                break;
            case R.id.ll_product:// 所有商品
                BrandAllGoodsActivity.start(mContext);
                break;
        }
    }


    /**
     * List order is the contract with the click switch below: index 0, 1 and 2 must match the case
     * numbers there, so reordering or adding entries means updating both.
     */
    private void initFunction() {
        List<FunctionModel> list = new ArrayList<>();
        list.add(new FunctionModel(R.drawable.icon_dt, "动态"));
        list.add(new FunctionModel(R.drawable.icon_zyjm, "直营/加盟店"));
        list.add(new FunctionModel(R.drawable.ic_yggl, "员工管理"));


        functionList.setAdapter(new BaseRecyclerViewAdapter(getActivity(), list) {
            @Override
            public void setUpData(@NonNull RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                FunctionModel functionModel = (FunctionModel) data;
                FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
                viewHolder.updateUI(HomeBrandFragment.this.getActivity(), functionModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bound position equals the list index, since this list is never
                        // changed after creation.
                        switch (position) {
                            case 0:
                                DynamicActivity.startActivity(mContext);
                                break;
                            case 1:
                                IntentHelper.startActivity(mContext, StoreActivity.class);
                                break;
                            case 2:
                                BrandEmployeeListActivity.startActivity(mContext);
                                break;
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row is a FunctionViewHolder, which setUpData relies on when it casts the
                // holder.
                return new FunctionViewHolder(HomeBrandFragment.this.inflateContentView(R.layout.item_function_layout));
            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home;
    }
}
