package com.garvetra.app_brand.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.shop.goods.SearchShopGoodsActivity;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 商品分类: the goods categories in two panes, like IndustryClassifyActivity for industries. The left
 * list holds the top-level categories, the right list the children of the selected one; picking a
 * child opens its goods.
 */
public class ClassifyActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView leftRecyclerview;
    private RecyclerView rightRecyclerview;
    private ArrayList<ClassifyModel> models = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, ClassifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {
        leftRecyclerview = findViewById(R.id.left_recyclerview);
        rightRecyclerview = findViewById(R.id.right_recyclerview);
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.et_search).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        new ShopApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray result = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (result != null && result.length() > 0) {
                    models = JSONUtils.getObjectList(result, ClassifyModel.class);
                    models.get(0).setChoosed(true);
                    leftRecyclerview.setAdapter(new LeftAdapter(models));
                    showChildren(0);
                }
            }
        }).listGroupCate("", BaseEnumManager.GroupCateType.商品.type);
    }

    private void showChildren(int position) {
        ArrayList<ClassifyModel> children = models.get(position).getChildren();
        rightRecyclerview.setAdapter(new RightAdapter(children == null ? new ArrayList<>() : children));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                SearchGoodsActivity.start(this);
                break;
        }
    }

    private class LeftAdapter extends BaseRecyclerViewAdapter<ClassifyModel> {
        LeftAdapter(List<ClassifyModel> data) {
            super(ClassifyActivity.this, data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflateContentView(R.layout.item_classity_layout));
        }

        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, ClassifyModel model, List<Object> payloads) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            TextView name = viewHolder.findViewById(R.id.txt_classify_name);
            name.setText(model.getName());
            name.setTextColor(model.isChoosed() ? Color.RED : Color.BLACK);
            viewHolder.findViewById(R.id.iv_classify_image).setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(v -> {
                for (ClassifyModel m : models) {
                    m.setChoosed(false);
                }
                models.get(position).setChoosed(true);
                notifyDataSetChanged();
                showChildren(position);
            });
        }
    }

    private class RightAdapter extends BaseRecyclerViewAdapter<ClassifyModel> {
        RightAdapter(List<ClassifyModel> data) {
            super(ClassifyActivity.this, data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflateContentView(R.layout.item_classity_layout));
        }

        @Override
        public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, ClassifyModel model, List<Object> payloads) {
            BaseViewHolder viewHolder = (BaseViewHolder) holder;
            ImageView image = viewHolder.findViewById(R.id.iv_classify_image);
            TextView name = viewHolder.findViewById(R.id.txt_classify_name);
            ImageLoader.loadImage(ClassifyActivity.this, image, model.getImagePath());
            name.setText(model.getName());
            viewHolder.itemView.setOnClickListener(v ->
                    SearchShopGoodsActivity.showSearchShopGoodsActivity(ClassifyActivity.this, model.getId()));
        }
    }
}
