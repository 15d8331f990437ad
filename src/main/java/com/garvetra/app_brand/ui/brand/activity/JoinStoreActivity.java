/*
 * Lists, page by page, the stores that joined one activity, using one of three endpoints chosen by
 * the activity type. showJoinStoreActivity packs the type and activity id as extras, and initView
 * reads them back. loadListData sends the request with the current page, and its callback turns
 * the response into JoinStoreModel rows for the base list. Only flash-sale responses also fill the
 * store-count label.
 */
package com.garvetra.app_brand.ui.brand.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.brand.activity.api.ActivityApi;
import com.garvetra.app_brand.ui.brand.activity.model.JoinStoreModel;
import com.garvetra.app_brand.ui.brand.activity.viewholder.JoinStoreViewHolder;

import function.base.activity.RefreshActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

public class JoinStoreActivity extends RefreshActivity {

    private String id;
    private int type; // 0 : 秒杀 1: 本地生活 产品优惠券
    @BindView(R.id.txt_store_count)
    TextView mTxtStoreCount;

    public static void showJoinStoreActivity(Context context, int type, String id) {
        Intent intent = new Intent(context, JoinStoreActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_store_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("应答商家联盟").builder();
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        // Both extras are read before super.initView, so id and type are set before the base
        // class's setup runs; a missing type defaults to 0.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 0);
        super.initView();
    }

    @Override
    public void loadListData() {
        ActivityApi api = new ActivityApi(this, new ICallback1<BaseRestApi>() {

            @Override
            public void callback(BaseRestApi api) {
                // Drops the response if the screen was destroyed while the request was in flight,
                // so no released view is touched.
                if (isDestroy) {
                    return;
                }
                if (ApiHelper.filterError(api)) {
                    JSONArray storeList;
                    // Flash-sale responses carry the list under "storeList" plus a total "count".
                    // The other types use "data" and leave the count label as the layout sets it.
                    if (type == 0) {
                        storeList = JSONUtils.getJSONArray(api.responseData, "storeList", null);
                        mTxtStoreCount.setVisibility(View.VISIBLE);
                        int count = JSONUtils.getInt(api.responseData, "count", null);
                        // For example, a count of 12 shows "共12家门店".
                        mTxtStoreCount.setText(String.format("共%s家门店", count));
                    } else {
                        storeList = JSONUtils.getJSONArray(api.responseData, "data", null);
                    }
                    // When the array is absent, setListData is not called and the list keeps its
                    // current contents.
                    if (storeList != null) {
                        ArrayList<JoinStoreModel> modelList = JSONUtils.getObjectList(storeList, JoinStoreModel.class);
                        setListData(modelList);
                    }
                } else {
                    // On a failed request the list is given an empty page.
                    setListData(new ArrayList());
                }
            }
        });
        // Any type other than 0 or 1 falls through to the product-coupon endpoint.
        if (type == 0) {
            api.getSeckillGoodsJoinStoreList(id, kPage);
        } else if (type == 1) {
            api.getBusinessLifeCouponJoin(id, kPage);
        } else {
            api.getCouponJoin(id, kPage);
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, because every row uses the same store layout.
        return new JoinStoreViewHolder(inflateContentView(R.layout.item_join_store_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        ((JoinStoreViewHolder) holder).updateUI(this, (JoinStoreModel) item);
    }
}
