/*
 * Shows a shop's home screen: a top fragment and a four-column grid of function tiles whose set
 * depends on the store's business type. A caller starts it through showShopMainActivity, which
 * puts the store under the "store" extra. initData reads that extra back and, only when it is
 * present, builds the tile list and the adapter. Each bound tile gets a click listener that picks
 * a destination screen by comparing the tile's label text, so the labels in the list and in the
 * dispatch must match exactly.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.BaseLiveActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.model.StoreInfoModel;
import com.garvetra.app_brand.ui.brand.activity.EventManagementActivity;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.live.LiveManagerActivity;
import com.garvetra.app_brand.ui.shop.brandevaluate.BrandEvaluateActivity;
import com.garvetra.app_brand.ui.shop.employee.EmployeeIncomeByInvitedActivity;
import com.garvetra.app_brand.ui.shop.employee.EmployeeManageActivity;
import com.garvetra.app_brand.ui.shop.goods.activity.GoodsCounponsActivity;
import com.garvetra.app_brand.ui.shop.goods.activity.ShopGoodsActivityActivity;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity.BusinessCircleGiftPackageListActivity;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity.GiftPackageBookingVerificationActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.ActivityResponsedActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.LocalLifeActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.LocalLifeOrderActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.garvetra.app_brand.ui.shop.order.ShopOrderManageActivity;
import com.garvetra.app_brand.ui.shop.order.ShopReturnOrderListActivity;
import com.garvetra.app_brand.viewholder.FunctionViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.adapter.BaseRecyclerViewAdapter;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.statusbar.StatusBarUtil;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShopMainActivity extends BaseLiveActivity {

    /**
     * The store passed in through the "store" extra. It is null until initData runs, and it stays
     * null when the extra is absent, in which case no tiles are built.
     */
    private StoreInfoModel storeInfoModel;

    /**
     * The key "store" must match the one initData reads; the model travels as a Serializable
     * extra.
     */
    public static void showShopMainActivity(Context context, StoreInfoModel storeInfoModel) {
        Intent intent = new Intent(context, ShopMainActivity.class);
        intent.putExtra("store", storeInfoModel);
        context.startActivity(intent);
    }

    /**
     * Grid of function tiles, looked up from R.id.function_list by the view binding class, so it
     * can be used only after binding.
     */
    @BindView(R.id.function_list)
    RecyclerView functionList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // Places MainTopFragment into the content_layout container of activity_main.
        replaceFragment(R.id.content_layout, new MainTopFragment());
        StatusBarUtil.setTranslucentStatus(this);
        // Four columns: the 17-tile list fills four full rows plus one tile on a fifth (17 = 4*4 +
        // 1), and the 8-tile list fills exactly two rows.
        functionList.setLayoutManager(new GridLayoutManager(this, 4));
        // The 5dp spacing is converted to pixels for the device density. The column count 4
        // repeats the layout manager's value, so both must change together.
        functionList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
    }


    @Override
    protected void initData() {
        // getSerializableExtra returns null when the extra is missing, for example when the
        // activity is started without showShopMainActivity. The null check below then leaves the
        // grid without an adapter.
        storeInfoModel = (StoreInfoModel) getIntent().getSerializableExtra("store");
        if (storeInfoModel != null) {
            initFunction();
        }
    }

    /**
     * Builds the tile list for the store's business type and installs an adapter. It requires
     * storeInfoModel to be non-null and functionList to be bound.
     */
    private void initFunction() {
        int businessType = storeInfoModel.getBusinessType();
        List<FunctionModel> data = new ArrayList<>();
        // Business type 3 gets a reduced set of 8 tiles, and any other value gets the 17-tile set.
        // Some tiles use a different label in each set, and the click dispatch accepts both label
        // variants for those.
        if (businessType != 3) {
            data.add(new FunctionModel(R.mipmap.icon_spdd, "商品订单"));
            data.add(new FunctionModel(R.mipmap.icon_spshdd, "商品售后订单"));
            data.add(new FunctionModel(R.mipmap.icon_spyhq, "商品优惠券"));
            data.add(new FunctionModel(R.mipmap.icon_bdshq, "本地生活券"));
            data.add(new FunctionModel(R.mipmap.icon_bdshqdd, "本地生活券订单"));
            data.add(new FunctionModel(R.mipmap.icon_hxshq, "核销生活券"));
            data.add(new FunctionModel(R.mipmap.icon_sqdlb, "商圈大礼包"));
            data.add(new FunctionModel(R.mipmap.icon_dlbyy, "大礼包预约及核销"));
            data.add(new FunctionModel(R.mipmap.icon_hdyd, "活动应答"));
            data.add(new FunctionModel(R.mipmap.icon_sphd, "商品活动"));
            data.add(new FunctionModel(R.drawable.icon_zbgl, "直播管理"));
            data.add(new FunctionModel(R.drawable.icon_fsq, "粉丝群"));
            data.add(new FunctionModel(R.mipmap.icon_yggl, "员工管理"));
            data.add(new FunctionModel(R.mipmap.icon_yjsy, "佣金收益"));
            data.add(new FunctionModel(R.mipmap.icon_yjzc, "佣金支出"));
            data.add(new FunctionModel(R.drawable.icon_dt, "动态"));
            data.add(new FunctionModel(R.mipmap.icon_ppspj, "品牌商评价"));
        } else {
            data.add(new FunctionModel(R.mipmap.icon_bdshq, "本地生活券"));
            data.add(new FunctionModel(R.mipmap.icon_bdshqd, "本地生活券单"));
            data.add(new FunctionModel(R.mipmap.icon_hxshq, "核销生活券"));
            data.add(new FunctionModel(R.mipmap.icon_sqdlb, "商圈大礼包"));
            data.add(new FunctionModel(R.mipmap.icon_sqdlbhx, "商圈大礼包核销"));
            data.add(new FunctionModel(R.drawable.icon_zbgl, "直播管理"));
            data.add(new FunctionModel(R.drawable.icon_fsq, "粉丝群"));
            data.add(new FunctionModel(R.drawable.icon_dt, "动态"));
        }

        // This anonymous adapter hands binding to the overloaded initFunction. Every item view is
        // created as a FunctionViewHolder, which is why the casts in setUpData hold.
        functionList.setAdapter(new BaseRecyclerViewAdapter(this, data) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int i, int i1, Object o, List list) {
                // Parameter i is passed on as the position; i1 and the list argument are not used
                // here.
                ShopMainActivity.this.initFunction((FunctionViewHolder) viewHolder, i, (FunctionModel) o);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                return new FunctionViewHolder(ShopMainActivity.this.inflateContentView(R.layout.item_function_layout));
            }
        });
    }

    /**
     * Binds one tile: updateUI renders the model, then a new click listener replaces any earlier
     * one on the recycled item view. Each view therefore dispatches for the model it currently
     * shows.
     */
    private void initFunction(FunctionViewHolder holder, final int position, final FunctionModel data) {
        holder.updateUI(ShopMainActivity.this, data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    return;
                }
                // Dispatch is by exact label text. If a label in the list is renamed without
                // changing it here, no branch matches and the tile does nothing.
                if ("商品订单".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ShopOrderManageActivity.class);
                } else if ("商品售后订单".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ShopReturnOrderListActivity.class);
                } else if ("活动管理".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, EventManagementActivity.class);
                } else if ("商品优惠券".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, GoodsCounponsActivity.class);
                } else if ("本地生活券".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, LocalLifeActivity.class);
                } else if ("本地生活券订单".equals(data.getName()) || "本地生活券单".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, LocalLifeOrderActivity.class);
                } else if ("核销生活券".equals(data.getName())) {
                    // Scanning needs the camera, so this goes through the permission request
                    // instead of starting the scanner directly.
                    jumpToScan();
                } else if ("商圈大礼包".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, BusinessCircleGiftPackageListActivity.class);
                } else if ("大礼包预约及核销".equals(data.getName()) || "商圈大礼包核销".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, GiftPackageBookingVerificationActivity.class);
                } else if ("活动应答".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ActivityResponsedActivity.class);
                } else if ("商品活动".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, ShopGoodsActivityActivity.class);
                } else if ("直播管理".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, LiveManagerActivity.class);
                } else if ("粉丝群".equals(data.getName())) {
                    // the fans group entry has no action
                } else if ("员工管理".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, EmployeeManageActivity.class);
                } else if ("佣金收益".equals(data.getName())) {
                    // Income and expense open the same screen and differ only in the extra
                    // argument: 1 for this tile and 2 for the expense tile.
                    IntentHelper.startActivity(mContext, EmployeeIncomeByInvitedActivity.class, 1);
                } else if ("佣金支出".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, EmployeeIncomeByInvitedActivity.class, 2);
                } else if ("动态".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, DynamicActivity.class);
                } else if ("品牌商评价".equals(data.getName())) {
                    IntentHelper.startActivity(mContext, BrandEvaluateActivity.class);
                }
            }
        });
    }

    /**
     * Requests the camera permission through RxPermissions, which shows the system prompt if
     * needed and emits the grant result. On grant it opens the QR scanner; otherwise it only shows
     * a toast.
     */
    private void jumpToScan() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
            if (aBoolean) {
                IntentHelper.startActivity(mContext, ScanQRActivity.class);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }
}
