/*
 * Shows the shopping cart as a refreshable list of store groups, each holding its goods rows, and
 * keeps a running total of the checked goods. loadListData fetches the cart through ShopApi and
 * fills the list. View holders report add, minus, check and store-name taps back through callback,
 * which recomputes the select-all box and the total. The checked flags live on the ShopCarModel
 * and GoodsModel objects in _dataSource, and select-all, delete and buy all read or write those
 * flags. The title's 编辑/完成 toggle switches the footer between buying, with the total shown, and
 * deleting.
 */
package com.garvetra.app_brand.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.ShopCarAdapter;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.model.GoodsInfoModel;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.client.shop.model.ShopCarModel;
import com.garvetra.app_brand.ui.client.shop.viewholder.ShopCarViewHolder;

import function.base.activity.RefreshActivity;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 购物车界面
 */

public class ShopCarActivity extends RefreshActivity<ShopCarModel> implements ICallback1<View> {


    private ArrayList<ShopCarModel> models = new ArrayList<>();

    private ShopCarAdapter adapter;
    private List<String> carts = new ArrayList<>();
    private boolean isDelCart = false;
    /**
     * true is the normal mode, with the amount and buy button shown; false is edit mode, with only
     * the delete button shown.
     */
    private boolean isEdit = true;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.like_recyclerview)
    RecyclerView likeRecyclerview;
    @BindView(R.id.txt_select_all)
    CheckedTextView txtSelectAll;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.layout_amount)
    LinearLayout layoutAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.txt_buy)
    TextView txtBuy;
    @BindView(R.id.txt_delete)
    TextView txtDelete;


    @Override
    protected void setTitleBar() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopcar;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void loadListData() {
        ShopApi demands = new ShopApi(this, api -> {
            // An error, or a reply without a data array, shows an empty list; the title count and
            // the total are then left as they were.
            if (ApiHelper.filterError(api)) {
                JSONArray ja = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (ja != null) {
                    ArrayList<ShopCarModel> models = JSONUtils.getObjectList(ja, ShopCarModel.class);

                    // setTopTitle counts from the parsed list, but cart_edit_quantity works from
                    // _dataSource, so it runs after setListData.
                    setListData(models);
                    setTopTitle(models);
                    cart_edit_quantity();
                } else {
                    setListData(new ArrayList<ShopCarModel>());
                }
            } else {
                setListData(new ArrayList<ShopCarModel>());
            }
        });
        demands.shopingCartList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new ShopCarViewHolder(inflateContentView(R.layout.item_shopcar));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object item) {
        ShopCarViewHolder holder1 = ((ShopCarViewHolder) holder);
        ShopCarModel shopCarModel = (ShopCarModel) item;
        holder1.updateUI(mContext, shopCarModel);
        // The activity receives each row's button taps through callback.
        holder1.setCallback(this);
    }


    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);

    }

    @OnClick({R.id.left_image, R.id.txt_select_all, R.id.txt_buy, R.id.txt_delete, R.id.right_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.txt_select_all:
                // The box is toggled first so that selectAllGoods reads the new state.
                txtSelectAll.toggle();
                selectAllGoods();
                break;
            case R.id.txt_buy:
                buyGoods();
                break;
            case R.id.txt_delete:
                deleteCars();
                break;
            case R.id.right_title:
                changeFunction();
                break;

        }
    }

    /**
     * 批量删除商品
     */
    private void deleteCars() {
        ArrayList<String> cartIds = getCarIds();
        // getCarIds never returns null, so only the empty case stops here.
        if (cartIds == null || cartIds.size() == 0) {
            showToast("请选择商品");
            return;
        }
        ShopApi demands = new ShopApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // On success the whole cart is reloaded; a failed delete changes nothing on
                // screen.
                refresh();
            }
        });
        demands.batchDel(cartIds);
    }

    /**
     * Counts goods rows, not quantities: stores with 2 and 3 rows give 购物车(5), whatever each row's
     * buy count is.
     */
    private void setTopTitle(ArrayList<ShopCarModel> dataSource) {
        int goodsNum = 0;
        for (ShopCarModel ShopCarModel : dataSource) {
            goodsNum += ShopCarModel.getGoodsModels().size();
        }
        centerTitle.setText("购物车(" + goodsNum + ")");
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ShopCarActivity.class);
        context.startActivity(starter);
    }

    private void changeFunction() {
        if (isEdit) {
            isEdit = false;
            rightTitle.setText("完成");
            layoutAmount.setVisibility(View.GONE);
            txtDelete.setVisibility(View.VISIBLE);
            txtBuy.setVisibility(View.GONE);
        } else {
            isEdit = true;
            rightTitle.setText("编辑");
            txtDelete.setVisibility(View.GONE);
            txtBuy.setVisibility(View.VISIBLE);
            layoutAmount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 去购买
     */
    private void buyGoods() {
        ArrayList<String> cartIds = getCarIds();

        if (cartIds == null || cartIds.size() == 0) {
            showToast("请选择商品");
            return;
        }

        if (cartIds.size() > 0) {
            //创建购物车中的商品信息
            ArrayList<GoodsInfoModel> list = new ArrayList<>();

            // Walks stores, then goods, then the selected ids, so the order list follows the
            // cart's order. Each matching row becomes one GoodsInfoModel with its goodsId, its buy
            // count as text and its skuId as the specs id.
            for (ShopCarModel shopCarModel : _dataSource) {
                for (int j = 0; j < shopCarModel.getGoodsModels().size(); j++) {
                    for (int i = 0; i < cartIds.size(); i++) {
                        //只添加选中的购物车商品
                        if (!TextUtils.equals(cartIds.get(i), shopCarModel.getGoodsModels().get(j).getCartId())) {
                            continue;
                        }
                        GoodsInfoModel goodsInfo = new GoodsInfoModel();
                        goodsInfo.setGoodsId(shopCarModel.getGoodsModels().get(j).getGoodsId());
                        goodsInfo.setNum(shopCarModel.getGoodsModels().get(j).getBuyCount() + "");
                        goodsInfo.setSpecsId(shopCarModel.getGoodsModels().get(j).getSkuId());
                        list.add(goodsInfo);
                    }

                }
            }
            OrderActivity.showOrderActivity(this, list, 0, 0);
        } else {
            ToastUtils.show("没有选择商品");
        }
    }

    /**
     * 全选
     */
    private void selectAllGoods() {
        // One pass sets every store and goods flag to the box's state and sums price times buy
        // count; when the box is unchecked the sum stays 0.
        boolean isChecked = txtSelectAll.isChecked();
        BigDecimal amount = BigDecimal.valueOf(0.0);
        for (int i = 0; i < _dataSource.size(); i++) {
            ShopCarModel map = _dataSource.get(i);
            map.setChecked(isChecked);
            ArrayList<GoodsModel> goodsModels = map.getGoodsModels();
            for (int j = 0; j < goodsModels.size(); j++) {
                GoodsModel GoodsModel = goodsModels.get(j);
                GoodsModel.setChecked(isChecked);
                int qua = goodsModels.get(j).getBuyCount();//商品的购买数量
                //商品的价格
                double realprice = goodsModels.get(j).getPrice();
                // Example: checked rows priced 12.5 × 2 and 3.0 × 1 give 25.0 + 3.0 = 28.0.
                // BigDecimal.valueOf starts from the double's decimal text, so the sum carries no
                // binary rounding noise.
                if (isChecked)
                    amount = amount.add(BigDecimal.valueOf(realprice).multiply(BigDecimal.valueOf(qua)));

            }
        }

        //通知数据刷新
        _adapter.notifyDataSetChanged();
        // Plain decimal text. For example, 3 × 0.1 shows as "0.3" and nothing checked shows as
        // "0.0".
        tvAmount.setText(amount.toPlainString());
    }

    /**
     * 计算选中商品的总价
     */
    private void cart_edit_quantity() {
        // Unlike selectAllGoods, this only reads the existing flags and changes no checkbox; it
        // sums price times buy count over the checked goods of every store.
        BigDecimal amount = BigDecimal.valueOf(0.0);
        for (int i = 0; i < _dataSource.size(); i++) {
            ArrayList<GoodsModel> goodsModels = _dataSource.get(i).getGoodsModels();
            for (int j = 0; j < goodsModels.size(); j++) {
                GoodsModel GoodsModel = goodsModels.get(j);
                int qua = GoodsModel.getBuyCount();//商品的购买数量
                double price = GoodsModel.getPrice();
                if (GoodsModel.isChecked()) {
                    amount = amount.add(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(qua)));
                }
            }

        }
        tvAmount.setText(amount.toPlainString());
    }


    @Override
    public void callback(View view) {
        switch (view.getId()) {
            // The view holder reports the tap; here the rows are redrawn and the total is
            // recomputed from the current buy counts.
            case R.id.iv_add:
            case R.id.iv_minus:
                _adapter.notifyDataSetChanged();
                cart_edit_quantity();
                break;
            // A single goods check can make the cart fully checked or not, so the select-all box
            // is recomputed before the total.
            case R.id.iv_check:
                txtSelectAll.setChecked(isSelectAll());
                cart_edit_quantity();
                break;
            // A store tap pushes each store's flag down to its goods, and then the total is
            // recomputed.
            case R.id.txt_store_name:
                txtSelectAll.setChecked(isSelectAll());
                selectAllStoreGoods();
                cart_edit_quantity();
                break;
        }
    }

    /**
     * 选择店铺下所有的商品
     */
    private void selectAllStoreGoods() {
        // Goes over every store, not just the tapped one: each goods row takes its own store's
        // checked flag.
        for (int i = 0; i < _dataSource.size(); i++) {
            ShopCarModel map = _dataSource.get(i);
            boolean isStoreSelectAll = map.isChecked();
            ArrayList<GoodsModel> goodsModels = map.getGoodsModels();
            for (int j = 0; j < goodsModels.size(); j++) {
                GoodsModel GoodsModel = goodsModels.get(j);
                GoodsModel.setChecked(isStoreSelectAll);
            }
        }

        //通知数据刷新
        _adapter.notifyDataSetChanged();
    }

    /**
     * True only if every store and every goods row is checked; the first unchecked one ends the
     * scan. An empty cart returns true.
     */
    private boolean isSelectAll() {
        for (int i = 0; i < _dataSource.size(); i++) {
            ShopCarModel map = _dataSource.get(i);
            if (!map.isChecked()) {
                return false;
            }
            ArrayList<GoodsModel> goodsModels = map.getGoodsModels();
            for (int j = 0; j < goodsModels.size(); j++) {
                GoodsModel GoodsModel = goodsModels.get(j);
                if (!GoodsModel.isChecked()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 获取购物车中选中商品的ids
     */
    private ArrayList<String> getCarIds() {
        // Returns a new list, empty when nothing is checked, in store-then-goods order.
        ArrayList<String> cartIds = new ArrayList<>();
        for (int i = 0; i < _dataSource.size(); i++) {
            ShopCarModel map = _dataSource.get(i);
            ArrayList<GoodsModel> goodsModels = map.getGoodsModels();
            for (int j = 0; j < goodsModels.size(); j++) {
                GoodsModel model = goodsModels.get(j);
                if (model.isChecked())
                    cartIds.add(model.getCartId());
            }
        }
        return cartIds;
    }
}
