/*
 * Shows a paged list of goods fetched from BrandGoodsApi with status argument 4, and lets the user
 * change their shelf status one item at a time or in batch. loadListData fills the list and stamps
 * each row with the current batch flag. BindViewHolder draws each row from its bean's
 * isBatchProcessing and isSelect flags, so mode and selection live on the beans, and the views are
 * refreshed by notifying the adapter. The batch buttons and the per-row popup both end in
 * modifyGoodsShelfStatus, which on success reloads the list and posts REFRESH_GOODS_LIST on the
 * event bus. refresh, registered through needRegisterEvent, reacts to that bus traffic according
 * to page visibility.
 */
package com.garvetra.app_shop.product.fragment;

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
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.garvetra.app_shop.product.activity.ShopModifyStoreActivity;
import com.squareup.otto.Subscribe;
import com.wb.base.R;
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

public class ShopSoldOutFragment extends RefreshFragment<AllGoodsBean.ListBean> implements View.OnClickListener {

    private TextView mTvGoodsNum, mTvBatchProcessing, mTvSelectNum, mTvAllSelect, mTvBulkRemoval, mTvCancel, mTvBulkShelves;
    private LinearLayout mLayoutBatchProcessing, mLayoutGoodsNum;
    private LinearLayout layout_bottom;
    /**
     * True while batch mode is on; loadListData copies it onto each newly loaded bean so that rows
     * from later pages match the mode of the rows already shown.
     */
    private boolean mIsBatchProcessing;
    private ArrayList<AllGoodsBean> mDataListBean = new ArrayList<>();
    private boolean mIsNotFirstVisibility;
    /**
     * Last value passed to setUserVisibleHint; refresh uses it to decide which bus events trigger
     * a reload.
     */
    private boolean mPageIsVisibility;
    /**
     * Ids of selected rows with shelveStatus 0 (put) and 1 (out), rebuilt from scratch on every
     * batchOffShelf call.
     */
    private List<String> mPutGoodsIds = new ArrayList<>();
    private List<String> mOutGoodsIds = new ArrayList<>();
    /**
     * Total count reported by the server on the last load; removeGoods lowers it by the number of
     * ids removed and clamps it at 0.
     */
    private int mGoodsCounter;


    @Override
    public int getLayoutId() {
        return com.garvetra.app_brand.R.layout.fragment_all_goods;
    }

    @Override
    public void initView() {
        super.initView();
        // Views are looked up from the fragment root after super.initView; a view missing from the
        // layout gives null, and the listener calls below would then fail.
        layout_bottom = getView().findViewById(R.id.layout_bottom);
        mLayoutGoodsNum = getView().findViewById(com.garvetra.app_brand.R.id.layout_goods_num);
        mTvGoodsNum = getView().findViewById(R.id.tv_goods_num);
        mTvBatchProcessing = getView().findViewById(com.garvetra.app_brand.R.id.tv_batch_processing);
        mTvSelectNum = getView().findViewById(com.garvetra.app_brand.R.id.tv_select_num);
        mLayoutBatchProcessing = getView().findViewById(com.garvetra.app_brand.R.id.layout_batch_processing);
        mTvAllSelect = getView().findViewById(R.id.tv_all_select);
        mTvBulkShelves = getView().findViewById(com.garvetra.app_brand.R.id.tv_bulk_shelves);
        mTvBulkRemoval = getView().findViewById(com.garvetra.app_brand.R.id.tv_bulk_removal);
        mTvCancel = getView().findViewById(com.lxj.xpopupext.R.id.tv_cancel);

        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);


        mTvBulkRemoval.setOnClickListener(this);
        mTvBulkShelves.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);

        // The bottom bar starts hidden, and nothing in this class shows it again.
        layout_bottom.setVisibility(View.GONE);
    }


    @Override
    public void loadListData() {
        // A successful response with rows goes to setListData. An empty or unparsable list, or a
        // failed response, passes an empty list, so the paging base still receives a result.
        new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                AllGoodsBean li = JSONUtils.getObject(response.responseData, AllGoodsBean.class);
                if (li != null && li.list != null && li.list.size() > 0) {
                    for (AllGoodsBean.ListBean goodsBean : li.list) {
                        // Stamps the current batch mode on each row so BindViewHolder shows either
                        // the checkbox or the more button to match.
                        goodsBean.isBatchProcessing = mIsBatchProcessing;
                    }
                    setListData(li.list);
                } else {
                    setListData(new ArrayList<>());
                }
                if (li != null) {
                    // The header shows the server's total, not the page size; a total of 0 or less
                    // hides the count bar, which only cancelSelect makes visible again.
                    mTvGoodsNum.setText(String.format("商品共%s件", li.total));
                    mGoodsCounter = li.total;
                    if (li.total <= 0) {
                        mLayoutGoodsNum.setVisibility(View.GONE);
                    }
                }

            } else {
                setListData(new ArrayList<>());
            }
        }).getGoodsList("", "", 4, kPage);
        // A load of page 1 leaves batch mode and clears every selection; the null check skips this
        // when initView has not run yet.
        if (kPage == 1) {
            if (mTvSelectNum == null) return;
            cancelSelect();
        }

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(com.garvetra.app_brand.R.layout.item_all_goos));
    }


    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        final AllGoodsBean.ListBean bean = (AllGoodsBean.ListBean) data;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        RelativeLayout layout = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.layout_goods_img);
        RoundAngleImageView iv_goods_image = baseViewHolder.findViewById(R.id.iv_goods_image);
        TextView mTvGoodsName = baseViewHolder.findViewById(R.id.tv_goodsName);
        TextView mTvInStock = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.tv_in_stock);
        TextView mTvGoodsPrice = baseViewHolder.findViewById(R.id.tv_goods_price);
        TextView mTvSoldOut = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.tv_sold_out);
        final AppCompatImageView imgSelect = baseViewHolder.findViewById(R.id.img_select);
        final AppCompatImageView imgMore = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.img_more);
        // A null bean leaves the recycled row's views as they were.
        if (bean == null) return;

        // In batch mode the image block sits right of the checkbox; otherwise it gets a 15dp left
        // margin in place of the hidden checkbox. New LayoutParams are set on every bind because
        // recycled views keep whatever rules the previous row gave them.
        if (bean.isBatchProcessing) {
            imgMore.setVisibility(View.GONE);
            imgSelect.setVisibility(View.VISIBLE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, UiUtil.dip2px(10), 0);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_select);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layout.setLayoutParams(layoutParams);
        } else {
            imgMore.setVisibility(View.VISIBLE);
            imgSelect.setVisibility(View.GONE);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layout.setLayoutParams(layoutParams);
        }
        imgSelect.setSelected(bean.isSelect);

        ImageLoader.loadImage(mContext, iv_goods_image, bean.mainImg, R.mipmap.icon_default_image);
        mTvSoldOut.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.name)) {
            mTvGoodsName.setText(bean.name);
        } else {
            mTvGoodsName.setText("");
        }

        mTvInStock.setText(String.format("库存: %s", bean.stock));

        //价格显示，最小值   最大值

        String pStr = "";
        // Builds "min~max": realPrice 10 and realMaxPrice 20 give "10~20", equal values show just
        // realPrice, and a missing max leaves only the min.
        if (!TextUtils.isEmpty(bean.realPrice)) {
            pStr += bean.realPrice;
        }
        if (!TextUtils.isEmpty(bean.realMaxPrice)) {
            pStr += "~" + bean.realMaxPrice;
        }

        mTvGoodsPrice.setText(TextUtils.equals(bean.realPrice, bean.realMaxPrice) ? bean.realPrice : pStr);
        // The more button opens the per-item popup for this single id; a row without an id only
        // gets a toast.
        imgMore.setOnClickListener(view -> {
            if (TextUtils.isEmpty(bean.id)) {
                ToastUtils.showShort("商品id为空,不能修改");
                return;
            }
            final List<String> list = new ArrayList<>();
            list.add(bean.id);
            showResetPop(iv_goods_image, list, bean);

        });
        // Flips the bean's flag, then recounts the selected rows across all adapter data for the
        // header. Select-all is marked only when every row is selected. position is captured at
        // bind time, so it refers to the row as it was bound.
        imgSelect.setOnClickListener(view -> {
            bean.isSelect = !bean.isSelect;
            imgSelect.setSelected(bean.isSelect);
            List<AllGoodsBean.ListBean> listBeans = (ArrayList<AllGoodsBean.ListBean>) _adapter.getData();

            int num = 0;
            for (AllGoodsBean.ListBean listBean : listBeans) {
                if (listBean.isSelect) num++;
            }
            mTvSelectNum.setText(String.format("已选%s件商品", num));
            _adapter.notifyItemChanged(position);
            mTvAllSelect.setSelected(num == listBeans.size());
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.garvetra.app_brand.R.id.tv_batch_processing:    //批量处理
                // Batch mode needs at least one loaded row. Entering it swaps the count bar for
                // the batch bar and the selection count, and redraws all rows with checkboxes.
                if (getList() == null || getList().size() == 0) {
                    ToastUtils.showShort("暂无商品");
                    return;
                }
                mIsBatchProcessing = true;
                mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                mTvSelectNum.setVisibility(View.VISIBLE);
                mLayoutGoodsNum.setVisibility(View.GONE);
                isShowSelectImg(true);
                break;

            case com.lxj.xpopupext.R.id.tv_cancel:               //取消
                cancelSelect();
                break;

            case com.garvetra.app_brand.R.id.tv_bulk_removal:       //批量下架

                // Both bulk buttons go through batchOffShelf: false sends the selected shelved
                // rows (status 1) to be unshelved, and true sends the unshelved rows (status 0) to
                // be shelved.
                batchOffShelf(false);
                break;

            case com.garvetra.app_brand.R.id.tv_bulk_shelves:      //批量上架
                batchOffShelf(true);
                break;

            case R.id.tv_all_select:        //全选
                // false makes allSelect toggle: all rows become selected, or all are deselected if
                // select-all was already on.
                allSelect(false);
                break;
        }
    }

    /**
     * Leaves batch mode: hides the batch bar and selection count, shows the count bar, hides row
     * checkboxes and clears every selection. The null checks let this run from loadListData before
     * the views exist.
     */
    private void cancelSelect() {
        mIsBatchProcessing = false;
        if (mLayoutBatchProcessing != null)
            mLayoutBatchProcessing.setVisibility(View.GONE);
        if (mTvSelectNum != null)
            mTvSelectNum.setVisibility(View.GONE);
        if (mLayoutGoodsNum != null)
            mLayoutGoodsNum.setVisibility(View.VISIBLE);
        isShowSelectImg(false);
        allSelect(true);
    }

    /**
     * Only selected rows with a non-empty id are split by shelveStatus; a row with any other
     * status value goes into neither list. When the chosen list is empty nothing is sent and no
     * message is shown, for example pressing bulk shelve with only shelved rows selected. Unlike
     * the per-item path, this sends without a confirmation dialog.
     */
    private void batchOffShelf(boolean isOnShelf) {
        mPutGoodsIds.clear();
        mOutGoodsIds.clear();
        if (getList() != null && getList().size() > 0) {
            for (AllGoodsBean.ListBean listBean : getList()) {
                if (listBean != null && !TextUtils.isEmpty(listBean.id)) {
                    if (listBean.isSelect) {

                        if (listBean.shelveStatus == 1 && !TextUtils.isEmpty(listBean.id)) {
                            mOutGoodsIds.add(listBean.id);
                        }
                        if (listBean.shelveStatus == 0 && !TextUtils.isEmpty(listBean.id)) {
                            mPutGoodsIds.add(listBean.id);
                        }
                    }
                }

            }
            if (isOnShelf) { //上架
                if (mPutGoodsIds.size() > 0)
                    modifyGoodsShelfStatus(true, mPutGoodsIds);
            } else {    //下架
                if (mOutGoodsIds.size() > 0)
                    modifyGoodsShelfStatus(false, mOutGoodsIds);
            }

        }
    }

    //全选
    private void allSelect(boolean isCancel) {
        // true clears everything; false toggles select-all and applies its new state to every row.
        // Example with 3 rows and select-all off: it turns on, each row gets isSelect true, and
        // the header reads 3 selected. With an empty list the select-all view stays as it is.
        if (getList() == null || getList().size() == 0) {
            return;
        }
        if (isCancel) {
            mTvAllSelect.setSelected(false);
        } else {
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        }
        if (getList() != null && getList().size() > 0) {
            List<AllGoodsBean.ListBean> datas = getList();
            for (AllGoodsBean.ListBean listBean : datas) {
                if (isCancel) {
                    listBean.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");

                } else {
                    listBean.isSelect = mTvAllSelect.isSelected();
                }

            }
            if (!isCancel) {
                if (mTvAllSelect.isSelected()) {

                    mTvSelectNum.setText(String.format("已选%s件商品", datas.size()));
                } else {
                    mTvSelectNum.setText("已选0件商品");
                }
            }

            // A single range notify rebinds every row from the updated flags.
            _adapter.notifyItemRangeChanged(0, datas.size());
        }
    }

    //是否显示选择框
    private void isShowSelectImg(boolean isShow) {
        // Writes the mode onto every bean; BindViewHolder reads it back when the range notify
        // rebinds the rows.
        if (getList() != null && getList().size() > 0) {
            List<AllGoodsBean.ListBean> datas = (ArrayList<AllGoodsBean.ListBean>) getList();
            for (AllGoodsBean.ListBean listBean : datas) {
                listBean.isBatchProcessing = isShow;
            }
            _adapter.notifyItemRangeChanged(0, datas.size());
        }

    }

    /**
     * Per-item popup anchored at the item image. Status 0 hides unshelve and status 1 hides
     * shelve, so any other value shows both. Edit opens ShopModifyStoreActivity with the bean,
     * while the shelf actions ask for confirmation first through putShelfOrOffShelf.
     */
    private void showResetPop(final View view, final List<String> ids, final AllGoodsBean.ListBean goodsBean) {
        final View pView = LayoutInflater.from(getContext()).inflate(com.garvetra.app_brand.R.layout.pop_shelf, null);
        final TextView tvEdit = pView.findViewById(R.id.tv_edit);   //修改
        final TextView tvOffShelf = pView.findViewById(com.garvetra.app_brand.R.id.tv_off_shelf);  //下架
        final TextView tvPutShelf = pView.findViewById(com.garvetra.app_brand.R.id.tv_put_shelf);  //上架


        if (goodsBean.shelveStatus == 0) {   //不显示下架
            tvOffShelf.setVisibility(View.GONE);

        }
        if (goodsBean.shelveStatus == 1) {    //不显示上架
            tvPutShelf.setVisibility(View.GONE);
        }

        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(pView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));


        tvEdit.setOnClickListener(view1 -> {
            customPopWindow.dissmiss();
            ShopModifyStoreActivity.startActivity(mContext, goodsBean);
        });

        tvOffShelf.setOnClickListener(view12 -> {
            // ids holds only this row's id, as built by the more-button listener.
            putShelfOrOffShelf(false, ids);
            customPopWindow.dissmiss();
        });

        tvPutShelf.setOnClickListener(view13 -> {
            putShelfOrOffShelf(true, ids);
            customPopWindow.dissmiss();
        });

    }


    // 上架/下架
    private void putShelfOrOffShelf(final boolean isPutShelf, final List<String> ids) {
        String message = "";
        String negativeButtonText = "";
        if (isPutShelf) {
            message = "确认上架该商品？";
            negativeButtonText = "上架";
        } else {
            message = "确认下架该商品？";
            negativeButtonText = "下架";
        }
        // The positive button only dismisses; the negative button carries the action label and is
        // the one that calls modifyGoodsShelfStatus.
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();

                }).setNegativeButton(negativeButtonText, (dialog1, which) -> {
            if (isPutShelf) {
                modifyGoodsShelfStatus(true, ids);
            } else {
                modifyGoodsShelfStatus(false, ids);
            }
        }).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }

    // 修改商品状态（上下架）
    private void modifyGoodsShelfStatus(boolean isPut, final List<String> ids) {
        // On success it reloads this list, shows a toast and posts REFRESH_GOODS_LIST; a failed
        // response leaves the list as it is.
        BrandGoodsApi brandGoodsApi = new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                loadData();
                if (isPut) {
                    ToastUtils.showShort("上架成功");
                } else {
                    ToastUtils.showShort("下架成功");
                }
                BusProvider.getInstance().post(RefreshEvent.REFRESH_GOODS_LIST);
            }

        });
        // The flag maps to the status code sent: 1 for shelving and 0 for unshelving, the same
        // shelveStatus values that batchOffShelf and the popup test.
        if (isPut) {
            brandGoodsApi.modifyShelfStatus(1, ids);
        } else {
            brandGoodsApi.modifyShelfStatus(0, ids);
        }
    }

    // 批量删除
    private void removeGoods(List<String> ids) {

        // Drops the rows whose ids match, at most one row per id, then clears the selection and
        // lowers the stored total. Example: a total of 5 with 2 ids removed gives 3, while
        // removing 5 or more sets 0 and hides the count, batch bar and selection count.
        if (ids == null || ids.size() == 0) {
            return;
        }

        List<AllGoodsBean.ListBean> tempBeans = getList();
        if (tempBeans != null && tempBeans.size() > 0) {
            for (String id : ids) {
                for (int i = 0; i < tempBeans.size(); i++) {
                    if (TextUtils.equals(tempBeans.get(i).id, id)) {
                        // The break stops scanning after the first match, which also keeps the
                        // index loop from stepping past the shifted list.
                        tempBeans.remove(tempBeans.get(i));
                        break;
                    }
                }
            }

            _adapter.notifyDataSetChanged();
            mTvSelectNum.setText("已选0件商品");
            allSelect(true);
            mTvAllSelect.setSelected(false);
            if ((mGoodsCounter - ids.size()) > 0) {
                mTvGoodsNum.setText(String.format("商品共%s件", mGoodsCounter - ids.size()));
                mGoodsCounter -= ids.size();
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
        mPageIsVisibility = isVisibleToUser;
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // REFRESH_GOODS_LIST reloads only while this page is hidden, so the post that
        // modifyGoodsShelfStatus makes after its own reload does not reload a visible page twice.
        // REFRESH_GOODS_LIST_MODIFY reloads only while the page is visible.
        if (event == RefreshEvent.REFRESH_GOODS_LIST && !mPageIsVisibility) {
            loadData();

        } else if (event == RefreshEvent.REFRESH_GOODS_LIST_MODIFY && mPageIsVisibility) {
            loadData();
        }
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }
}
