/*
 * Searches shop goods by keyword, shows the results in a refreshable list, and changes shelf
 * status for single items or a batch of selected items. A search starts from the search button,
 * the Enter key, or the base class calling loadListData. searchShopByText resets paging when the
 * keyword changes and passes each response to setListData. Every list item carries
 * isBatchProcessing and isSelect flags, which BindViewHolder reads to choose its layout and check
 * state. Batch mode sets those flags on the whole list through isShowSelectImg and allSelect.
 * Shelf changes call BrandGoodsApi.modifyShelfStatus with 0 or 1, update the beans in place on
 * success, and then notify the adapter.
 */
package com.garvetra.app_shop.product.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.squareup.otto.Subscribe;
import com.wb.base.custom.CustomPopWindow;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.view.dialog.PromptDialog;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.ListRefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索商品
 */
public class ShopSearchGoodActivity extends RefreshActivity implements View.OnClickListener {

    /**
     * Header row with the total goods count; batch mode hides it and shows mLayoutBatchProcessing
     * and mTvSelectNum instead, and cancelling swaps them back.
     */
    private LinearLayout mLayoutGoodsNum;
    private TextView mTvGoodsNum;
    private TextView mTvBatchProcessing;
    private TextView mTvSelectNum;
    private LinearLayout mLayoutBatchProcessing;
    private TextView mTvAllSelect;
    private TextView mTvBulkShelves;
    private TextView mTvBulkRemoval;
    private TextView mTvCancel;
    private TextView search_click;
    private EditText et_search;
    private ImageView iv_delete;


    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();
    /**
     * Copied onto every newly fetched item in searchShopByText, so results that arrive while batch
     * mode is on are drawn with select boxes.
     */
    private boolean mIsBatchProcessing;
    /**
     * Makes the first loadListData call do nothing, so the screen opens empty instead of searching
     * with no keyword.
     */
    boolean mIsSecondEnter = false;
    /**
     * Keyword of the last successful search; searchShopByText compares against it to decide
     * whether to start again from page 1 or keep the current page and data.
     */
    String mLastSearchWork = "";

    /**
     * The type is stored under "searchType", which getKeyParams reads back with a default of 0.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, ShopSearchGoodActivity.class);
        intent.putExtra("searchType", type);
        context.startActivity(intent);
    }

    int mSearchType;

    public void getKeyParams() {
        // Called from initView, so mSearchType holds the extra before any view or search code
        // runs.
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("搜索商品").setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).builder();
    }

    @Override
    protected void initData() {

    }


    /**
     * super.initView runs first so the base refresh list is set up before this screen adds its own
     * views and listeners.
     */
    @Override
    public void initView() {
        super.initView();

        getKeyParams();

        mLayoutGoodsNum = findViewById(R.id.layout_goods_num);
        // Several ids come from other modules' R classes; onClick switches on the same ids, so a
        // changed id here must also change in the matching case.
        mTvGoodsNum = findViewById(com.wb.base.R.id.tv_goods_num);
        mTvBatchProcessing = findViewById(R.id.tv_batch_processing);

        mTvSelectNum = findViewById(R.id.tv_select_num);
        mLayoutBatchProcessing = findViewById(R.id.layout_batch_processing);
        mTvAllSelect = findViewById(com.wb.base.R.id.tv_all_select);
        mTvBulkShelves = findViewById(R.id.tv_bulk_shelves);
        mTvBulkRemoval = findViewById(R.id.tv_bulk_removal);
        mTvCancel = findViewById(com.lxj.xpopupext.R.id.tv_cancel);
        search_click = findViewById(R.id.search_click);
        et_search = findViewById(com.wb.base.R.id.et_search);
        iv_delete = findViewById(com.wb.base.R.id.iv_delete);
        // Batch bulk-shelving is hidden, so bulk removal is the only bulk action offered.
        mTvBulkShelves.setVisibility(View.GONE);

        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkRemoval.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
        search_click.setOnClickListener(this);

        // Only ACTION_UP is handled, so one Enter press sends one search and not a second one on
        // key down; returning false leaves the key to the EditText's default handling.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 回车键事件
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {  // 判断搜索内容是否为空
                        searchShopByText(et_search.getText().toString().trim());
                    }
                }
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the search field does
                    // not change width while typing.
                    iv_delete.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this icon; it neither runs
                // a search nor clears the current results.
                et_search.setText("");
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_goods_search;
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returns true, which the base activity is asked for before events can reach the refresh
        // subscriber.
        return true;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }


    /**
     * The base class calls this for refresh and load-more; with an empty keyword no request is
     * sent, so the refresh and load-more indicators are stopped here or they would keep spinning.
     */
    @Override
    public void loadListData() {
        if (mIsSecondEnter) { // 首次进入时不请求，之后按当前关键字重新搜索
            if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {  // 判断搜索内容是否为空
                searchShopByText(et_search.getText().toString().trim());
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }
        // Set after the check, so only the very first call is skipped.
        mIsSecondEnter = true;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int itemType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos));
    }


    /**
     * Views are recycled, so every branch below sets visibility, text and layout params
     * explicitly, or a row would keep the state of the item it last showed.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int itemType, Object object) {
        AllGoodsBean.ListBean dataBean = (AllGoodsBean.ListBean) object;
        BaseViewHolder itemHolder = (BaseViewHolder) holder;
        RelativeLayout mLayoutGoodsImg = itemHolder.findViewById(R.id.layout_goods_img);
        RoundAngleImageView ivGoodsImage = itemHolder.findViewById(com.wb.base.R.id.iv_goods_image);
        TextView tvGoodsName = itemHolder.findViewById(com.wb.base.R.id.tv_goodsName);
        TextView tvInStock = itemHolder.findViewById(R.id.tv_in_stock);
        TextView tvGoodsPrice = itemHolder.findViewById(com.wb.base.R.id.tv_goods_price);
        TextView tvSoldOut = itemHolder.findViewById(R.id.tv_sold_out);
        AppCompatImageView imgSelect = itemHolder.findViewById(com.wb.base.R.id.img_select);
        AppCompatImageView imgMore = itemHolder.findViewById(R.id.img_more);

        /**  数据绑定 **/
        ImageLoader.loadImage(mContext, ivGoodsImage, dataBean.mainImg, com.wb.base.R.mipmap.icon_default_image);   // 商品图片
        tvGoodsName.setText(dataBean.name);     // 商品名称

        tvInStock.setText("库存: " + dataBean.stock);

        // Builds a price range: realPrice "10" and realMaxPrice "20" give "10~20"; equal values
        // such as "10" and "10" show "10"; an empty realPrice with max "20" gives "~20".
        String goodsPrice = "";
        if (!TextUtils.isEmpty(dataBean.realPrice)) {
            goodsPrice = goodsPrice + dataBean.realPrice;
        }
        if (!TextUtils.isEmpty(dataBean.realMaxPrice)) {
            goodsPrice = goodsPrice + "~" + dataBean.realMaxPrice;
        }
        tvGoodsPrice.setText(TextUtils.equals(dataBean.realPrice, dataBean.realMaxPrice) ?
                dataBean.realPrice : goodsPrice);


        // Sold-out wins over shelf state: stock 0 shows "已售罄" whatever shelveStatus is; stock
        // above 0 with shelveStatus 0 shows "已下架"; otherwise the label is hidden.
        if (dataBean.stock > 0) {
            tvSoldOut.setVisibility(View.GONE);
            if (dataBean.shelveStatus == 0) {
                tvSoldOut.setVisibility(View.VISIBLE);
                tvSoldOut.setText("已下架");
            } else {
                tvSoldOut.setVisibility(View.GONE);
            }
        } else {
            tvSoldOut.setVisibility(View.VISIBLE);
            tvSoldOut.setText("已售罄");
        }
        if (dataBean == null) return;
        // In batch mode the image sits to the right of the select box with a 10dp end margin. In
        // normal mode the select box is gone and a 15dp start margin replaces it, so new
        // LayoutParams are built on each bind.
        if (dataBean.isBatchProcessing) {
            imgMore.setVisibility(View.GONE);
            imgSelect.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, UiUtil.dip2px(10), 0);
            lp.addRule(RelativeLayout.RIGHT_OF, com.wb.base.R.id.img_select);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            mLayoutGoodsImg.setLayoutParams(lp);
        } else {
            imgMore.setVisibility(View.VISIBLE);
            imgSelect.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            mLayoutGoodsImg.setLayoutParams(lp);

        }
        // Check state comes from the bean, so selection survives scrolling and the adapter
        // notifications from allSelect.
        imgSelect.setSelected(dataBean.isSelect);
        Log.d("position===>", position + "====" + dataBean.isSelect);
        // The popup is anchored at this row's image and receives the bound bean, so its actions
        // change that bean directly.
        imgMore.setOnClickListener(view -> {
            // 展示再次编辑的弹窗
            showResetPop(ivGoodsImage, dataBean, position);
        });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_click:
                if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {  // 判断搜索内容是否为空
                    searchShopByText(et_search.getText().toString().trim());
                }
                break;

            case R.id.tv_batch_processing:
                // Batch mode needs at least one loaded item; with an empty or missing list only a
                // toast is shown.
                if (getList() == null || getList().size() == 0) { // 当前没有可选的商品
                    ToastUtils.showShort("暂无商品");
                    return;
                }
                mIsBatchProcessing = true;
                mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                mTvSelectNum.setVisibility(View.VISIBLE);
                mLayoutGoodsNum.setVisibility(View.GONE);
                isShowSelectImg(true);

                break;

            case com.wb.base.R.id.tv_all_select:
                // false means toggle: select all if the all-select button is off, clear all if it
                // is on.
                allSelect(false);
                break;

            // Only selected items with a non-empty id are sent; when nothing qualifies, no request
            // is made.
            case R.id.tv_bulk_removal: { // 批量下架
                ArrayList<String> selectedIds = new ArrayList<>();
                if (getList() != null) {
                    for (AllGoodsBean.ListBean bean : (ArrayList<AllGoodsBean.ListBean>) getList()) {
                        if (bean.isSelect && !TextUtils.isEmpty(bean.id)) {
                            selectedIds.add(bean.id);
                        }
                    }
                }
                if (selectedIds.isEmpty()) {
                    break;
                }
                new BrandGoodsApi(mContext, api -> {
                    if (ApiHelper.filterError(api)) {
                        ToastUtils.showShort("下架成功");
                        // The list is read again when the response arrives, and every item
                        // selected at that moment gets shelveStatus 0, then the whole range is
                        // rebound.
                        ArrayList<AllGoodsBean.ListBean> list = getList();
                        if (list != null) {
                            for (AllGoodsBean.ListBean bean : list) {
                                if (bean.isSelect) {
                                    bean.shelveStatus = 0;
                                }
                            }
                            if (_adapter != null) {
                                _adapter.notifyItemRangeChanged(0, list.size());
                            }
                        }
                    }
                }).modifyShelfStatus(0, selectedIds);
                break;
            }

            case com.lxj.xpopupext.R.id.tv_cancel: // 取消编辑
                // Leaving batch mode also clears every selection and the all-select button through
                // allSelect(true), so entering batch mode again starts with nothing checked.
                mIsBatchProcessing = false;
                mLayoutBatchProcessing.setVisibility(View.GONE);
                mTvSelectNum.setVisibility(View.GONE);
                mLayoutGoodsNum.setVisibility(View.VISIBLE);
                isShowSelectImg(false);
                allSelect(true);

                break;
        }
    }

    /**
     * 通过搜索关键字来搜索
     *
     * @param searchWord
     */
    private void searchShopByText(String searchWord) {
        // A new keyword switches to refresh state, goes back to page 1 and clears the adapter
        // before the request, so old results are never mixed with new ones. The same keyword keeps
        // kPage and the loaded data.
        if (!searchWord.equals(mLastSearchWork)) {
            _RefreshState = ListRefreshState.LS_Refresh;
            kPage = 1;
            _adapter.clearDatas();
        }
        BrandGoodsApi groupAccountApi = new BrandGoodsApi(mContext, api -> {
            if (ApiHelper.filterError(api)) {
                // Stored only on success, so after a failed request the next search with the same
                // word still counts as new.
                mLastSearchWork = searchWord;
                AllGoodsBean goodsBean = JSONUtils.getObject(api.responseData, AllGoodsBean.class);
                // The count text changes only when the response parses; otherwise it keeps the
                // previous total.
                if (goodsBean != null)
                    mTvGoodsNum.setText(String.format("商品共%s件", goodsBean.total));

                if (goodsBean != null) {

                    if (goodsBean.list != null && goodsBean.list.size() > 0) {
                        for (AllGoodsBean.ListBean dataBean : goodsBean.list) {
                            dataBean.isBatchProcessing = mIsBatchProcessing;
                        }
                        // Each branch, success or failure, calls setListData exactly once, with an
                        // empty list in every case that has no items.
                        setListData(goodsBean.list);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // The page number is read when the request is sent, after any reset above.
        groupAccountApi.searchShopGoodsList(searchWord, kPage);
    }


    /**
     * true clears every selection and turns the button off; false toggles the button and copies
     * its state to every item. Example: 5 items with the button off, allSelect(false) selects all
     * 5 and shows "已选5件商品"; allSelect(true) then clears them and shows "已选0件商品". The count is the
     * full list size, not a count of checked items. An empty list returns before the button is
     * touched.
     */
    private void allSelect(boolean dataBean) {
        if (getList() == null || getList().size() == 0) {
            return;
        }
        if (dataBean) {
            mTvAllSelect.setSelected(false);
        } else {
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        }
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean liveListBean : list) {
                if (dataBean) {
                    liveListBean.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");

                    continue;
                }
                liveListBean.isSelect = mTvAllSelect.isSelected();
                if (mTvAllSelect.isSelected()) {
                    mTvSelectNum.setText(String.format("已选%s件商品", list.size()));
                } else {
                    mTvSelectNum.setText("已选0件商品");
                }
            }
            // One range notification rebinds every row, so all check boxes match their beans.
            _adapter.notifyItemRangeChanged(0, list.size());
        }


    }

    /**
     * Only sets the flag on each item; the actual layout switch happens in BindViewHolder when the
     * rows are rebound.
     */
    private void isShowSelectImg(boolean dataBean) {
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean liveListBean : list) {
                liveListBean.isBatchProcessing = dataBean;
            }
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * The popup offers only the shelf action that fits: shelveStatus 1 hides the put-on-shelf
     * option, and any other value hides the take-off-shelf option. Edit is always shown.
     */
    private void showResetPop(View view, AllGoodsBean.ListBean itemData, int position) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_shelf, null);
        LinearLayout layoutMore = contentView.findViewById(R.id.layout_more);
        TextView tvEdit = contentView.findViewById(com.wb.base.R.id.tv_edit);
        TextView tvOffShelf = contentView.findViewById(R.id.tv_off_shelf);
        TextView tvPutShelf = contentView.findViewById(R.id.tv_put_shelf);
        if (itemData.shelveStatus == 1) {
            tvPutShelf.setVisibility(View.GONE);
        } else {
            tvOffShelf.setVisibility(View.GONE);
        }
        CustomPopWindow
                popWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        popWindow.showAtCustomerLocation(view, 0, 1,
                UiUtil.dip2px(16), -UiUtil.dip2px(15));
        // 下架
        tvOffShelf.setOnClickListener(view1 -> {
            // Each action dismisses the popup right away; any confirmation dialog it opens is
            // shown on its own.
            OffShelf(itemData, position);
            if (popWindow != null) {
                popWindow.dissmiss();
            }
        });
        // 上架
        tvPutShelf.setOnClickListener(view12 -> {
            putShelf(itemData, position);
            if (popWindow != null) {
                popWindow.dissmiss();
            }
        });
        // 编辑
        tvEdit.setOnClickListener(view13 -> {
            startToModifyGood(itemData);
            if (popWindow != null) {
                popWindow.dissmiss();
            }
        });
    }

    /**
     * 跳转到修改商品详情
     */
    private void startToModifyGood(AllGoodsBean.ListBean goodsAccountBean) {
        ShopModifyStoreActivity.startActivity(mContext, goodsAccountBean);
    }

    /**
     * 下架商品
     */
    private void OffShelf(AllGoodsBean.ListBean goodsBean, int position) {
        // The button labelled "下架" calls downGoodsShelfStatu and the one labelled "取消" only
        // dismisses, so when editing this keep each callback tied to its label, not to positive or
        // negative.
        PromptDialog.builder(mContext)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认下架该商品？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("下架", (dialog, which) -> {
                    downGoodsShelfStatu(goodsBean, position);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }

    /**
     * 上架商品
     */
    private void putShelf(AllGoodsBean.ListBean goodsBean, int position) {
        // Same dialog as OffShelf; the button labelled "上架" calls upGoodsShelfStatu.
        PromptDialog.builder(mContext)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认上架该商品？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("上架", (dialog, which) -> {
                    upGoodsShelfStatu(goodsBean, position);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }


    /**
     * 下架商品
     */
    private void downGoodsShelfStatu(AllGoodsBean.ListBean item, int position) {
        // Sends status 0 for this one id. On success it flips shelveStatus, 1 becoming 0 and any
        // other value becoming 1, then rebinds only this row at the position captured when the
        // popup opened.
        if (item == null) return;
        List<String> goodsIdList = new ArrayList<>();
        goodsIdList.clear();
        goodsIdList.add(item.id);
        BrandGoodsApi api = new BrandGoodsApi(mContext, api1 -> {
            if (ApiHelper.filterError(api1)) {
                ToastUtils.showShort("下架成功");
                if (item.shelveStatus == 1) {
                    item.shelveStatus = 0;
                } else {
                    item.shelveStatus = 1;
                }
                if (_adapter != null) {
                    _adapter.notifyItemChanged(position, item);
                }
            }
        });
        api.modifyShelfStatus(0, goodsIdList);

    }

    /**
     * 上架商品
     */
    private void upGoodsShelfStatu(AllGoodsBean.ListBean item, int position) {
        // Sends status 1 for this one id; on success shelveStatus flips the same way as in
        // downGoodsShelfStatu, and only this row is rebound.
        if (item == null) return;
        List<String> goodsIdList = new ArrayList<>();
        goodsIdList.clear();
        goodsIdList.add(item.id);
        BrandGoodsApi api = new BrandGoodsApi(mContext, api1 -> {
            if (ApiHelper.filterError(api1)) {
                ToastUtils.showShort("上架成功");
                if (item.shelveStatus == 1) {
                    item.shelveStatus = 0;
                } else {
                    item.shelveStatus = 1;
                }
                if (_adapter != null) {
                    _adapter.notifyItemChanged(position, item);
                }
            }
        });
        api.modifyShelfStatus(1, goodsIdList);
    }


    @Subscribe
    public void refresh(RefreshEvent event) {
        // Only REFRESH_GOODS_LIST_MODIFY triggers a reload; every other RefreshEvent is ignored
        // here.
        if (event == RefreshEvent.REFRESH_GOODS_LIST_MODIFY) {// 商品列表刷新
            loadFirstRefreshData();
        }
    }
}
