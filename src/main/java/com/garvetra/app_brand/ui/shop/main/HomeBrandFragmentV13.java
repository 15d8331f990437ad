/*
 * Builds a brand home screen with three grids: seven function shortcuts, four coupon counters and
 * two ticket counters, plus a title read from the cached account status. initData creates the
 * three adapters, and onResume reloads the title and requests both count totals from the server
 * each time the fragment resumes. The count callbacks write numbers into couponModelList and
 * ticketModelList by position and then notify the matching adapter. Taps are routed by each item's
 * label text, either to an activity or to a web page whose URL carries a type value. The top
 * container gets padding for the display cutout, or a fixed 30dp when no cutout data is usable.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.tools.ScreenUtils;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewNoTitleBarActivity;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiWebConstant;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.brand.store.StoreActivity;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.dynamic.DynamicActivity;
import com.garvetra.app_brand.ui.employee.BrandEmployeeListActivity;
import com.garvetra.app_brand.ui.goods.activity.BrandAllGoodsActivity;
import com.garvetra.app_brand.ui.live.PublishUserLivActivity;
import com.garvetra.app_brand.ui.message.v1.AuditMessageActivity;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandInfoBean;
import com.garvetra.app_brand.ui.user.model.v1.BrandListModel;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.garvetra.app_brand.viewholder.FunctionCouponViewHolder;
import com.garvetra.app_brand.viewholder.FunctionViewHolder;
import com.garvetra.app_shop.bean.CouponCountBean;
import com.garvetra.app_shop.bean.TicketCountBean;
import com.garvetra.app_shop.enterbrands.BrandStatuListActivity;
import com.garvetra.app_shop.enterbrands.CheckBrandAddActivity;
import com.garvetra.app_shop.librarygood.GoodsLibraryActivity;
import com.garvetra.app_shop.order.StoreOrderActivity;
import com.tamsiree.rxkit.view.RxToast;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.fragment.BaseFragment;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.LogUtil;
import function.utils.NotchUtil;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Binds its views with ButterKnife and keeps the coupon and ticket model lists as fields, so the
 * network callbacks can update the counters after the grids are built.
 */
public class HomeBrandFragmentV13 extends BaseFragment {

    /**
     * Grid of shortcut items filled by initFunction; each item opens a screen chosen by its label.
     */
    @BindView(R.id.function_list)
    RecyclerView functionList;
    @BindView(R.id.text_brand_name)
    TextView textBrandName;
    @BindView(R.id.buttonShape)
    LinearLayout mButtonShape;

    @BindView(R.id.text_user_product)
    TextView textUserProduct;
    @BindView(R.id.coupon_recycler)
    RecyclerView coupon_recycler;

    @BindView(R.id.good_coupon_recycler)
    RecyclerView good_coupon_recycler;

    @BindView(R.id.text_user_wallet)
    TextView textUserWallet;

    /**
     * Set by initCouponCode; while it is null, refreshCouponNum returns without touching the list.
     */
    BaseRecyclerViewAdapter mCouponAdapter;
    /**
     * Set by initGoodCouponCode; while it is null, refreshTicketNum returns without effect.
     */
    BaseRecyclerViewAdapter mTicketAdapter;
    @BindView(R.id.cancel_recycler)
    RecyclerView cancel_recycler;
    @BindView(R.id.ll_product)
    LinearLayout ll_product;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    /**
     * Holds exactly four coupon entries in a fixed order; refreshCouponNum depends on both the
     * size and the order.
     */
    ArrayList<FunctionModel> couponModelList = new ArrayList<FunctionModel>();
    /**
     * Holds exactly two ticket entries, cash first and group second, as refreshTicketNum expects.
     */
    ArrayList<FunctionModel> ticketModelList = new ArrayList<FunctionModel>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_brand_v13;
    }

    @Override
    protected void initData() {
        // Builds all three adapters; the counters start at "0" until the requests sent from
        // onResume return.
        initFunction();
        initCouponCode();
        initGoodCouponCode();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the title and both counters pick up changes made in screens
        // opened from here.
        refreshUserTypeName();
        getCouponCount();
        getGoodsTicketCount();
    }

    //刷新用户身份名称
    private void refreshUserTypeName() {
        // The cached user type code selects the name: "01" uses the brand name, "02" the store
        // name, "03" the company name. Any other code, an empty code or a missing bean leaves the
        // current title as it is.
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getUserType())) {
            if (brandcheckstatuBean.getUserType().equals("01")) {//品牌
                refreshTitleName(brandcheckstatuBean.getBrandName());
            } else if (brandcheckstatuBean.getUserType().equals("02")) {//门店
                refreshTitleName(brandcheckstatuBean.getStoreName());
            } else if (brandcheckstatuBean.getUserType().equals("03")) {//公司
                refreshTitleName(brandcheckstatuBean.getCompanyName());
            }
        }
    }

    private void refreshTitleName(String name) {
        // Returns quietly when the TextView field is null, since network callbacks also call this
        // method.
        if (textBrandName == null) return;
        textBrandName.setText(name);
    }

    private void refreshProductNum(String num) {
        if (textUserProduct == null) return;
        textUserProduct.setText(num);
    }

    private void refreshTicketNum(TicketCountBean ticketCountBean) {
        // The bean is null when the response could not be parsed into TicketCountBean.
        if (ticketCountBean == null) return;

        if (mTicketAdapter == null) return;
        if (ticketCountBean == null) return;
        if (ticketModelList == null) return;
        // Writes counts only if the list still has two entries and each label matches its expected
        // text. For example, cashCount 3 and groupCount 0 make the cells show "3" and "0".
        // Concatenating with "" turns the numeric field into the string the model stores.
        if (ticketModelList.size() != 2) return;
        if (ticketModelList.get(0).getPickerViewText().equals("代金券")) {////代金券
            ticketModelList.get(0).setCouponNum("" + ticketCountBean.cashCount);
        }
        if (ticketModelList.get(1).getPickerViewText().equals("团购券")) {////团购券
            ticketModelList.get(1).setCouponNum("" + ticketCountBean.groupCount);
        }

        // Redraws the ticket grid so the view holders show the new counts.
        mTicketAdapter.notifyDataSetChanged();
    }

    private void refreshCouponNum(CouponCountBean mCouponCountBean) {
        if (mCouponCountBean == null) return;

        if (mCouponAdapter == null) return;
        if (mCouponCountBean == null) return;
        if (couponModelList == null) return;
        // Requires all four entries in their original order: exchangeCount goes to index 0,
        // fullMinusCount to 1, discountCount to 2 and giveCount to 3. For example, discountCount 7
        // makes the third cell show "7". A cell is skipped only if its label no longer matches.
        if (couponModelList.size() != 4) return;
        if (couponModelList.get(0).getPickerViewText().equals("兑换券")) {////兑换券
            couponModelList.get(0).setCouponNum("" + mCouponCountBean.exchangeCount);
        }
        if (couponModelList.get(1).getPickerViewText().equals("满减券")) {////满减券
            couponModelList.get(1).setCouponNum("" + mCouponCountBean.fullMinusCount);
        }
        if (couponModelList.get(2).getPickerViewText().equals("折扣券")) {////折扣券
            couponModelList.get(2).setCouponNum("" + mCouponCountBean.discountCount);
        }
        if (couponModelList.get(3).getPickerViewText().equals("满赠券")) {////满赠券
            couponModelList.get(3).setCouponNum("" + mCouponCountBean.giveCount);
        }

        // Redraws the coupon grid after the in-place updates.
        mCouponAdapter.notifyDataSetChanged();
    }


    @Override
    protected void initView() {
        // All three grids use four columns; the function grid gets 5dp spacing and the two counter
        // grids get 0dp.
        functionList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        functionList.addItemDecoration(new GridSpaceItemDecoration(4,
                DimensUtils.dip2px(getActivity(), 5), false));

        coupon_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        coupon_recycler.addItemDecoration(new GridSpaceItemDecoration(4,
                DimensUtils.dip2px(getActivity(), 0), false));

        good_coupon_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        good_coupon_recycler.addItemDecoration(new GridSpaceItemDecoration(4,
                DimensUtils.dip2px(getActivity(), 0), false));

        // The notch padding goes on ll_view, the container that wraps the top of the layout.
        setNotchScreenParentLayout(getActivity(), ll_view);
    }

    /**
     * Only the ll_product and rl_msg ids have cases; a click from any other bound view matches no
     * case and does nothing.
     */
    @OnClick({2131298594, 2131298244, 2131297833, 2131297807})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product://商品管理
                BrandAllGoodsActivity.start(mContext);
                break;
            case R.id.rl_msg:
                AuditMessageActivity.startActivity(mContext);
                break;

        }
    }

    /**
     * Seven shortcuts laid out in a four-column grid, so they fill one full row and three cells of
     * a second. The click handler matches on the label string, so renaming a label here without
     * changing its case leaves the item without an action.
     */
    private void initFunction() {
        ArrayList<FunctionModel> model = new ArrayList<>();
        model.add(new FunctionModel(R.mipmap.icon_good_manager, "商品管理"));
        model.add(new FunctionModel(R.mipmap.icon_good_manager_store, "商品库"));
        model.add(new FunctionModel(R.mipmap.icon_order2, "订单管理"));
        model.add(new FunctionModel(R.mipmap.icon_employee_manager, "员工管理"));
        model.add(new FunctionModel(R.mipmap.icon_dynamic, "动态"));
        model.add(new FunctionModel(R.mipmap.icon_brand_entrance, "品牌入驻"));
        model.add(new FunctionModel(R.mipmap.icon_store_much, "直营/加盟店"));


        functionList.setAdapter(new BaseRecyclerViewAdapter(getActivity(), model) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object model, List payloads) {
                final FunctionModel functionModel = (FunctionModel) model;
                FunctionViewHolder functionViewHolder = (FunctionViewHolder) holder;
                // The view holder draws the icon and label from the model; the click listener is
                // set again each time a holder is rebound.
                functionViewHolder.updateUI(getActivity(), functionModel);
                functionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (functionModel.getPickerViewText()) {
                            case "动态":
                                // Sends the analytics event first. The screen opens only after a
                                // company id is found in the cached status and searchBrandOkList
                                // gets a response.
                                AnalysisUtil.INSTANCE.reportData("content");
                                //动态
                                BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                                if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
                                    searchBrandOkList(brandcheckstatuBean.getCompanyId());
                                }
                                break;
                            case "直播":
                                AnalysisUtil.INSTANCE.reportData("live_manage");
                                IntentHelper.startActivity(mContext, PublishUserLivActivity.class);
                                break;
                            case "员工管理":
                                BrandEmployeeListActivity.startActivity(mContext);
                                break;
                            case "商品管理":
                                BrandAllGoodsActivity.start(mContext);
                                break;
                            case "商品库":
                                GoodsLibraryActivity.startActivity(mContext);
                                break;
                            case "订单管理":
                                StoreOrderActivity.startActivity(mContext);
                                break;
                            case "品牌入驻":
                                // Does not open a screen directly; the brand list response decides
                                // which screen opens.
                                searchBrandList();
                                break;
                            case "直营/加盟店":
                                IntentHelper.startActivity(mContext, StoreActivity.class);
                                break;
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The adapter has one view type, so every holder is a FunctionViewHolder;
                // setUpData relies on this for its cast.
                return new FunctionViewHolder(inflateContentView(R.layout.item_function_layout));
            }
        });
    }


    private void initCouponCode() {

        // Clearing before adding means a repeat call leaves four entries instead of eight, which
        // keeps the size check in refreshCouponNum passing.
        couponModelList.clear();
        couponModelList.add(new FunctionModel("0", "兑换券"));
        couponModelList.add(new FunctionModel("0", "满减券"));
        couponModelList.add(new FunctionModel("0", "折扣券"));
        couponModelList.add(new FunctionModel("0", "满赠券"));


        // Each coupon label opens the same web path with its own type value, 0 to 3; the ticket
        // grid uses 4 and 5.
        mCouponAdapter = new BaseRecyclerViewAdapter(getActivity(), couponModelList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object model, List payloads) {
                final FunctionModel functionModel = (FunctionModel) model;
                FunctionCouponViewHolder couponViewHolder = (FunctionCouponViewHolder) holder;
                couponViewHolder.updateUI(getActivity(), functionModel);

                couponViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (functionModel.getPickerViewText()) {
                            case "兑换券":
                                // The URL is built from a relative path by ApiWebConstant.getUrl
                                // and opened in a web view without a title bar.
                                WebViewNoTitleBarActivity.forward(HomeBrandFragmentV13.this.getContext(), ApiWebConstant.getUrl("coupon?type=0"));
                                break;
                            case "满减券":
                                WebViewNoTitleBarActivity.forward(HomeBrandFragmentV13.this.getContext(), ApiWebConstant.getUrl("coupon?type=1"));
                                break;
                            case "折扣券":
                                WebViewNoTitleBarActivity.forward(HomeBrandFragmentV13.this.getContext(), ApiWebConstant.getUrl("coupon?type=2"));

                                break;
                            case "满赠券":
                                WebViewNoTitleBarActivity.forward(HomeBrandFragmentV13.this.getContext(), ApiWebConstant.getUrl("coupon?type=3"));

                                break;

                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Coupons and tickets share the FunctionCouponViewHolder layout; only their labels
                // and type values differ.
                return new FunctionCouponViewHolder(inflateContentView(R.layout.item_coupons_fragment_main_home_v13));
            }
        };
        coupon_recycler.setAdapter(mCouponAdapter);
    }


    private void initGoodCouponCode() {

        // Cleared and refilled for the same reason as the coupon list: refreshTicketNum requires
        // exactly two entries.
        ticketModelList.clear();
        ticketModelList.add(new FunctionModel("0", "代金券"));
        ticketModelList.add(new FunctionModel("0", "团购券"));

        mTicketAdapter = new BaseRecyclerViewAdapter(getActivity(), ticketModelList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object model, List payloads) {
                final FunctionModel functionModel = (FunctionModel) model;
                FunctionCouponViewHolder ticketViewHolder = (FunctionCouponViewHolder) holder;
                ticketViewHolder.updateUI(getActivity(), functionModel);
                ticketViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (functionModel.getPickerViewText()) {
                            case "代金券":
                                WebViewNoTitleBarActivity.forward(HomeBrandFragmentV13.this.getContext(), ApiWebConstant.getUrl("coupon?type=4"));
                                break;
                            case "团购券":
                                WebViewNoTitleBarActivity.forward(HomeBrandFragmentV13.this.getContext(), ApiWebConstant.getUrl("coupon?type=5"));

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


    //门店自己的品牌审核信息
    private void searchBrandList() {
        // On a successful response, a brand list that is present and empty opens
        // CheckBrandAddActivity with an empty string. A null model, a null list, a non-empty list
        // or a failed request opens BrandStatuListActivity instead.
        BrandStoreApi api = new BrandStoreApi(getActivity(), api1 -> {
            if (ApiHelper.filterError(api1)) {
                JSONObject response = api1.responseData;
                BrandListModel replyData = JSONUtils.getObject(api1.responseData, BrandListModel.class);
                if (replyData != null && replyData.getBrandInfoList() != null && replyData.getBrandInfoList().size() == 0) {
                    CheckBrandAddActivity.startActivity(mContext, "");
                } else {
                    BrandStatuListActivity.startActivity(mContext);
                }
            } else {
                BrandStatuListActivity.startActivity(mContext);
            }
        });
        // The request is sent only when the cached status has a company id; without one, the tap
        // does nothing.
        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
            List<Integer> checkRecordStatusList = new ArrayList<>();
            checkRecordStatusList.clear();
            // The status filter sent with the request holds the values 1 and 3.
            checkRecordStatusList.add(1);
            checkRecordStatusList.add(3);
            api.searchBrandList(brandcheckstatuBean.getCompanyId(), checkRecordStatusList);
        }
    }


    //获取审核通过的品牌
    private void searchBrandOkList(String companyId) {
        // On success, the id of every returned brand is collected and joined with commas. For
        // example, ids 12 and 15 give "12,15". When the cached user has a phone number, the joined
        // ids are saved under that number, and then DynamicActivity opens with the ids and the
        // company id. An empty brand list opens nothing and shows no toast. A failed request shows
        // a toast.
        BrandStoreApi brandStoreApi = new BrandStoreApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                JSONObject response = api.responseData;
                BrandListModel replyData = JSONUtils.getObject(api.responseData, BrandListModel.class);
                if (replyData != null && replyData.getBrandInfoList() != null) {
                    //全部品牌的Id
                    List<UploadBrandParam> checkBrandList = replyData.getBrandInfoList();
                    List stringList = new ArrayList();
                    for (UploadBrandParam uploadBrandParam : checkBrandList) {
                        stringList.add(uploadBrandParam.getId());
                    }
                    String companyBrandIds;
                    if (stringList.size() > 0) {//公司下的所有品牌信息
                        // StringUtils.join from Apache Commons Lang puts a comma between elements
                        // and none at the ends, so a single id stays as it is.
                        companyBrandIds = StringUtils.join(stringList.toArray(), ",");

                        if (stringList.size() >= 1) {
                            if (AppContext.getInstance().getAppPref().getUserInfoV1() != null && !TextUtils.isEmpty(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone())) {
                                AppContext.getInstance().getAppPref().saveCompanyBrandIds(AppContext.getInstance().getAppPref().getUserInfoV1().getPhone(), companyBrandIds);
                            }
                        }
                        DynamicActivity.startActivity(mContext, companyBrandIds, companyId);
                    }
                }

            } else {
                // Shown only when the request fails the error filter, not when a successful
                // response contains no brands.
                RxToast.showToast("暂无审核通过品牌");
            }
        });
        brandStoreApi.getBrandOkList(companyId);
    }

    //获取门店优惠券 代金券等数量
    private void getGoodsTicketCount() {
        BrandStoreApi userApi = new BrandStoreApi(getActivity(), api -> {
            // The response is dropped if the activity is gone or finishing, or if the fragment is
            // not visible; the next onResume sends the request again.
            if (getActivity() == null || getActivity().isFinishing() || !isVisible()) return;

            if (ApiHelper.filterError(api)) {
                // A response that cannot be parsed yields null, and refreshTicketNum ignores it.
                refreshTicketNum(JSONUtils.getObject(api.responseData, TicketCountBean.class));
            }
        });
        userApi.getGoodsTicketCount();
    }

    //获取优惠券数量
    private void getCouponCount() {
        BrandStoreApi userApi = new BrandStoreApi(getActivity(), api -> {
            // Uses the same lifecycle guard as the ticket request, so late responses never reach a
            // hidden screen.
            if (getActivity() == null || getActivity().isFinishing() || !isVisible()) return;

            if (ApiHelper.filterError(api)) {
                // Parses into CouponCountBean; a null result leaves the counters unchanged.
                refreshCouponNum(JSONUtils.getObject(api.responseData, CouponCountBean.class));
            }
        });
        userApi.getCouponCount();
    }


    //获取品牌店基本信息
    private void getBrandInfo() {

        // On success, a non-empty brand name sets the title and is saved to preferences with the
        // logo, and an empty name clears the title. On failure, the title is cleared and the
        // product count is set to "0".
        BrandStoreApi userApi = new BrandStoreApi(getActivity(), api -> {
            if (getActivity() == null || getActivity().isFinishing() || !isVisible()) return;

            if (ApiHelper.filterError(api)) {
                BrandInfoBean data = JSONUtils.getObject(api.responseData, BrandInfoBean.class);
                if (data != null) {
                    if (!TextUtils.isEmpty(data.brandName)) {
                        refreshTitleName(data.brandName);

                        AppContext.getInstance().getAppPref().saveBrandName(data.brandName);
                        AppContext.getInstance().getAppPref().saveBrandLogo(data.brandLogo);
                    } else {
                        refreshTitleName("");
                    }

                    // The product count is shown only when goodsNum is not empty.
                    if (!TextUtils.isEmpty(data.goodsNum)) {
                        refreshProductNum(data.goodsNum);
                    } else {
                        refreshTitleName("");

                    }
                }
            } else {
                refreshTitleName("");
                refreshProductNum("0");

            }
        });
        userApi.getStoreInfoV1();
    }

    /**
     * On releases before Android 8.0 the top padding is fixed at 30dp. From 8.0 on, padding is set
     * when the system delivers window insets, so nothing changes until that first dispatch.
     */
    public void setNotchScreenParentLayout(Context context, View parentlayout) {
        //Android 8.0 以下或参数为空时直接留出顶部间距
        if (context == null || parentlayout == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            parentlayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30), 0, 0);
        } else {
            // The listener runs each time insets are dispatched to this view, and each run
            // recomputes all four padding values.
            parentlayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    //返回是否是刘海屏幕
                    if (NotchUtil.IsNotchScreen(context, insets) && insets != null) {
                        // Padding is reset to zero first, so every branch below sets it from a
                        // clean start.
                        parentlayout.setPadding(0, 0, 0, 0);

                        //异形屏幕位置，Android9.0才有对应的API支持
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets.getDisplayCutout() != null) {
                            DisplayCutout displayCutout = insets.getDisplayCutout();
                            if (displayCutout != null) {
                                // An empty or null list of bounding rects means there is no cutout
                                // area to avoid.
                                List<Rect> rectList = displayCutout.getBoundingRects();//可能获取不到，为空
                                if (rectList != null && rectList.size() > 0) { //过滤掉没有刘海的情况
                                    LogUtil.e("异形屏->安卓9.0之后系统," + "间距左" + displayCutout.getSafeInsetLeft() + ",上:" + displayCutout.getSafeInsetTop() + ",右:" + displayCutout.getSafeInsetRight() + ",下:" + displayCutout.getSafeInsetBottom());
                                    int leftRec = displayCutout.getSafeInsetLeft();
                                    int topRec = displayCutout.getSafeInsetTop();
                                    int rightRec = displayCutout.getSafeInsetRight();
                                    int bottomRec = displayCutout.getSafeInsetBottom();
                                    // Padding equals the four safe insets. For example, a cutout
                                    // with a safe top inset of 80px and zero on the other sides
                                    // gives padding (0, 80, 0, 0).
                                    parentlayout.setPadding(leftRec, topRec, rightRec, bottomRec);
                                } else {
                                    // A cutout object without bounding rects falls back to the
                                    // same 30dp top padding used on older releases.
                                    parentlayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30), 0, 0);
                                }

                            } else {
                                parentlayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30), 0, 0);
                            }


                        } else {
                            parentlayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30), 0, 0);
                        }

                    } else {
                        //非刘海屏：顶部留出固定间距
                        parentlayout.setPadding(0, ScreenUtils.dip2px(getActivity(), 30), 0, 0);
                    }
                    // The insets are returned without being consumed, so the framework still
                    // dispatches them to child views.
                    return insets;
                }
            });
        }
    }
}
