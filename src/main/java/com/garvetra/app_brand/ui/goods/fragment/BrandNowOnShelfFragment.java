/*
 * Shows a brand's goods page by page and lets the user take goods off shelf, either one at a time
 * from a per-row popup or in bulk through a batch mode. loadListData fetches a page, records the
 * total and copies the current batch flag into each row, and BindViewHolder then draws each row
 * from that flag and the row's isSelect. The batch flag lives in mIsBatchProcessing and is
 * mirrored into every row, while onClick, allSelect, isShowSelectImg and cancelSelect keep the row
 * flags, the all-select button and the selected-count text in step. Off-shelf requests go through
 * modifyGoodsShelfStatus, which on success reloads the list and posts a refresh event that
 * refresh() also handles.
 */
package com.garvetra.app_brand.ui.goods.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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

public class BrandNowOnShelfFragment extends RefreshFragment<AllGoodsBean.ListBean> implements View.OnClickListener {
    private LinearLayout mLayoutGoodsNum;
    private TextView mTvGoodsNum;
    private TextView mTvBatchProcessing;
    private LinearLayout mLayoutBatchProcessing;
    private TextView mTvAllSelect;
    private TextView mTvBulkShelves;
    private TextView mTvBulkRemoval;
    private TextView mTvSelectNum;
    private TextView mTvCancel;
    /**
     * True while batch mode is on; loadListData copies it into each newly loaded row so later
     * pages render in the same mode.
     */
    private boolean mIsBatchProcessing;
    private boolean mIsNotFirstVisibility;
    /**
     * Set from setUserVisibleHint on every visibility change.
     */
    private boolean mPageIsVisibility;
    /**
     * Server-reported total from the last successful load, adjusted locally by removeGoods.
     */
    private int mGoodsCounter;
    /**
     * Reused buffer of selected ids for a bulk off-shelf; batchOffShelf clears it before each use.
     */
    private List<String> mGoodsIds = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        this.mLayoutGoodsNum = getView().findViewById(R.id.layout_goods_num);
        this.mTvGoodsNum = getView().findViewById(R.id.tv_goods_num);
        this.mTvBatchProcessing = getView().findViewById(R.id.tv_batch_processing);
        this.mTvSelectNum = getView().findViewById(R.id.tv_select_num);
        this.mLayoutBatchProcessing = getView().findViewById(R.id.layout_batch_processing);
        this.mTvAllSelect = getView().findViewById(R.id.tv_all_select);
        this.mTvBulkShelves = getView().findViewById(R.id.tv_bulk_shelves);
        this.mTvBulkRemoval = getView().findViewById(R.id.tv_bulk_removal);
        this.mTvCancel = getView().findViewById(R.id.tv_cancel);
        // The bulk put-on-shelf button is hidden and never given a listener, so only bulk removal
        // is reachable from the batch bar.
        mTvBulkShelves.setVisibility(View.GONE);
        this.mTvBatchProcessing.setOnClickListener(this);
        this.mTvCancel.setOnClickListener(this);
        mTvBulkRemoval.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
    }

    @Override
    public void loadListData() {
        new BrandGoodsApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                AllGoodsBean goodsBean = JSONUtils.getObject(api.responseData, AllGoodsBean.class);
                if (goodsBean != null) {
                    // The total comes from the response, not from the list size, so it counts
                    // goods on pages not yet loaded.
                    mGoodsCounter = goodsBean.total;
                    mTvGoodsNum.setText(String.format("商品共%s件", goodsBean.total));
                    // The count bar is only hidden here, never re-shown on a later non-empty load;
                    // cancelSelect is what makes it visible again.
                    if (goodsBean.total <= 0)
                        mLayoutGoodsNum.setVisibility(View.GONE);
                }

                if (goodsBean != null && goodsBean.list != null && goodsBean.list.size() > 0) {
                    List<AllGoodsBean.ListBean> list = goodsBean.list;
                    for (AllGoodsBean.ListBean bean : list) {
                        // Each bean is stamped with the current mode before it reaches the
                        // adapter, so rows bound later show or hide their select box correctly.
                        bean.isBatchProcessing = mIsBatchProcessing;
                    }
                    setListData(goodsBean.list);
                } else {
                    // An empty list is still passed on a failed or empty response so the base
                    // class can finish its refresh state.
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        }).getBrandGoodsList("", "", 2, this.kPage);
        // A first-page load resets batch mode and clears selections; the null check skips this
        // when the views are not yet bound.
        if (this.kPage == 1 && mTvSelectNum != null) {
            cancelSelect();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_goods;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(inflateContentView(R.layout.item_all_goos_brand));
        return viewHolder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object itemData) {
        AllGoodsBean.ListBean bean = (AllGoodsBean.ListBean) itemData;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        RoundAngleImageView ivGoodsImage = (RoundAngleImageView) viewHolder.findViewById(R.id.iv_goods_image);
        TextView tvGoodsName = (TextView) viewHolder.findViewById(R.id.tv_goodsName);
        TextView tvGoodsPrice = (TextView) viewHolder.findViewById(R.id.tv_goods_price);
        TextView tvSoldOut = (TextView) viewHolder.findViewById(R.id.tv_sold_out);
        AppCompatImageView imgSelect = (AppCompatImageView) viewHolder.findViewById(R.id.img_select);
        AppCompatImageView imgMore = (AppCompatImageView) viewHolder.findViewById(R.id.img_more);
        if (bean != null) {
            RelativeLayout layout_goods_img = (RelativeLayout) viewHolder.findViewById(R.id.layout_goods_img);
            // Batch mode shows the select box and places the image to its right with no left
            // margin; normal mode hides the box and gives the image a 15dp left margin instead.
            if (bean.isBatchProcessing) {
                imgMore.setVisibility(View.GONE);
                imgSelect.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, UiUtil.dip2px(10), 0);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.img_select);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                layout_goods_img.setLayoutParams(params);
            } else {
                imgMore.setVisibility(View.VISIBLE);
                imgSelect.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                layout_goods_img.setLayoutParams(params);
            }
            // Selection state lives on the bean, not the view, so a recycled holder shows the
            // right state for its row.
            imgSelect.setSelected(bean.isSelect);
            ImageLoader.loadImage(mContext, ivGoodsImage, bean.mainImg, R.mipmap.icon_default_image);
            tvSoldOut.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.name)) {
                tvGoodsName.setText(bean.name);
            } else {
                tvGoodsName.setText("");
            }
            // The price is built as min, then "~max" when a max exists, e.g. "10" and "20" give
            // "10~20", while an empty min with "20" gives "~20".
            String price = "";
            if (!TextUtils.isEmpty(bean.guidePrice)) price += bean.guidePrice;
            if (!TextUtils.isEmpty(bean.guideMaxPrice)) {
                price += "~" + bean.guideMaxPrice;
            }
            // When min and max are equal the range collapses to the single value, e.g. "10" and
            // "10" give "10" instead of "10~10".
            price = TextUtils.equals(bean.guidePrice, bean.guideMaxPrice) ? bean.guidePrice : price;
            tvGoodsPrice.setText(price);
            // The per-row menu acts on a one-element id list so it can share the same off-shelf
            // path as the bulk action.
            imgMore.setOnClickListener(v -> {
                if (TextUtils.isEmpty(bean.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }
                List<String> ids = new ArrayList<>();
                ids.add(bean.id);
                showResetPop(ivGoodsImage, ids);
            });
            imgSelect.setOnClickListener(v -> {
                        // Toggles this row, then recounts every row in the adapter rather than
                        // keeping a running total, so the count cannot drift.
                        bean.isSelect = !bean.isSelect;
                        imgSelect.setSelected(bean.isSelect);
                        int selectNum = 0;
                        ArrayList<AllGoodsBean.ListBean> data = _adapter.getData();
                        for (AllGoodsBean.ListBean lb : data) {
                            if (lb.isSelect) {
                                selectNum++;
                            }
                        }
                        mTvSelectNum.setText(String.format("已选%s件商品", selectNum));
                        _adapter.notifyItemChanged(position);
                        // All-select turns on only when every row is selected, e.g. 3 of 3
                        // selected sets it and 2 of 3 clears it.
                        mTvAllSelect.setSelected(selectNum == data.size());
                    }
            );
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_processing:
                // Batch mode cannot be entered on an empty list; the user gets a toast instead.
                if (getList() == null || getList().size() == 0) {
                    ToastUtils.showShort("暂无商品");
                    return;
                }
                mIsBatchProcessing = true;
                this.mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                this.mTvSelectNum.setVisibility(View.VISIBLE);
                this.mLayoutGoodsNum.setVisibility(View.GONE);
                // Switches every loaded row to show its select box and rebinds them.
                isShowSelectImg(true);
                break;
            case R.id.tv_bulk_removal:
                batchOffShelf();
                break;
            case R.id.tv_all_select:
                allSelect(false);
                break;
            case R.id.tv_cancel:
                cancelSelect();
                break;
        }
    }

    /**
     * Leaves batch mode: hides the batch bar and count, shows the goods count again, hides the
     * select boxes and clears all selections; each view is null-checked because loadListData may
     * call this before initView has run.
     */
    private void cancelSelect() {
        mIsBatchProcessing = false;
        if (mLayoutBatchProcessing != null) {
            mLayoutBatchProcessing.setVisibility(View.GONE);
        }
        if (mTvSelectNum != null) {
            this.mTvSelectNum.setVisibility(View.GONE);
        }
        if (mLayoutGoodsNum != null) {
            this.mLayoutGoodsNum.setVisibility(View.VISIBLE);
        }
        isShowSelectImg(false);
        allSelect(true);
    }


    /**
     * Collects the ids of selected rows, skipping null rows and rows with an empty id; no request
     * is sent when nothing is selected, and no confirmation dialog is shown on this path.
     */
    private void batchOffShelf() {
        mGoodsIds.clear();
        if (getList() != null && getList().size() > 0) {
            for (AllGoodsBean.ListBean goods : getList()) {
                if (goods != null) {
                    if (!TextUtils.isEmpty(goods.id)) {
                        if (goods.isSelect) {
                            mGoodsIds.add(goods.id);
                        }
                    }
                }
            }
            if (mGoodsIds.size() > 0)
                modifyGoodsShelfStatus(mGoodsIds);
        }
    }

    /**
     * With isCancel true, clears the all-select button and every row; with false, flips the
     * all-select button and applies its new state to every row. Returns at once on an empty list,
     * leaving the button as it was.
     */
    private void allSelect(boolean isCancel) {
        if (getList() == null || getList().size() == 0) {
            return;
        }
        if (isCancel)
            mTvAllSelect.setSelected(false);
        else
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean bean : list) {
                if (isCancel) {
                    bean.isSelect = false;
                    mTvSelectNum.setText(String.format("已选0件商品"));
                } else {
                    bean.isSelect = mTvAllSelect.isSelected();
                }
            }
            // Count text follows the new all-select state, e.g. turning it on with 8 rows loaded
            // shows 8 selected; only loaded rows are counted, not the server total.
            if (!isCancel)
                if (mTvAllSelect.isSelected()) {
                    mTvSelectNum.setText(String.format("已选%s件商品", list.size()));
                } else {
                    mTvSelectNum.setText(String.format("已选0件商品"));
                }
            // Rebinds all loaded rows so their select boxes match the new flags.
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Sets the batch flag on every loaded row and rebinds them; does nothing on an empty list, and
     * the adapter check covers calls made before it exists.
     */
    private void isShowSelectImg(boolean isShow) {
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean bean : list) {
                bean.isBatchProcessing = isShow;
            }
            if (_adapter != null)
                _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Builds a full-width popup anchored to the row's image with only the off-shelf option
     * visible; tapping it opens a confirmation dialog and closes the popup.
     */
    private void showResetPop(View v, List<String> ids) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_shelf_brand, null);
        TextView tv_off_shelf = contentView.findViewById(R.id.tv_off_shelf);
        TextView tv_put_shelf = contentView.findViewById(R.id.tv_put_shelf);
        tv_put_shelf.setVisibility(View.GONE);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAtCustomerLocation(v, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));
        tv_off_shelf.setOnClickListener(v1 -> {
            putShelfOrOffShelf(ids);
            customPopWindow.dissmiss();
        });
    }

    /**
     * Asks before taking the given goods off shelf; the positive button only dismisses, and the
     * negative button is the one that sends the request.
     */
    private void putShelfOrOffShelf(List<String> ids) {
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认下架该商品？")
                .setPositiveButton("取消", (promptDialog, which) -> {
                    promptDialog.dismiss();
                })
                .setNegativeButton("下架", (promptDialog, which) -> {
                    modifyGoodsShelfStatus(ids);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * 商品上下架修改
     */
    private void modifyGoodsShelfStatus(List<String> ids) {
        // On success the list is reloaded and a refresh event is posted for other screens; if this
        // fragment is registered on the bus, refresh() receives the same event and reloads once
        // more. On failure nothing is reloaded and no success toast is shown.
        new BrandGoodsApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                loadData();
                BusProvider.getInstance().post(RefreshEvent.REFRESH_GOODS_LIST);
                ToastUtils.showShort("下架成功");
            }
        }).modifyBrandShelfStatus(0, ids);
    }

    /**
     * 移除商品
     */
    private void removeGoods(List<String> goodsIds) {
        // Drops rows locally without a server call; each id removes at most its first matching
        // row.
        if (goodsIds == null || goodsIds.size() == 0)
            return;
        List<AllGoodsBean.ListBean> beans = getList();
        if (beans != null && beans.size() > 0) {
            for (String id : goodsIds) {
                for (int i = 0; i < beans.size(); i++) {
                    AllGoodsBean.ListBean bean = beans.get(i);
                    if (TextUtils.equals(bean.id, id)) {
                        beans.remove(beans.get(i));
                        break;
                    }
                }
            }
            _adapter.notifyDataSetChanged();
            mTvSelectNum.setText(String.format("已选0件商品"));
            allSelect(true);
            mTvAllSelect.setSelected(false);
            // The counter falls by the number of ids passed in, e.g. 5 with 2 ids becomes 3; when
            // it would reach zero or below it is set to 0 and the batch bar, count bar and select
            // count are hidden.
            if (mGoodsCounter - goodsIds.size() > 0) {
                mTvGoodsNum.setText(String.format("商品共%s件", mGoodsCounter - goodsIds.size()));
                mGoodsCounter = mGoodsCounter - goodsIds.size();
            } else {
                mGoodsCounter = 0;
                mTvGoodsNum.setText(String.format("商品共%s件", 0));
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
        // Records whether the page is currently shown to the user.
        mPageIsVisibility = isVisibleToUser;
    }

    /**
     * Reloads the list whenever a goods-list refresh event is posted, including the one
     * modifyGoodsShelfStatus sends after a successful change.
     */
    @Subscribe
    public void refresh(RefreshEvent event) {
        if (event == RefreshEvent.REFRESH_GOODS_LIST) {
            loadData();
        }
    }
}
