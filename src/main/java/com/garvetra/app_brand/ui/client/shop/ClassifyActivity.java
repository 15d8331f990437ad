/*
 * Shows goods categories in two linked lists. initData fetches the goods category groups into
 * models, marks the first one as chosen and shows its children on the right. A tap on the left
 * list moves the chosen mark and swaps the right list's data. leftIndex remembers the chosen
 * entry, so taps on the right can find the child or grandchild category in models and open its
 * goods in SearchShopGoodsActivity.
 */
package com.garvetra.app_brand.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.ClassifyLeftAdapter;
import com.garvetra.app_brand.adapter.ClassifyListClickListener;
import com.garvetra.app_brand.adapter.ClassifyRightAdapter;
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.shop.goods.SearchShopGoodsActivity;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 商品分类: the goods categories in two panes, as IndustryClassifyActivity shows the industries. The
 * left list holds the top-level categories, the right list the children of the chosen one; a
 * picked category opens its goods.
 */
public class ClassifyActivity extends BaseActivity {

    /**
     * Replaced as a whole after loading; the click lambdas read this field when they run, so they
     * see the loaded list.
     */
    private ArrayList<ClassifyModel> models = new ArrayList<>();
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;
    /**
     * Position in models of the chosen left entry.
     */
    private int leftIndex = 0;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ClassifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initView() {
        RecyclerView leftRecyclerview = findViewById(R.id.left_recyclerview);
        RecyclerView rightRecyclerview = findViewById(R.id.right_recyclerview);
        // Handles a tap on a grandchild in the right list: childClickIndex picks a child of the
        // chosen top-level entry and grandClickIndex picks that child's child, e.g. (1, 0) opens
        // the first child of the second child.
        ClassifyListClickListener clickListener = (childClickIndex, grandClickIndex) -> openGoods(
                models.get(leftIndex).getChildren().get(childClickIndex).getChildren().get(grandClickIndex));
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ClassifyLeftAdapter();
        rightAdapter = new ClassifyRightAdapter(clickListener);
        leftRecyclerview.setAdapter(leftAdapter);
        rightRecyclerview.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // leftIndex is set before the right list changes, so later taps on the right resolve
            // against the new category.
            leftIndex = position;
            // Every flag is cleared first, so exactly one entry stays marked.
            for (ClassifyModel model : models) {
                model.setChoosed(false);
            }
            models.get(position).setChoosed(true);
            // notifyDataSetChanged redraws all rows because two of them change: the old choice and
            // the new one.
            leftAdapter.notifyDataSetChanged();
            rightAdapter.setNewData(models.get(position).getChildren());
        });
        rightAdapter.setOnItemClickListener((adapter, view, position) ->
                openGoods(models.get(leftIndex).getChildren().get(position)));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.et_search).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Requests category groups with an empty first argument and the 商品 group type; a failed or
        // empty reply leaves models empty and both lists blank.
        new ShopApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray result = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (result != null && result.length() > 0) {
                    models = JSONUtils.getObjectList(result, ClassifyModel.class);
                    // The first entry is marked to match leftIndex, which starts at 0.
                    models.get(0).setChoosed(true);
                    leftAdapter.setNewData(models);
                    rightAdapter.setNewData(models.get(0).getChildren());
                }
            }
        }).listGroupCate("", BaseEnumManager.GroupCateType.商品.type);
    }

    /**
     * A pick at any depth opens SearchShopGoodsActivity with that category's id.
     */
    private void openGoods(ClassifyModel category) {
        SearchShopGoodsActivity.showSearchShopGoodsActivity(this, category.getId());
    }

    @Override
    public void onClick(View v) {
        // initView wires the back arrow and the search field to this handler; tapping the search
        // field opens SearchGoodsActivity.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                SearchGoodsActivity.start(this);
                break;
        }
    }
}
