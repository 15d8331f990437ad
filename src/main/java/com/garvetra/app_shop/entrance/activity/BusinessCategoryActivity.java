/*
 * Lets the user pick business categories from a two-level list: parent entries fill the left list,
 * and the chosen parent's children fill the right one. initData fetches the tree through ShopApi
 * for the current categoryType. It then inserts a synthetic 全部 (all) child at index 0 of each
 * non-empty child list and pre-ticks entries that match a selection passed in the intent. Clicks
 * on the right list toggle children and keep the parent's selectNum count in step, with index 0
 * working as select-all. The title bar's confirm action copies each parent that has selections,
 * with its ticked real children, into a result intent and then finishes.
 */
package com.garvetra.app_shop.entrance.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_shop.adapter.BusinessCategoryLeftAdapter;
import com.garvetra.app_shop.adapter.BusinessCategoryRightAdapter;
import com.wb.base.R;
import com.wb.base.bean.GoodsManagerClassifyBean;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class BusinessCategoryActivity extends BaseActivity {
    @BindView(R.id.left_recyclerview)
    RecyclerView mLeftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView mRightRecyclerview;

    private BusinessCategoryLeftAdapter mLeftAdapter;
    private BusinessCategoryRightAdapter mRightAdapter;
    private CenterLayoutManager mLayoutManagerTab;

    /**
     * This list is passed to the left adapter when it is built, and after the fetch it is cleared
     * and refilled in place rather than replaced.
     */
    private ArrayList<GoodsManagerClassifyBean> mDataBean = new ArrayList<>();
    /**
     * Collects the confirmed selection; it is filled once by the confirm action, and the activity
     * finishes right after.
     */
    private ArrayList<GoodsManagerClassifyBean> mSelectDataBean = new ArrayList<>();
    /**
     * Earlier selection handed in under select_data_bean; it is matched against the fetched data
     * by name, not by id.
     */
    private ArrayList<GoodsManagerClassifyBean> mSelectIntentDataBean = new ArrayList<>();
    /**
     * Position of the parent whose children are on the right; every selectNum change from a
     * right-list click is applied to this parent. It starts at 0 to match the first parent being
     * selected after the fetch.
     */
    private int mLeftIndex = 0;
    
    //区分经营范围和经营类目
    private int categoryType = CATEGORY_TYPE_3;//1：经营类目 3：经营范围
    public static final int CATEGORY_TYPE_1 = 1;
    public static final int CATEGORY_TYPE_3 = 3;

    /**
     * 设置标题
     */
    private void setTitleBarWithType(int categoryType) {
        String titleBarName = "经营范围";
        // Any value other than CATEGORY_TYPE_3 gets the 经营类目 title, so an unexpected type such as
        // 2 is shown as business category.
        if (categoryType != CATEGORY_TYPE_3) {
            titleBarName = "经营类目";
        }

        NavigationBar.getInstance(this).setTitle(titleBarName)
                .setRightText("确定")
                .setRightClickListener(v -> {
                    if (mLeftAdapter != null) {
                        if (mLeftAdapter.getData().size() > 0) {
                            for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                                GoodsManagerClassifyBean bean = new GoodsManagerClassifyBean();
                                if (mLeftAdapter.getData().get(i) != null && mLeftAdapter.getData().get(i).selectNum > 0 && mLeftAdapter.getData().get(i).children != null && mLeftAdapter.getData().get(i).children.size() > 0) {
                                    bean.name = mLeftAdapter.getData().get(i).name;
                                    bean.id = mLeftAdapter.getData().get(i).id;
                                    bean.selectNum = mLeftAdapter.getData().get(i).selectNum;
                                    ArrayList<GoodsManagerClassifyBean> lists = new ArrayList<>();
                                    for (int j = 0; j < mLeftAdapter.getData().get(i).children.size(); j++) {
                                        if (j != 0 && mLeftAdapter.getData().get(i).children.get(j) != null && mLeftAdapter.getData().get(i).children.get(j).isSelect) {
                                            lists.add(mLeftAdapter.getData().get(i).children.get(j));
                                        }
                                    }
                                    bean.children = lists;
                                    mSelectDataBean.add(bean);
                                }
                            }
                        }
                    }
                    Intent intent = new Intent();
                    // The list is passed as a Serializable extra and read back the same way in
                    // initView, so GoodsManagerClassifyBean must stay serializable for this round
                    // trip to work.
                    intent.putExtra("select_data_bean", mSelectDataBean);
                    setResult(RESULT_OK, intent);
                    finish();
                
                }).builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_category;
    }

    /**
     * Nothing happens here; the title bar is built from initView through setTitleBarWithType once
     * categoryType has been read from the intent.
     */
    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            categoryType = intent.getIntExtra("categoryType", CATEGORY_TYPE_1);
            if (intent.hasExtra("select_data_bean")){
                // The cast is unchecked, and a null value stored under the key makes this field
                // null; the matching loop in getBusinessCategoryData checks for null.
                mSelectIntentDataBean = (ArrayList<GoodsManagerClassifyBean>) intent.getSerializableExtra("select_data_bean");
            }
        }
        setTitleBarWithType(categoryType);
        
        // 初始化左边tab选项列表
        mLayoutManagerTab = new CenterLayoutManager(this);
        mLayoutManagerTab.setOrientation(LinearLayoutManager.VERTICAL);
        mLeftRecyclerview.setLayoutManager(mLayoutManagerTab);
        mLeftRecyclerview.setHasFixedSize(true);
        // The adapter starts on the empty mDataBean and shows data only after the fetch refills
        // that list.
        mLeftAdapter = new BusinessCategoryLeftAdapter(R.layout.item_business_category_left, mDataBean);
        mLeftRecyclerview.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // mLeftIndex is set first because right-list clicks add their counts to the parent at
            // this index.
            mLeftIndex = position;
            mLayoutManagerTab.smoothScrollToPosition(mLeftRecyclerview, new RecyclerView.State(), position);
            // Clears every parent's flag before setting the tapped one, so only one parent is
            // marked at a time.
            for (GoodsManagerClassifyBean classifyBean : mLeftAdapter.getData()) {
                classifyBean.isSelect = false;
            }
            mLeftAdapter.getData().get(position).isSelect = true;
            mLeftAdapter.notifyDataSetChanged();
            mRightAdapter.setNewInstance(mLeftAdapter.getData().get(position).children);
            mRightAdapter.notifyDataSetChanged();
         
        });

        // 初始化右边列表内容
        mRightAdapter = new BusinessCategoryRightAdapter();
        mRightRecyclerview.setAdapter(mRightAdapter);
        // Index 0 is the 全部 row. Tapping any other row toggles it and adds or removes one from the
        // current parent's selectNum; the loop only locates the row that matches position. Tapping
        // 全部 gives every row, itself included, its new state and sets selectNum to the number of
        // real rows, or to zero.
        mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != 0) {
                for (int i = 0; i < mRightAdapter.getData().size(); i++) {
                    if (position == i) {
                        mRightAdapter.getData().get(position).isSelect = !mRightAdapter.getData().get(position).isSelect;
                        if (mRightAdapter.getData().get(position).isSelect) {
                            mLeftAdapter.getData().get(mLeftIndex).selectNum++;
                        } else {
                            mLeftAdapter.getData().get(mLeftIndex).selectNum--;
                        }
                        break;
                    }
                }
            } else {
                mRightAdapter.getData().get(position).isSelect = !mRightAdapter.getData().get(position).isSelect;
                if (mRightAdapter.getData().get(position).isSelect) {
                    for (GoodsManagerClassifyBean classifyBean : mRightAdapter.getData()) {
                        classifyBean.isSelect = true;
                    }
                    mLeftAdapter.getData().get(mLeftIndex).selectNum = mRightAdapter.getData().size() - 1;
                } else {
                    for (GoodsManagerClassifyBean classifyBean : mRightAdapter.getData()) {
                        classifyBean.isSelect = false;
                    }
                    mLeftAdapter.getData().get(mLeftIndex).selectNum = 0;
                }
            }
            // Works out the 全部 tick again: it is on exactly when every real row is selected.
            // Example: with [全部, A, B, C], ticking A, B and C one at a time brings selectNum to 3,
            // which equals size 4 minus 1, so 全部 turns on; unticking B drops it to 2 and 全部 turns
            // off.
            mRightAdapter.getData().get(0).isSelect = mLeftAdapter.getData().get(mLeftIndex).selectNum == mRightAdapter.getData().size() - 1;
            mLeftAdapter.getData().get(mLeftIndex).selectNum = mLeftAdapter.getData().get(mLeftIndex).selectNum;
            // Both lists are refreshed because a click changes the parent's selectNum as well as
            // the children's flags.
            mLeftAdapter.notifyDataSetChanged();
            mRightAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initData() {
        getBusinessCategoryData();
    }

    private void getBusinessCategoryData() {
        // Sends categoryType as a string. When ApiHelper filters out an error or the data array is
        // missing, the callback does nothing and both lists stay as they were.
        new ShopApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                JSONArray arrays = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (arrays != null) {
                    List<GoodsManagerClassifyBean> goodsManagerClassifyBeans = JSONUtils.getObjectList(arrays, GoodsManagerClassifyBean.class);
                    // An empty result also leaves the lists unchanged, which keeps the get(0)
                    // calls below from failing.
                    if (goodsManagerClassifyBeans.size() > 0) {
                        for (GoodsManagerClassifyBean classifyBean : goodsManagerClassifyBeans) {
                            if (classifyBean != null) {
                                if (classifyBean.children != null && classifyBean.children.size() > 0) {
                                    GoodsManagerClassifyBean managerClassifyBean = new GoodsManagerClassifyBean();
                                    managerClassifyBean.name = "全部";
                                    // The synthetic all row has only a name. Because it sits at
                                    // index 0, the click handlers and the confirm copy treat it as
                                    // select-all and not as a real child. Parents without children
                                    // get no such row.
                                    classifyBean.children.add(0, managerClassifyBean);
                                }
                            }
                            // Restores an earlier selection by matching parent names and then
                            // child names. selectNum comes from the number of children passed in,
                            // not from how many names actually matched.
                            if (mSelectIntentDataBean!=null&&mSelectIntentDataBean.size()>0) {
                                for (GoodsManagerClassifyBean selectBean : mSelectIntentDataBean) {
                                    if (selectBean!=null){
                                        if (classifyBean!=null){
                                            if (TextUtils.equals(selectBean.name,classifyBean.name)){
                                                if (selectBean.children!=null&&selectBean.children.size()>0){
                                                    if (classifyBean.children!=null&&classifyBean.children.size()>0){
                                                        classifyBean.selectNum = selectBean.children.size();
                                                        for (GoodsManagerClassifyBean greatbean : selectBean.children) {
                                                            if (greatbean!=null){
                                                                for (GoodsManagerClassifyBean bClassifyBean : classifyBean.children) {
                                                                    if (bClassifyBean!=null&&TextUtils.equals(bClassifyBean.name,greatbean.name)){
                                                                        bClassifyBean.isSelect = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        // If the earlier selection covered every real child,
                                                        // the all row is ticked too. Example: four real
                                                        // children plus 全部 make size 5, so a passed-in list
                                                        // of 4 children ticks it.
                                                        if (selectBean.children.size()==classifyBean.children.size()-1){
                                                            classifyBean.children.get(0).isSelect = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        mDataBean.clear();
                        // The first parent starts selected and its children are shown, which
                        // matches mLeftIndex starting at 0.
                        goodsManagerClassifyBeans.get(0).isSelect = true;
                        mDataBean.addAll(goodsManagerClassifyBeans);
                        mLeftAdapter.notifyDataSetChanged();
                        // If the first parent has no children, the right adapter keeps its earlier
                        // content, which is empty on the first load.
                        if (goodsManagerClassifyBeans.get(0).children != null && goodsManagerClassifyBeans.get(0).children.size() > 0) {
                            mRightAdapter.setNewInstance(goodsManagerClassifyBeans.get(0).children);
                        }

                    }
                }
            }
        }).getBusinessCategoryData(String.valueOf(categoryType));
    }
}
