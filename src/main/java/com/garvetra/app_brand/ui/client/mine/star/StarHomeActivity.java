/*
 * Shows the brand star promoter home: the user's avatar and real name, a three-column grid of five
 * statistic tiles, and three entry buttons. initTools fills the tile list with zero placeholders
 * and attaches the adapter. Two requests then run: one loads the avatar, and the other loads the
 * promoter summary. initStarInfo writes that summary's figures into the same tile models by index
 * and then refreshes the grid. Tapping a tile opens the screen for its position, and the header,
 * promotion and live buttons are handled in onClick.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.client.mine.model.ApplyRecordModel;
import com.garvetra.app_brand.ui.client.mine.star.api.StarApi;
import com.garvetra.app_brand.ui.client.mine.star.live.LiveDataActivity;
import com.garvetra.app_brand.ui.client.mine.star.promotion.PromotionDetailActivity;
import com.garvetra.app_brand.ui.client.mine.star.promotion.PromotionGoodsActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.viewholder.StarFunctionViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * description:品牌星推官主页
 */
public class StarHomeActivity extends BaseActivity {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;
    @BindView(R.id.txt_promotion)
    TextView txtPromotion;
    @BindView(R.id.bt_start_live)
    TextView btStartLive;
    /**
     * Grid adapter over functionModels. It is created in initTools, and initStarInfo depends on
     * initTools having run first.
     */
    BaseRecyclerViewAdapter adapter;
    /**
     * Tile models in a fixed order: settled income, pending income, promotion orders, common
     * goods, live data. initStarInfo and the tile click handler both address tiles by indexes 0 to
     * 4, so reordering the adds in initTools must be matched in both places.
     */
    ArrayList<FunctionModel> functionModels = new ArrayList<>();

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌星推官")
                .builder();
    }

    @Override
    protected void initView() {
        // With three columns, the five tiles fill one full row and two cells of a second row. The
        // spacing is 1dp converted to pixels for the screen density.
        recyclerviewList.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerviewList.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(this, 1), false));
    }

    @Override
    protected void initData() {
        // The tiles must exist before getStarInfo's response arrives, because initStarInfo
        // overwrites items 0 to 4 and notifies the adapter created here.
        initTools();
        // Only the avatar is taken from the basic info; the name shown comes from the star summary
        // in initStarInfo.
        new UserApi(this).getUserBasicInfo(model -> ImageLoader.loadCircleImage(StarHomeActivity.this, ivUserHead, model.getImagePath()));
        getStarInfo();
    }

    /**
     * 获取用户星推官信息
     */
    private void getStarInfo() {
        new StarApi(this, api -> {
            // Only a response that passes filterError is parsed; otherwise the tiles keep their
            // placeholder text.
            if (ApiHelper.filterError(api)) {
                ApplyRecordModel model = JSONUtils.getObject(api.responseData, ApplyRecordModel.class);
                initStarInfo(model);
            }
        }).getUserBrandMarketApplyRecordCollect();
    }

    /**
     * 初始化用户星推官信息
     */
    private void initStarInfo(ApplyRecordModel model) {
        txtUserName.setText(model.getRealName());
        // Each figure gets its unit appended, e.g. an income of 12.50 becomes "12.50(元)", while
        // counts get "(个)". The values replace the placeholders in the category field.
        functionModels.get(0).setCategory(String.format("%s(元)", model.getIncome()));
        functionModels.get(1).setCategory(String.format("%s(元)", model.getPending()));
        functionModels.get(2).setCategory(String.format("%s(个)", model.getPromotionNumber()));
        functionModels.get(3).setCategory(String.format("%s(个)", model.getGoodsNumber()));
        functionModels.get(4).setCategory(String.format("%s(个)", model.getLiveTimes()));
        // Redraws the whole grid, since five items changed at once.
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化品牌星推官工具
     */
    private void initTools() {
        functionModels.add(new FunctionModel(R.mipmap.icon_yjssy, "0.00(元)", "已结算收益"));
        functionModels.add(new FunctionModel(R.mipmap.icon_djssy, "0.00(元)", "待结算收益"));
        functionModels.add(new FunctionModel(R.mipmap.icon_ddtgmx, "0(个)", "订单推广明细"));
        functionModels.add(new FunctionModel(R.mipmap.icon_ctg, "0(个)", "常推广商品清单"));
        functionModels.add(new FunctionModel(R.mipmap.icon_zbsj, "0(个)", "直播数据"));
        // setUpData binds one tile and attaches its click listener; onCreateViewHolder inflates
        // item_star_home for every cell.
        adapter = new BaseRecyclerViewAdapter(this, functionModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int type, Object model, List payloads) {
                final FunctionModel itemModel = (FunctionModel) model;
                StarFunctionViewHolder viewHolder = (StarFunctionViewHolder) holder;
                viewHolder.updateUI(StarHomeActivity.this, itemModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The listener captures the position passed at bind time. 0 opens settled
                        // income, 1 pending income, 2 promotion detail, 3 the promotion goods list
                        // in 常用推广商品清单 mode, and 4 live data; any other position does nothing.
                        if (position == 0) {
                            IntentHelper.startActivity(StarHomeActivity.this, StarSettledActivity.class);
                        } else if (position == 1) {
                            IntentHelper.startActivity(StarHomeActivity.this, WaitSettledActivity.class);
                        } else if (position == 2) {
                            IntentHelper.startActivity(StarHomeActivity.this, PromotionDetailActivity.class);
                        } else if (position == 3) {
                            PromotionGoodsActivity.showPromotionGoodsActivity(StarHomeActivity.this, BaseEnumManager.IntentType.常用推广商品清单);
                        } else if (position == 4) {
                            IntentHelper.startActivity(StarHomeActivity.this, LiveDataActivity.class);
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new StarFunctionViewHolder(StarHomeActivity.this.inflateContentView(R.layout.item_star_home));
            }
        };
        recyclerviewList.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.layout_info, R.id.txt_promotion, R.id.bt_start_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_info:
                // The header opens the application screen in the 审核通过 state.
                ApplyStarActivity.showApplyStarActivity(this, BaseEnumManager.StarApplyStatus.审核通过);
                break;
            case R.id.txt_promotion:
                // Opens the same screen as tile 3, but in 推广商品大厅 mode.
                PromotionGoodsActivity.showPromotionGoodsActivity(this, BaseEnumManager.IntentType.推广商品大厅);
                break;
            case R.id.bt_start_live:
                // The live button only shows a toast and opens no screen.
                showToast("开始直播");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_home;
    }
}
