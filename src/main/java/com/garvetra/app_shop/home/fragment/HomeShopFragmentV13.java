/*
 * Builds a merchant home screen. It shows four four-column grids of tiles: features, code
 * verification, four coupon counts and two ticket counts. The stored account-status bean decides
 * the header title and whether the goods-import tile appears. Each resume re-reads that title and
 * fetches both count groups from the server; the counts are written into the model lists the count
 * adapters share, then those adapters are notified. The scan tile asks for camera permission,
 * opens a scanner for a result, looks the scanned code up, and opens a package or non-package
 * detail screen or shows an error dialog.
 */
package com.garvetra.app_shop.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.beldador.basic.widget.dialog.CommonDialog;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewNoTitleBarActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiWebConstant;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.employee.StoreEmployeeListActivity;
import com.garvetra.app_brand.ui.live.PublishUserLivActivity;
import com.garvetra.app_brand.ui.message.v1.AuditMessageActivity;
import com.garvetra.app_brand.ui.shop.localLife.ui.activity.ScanQRActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandInfoBean;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.garvetra.app_brand.viewholder.FunctionCouponViewHolder;
import com.garvetra.app_brand.viewholder.FunctionViewHolder;
import com.garvetra.app_shop.bean.CouponAllModel;
import com.garvetra.app_shop.bean.CouponCountBean;
import com.garvetra.app_shop.bean.TicketCountBean;
import com.garvetra.app_shop.evaluation.EvaluationListActivity;
import com.garvetra.app_shop.hexiao.CounponCodeActivity;
import com.garvetra.app_shop.hexiao.CouponCodeExchangeDetailActivity;
import com.garvetra.app_shop.hexiao.CouponCodeListActivity;
import com.garvetra.app_shop.hexiao.CouponCodePackageDetailActivity;
import com.garvetra.app_shop.librarygood.GoodsLibraryActivity;
import com.garvetra.app_shop.order.StoreOrderActivity;
import com.garvetra.app_shop.product.activity.ShopAllGoodsActivity;
import com.garvetra.app_shop.product.activity.ShopNewGoodActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.NotchUtil;
import function.utils.ToastUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商家版首页-----商家版V1.3
 */
public class HomeShopFragmentV13 extends BaseFragment {


    /**
     * Feature grid filled by initFunction; its tiles open screens or web pages according to their
     * label.
     */
    @BindView(com.wb.base.R.id.function_list)
    RecyclerView functionList;
    @BindView(com.wb.base.R.id.buttonShape)
    LinearLayout mButtonShape;
    @BindView(com.wb.base.R.id.text_brand_name)
    TextView textBrandName;
    @BindView(com.wb.base.R.id.text_user_wallet)
    TextView textUserWallet;
    @BindView(com.wb.base.R.id.text_user_product)
    TextView textUserProduct;
    /**
     * Verification grid filled by initCancelOrder with enter-code, scan, history and order tiles.
     */
    @BindView(R.id.cancel_recycler)
    RecyclerView cancel_recycler;
    @BindView(R.id.iv_big_bag)
    ImageView iv_big_bag;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    /**
     * Shows the two ticket counts held in ticketModelList through mTicketAdapter.
     */
    @BindView(R.id.good_coupon_recycler)
    RecyclerView good_coupon_recycler;
    /**
     * Shows the four coupon counts held in couponModelList through mCouponAdapter.
     */
    @BindView(R.id.coupon_recycler)
    RecyclerView coupon_recycler;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    private boolean mIsBrand = true;
    /**
     * Kept so refreshCouponNum can notify the grid after counts change; null until initCouponCode
     * runs, and the refresh returns early while it is null.
     */
    BaseRecyclerViewAdapter mCouponAdapter;
    BaseRecyclerViewAdapter mTicketAdapter;
    /**
     * Shared by mCouponAdapter and refreshCouponNum: the refresh edits these entries in place and
     * depends on exactly four entries in a fixed label order. ticketModelList plays the same role
     * for the two ticket entries.
     */
    ArrayList<FunctionModel> couponModelList = new ArrayList<>();
    ArrayList<FunctionModel> ticketModelList = new ArrayList<>();

    /**
     * Dispatches a bound click by the clicked view's id. Ids without a matching case fall to the
     * end of the switch and do nothing.
     */
    @OnClick({2131298594, 2131298244, 2131297399, 2131297833, 2131297807})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_msg:
                AuditMessageActivity.startActivity(mContext);
                break;
            case R.id.iv_big_bag:
                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("package"));
                break;
            case R.id.ll_product:
                ShopAllGoodsActivity.start(mContext);
                break;
        }
    }

    /**
     * Gives every grid four columns. The feature and verification grids get 5dp gaps between
     * cells; the two count grids get none.
     */
    @Override
    protected void initView() {
        functionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        functionList.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(getActivity(), 5), false));

        cancel_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        cancel_recycler.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(getActivity(), 5), false));

        coupon_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        coupon_recycler.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(getActivity(), 0), false));

        good_coupon_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        good_coupon_recycler.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(getActivity(), 0), false));

        // Sets up top padding for the root layout so content clears a display cutout or status
        // area.
        setNotchScreenParentLayout(getActivity(), ll_view);
    }
    @Override
    protected void initData() {
        initCancelOrder();
        initFunction();
        initCouponCode();
        initGoodCouponCode();
    }

    /**
     * 异形屏适配：有刘海区域时按安全边距设置父布局 padding，否则顶部留出 30dp
     *
     * @param parentLayout 需要设置 padding 的父布局
     */
    public void setNotchScreenParentLayout(Context context, View parentLayout) {
        // The inset listener path needs API 26 or later plus a context and layout; otherwise the
        // fixed 30dp top padding below is applied at once.
        if (context != null
                && parentLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //限定使用的系统版本
            parentLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    // When NotchUtil reports a notch and insets exist, cutout geometry is used
                    // where available. Any other case falls back to 30dp of top padding.
                    if (NotchUtil.IsNotchScreen(context, insets) && insets != null) {
                        //重置(重新修改适配异形屏时设置的padding值)
                        parentLayout.setPadding(0, 0, 0, 0);
                        // DisplayCutout exists only from API 28, so on API 26 and 27 a notched
                        // screen also gets the 30dp fallback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
                            DisplayCutout displayCutout = insets.getDisplayCutout();
                            if (displayCutout != null) {
                                List<Rect> boundList = displayCutout.getBoundingRects();
                                // With at least one cutout rectangle, the padding equals the four
                                // safe insets. For example, safe insets of 0, 84, 0, 0 px give top
                                // padding 84 and no side padding.
                                if (boundList != null && boundList.size() > 0) {
                                    LogUtil.e("异形屏->安卓9.0之后系统,间距左" + displayCutout.getSafeInsetLeft() + ",上:" + displayCutout.getSafeInsetTop() + ",右:" + displayCutout.getSafeInsetRight() + ",下:" + displayCutout.getSafeInsetBottom());
                                    parentLayout.setPadding(displayCutout.getSafeInsetLeft(),
                                            displayCutout.getSafeInsetTop(),
                                            displayCutout.getSafeInsetRight(),
                                            displayCutout.getSafeInsetBottom());
                                } else {
                                    // A cutout object with no bounding rectangles gets the same
                                    // fixed top padding as a screen without a notch. At density 3,
                                    // 30dp is 90px.
                                    parentLayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30f), 0, 0);
                                }
                            } else {
                                parentLayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30f), 0, 0);
                            }
                        } else {
                            parentLayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30f), 0, 0);
                        }
                    } else {
                        parentLayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30f), 0, 0);
                    }

                    // The insets are returned without being consumed, so views further down the
                    // hierarchy still receive them.
                    return insets;
                }
            });
        } else {
            // Reached below API 26, or when the context or layout is null.
            parentLayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30f), 0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserTypeName();
        getCouponCount();
        getGoodsTicketCount();
    }

    /**
     * Chooses the title from the stored status bean by user type: "01" uses the brand name, "02"
     * the store name and "03" the company name. A missing bean, an empty type or any other code
     * leaves the title unchanged.
     */
    private void refreshUserTypeName() {
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getUserType())) {
            if (brandcheckstatuBean.getUserType().equals("01")) {
                refreshTitleName(brandcheckstatuBean.getBrandName());
            } else if (brandcheckstatuBean.getUserType().equals("02")) {
                refreshTitleName(brandcheckstatuBean.getStoreName());
            } else if (brandcheckstatuBean.getUserType().equals("03")) {
                refreshTitleName(brandcheckstatuBean.getCompanyName());
            }
        }
    }


    /**
     * The bound view may be null once the fragment's views are gone, so the update is skipped
     * then.
     */
    private void refreshTitleName(String title) {
        if (textBrandName == null) return;
        textBrandName.setText(title);
    }


    private void refreshProductNum(String num) {
        if (textUserProduct == null) return;
        textUserProduct.setText(num);
    }

    /**
     * Copies server ticket counts into the two shared entries and redraws the grid. It needs the
     * adapter and exactly two entries. For example, cashCount 3 and groupCount 0 turn the tiles
     * into "3" and "0".
     */
    private void refreshTicketNum(TicketCountBean ticketRspBean) {
        if (ticketRspBean == null) return;

        if (mTicketAdapter == null || ticketRspBean == null || ticketModelList == null || ticketModelList.size() != 2) {
            return;
        }

        // Each count is written only if the entry at that index still carries the expected label.
        // Reordering the list in initGoodCouponCode would leave that count unwritten.
        if (ticketModelList.get(0).getPickerViewText().equals("代金券")) {
            ticketModelList.get(0).setCouponNum(ticketRspBean.cashCount + "");
        }
        if (ticketModelList.get(1).getPickerViewText().equals("团购券")) {
            ticketModelList.get(1).setCouponNum(ticketRspBean.groupCount + "");
        }
        mTicketAdapter.notifyDataSetChanged();
    }

    /**
     * Same scheme for four coupons: indexes 0 to 3 must carry the exchange, full-reduction,
     * discount and full-gift labels to receive exchangeCount, fullMinusCount, discountCount and
     * giveCount. Any size other than 4 skips the update.
     */
    private void refreshCouponNum(CouponCountBean couponCountBean) {
        if (couponCountBean == null) return;
        if (mCouponAdapter == null || couponCountBean == null || couponModelList == null || couponModelList.size() != 4) {
            return;
        }
        if (couponModelList.get(0).getPickerViewText().equals("兑换券")) {
            couponModelList.get(0).setCouponNum(couponCountBean.exchangeCount + "");
        }
        if (couponModelList.get(1).getPickerViewText().equals("满减券")) {
            couponModelList.get(1).setCouponNum(couponCountBean.fullMinusCount + "");
        }
        if (couponModelList.get(2).getPickerViewText().equals("折扣券")) {
            couponModelList.get(2).setCouponNum(couponCountBean.discountCount + "");
        }
        if (couponModelList.get(3).getPickerViewText().equals("满赠券")) {
            couponModelList.get(3).setCouponNum(couponCountBean.giveCount + "");
        }
        mCouponAdapter.notifyDataSetChanged();
    }

    /**
     * Builds seven fixed feature tiles, then adds the goods-import tile unless the status bean
     * rules it out, and binds each tile's click to its label.
     */
    private void initFunction() {
        ArrayList<FunctionModel> functionModelList = new ArrayList<>();
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_acount_cash, "账户提现"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_good_manager, "商品管理"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_good_manager_store, "商品库"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_employee_manager, "员工管理"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_dynamic, "动态"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_bill, "财务对账"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_comment_manager, "评价管理"));
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();

        // The import tile is left out only when user type is "02" and store type is "3". A missing
        // bean, user type or store type keeps it.
        if (brandcheckstatuBean != null && brandcheckstatuBean.getUserType() != null && brandcheckstatuBean.getStoreType() != null) {
            if (brandcheckstatuBean.getUserType().equals("02") && brandcheckstatuBean.getStoreType().equals("3")) {

            } else {
                functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_xpyr, "商品引入"));
            }
        } else {
            functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_xpyr, "商品引入"));
        }

        // The adapter holds its own list built here, so these tiles are fixed until initFunction
        // runs again.
        functionList.setAdapter(new BaseRecyclerViewAdapter(getActivity(), functionModelList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int pos, int viewType, Object model, List paloads) {
                FunctionModel functionModel = (FunctionModel) model;
                FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
                viewHolder.updateUI(getActivity(), functionModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tile label doubles as the action key, so a label changed in the list
                        // above also needs its case changed here, or the click does nothing.
                        switch (functionModel.getPickerViewText()) {
                            case "账户提现":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("account/withdraw"));
                                break;
                            case "商品管理":
                                ShopAllGoodsActivity.start(mContext);
                                break;
                            case "商品库":
                                GoodsLibraryActivity.startActivity(mContext);
                                break;
                            case "员工管理":
                                StoreEmployeeListActivity.startActivity(mContext);
                                break;
                            case "直播":
                                AnalysisUtil.INSTANCE.reportData("live_manage");
                                IntentHelper.startActivity(mContext, PublishUserLivActivity.class);
                                break;
                            case "财务对账":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("bill"));
                                break;
                            case "评价管理":
                                EvaluationListActivity.startActivity(mContext);
                                break;
                            // Opens the dynamics screen only when the stored bean has a store id,
                            // passing it as both arguments. Without one, only the analytics report
                            // is sent.
                            case "动态":
                                AnalysisUtil.INSTANCE.reportData("content");
                                BrandCheckStatuBean brandcheckstatuBean1 = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                                if (brandcheckstatuBean1 != null && !TextUtils.isEmpty(brandcheckstatuBean1.getStoreId())) {
                                    DynamicActivity.startActivity(mContext, brandcheckstatuBean1.getStoreId(),brandcheckstatuBean1.getStoreId());
                                }
                                break;
                            case "商品引入":
                                ShopNewGoodActivity.startActivity(mContext);
                                break;
                            case "券码核销":
                                CounponCodeActivity.start(mContext);
                                break;
                            default:

                                break;
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FunctionViewHolder(inflateContentView(R.layout.item_function_layout));
            }
        });
    }


    /**
     * Builds the verification grid: three code tiles, then the order tile.
     */
    private void initCancelOrder() {
        ArrayList<FunctionModel> functionModelList = new ArrayList<>();

        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_input_code, "输码验证"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_qrcode, "扫码验证"));
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_coupon_list, "验证历史"));
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();

        // 结果未被使用，订单管理总是显示
        String.valueOf(3).equals(brandcheckstatuBean == null ? null : brandcheckstatuBean.getStoreType());
        functionModelList.add(new FunctionModel(com.wb.base.R.mipmap.icon_order_manager, "订单管理"));

        cancel_recycler.setAdapter(new BaseRecyclerViewAdapter(getActivity(), functionModelList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int pos, int viewType, Object model, List paloads) {
                FunctionModel functionModel = (FunctionModel) model;
                FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
                viewHolder.updateUI(getActivity(), functionModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (functionModel.getPickerViewText()) {
                            case "输码验证":
                                CounponCodeActivity.start(mContext);
                                break;
                            case "扫码验证":
                                // Scanning goes through a permission request instead of starting
                                // the scanner directly.
                                jumpToScan();
                                break;
                            case "验证历史":
                                CouponCodeListActivity.startActivity(mContext);
                                break;
                            case "订单管理":
                                StoreOrderActivity.startActivity(mContext);
                                break;
                            default:

                                break;
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FunctionViewHolder(inflateContentView(R.layout.item_cancel_fragment_main_home_v13));
            }
        });
    }

    /**
     * Asks for the camera through RxPermissions. If granted, it starts ScanQRActivity with the
     * FROM_TYPE constant as both the fromType extra and the request code, which onActivityResult
     * matches. A refusal only shows a toast.
     */
    private void jumpToScan() {
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (aBoolean) {
                        Intent intent = new Intent(mContext, ScanQRActivity.class);
                        intent.putExtra("fromType", ScanQRActivity.FROM_TYPE_COUPONCODEACTIVITY);
                        // 扫码直接得出结果
                        startActivityForResult(intent, ScanQRActivity.FROM_TYPE_COUPONCODEACTIVITY);
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                }
        );
    }

    /**
     * Clearing first keeps the list at four entries if this runs again. Appending past four would
     * make refreshCouponNum's size check fail and stop the counts updating.
     */
    private void initCouponCode() {
        couponModelList.clear();
        // Each count starts as "0" and stays so until a count response is applied.
        couponModelList.add(new FunctionModel("0", "兑换券"));
        couponModelList.add(new FunctionModel("0", "满减券"));
        couponModelList.add(new FunctionModel("0", "折扣券"));
        couponModelList.add(new FunctionModel("0", "满赠券"));

        mCouponAdapter = new BaseRecyclerViewAdapter(getActivity(), couponModelList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int pos, int viewType, Object model, List paloads) {
                FunctionModel functionModel = (FunctionModel) model;
                FunctionCouponViewHolder viewHolder = (FunctionCouponViewHolder) holder;
                viewHolder.updateUI(getActivity(), functionModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each coupon label opens the coupon web page with its own type value:
                        // exchange 0, full-reduction 1, discount 2, full-gift 3.
                        switch (functionModel.getPickerViewText()) {
                            case "兑换券":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("coupon?type=0"));
                                break;
                            case "满减券":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("coupon?type=1"));
                                break;
                            case "折扣券":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("coupon?type=2"));
                                break;
                            case "满赠券":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("coupon?type=3"));
                                break;

                            default:

                                break;
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FunctionCouponViewHolder(inflateContentView(R.layout.item_coupons_fragment_main_home_v13));
            }
        };
        coupon_recycler.setAdapter(mCouponAdapter);
    }

    /**
     * Same pattern as initCouponCode for the two ticket kinds. Their web pages use type 4 for cash
     * tickets and 5 for group tickets.
     */
    private void initGoodCouponCode() {
        ticketModelList.clear();
        ticketModelList.add(new FunctionModel("0", "代金券"));
        ticketModelList.add(new FunctionModel("0", "团购券"));

        mTicketAdapter = new BaseRecyclerViewAdapter(getActivity(), ticketModelList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int pos, int viewType, Object model, List paloads) {
                FunctionModel functionModel = (FunctionModel) model;
                FunctionCouponViewHolder viewHolder = (FunctionCouponViewHolder) holder;
                viewHolder.updateUI(getActivity(), functionModel);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (functionModel.getPickerViewText()) {
                            case "代金券":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("coupon?type=4"));
                                break;
                            case "团购券":
                                WebViewNoTitleBarActivity.forward(getContext(), ApiWebConstant.getUrl("coupon?type=5"));
                                break;

                            default:

                                break;
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new FunctionCouponViewHolder(inflateContentView(R.layout.item_coupons_fragment_main_home_v13));
            }
        };
        good_coupon_recycler.setAdapter(mTicketAdapter);
    }


    /**
     * Asks the store API for ticket counts and applies them through refreshTicketNum.
     */
    private void getGoodsTicketCount() {
        new BrandStoreApi(getActivity(), api -> {
            // The response may arrive after the activity finishes or while the fragment is hidden;
            // then it is dropped and the old counts stay.
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (!isVisible()) return;

            // Counts are parsed only when ApiHelper.filterError accepts the response; otherwise
            // the shown values are left as they are.
            if (ApiHelper.filterError(api)) {
                TicketCountBean governanceBean = JSONUtils.getObject(api.responseData, TicketCountBean.class);
                refreshTicketNum(governanceBean);
            }

        }).getGoodsTicketCount();
    }

    /**
     * Same request-and-guard flow as getGoodsTicketCount, applied to the four coupon counts.
     */
    private void getCouponCount() {
        new BrandStoreApi(getActivity(), api -> {
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (!isVisible()) return;

            if (ApiHelper.filterError(api)) {
                CouponCountBean governanceBean = JSONUtils.getObject(api.responseData, CouponCountBean.class);
                refreshCouponNum(governanceBean);
            }

        }).getCouponCount();
    }

    /**
     * Fetches store info to fill the title and product count, and saves the store name and logo to
     * preferences when the name is present.
     */
    private void getBrandInfo() {
        new BrandStoreApi(getActivity(), api -> {
            if (getActivity() == null || getActivity().isFinishing()) return;
            if (!isVisible()) return;

            if (ApiHelper.filterError(api)) {
                BrandInfoBean brandInfoBean = JSONUtils.getObject(api.responseData, BrandInfoBean.class);

                if (brandInfoBean != null) {
                    // An empty store name clears the title and skips saving name and logo. An
                    // empty goods count clears the product text.
                    if (!TextUtils.isEmpty(brandInfoBean.storeName)) {
                        refreshTitleName(brandInfoBean.storeName);
                        AppContext.getInstance().getAppPref().saveBrandName(brandInfoBean.storeName);
                        AppContext.getInstance().getAppPref().saveBrandLogo(brandInfoBean.brandLogo);
                    } else {
                        refreshTitleName("");
                    }
                    if (!TextUtils.isEmpty(brandInfoBean.storeGoodsNum)) {
                        refreshProductNum(brandInfoBean.storeGoodsNum);
                    } else {
                        refreshProductNum("");
                    }
                }
            } else {
                // On a rejected response the title is cleared and the product count shows "0".
                refreshTitleName("");
                refreshProductNum(0+"");
            }

        }).getStoreInfoV1();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_store_v13;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == ScanQRActivity.FROM_TYPE_COUPONCODEACTIVITY) {
            String qrCode = data.getStringExtra("qrcodeinfo");
            if (!TextUtils.isEmpty(qrCode)) {
                //获取到二维码,请求网络去查询券的信息
                searchCouponCode(qrCode);
            }
        }
    }

    /**
     * Tells the user the scanned code is invalid. Both buttons get handlers that only return null.
     */
    private void showCheckDialog() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.setTitle("提示");
        commonDialog.setHint("券码不正确，请重新扫码");
        commonDialog.setLeftText("取消", dialog -> null);
        commonDialog.setRightText("确定", dialog -> null);
        commonDialog.show(getChildFragmentManager());
    }

    /**
     * Looks up a scanned code for the current store. A coupon of type 2 opens the package detail
     * screen, any other type the exchange detail screen, and a rejected response shows
     * showCheckDialog.
     */
    private void searchCouponCode(String couponId) {
        BrandGoodsApi couponApi = new BrandGoodsApi(mContext, response -> {
            // A rejected response shows the dialog instead of a toast. An accepted response that
            // parses to null opens nothing.
            if (ApiHelper.filterErrorNoToast(response)) {
                CouponAllModel couponDetailsRspBean = JSONUtils.getObject(response.responseData, CouponAllModel.class);
                if (couponDetailsRspBean != null) {
                    if (couponDetailsRspBean.couponType == 2) {
                        //套餐
                        CouponCodePackageDetailActivity.startActivity(mContext, couponDetailsRspBean);
                    } else {
                        //非套餐
                        CouponCodeExchangeDetailActivity.startActivity(mContext, couponDetailsRspBean);
                    }
                }
            } else {
                showCheckDialog();
            }
        });
        // The lookup is sent only when the stored bean has a store id. Without one, nothing
        // happens, not even the error dialog.
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
            couponApi.searchCouponCode(true, couponId, brandcheckstatuBean.getStoreId());
        }

    }

}
