/*
 * Shows a screen of comments: a wrapping row of tag chips above a vertical comment list, each
 * backed by a list field that its adapter shares. initView builds the layout managers and adapters
 * over those lists. initData then fills the lists and notifies the adapters, so initView has to
 * run first. The data added is fixed: three tag labels with counts and four default comment
 * models.
 */
package com.garvetra.app_brand.ui.goods.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.StoreDetailHomeCommentAdapter;
import com.garvetra.app_brand.adapter.StoreDetailHomeCommentTagAdapter;
import com.wb.base.bean.result.RSCommentListModel;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class BrandAllCommentActivity extends BaseActivity{


    @BindView(R.id.tv_evaluation_num)
    TextView mTvCommentNum;
    @BindView(R.id.tv_more_evaluation)
    TextView mTvMoreEvaluation;
    @BindView(R.id.recyclerview_evaluation_tag)
    RecyclerView mRecyclerviewEvaluationTag;
    @BindView(R.id.recyclerView_evaluation)
    RecyclerView mRecyclerViewEvaluation;



    private StoreDetailHomeCommentTagAdapter mCommentTagAdapter;
    private StoreDetailHomeCommentAdapter mCommentAdapter;

    /**
     * Opens the screen with no extras, so everything it shows comes from initData.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, BrandAllCommentActivity.class);

        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_all_comment;
    }

    @Override
    protected void initView() {
        // Hides the more-comments link; nothing else in this class makes it visible again.
        mTvMoreEvaluation.setVisibility(View.GONE);
        // Flexbox with ROW and WRAP lays the tags left to right and starts a new line when the
        // width runs out; returning false from canScrollVertically keeps the tag rows from
        // scrolling on their own.
        mRecyclerviewEvaluationTag.setLayoutManager(new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is given the same list object that initData fills, so later adds appear
        // after notifyDataSetChanged; assigning a new list to the field would leave the adapter on
        // the old one.
        mCommentTagAdapter = new StoreDetailHomeCommentTagAdapter(this, R.layout.item_brand_detail_comment_tag, mCommentTagListData);
        mRecyclerviewEvaluationTag.setAdapter(mCommentTagAdapter);

        mRecyclerViewEvaluation.setLayoutManager(new LinearLayoutManager(this));
        mCommentAdapter = new StoreDetailHomeCommentAdapter(this, R.layout.item_brand_detail_comment, mCommentListData);
        mRecyclerViewEvaluation.setAdapter(mCommentAdapter);
    }

    @Override
    protected void initData() {
        // Three tag labels, each with its count in parentheses; the adapter redraws only after the
        // notify call below.
        mCommentTagListData.add("好评(66)");
        mCommentTagListData.add("中评(23)");
        mCommentTagListData.add("差评(1)");
        mCommentTagAdapter.notifyDataSetChanged();

        // Four default-constructed models, giving four rows in the comment list.
        for (int i = 0;i<4;i++){
            mCommentListData.add(new RSCommentListModel());
        }
        mCommentAdapter.notifyDataSetChanged();

    }

    /**
     * Field initializers run before any method of the instance, so these lists already exist when
     * initView hands them to the adapters, even though they are declared further down.
     */
    private List<String> mCommentTagListData = new ArrayList<>();
    private List<RSCommentListModel> mCommentListData = new ArrayList<>();

    @Override
    protected void setTitleBar() {
        // The title text comes from the all_comment string resource.
        NavigationBar.getInstance(this).setTitle(getResources().getString(R.string.all_comment)).builder();
    }
}
