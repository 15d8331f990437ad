/*
 * Builds and pays one order from the goods handed in through showOrderActivity's extras. initData
 * reads those extras, counts the pieces, then sends three requests whose callbacks fill the
 * address, the per-store preview cards with the total, and the coupon line. The fields
 * receiveAddressId, coupon and orderNo are shared state: the address picker result and the coupon
 * dialog overwrite the first two, and createOrder reads them. The buy button runs createOrder,
 * which creates the order once, keeps its number in orderNo, then goes through inputPayPassword to
 * payOrder; later taps skip creation and go straight to the password.
 */
package com.garvetra.app_brand.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.AddressModel;
import com.garvetra.app_brand.bean.CouponModel;
import com.garvetra.app_brand.bean.OrderModel;
import com.garvetra.app_brand.bean.PreviewOrderModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.GoodsInfoModel;
import com.garvetra.app_brand.popup.PayPasswordPop;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.client.mine.address.AddressMangerActivity;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.client.shop.api.OrderApi;
import com.garvetra.app_brand.ui.client.shop.viewholder.OrderItemViewHolder;
import com.garvetra.app_brand.ui.goods.dialog.PaySelectCouponDialog;
import com.lxj.xpopup.XPopup;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 确认订单: the goods picked in the cart or the buy popup, the default receiving address (or the one
 * picked in 我的地址), a coupon chosen in PaySelectCouponDialog, then the order is created and paid
 * with the pay password.
 */
public class OrderActivity extends BaseActivity {

    /**
     * Goods of the order; never null after initData, which swaps an absent extra for an empty
     * list, so getCoupons and createOrder can call isEmpty on it.
     */
    private ArrayList<GoodsInfoModel> goodsInfoModels;
    /**
     * Passed unchanged from the intent into both previewOrder and createOrder, as is spikeFlag;
     * each is 0 when its extra is absent.
     */
    private int killFlag;
    private int spikeFlag;
    /**
     * Stays null until the default address or a picked address arrives; createOrder refuses to
     * create an order while it is empty.
     */
    private String receiveAddressId;
    /**
     * Starts as an empty list so selectCoupon and the coupon label work before the coupon request
     * answers; replaced only when the response has a "data" array.
     */
    private ArrayList<CouponModel> coupons = new ArrayList<>();
    /**
     * The coupon picked in the dialog, or null for none, in which case createOrder sends a null
     * coupon id.
     */
    private CouponModel coupon;
    /**
     * Set once the create request succeeds; from then on createOrder reuses this order instead of
     * creating another.
     */
    private String orderNo;

    private TextView tvAddress;
    private TextView tvGoodsCount;
    private TextView tvCoupon;
    private TextView tvOrderTotal;
    private RecyclerView recyclerviewOrder;

    /**
     * @param goodsInfoList 商品信息
     * @param killFlag      秒杀套装标识
     * @param spikeFlag     秒杀单品标识
     */
    public static void showOrderActivity(Context context, ArrayList<GoodsInfoModel> goodsInfoList, int killFlag, int spikeFlag) {
        // The keys here must match the ones initData reads; the goods list goes in through the
        // Serializable overload of putExtra.
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("goodsInfoList", goodsInfoList);
        intent.putExtra("killFlag", killFlag);
        intent.putExtra("spikeFlag", spikeFlag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void setTitleBar() {
        ((TextView) findViewById(R.id.center_title)).setText("确认订单");
    }

    @Override
    protected void initView() {
        tvAddress = findViewById(R.id.tv_address);
        tvGoodsCount = findViewById(R.id.tv_goods_count);
        tvCoupon = findViewById(R.id.tv_coupon);
        tvOrderTotal = findViewById(R.id.tv_order_total);
        recyclerviewOrder = findViewById(R.id.recyclerview_order);
        recyclerviewOrder.setLayoutManager(new LinearLayoutManager(this));
        // The activity is the click listener for these four views; onClick tells them apart by
        // view id.
        findViewById(R.id.left_image).setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        findViewById(R.id.layout_coupon).setOnClickListener(this);
        findViewById(R.id.txt_buy).setOnClickListener(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        goodsInfoModels = (ArrayList<GoodsInfoModel>) getIntent().getSerializableExtra("goodsInfoList");
        if (goodsInfoModels == null) {
            goodsInfoModels = new ArrayList<>();
        }
        killFlag = getIntent().getIntExtra("killFlag", 0);
        spikeFlag = getIntent().getIntExtra("spikeFlag", 0);
        // Sums the pieces over all lines: nums "2" and "3" give 共5件商品. Each num must parse as an
        // int, or parseInt throws.
        int count = 0;
        for (GoodsInfoModel model : goodsInfoModels) {
            count += Integer.parseInt(model.getNum());
        }
        tvGoodsCount.setText("共" + count + "件商品");
        // The three requests are independent: each callback writes only its own views and fields.
        getDefaultAddress();
        previewOrder();
        getCoupons();
    }

    private void getDefaultAddress() {
        new AddressApi(this, api -> {
            // Failure is silent here; receiveAddressId then stays null and the buy button asks for
            // an address instead.
            if (ApiHelper.filterErrorNoToast(api) && api.responseData != null) {
                // The id defaults to null when absent, so a response without one behaves like
                // having no default address.
                receiveAddressId = JSONUtils.getString(api.responseData, "id", null);
                tvAddress.setText(JSONUtils.getString(api.responseData, "address", ""));
            }
        }).getDefaultAddress();
    }

    /**
     * The preview (PreviewOrderModel) groups the goods by store: one OrderItemViewHolder card each,
     * with its goods rows; the order total is the sum of the cards' totals.
     */
    private void previewOrder() {
        new OrderApi(this, api -> {
            if (ApiHelper.filterError(api) && api.responseData != null) {
                PreviewOrderModel preview = JSONUtils.getObject(api.responseData, PreviewOrderModel.class);
                // A null preview or card list leaves an empty adapter and a total of ¥0.00 rather
                // than failing.
                ArrayList<OrderModel> orders = preview == null || preview.getUserPreOrderModelArrayList() == null
                        ? new ArrayList<>() : preview.getUserPreOrderModelArrayList();
                // Each card's totalPrice is a decimal string; cards of 12.5 and 7.25 give
                // 合计：¥19.75, rounded to two places by %.2f.
                double total = 0;
                for (OrderModel order : orders) {
                    total += Double.parseDouble(order.getTotalPrice());
                }
                tvOrderTotal.setText(String.format("合计：¥%.2f", total));
                // A new adapter is set on each response; every row is an OrderItemViewHolder built
                // from item_order_card.
                recyclerviewOrder.setAdapter(new BaseRecyclerViewAdapter<OrderModel>(this, orders) {
                    @Override
                    public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, OrderModel data, List<Object> payloads) {
                        ((OrderItemViewHolder) holder).updateUI(OrderActivity.this, data);
                    }

                    @Override
                    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        return new OrderItemViewHolder(inflateItemView(R.layout.item_order_card, parent));
                    }
                });
            }
        }).previewOrder(goodsInfoModels, killFlag, spikeFlag);
    }

    /**
     * The coupons of the mall that fit the first goods of the order.
     */
    private void getCoupons() {
        // The early return keeps get(0) below from failing on an empty goods list.
        if (goodsInfoModels.isEmpty()) {
            return;
        }
        new ShopApi(this, api -> {
            if (ApiHelper.filterErrorNoToast(api)) {
                JSONArray ja = JSONUtils.getJSONArray(api.responseData, "data", null);
                // Without a "data" array the list keeps its earlier contents, so a first answer
                // without coupons shows 暂无可用优惠券.
                if (ja != null) {
                    coupons = JSONUtils.getObjectList(ja, CouponModel.class);
                }
                tvCoupon.setText(coupons.isEmpty() ? "暂无可用优惠券" : coupons.size() + "张可用");
            }
        }).listMallCoupon(goodsInfoModels.get(0).getGoodsId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_address:
                // The address picked there comes back through onActivityResult.
                AddressMangerActivity.showAddressMangerActivity(this, true);
                break;
            case R.id.layout_coupon:
                selectCoupon();
                break;
            case R.id.txt_buy:
                createOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under this request code replaces the address; a cancel keeps the
        // current one.
        if (requestCode == AddressMangerActivity.SELECT_ADDRESS_REQUEST_CODE && resultCode == RESULT_OK) {
            AddressModel address = (AddressModel) data.getSerializableExtra("address");
            receiveAddressId = address.getId();
            tvAddress.setText(address.getAddress());
        }
    }

    private void selectCoupon() {
        // With no coupons the dialog is not opened at all.
        if (coupons.isEmpty()) {
            showToast("暂无可用优惠券");
            return;
        }
        PaySelectCouponDialog dialog = new PaySelectCouponDialog(this);
        dialog.setOnDismissListener(d -> {
            // The dialog marks the picked coupon in the list it was given.
            coupon = null;
            // Scans every coupon, so if several are checked the last one wins; none checked clears
            // coupon and the label goes back to the count, e.g. 3张可用, while a pick of amount 10
            // shows -10.
            for (CouponModel model : coupons) {
                if (model.isChecked()) {
                    coupon = model;
                }
            }
            tvCoupon.setText(coupon == null ? coupons.size() + "张可用" : "-" + coupon.getAmount());
        });
        dialog.show();
        dialog.setData(coupons);
    }

    private void createOrder() {
        // An order already exists, so tapping buy again must not create a second one; only the
        // password prompt opens.
        if (!TextUtils.isEmpty(orderNo)) {
            inputPayPassword();
            return;
        }
        // Checks go goods first, then address, each with its own toast; the coupon is optional.
        if (goodsInfoModels.isEmpty()) {
            showToast("请选择商品");
            return;
        }
        if (TextUtils.isEmpty(receiveAddressId)) {
            showToast("请选择收货地址");
            return;
        }
        new OrderApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // The order reference is read from "orderNo", falling back to "id" when that is
                // empty; payOrder sends whichever was found.
                orderNo = JSONUtils.getString(api.responseData, "orderNo", null);
                if (TextUtils.isEmpty(orderNo)) {
                    orderNo = JSONUtils.getString(api.responseData, "id", null);
                }
                inputPayPassword();
            }
        }).createOrder(coupon == null ? null : coupon.getId(), killFlag, spikeFlag, goodsInfoModels, receiveAddressId);
    }

    private void inputPayPassword() {
        // The popup hands the entered password to payOrder; orderNo stays set, so a later tap on
        // buy reopens this prompt for the same order.
        PayPasswordPop popup = new PayPasswordPop(this, password -> payOrder(password));
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * Pays from the balance; on success the order screen closes, otherwise the server's message
     * (e.g. unpaid) is shown and the order stays to be paid.
     */
    private void payOrder(String password) {
        // Sends the kept orderNo with the balance payment type, whose code the enum holds as a
        // string and parseInt turns into the int the request takes; on failure the screen stays
        // open with orderNo kept.
        new OrderApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                showToast("支付成功");
                finish();
            }
        }).payOrder(orderNo, password, Integer.parseInt(BaseEnumManager.PaymentType.余额.type));
    }
}
