/*
 * Two-pane industry category browser. The left list shows the top-level ClassifyModel entries, and
 * the right list shows the children of the selected one. initData requests the category tree
 * through ShopApi and, on success, fills both lists with the first entry selected. leftIndex, read
 * by every click handler, records which top entry the right list belongs to. Tapping a right-hand
 * row, or a nested item reported through ClassifyListClickListener, opens BrandClassActivity with
 * a title and an id.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.ClassifyLeftAdapter;
import com.garvetra.app_brand.adapter.ClassifyListClickListener;
import com.garvetra.app_brand.adapter.ClassifyRightAdapter;
import com.garvetra.app_brand.bean.ClassifyModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.client.brand.BrandClassActivity;
import com.garvetra.app_brand.ui.client.shop.SearchGoodsActivity;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.system.KeyBoardUtils;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import org.json.JSONArray;

public class IndustryClassifyActivity extends BaseActivity {

    /**
     * Ids of the last clicked levels; the nested-click listener writes them before it starts
     * BrandClassActivity.
     */
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    SuperShapeTextView etSearch;
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView rightRecyclerview;


    /**
     * Replaced as a whole when the tree loads; all click handlers index into it through leftIndex.
     */
    private ArrayList<ClassifyModel> models = new ArrayList<>();
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;
    /**
     * Index in models of the selected left entry; it starts at 0 to match the first entry that
     * initData marks as chosen.
     */
    private int leftIndex = 0;

    @Override
    protected void initView() {
        // childClickIndex picks a child of the selected top entry, and grandClickIndex picks one
        // of that child's children. For example, leftIndex 1, child 2 and grand 0 send the name of
        // models[1].children[2].children[0] as the title and models[1].children[2]'s id as the id.
        // Nothing opens when the selected entry has no children.
        ClassifyListClickListener clickListener = (childClickIndex, grandClickIndex) -> {//子项点击事件
            industryOneId = models.get(leftIndex).getId();
            if (models.get(leftIndex).getChildren().size() > 0) {
                industryTwoId = models.get(leftIndex).getChildren().get(childClickIndex).getId();
                if (models.get(leftIndex).getChildren().get(childClickIndex).getChildren().size() > 0) {
                    industryTwoId = models.get(leftIndex).getChildren().get(childClickIndex).getId();
                }
                String title = models.get(leftIndex).getChildren().get(childClickIndex).getChildren().get(grandClickIndex).getName();
                Intent intent = new Intent(this, BrandClassActivity.class);
                intent.putExtra("title",title);
                intent.putExtra("id",industryTwoId);
                startActivity(intent);
            }

        };

        leftRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ClassifyLeftAdapter();
        rightAdapter = new ClassifyRightAdapter(clickListener);
        leftRecyclerview.setAdapter(leftAdapter);
        rightRecyclerview.setAdapter(rightAdapter);
        // Clears every choosed flag, marks the tapped entry and swaps the right list to its
        // children, so exactly one left entry stays highlighted.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            leftIndex = position;
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setChoosed(false);
            }
            models.get(position).setChoosed(true);
            leftAdapter.notifyDataSetChanged();
            rightAdapter.setNewData(models.get(position).getChildren());
            rightAdapter.notifyDataSetChanged();
        });
        // A direct tap on a right-hand row opens BrandClassActivity for that child. It uses a
        // local id, so the industryTwoId field is left unchanged.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            String industryTwoId = models.get(leftIndex).getChildren().get(position).getId();
            String title = models.get(leftIndex).getChildren().get(position).getName();
            Intent intent = new Intent(this, BrandClassActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("id",industryTwoId);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        ShopApi mShopApi = new ShopApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // "data" holds the industry tree. If it is absent or empty, both lists stay as they were.
                JSONArray result = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (result != null && result.length() > 0) {
                    // The parsed list replaces models, and the click handlers then index into the
                    // new tree. The first entry is marked chosen to agree with leftIndex 0.
                    models = JSONUtils.getObjectList(result, ClassifyModel.class);
                    models.get(0).setChoosed(true);
                    leftAdapter.setNewData(models);
                    rightAdapter.setNewData(models.get(0).getChildren());
                }
            }
        });
        // Sends an empty first argument with the GroupCateType 行业 type; the result comes back in
        // the callback above.
        mShopApi.listGroupCate("", BaseEnumManager.GroupCateType.行业.type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }


    /**
     * Starts the screen with a bare intent; it needs no extras because initData fetches the tree
     * itself.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, IndustryClassifyActivity.class));
    }

    @Override
    protected void setTitleBar() {
    }

    /**
     * 触摸输入框之外的控件隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so the keyboard check runs once per touch, and the event
        // always continues to normal dispatch afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The search field and the back arrow share this handler, told apart by view id. The search
     * field is a text view that opens SearchGoodsActivity instead of taking input.
     */
    @OnClick({R.id.et_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                SearchGoodsActivity.start(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
