/*
 * Lists one brand's goods, fetched page by page with list status 3, and lets the user put them on
 * shelf one at a time or in batches. loadListData fetches a page and copies the current batch-mode
 * flag into every item. BindViewHolder draws each row from that item's isBatchProcessing and
 * isSelect flags. The buttons turn batch mode on and off, select all, or send the selected ids.
 * Every shelf change goes through modifyGoodsShelfStatus, which reloads this list and posts
 * REFRESH_GOODS_LIST on the event bus. refresh reloads on that event only while this page is
 * hidden.
 */
package com.garvetra.app_brand.ui.goods.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import function.base.event.BusProvider;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 已下架
 */
public class BrandUnderShelfFragment extends RefreshFragment<AllGoodsBean.ListBean> implements View.OnClickListener {
    //批量处理
    private LinearLayout mLayoutBatchProcessing;
    //已选择的
    private TextView mTvSelectNum;
    //全选
    private TextView mTvAllSelect;
    //批量删除
    private TextView mTvBulkRemoval;
    //批量上架
    private TextView mTvBulkShelves;
    //取消
    private TextView mTvCancel;
    //批量管理
    private TextView mTvBatchProcessing;

    /**
     * Row holding the total goods count; it is hidden while batch mode is on and when the server
     * reports a total of zero or less.
     */
    private LinearLayout mLayoutGoodsNum;
    private TextView mTvGoodsNum;
    //页面是否可见
    private boolean mPageIsVisibility;
    //是否是批量处理
    private boolean mIsBatchProcessing;
    /**
     * Reused id buffer for batch requests; batchOffShelf clears it first, so ids from an earlier
     * batch are never sent again.
     */
    private List<String> mGoodsIds = new ArrayList<>();
    //商品数量
    private int mGoodsCounter;
    private boolean mIsNotFirstVisibility;

    @Override
    public void initView() {
        // The base setup runs first, and every lookup below needs getView() to already return the
        // inflated layout.
        super.initView();
        mLayoutGoodsNum = (LinearLayout) getView().findViewById(R.id.layout_goods_num);
        mTvGoodsNum = (TextView) getView().findViewById(R.id.tv_goods_num);
        mTvBatchProcessing = (TextView) getView().findViewById(R.id.tv_batch_processing);
        mTvSelectNum = (TextView) getView().findViewById(R.id.tv_select_num);
        mLayoutBatchProcessing = (LinearLayout) getView().findViewById(R.id.layout_batch_processing);
        mTvAllSelect = (TextView) getView().findViewById(R.id.tv_all_select);
        mTvBulkShelves = (TextView) getView().findViewById(R.id.tv_bulk_shelves);
        mTvBulkRemoval = (TextView) getView().findViewById(R.id.tv_bulk_removal);
        mTvCancel = (TextView) getView().findViewById(R.id.tv_cancel);



        // Bulk delete is hidden, so put on shelf is the only bulk action left next to select all
        // and cancel.
        mTvBulkRemoval.setVisibility(View.GONE);

        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkShelves.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
    }
    @Override
    public void loadListData() {
        // The callback reads total and list from the response, and any failed or empty response
        // still calls setListData with an empty list so the base class can finish its refresh or
        // paging state.
        new BrandGoodsApi(getActivity(), obj -> {
            if (ApiHelper.filterError(obj)) {
                AllGoodsBean bean = JSONUtils.getObject(obj.responseData, AllGoodsBean.class);
                if (bean != null) {
                    mGoodsCounter = bean.total;
                    mTvGoodsNum.setText(String.format("商品共%s件", bean.total));
                    // Only hides the count row; nothing in this callback shows it again, so
                    // cancelSelect's VISIBLE call is what brings it back.
                    if (bean.total <= 0) {
                        mLayoutGoodsNum.setVisibility(View.GONE);
                    }
                }
                // Items of a newly loaded page take the current batch flag, so a page loaded
                // during batch mode shows select icons like the rows already on screen.
                if (bean != null && bean.list != null && bean.list.size() > 0) {
                    for (AllGoodsBean.ListBean listBean : bean.list) {
                        listBean.isBatchProcessing = mIsBatchProcessing;
                    }
                    setListData(bean.list);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        }).getBrandGoodsList("","",3, kPage);
        // A first-page load (a refresh) leaves batch mode and clears every selection; the
        // mTvSelectNum check skips this before initView has bound the views.
        if (kPage == 1 && mTvSelectNum != null) {
            cancelSelect();
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos_brand));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemData) {
        AllGoodsBean.ListBean listBean = (AllGoodsBean.ListBean) itemData;
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        //包裹商品的根布局
        RelativeLayout layoutGoodsImg = (RelativeLayout) baseHolder.findViewById(R.id.layout_goods_img);
        //商品图片
        RoundAngleImageView ivGoodsImage = (RoundAngleImageView) baseHolder.findViewById(R.id.iv_goods_image);
        //商品的名称
        TextView tvGoodsName = (TextView) baseHolder.findViewById(R.id.tv_goodsName);
        //商品价格
        TextView tvGoodsPrice = (TextView) baseHolder.findViewById(R.id.tv_goods_price);
        //售罄
        TextView tvSoldOut = (TextView) baseHolder.findViewById(R.id.tv_sold_out);
        //选择商品图标
        AppCompatImageView imgSelect = (AppCompatImageView) baseHolder.findViewById(R.id.img_select);
        //更多按钮
        AppCompatImageView imgMore = (AppCompatImageView) baseHolder.findViewById(R.id.img_more);
        // In batch mode the select icon replaces the more button and the image box sits to the
        // right of that icon; otherwise the image box takes a 15dp left margin instead. Both
        // branches build fresh params, because rows are recycled between the two modes.
        if (listBean != null) {
            if (listBean.isBatchProcessing) {
                imgMore.setVisibility(View.GONE);
                imgSelect.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams RelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RelativeLayoutParams.setMargins(0, 0, UiUtil.dip2px(10), 0);
                RelativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_select);
                RelativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutGoodsImg.setLayoutParams(RelativeLayoutParams);
            } else {
                imgMore.setVisibility(View.VISIBLE);
                imgSelect.setVisibility(View.GONE);
                RelativeLayout.LayoutParams RelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                RelativeLayoutParams.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
                RelativeLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutGoodsImg.setLayoutParams(RelativeLayoutParams);
            }
            imgSelect.setSelected(listBean.isSelect);
            ImageLoader.loadImage(mContext, ivGoodsImage, listBean.mainImg, R.mipmap.icon_default_image);
            tvSoldOut.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(listBean.name)) {
                tvGoodsName.setText(listBean.name);
            } else {
                tvGoodsName.setText("");
            }
            // Builds "min~max" from the guide prices, for example "10" and "20" give "10~20", or
            // "~20" when only the max is set; when the two strings are equal only guidePrice is
            // shown.
            String price = "";
            if (!TextUtils.isEmpty(listBean.guidePrice)) {
                price = price + listBean.guidePrice;
            }
            if (!TextUtils.isEmpty(listBean.guideMaxPrice)) {
                price = price + "~" + listBean.guideMaxPrice;
            }
            tvGoodsPrice.setText(TextUtils.equals(listBean.guidePrice, listBean.guideMaxPrice) ? listBean.guidePrice : price);
            //点击商品的更多按钮
            imgMore.setOnClickListener(v -> {
                // The popup always works on a one-element id list, so single and batch changes
                // share the same request path.
                if (TextUtils.isEmpty(listBean.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }
                //展示更多按钮弹窗
                List<String> productIds = new ArrayList<>();
                productIds.add(listBean.id);
                showResetPop(ivGoodsImage, productIds);
            });

            // Toggles this item and then recounts selections across every adapter item instead of
            // keeping a running count. With 3 rows and 2 selected, the text reads "已选2件商品" and
            // select all stays unselected; it turns selected only when the count equals the list
            // size.
            imgSelect.setOnClickListener(v -> {
                listBean.isSelect = !listBean.isSelect;
                imgSelect.setSelected(listBean.isSelect);
                ArrayList<AllGoodsBean.ListBean> list = _adapter.getData();
                int number = 0;
                for (AllGoodsBean.ListBean bean : list) {
                    if (bean.isSelect) {
                        number++;
                    }
                }
                mTvSelectNum.setText(String.format("已选%s件商品", number));
                _adapter.notifyItemChanged(position);
                mTvAllSelect.setSelected(number == list.size());
            });
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_processing:
                //批量管理
                if (getList() == null || getList().size() == 0) {
                    ToastUtils.showShort("暂无商品");
                    return;
                }
                // Entering batch mode needs at least one loaded item; the flag is stored so that
                // later pages pick it up, and isShowSelectImg pushes it into the rows already
                // loaded.
                mIsBatchProcessing = true;
                mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                mTvSelectNum.setVisibility(View.VISIBLE);
                mLayoutGoodsNum.setVisibility(View.GONE);
                isShowSelectImg(mIsBatchProcessing);
                break;
            case R.id.tv_all_select:
                //全选
                allSelect(false);
                break;
            case R.id.tv_cancel:
                //取消
                cancelSelect();
                break;
            case R.id.tv_bulk_shelves:
                //批量上架
                batchOffShelf();
                break;
        }
    }

    /**
     * Views are null-checked because loadListData can call this before initView; allSelect(true)
     * then clears every isSelect and the select-all button.
     */
    private void cancelSelect() {
        mIsBatchProcessing = false;
        if (mLayoutBatchProcessing != null) {
            mLayoutBatchProcessing.setVisibility(View.GONE);
        }
        if (mTvSelectNum != null) {
            mTvSelectNum.setVisibility(View.GONE);
        }
        if (mLayoutGoodsNum != null) {
            mLayoutGoodsNum.setVisibility(View.VISIBLE);
        }
        isShowSelectImg(false);
        allSelect(true);
    }

    /**
     * Collects only items that are selected and have a non-empty id, and sends them through
     * modifyGoodsShelfStatus with status 1; when nothing qualifies, no request is made.
     */
    private void batchOffShelf() {
        mGoodsIds.clear();
        if (getList() != null && getList().size() > 0) {
            for (AllGoodsBean.ListBean listBean : getList()) {
                if (listBean != null && !TextUtils.isEmpty(listBean.id) && listBean.isSelect) {
                    mGoodsIds.add(listBean.id);
                }
            }
            if (mGoodsIds.size() > 0) {
                modifyGoodsShelfStatus(mGoodsIds);
            }
        }
    }

    /**
     * 全选
     *
     * @param isCancelSelect 是否是取消操作
     */
    private void allSelect(boolean isCancelSelect) {
        // With an empty list, neither the button nor the count text changes.
        if (getList() == null || getList().size() == 0) return;
        if (isCancelSelect) {
            //如果是点击了取消,将全选按钮设置为未选中
            mTvAllSelect.setSelected(false);
        } else {
            // Select all works as a toggle: from unselected with 5 rows, the button turns
            // selected, all 5 items become selected and the text reads "已选5件商品"; a second tap
            // clears them all and shows "已选0件商品".
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        }
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> goodsListBeans = getList();
            for (AllGoodsBean.ListBean listBean : goodsListBeans) {
                if (isCancelSelect) {
                    listBean.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");
                } else {
                    listBean.isSelect = mTvAllSelect.isSelected();
                }
            }
            if (!isCancelSelect) {
                if (mTvAllSelect.isSelected()) {
                    mTvSelectNum.setText(String.format("已选%s件商品", goodsListBeans.size()));
                } else {
                    mTvSelectNum.setText("已选0件商品");
                }
            }
            // Rebinds every row so the select icons match the new isSelect values.
            _adapter.notifyItemRangeChanged(0, goodsListBeans.size());
        }
    }

    /**
     * Writes the batch flag into every adapter item and rebinds the whole list; it does nothing
     * while the adapter is null or empty.
     */
    private void isShowSelectImg(boolean show) {
        if (_adapter != null && _adapter.getData() != null && _adapter.getData().size() > 0) {
            for (AllGoodsBean.ListBean bean : (ArrayList<AllGoodsBean.ListBean>) _adapter.getData()) {
                bean.isBatchProcessing = show;
            }
            _adapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示更多按钮弹窗
     */
    private void showResetPop(View view, List<String> productIds) {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_shelf_brand, null);
        TextView tvSoldOut1 = (TextView) popView.findViewById(R.id.tv_off_shelf);
        TextView tvSoldOut2 = (TextView) popView.findViewById(R.id.tv_put_shelf);
        // The off-shelf entry is hidden, so the put-on-shelf action is the only one this popup
        // shows.
        tvSoldOut1.setVisibility(View.GONE);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(popView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        // The popup is anchored to the row's goods image, shifted by 16dp and -15dp.
        customPopWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));
        //上架
        tvSoldOut2.setOnClickListener(v -> {
            //弹窗提示是否确认上架该商品
            putShelfOrOffShelf(productIds);
            customPopWindow.dissmiss();
        });
    }

    private void putShelfOrOffShelf(List<String> productIds) {
        // The positive button carries the "取消" text and only dismisses, while the negative button
        // carries "上架" and sends the request, so keep labels and handlers paired as they are.
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认上架该商品？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("上架", (dialog, which) -> {
                    modifyGoodsShelfStatus(productIds);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * 修改商品上下架状态
     * 1 上架
     */
    private void modifyGoodsShelfStatus(List<String> productIds) {
        // Status 1 is sent with the given ids. On success this list reloads, so the changed goods
        // leave it; on failure nothing here changes the UI.
        new BrandGoodsApi(getActivity(), obj -> {
            if (ApiHelper.filterError(obj)) {
                loadData();
                // Other subscribers reload on this event. This fragment's own refresh skips
                // reloading while visible, so the loadData above is not run twice.
                BusProvider.getInstance().post(RefreshEvent.REFRESH_GOODS_LIST);
                ToastUtils.showShort("上架成功");
            }
        }).modifyBrandShelfStatus(1, productIds);
    }

    /**
     * 移除商品
     */
    private void removeGoods(List<String> productIds) {
        if (productIds == null || productIds.size() == 0) {
            return;
        }
        List<AllGoodsBean.ListBean> goodsList = getList();
        if (goodsList != null && goodsList.size() > 0) {
            for (String productId : productIds) {
                for (int i = 0; i < goodsList.size(); i++) {
                    if (TextUtils.equals(goodsList.get(i).id, productId)) {
                        goodsList.remove(goodsList.get(i));
                        break;
                    }
                }
            }
            _adapter.notifyDataSetChanged();
            mTvSelectNum.setText("已选0件商品");
            allSelect(true);
            mTvAllSelect.setSelected(false);
            if (mGoodsCounter - productIds.size() >= 0) {
                mTvGoodsNum.setText(String.format("商品共%s件", mGoodsCounter - productIds.size()));
                mGoodsCounter = mGoodsCounter - productIds.size();
            } else {
                mGoodsCounter = 0;
                mTvGoodsNum.setText(String.format("商品共%s件", "0"));
                mLayoutBatchProcessing.setVisibility(View.GONE);
                mLayoutGoodsNum.setVisibility(View.GONE);
                mLayoutGoodsNum.setVisibility(View.GONE);
                mTvSelectNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for refresh, which uses it to decide whether a bus event should reload this page.
        mPageIsVisibility = isVisibleToUser;
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        if (event == RefreshEvent.REFRESH_GOODS_LIST) {
            // A visible page is not reloaded here; it reloads through its own actions, as in
            // modifyGoodsShelfStatus.
            if (!mPageIsVisibility) {
                loadData();
            }
        }
    }
    @Override
    protected boolean needRegisterEvent() {
        // Returning true has the base class register this fragment on the event bus, without which
        // refresh would never be called.
        return true;
    }
    @Override
    public int getLayoutId() {
        // Uses the same layout file as the all-goods list, which is why it contains the bulk
        // delete and count views set up in initView.
        return R.layout.fragment_all_goods;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

}
