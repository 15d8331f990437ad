/*
 * Shows a paged list of library goods for the current company or store, fetched through
 * BrandGoodsApi with a status argument of "2". It lets the user take goods off the shelf (status
 * 3) either one at a time through a popup and confirmation dialog, or in a batch through a
 * toolbar. Paging and the adapter come from RefreshFragment: loadListData feeds each page to
 * setListData, and BindViewHolder draws each row from its isBatchProcessing and isSelect flags.
 * Batch mode is kept in mIsBatchProcessing and copied onto every loaded item, and the selection
 * count and the all-select toggle are recomputed from those item flags. A successful off-shelf
 * request reloads the list and posts event 7 on EventBus; the fragment itself reloads on event 6,
 * or on event 7 while it is not the visible page.
 */
package com.garvetra.app_shop.librarygood;

import android.graphics.Color;
import android.os.Bundle;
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
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.LibraryGoodListModel;
import com.wb.base.R;
import com.wb.base.custom.CustomPopWindow;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.view.dialog.PromptDialog;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LibraryOnShelfFragment extends RefreshFragment<LibraryGoodListModel.ListBean> implements View.OnClickListener {

    /**
     * Last value passed to setUserVisibleHint. onEvent reads it so that event 7, which this
     * fragment also posts after an off-shelf, reloads only a page that is not showing.
     */
    private boolean mPageIsVisibility;
    private boolean mIsNotFirstVisibility;


    /**
     * Total reported by the server on the last load, not the size of the loaded list; it can be
     * larger than the rows currently held.
     */
    private int mGoodsCounter;
    private TextView mTvGoodsNum, mTvBatchProcessing, mTvSelectNum, mTvCancel, mTvAllSelect, mTvBulkShelves;
    private TextView mTvBulkRemoval;
    private LinearLayout mLayoutBatchProcessing, mLayoutGoodsNum;
    /**
     * True while the batch toolbar is open. loadListData copies it onto each newly loaded item, so
     * rows from later pages also draw with a checkbox.
     */
    private boolean mIsBatchProcessing;
    /**
     * Buffer of ids built by batchOffShelf. It is cleared at the start of every collection, and
     * this same list object is passed on to modifyGoodsShelfStatus.
     */
    private List<String> mGoodsIds = new ArrayList<>();
    private LinearLayout layout_bottom;

    @Override
    public int getLayoutId() {
        return com.garvetra.app_brand.R.layout.fragment_all_goods;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public void initView() {
        super.initView();
        layout_bottom = (LinearLayout) getView().findViewById(R.id.layout_bottom);
        // The bottom layout stays hidden for the life of the view, and the bulk put-on-shelf
        // button is hidden below, so bulk removal is the only batch action offered.
        layout_bottom.setVisibility(View.GONE);
        mLayoutGoodsNum = (LinearLayout) getView().findViewById(com.garvetra.app_brand.R.id.layout_goods_num);
        mTvGoodsNum = (TextView) getView().findViewById(R.id.tv_goods_num);
        mTvBatchProcessing = (TextView) getView().findViewById(com.garvetra.app_brand.R.id.tv_batch_processing);
        mTvSelectNum = (TextView) getView().findViewById(com.garvetra.app_brand.R.id.tv_select_num);
        mLayoutBatchProcessing = (LinearLayout) getView().findViewById(com.garvetra.app_brand.R.id.layout_batch_processing);
        mTvAllSelect = (TextView) getView().findViewById(R.id.tv_all_select);
        mTvBulkShelves = (TextView) getView().findViewById(com.garvetra.app_brand.R.id.tv_bulk_shelves);
        mTvBulkRemoval = (TextView) getView().findViewById(com.garvetra.app_brand.R.id.tv_bulk_removal);
        mTvCancel = (TextView) getView().findViewById(com.lxj.xpopupext.R.id.tv_cancel);

        mTvBulkShelves.setVisibility(View.GONE);

        // All four click targets go to this fragment's onClick, which dispatches on the view id.
        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkRemoval.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
    }

    @Override
    public void loadListData() {
        // The callback updates the header count, stamps each item with the current batch mode and
        // hands the page to setListData. An error, a null model or an empty page still calls
        // setListData, with an empty list.
        BrandGoodsApi api = new BrandGoodsApi(getActivity(), responseModel -> {
            //请求商品列表标记
            if (ApiHelper.filterError(responseModel)) {
                LibraryGoodListModel listModel = JSONUtils.getObject(responseModel.responseData, LibraryGoodListModel.class);
                if (listModel != null) {
                    mGoodsCounter = listModel.total;
                    mTvGoodsNum.setText(String.format("商品共%s件", listModel.total));
                    // A total of zero or less hides the count header; only cancelSelect makes it
                    // visible again.
                    if (listModel.total <= 0) {
                        mLayoutGoodsNum.setVisibility(View.GONE);
                    }
                }
                if (listModel != null && listModel.list != null && listModel.list.size() > 0) {
                    for (LibraryGoodListModel.ListBean bean : listModel.list) {
                        bean.isBatchProcessing = mIsBatchProcessing;
                    }
                    setListData((ArrayList) listModel.list);
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });
        // Company users query by company id and others by store id. If the stored status bean or
        // the needed id is missing, no request is sent and setListData is never called for this
        // load.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            //查询商品列表 品牌和商家查询不同
            BrandCheckStatuBean checkStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (checkStatuBean != null && !TextUtils.isEmpty(checkStatuBean.getCompanyId())) {
                api.getLibraryGoodsList(checkStatuBean.getCompanyId(), "", "2", kPage);
            }
        } else {
            BrandCheckStatuBean checkStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (checkStatuBean != null && !TextUtils.isEmpty(checkStatuBean.getStoreId())) {
                api.getLibraryGoodsList("", checkStatuBean.getStoreId(), "2", kPage);
            }
        }
        // Loading the first page leaves batch mode and clears all selections, acting on the old
        // list before the new page arrives. The mTvSelectNum check skips this before initView has
        // found the views.
        if (kPage == 1) {
            if (mTvSelectNum != null) {
                cancelSelect();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int type) {
        return new BaseViewHolder(inflateContentView(com.garvetra.app_brand.R.layout.item_all_goos_brand));
    }
    /**
     * 绑定界面数据
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder paramViewHolder, int position, int viewType, final Object data) {
        // Every part of the row, including visibility and layout params, is set again on each bind
        // because RecyclerView reuses holders from rows in a different state.
        final LibraryGoodListModel.ListBean listBean = (LibraryGoodListModel.ListBean) data;
        BaseViewHolder baseViewHolder = (BaseViewHolder) paramViewHolder;
        RelativeLayout layout_goods_img = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.layout_goods_img);
        RoundAngleImageView iv_goods_image = baseViewHolder.findViewById(R.id.iv_goods_image);
        TextView tvGoodsName = baseViewHolder.findViewById(R.id.tv_goodsName);
        TextView tvGoodsPrice = baseViewHolder.findViewById(R.id.tv_goods_price);
        TextView tv_sold_out = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.tv_sold_out);
        AppCompatImageView mImgSelect = baseViewHolder.findViewById(R.id.img_select);
        AppCompatImageView img_more = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.img_more);
        TextView tv_price_title = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.tv_price_title);
        TextView tv_price_title_s = baseViewHolder.findViewById(com.garvetra.app_brand.R.id.tv_price_title_s);

        tv_price_title.setVisibility(View.GONE);
        tv_price_title_s.setVisibility(View.GONE);

        if (listBean != null) {
            //是否显示商品选择
            if (listBean.isBatchProcessing) {
                // Batch mode shows the checkbox and places the image to the right of it with a
                // 10dp right margin and no left margin.
                img_more.setVisibility(View.GONE);
                mImgSelect.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, UiUtil.dip2px(10), 0);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_select);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layout_goods_img.setLayoutParams(layoutParams);
            } else {
                img_more.setVisibility(View.VISIBLE);
                mImgSelect.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Normal mode hides the checkbox, so the image has no RIGHT_OF rule and gets a
                // 15dp left margin instead.
                layoutParams.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layout_goods_img.setLayoutParams(layoutParams);
            }
            //是否选中
            mImgSelect.setSelected(listBean.isSelect);
            //展示数据
            if (listBean.pictureList != null && listBean.pictureList.size() > 0) {
                // The first entry of pictureList is used when present; the single pictures field
                // is the fallback, with the default icon passed to ImageLoader as the placeholder.
                ImageLoader.loadImage(mContext, iv_goods_image, listBean.pictureList.get(0), R.mipmap.icon_default_image);
            } else {
                ImageLoader.loadImage(mContext, iv_goods_image, listBean.pictures, R.mipmap.icon_default_image);
            }
            //商品状态
            tv_sold_out.setVisibility(View.GONE);
            //商品名称
            if (!TextUtils.isEmpty(listBean.name)) {
                tvGoodsName.setText(listBean.name);
            } else {
                tvGoodsName.setText("");
            }
            //商品价格
            tvGoodsPrice.setText(!TextUtils.isEmpty(listBean.guidePrice) ? "¥" + listBean.guidePrice : "¥");
            //3已下架
            if (listBean.shelveStatus == 3) {
                tvGoodsPrice.setTextColor(Color.parseColor("#999999"));
            } else {
                // Any status other than 3 gets the pink price colour.
                tvGoodsPrice.setTextColor(Color.parseColor("#FF6582"));
            }
            // In batch mode the more button stays hidden; otherwise the user type decides it.
            if (listBean.isBatchProcessing) {
                img_more.setVisibility(View.GONE);
            } else if (AppContext.getInstance().getAppPref().currentIsBrandorStoreType3()) {
                // This overrides the VISIBLE set in the normal-mode branch above. INVISIBLE,
                // unlike GONE, keeps the button's space so the row layout does not shift.
                img_more.setVisibility(View.VISIBLE);
            } else {
                img_more.setVisibility(View.INVISIBLE);
            }

            // The single-item path wraps its one id in a list so it can share
            // modifyGoodsShelfStatus with batch removal. An empty id stops here with a toast, and
            // the popup is anchored on the item image.
            img_more.setOnClickListener(v -> {
                if (TextUtils.isEmpty(listBean.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }
                List<String> delIds = new ArrayList<>();
                delIds.add(listBean.id);
                showResetPop(iv_goods_image, delIds);
            });
            // Each toggle recounts selected items across the whole adapter list instead of keeping
            // a running total, so the count agrees with changes made by allSelect or a reload.
            mImgSelect.setOnClickListener(v -> {
                listBean.isSelect = !listBean.isSelect;
                mImgSelect.setSelected(listBean.isSelect);
                ArrayList listStock = _adapter.getData();
                int number = 0;
                for (LibraryGoodListModel.ListBean bean : (ArrayList<LibraryGoodListModel.ListBean>) listStock) {
                    if (bean.isSelect) {
                        number++;
                    }
                }
                mTvSelectNum.setText(String.format("已选%s件商品", number));
                _adapter.notifyItemChanged(position);
                // The all-select toggle turns on only when every loaded item is selected. For
                // example, 3 of 3 selected sets it, while 2 of 3 clears it.
                mTvAllSelect.setSelected(number == listStock.size() ? true : false);
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.garvetra.app_brand.R.id.tv_batch_processing:
                // Batch mode needs at least one loaded item. It swaps the count header for the
                // batch toolbar and selection count, then marks every loaded item so the rows
                // redraw with checkboxes.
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
            case com.lxj.xpopupext.R.id.tv_cancel:
                cancelSelect();
                break;
            case com.garvetra.app_brand.R.id.tv_bulk_removal:
                // Bulk removal sends the request directly, with no confirmation dialog, unlike the
                // single-item path.
                batchOffShelf();
                break;
            case R.id.tv_all_select:
                // false means flip the all-select toggle, as opposed to the forced clear done by
                // cancelSelect.
                allSelect(false);
                break;
            default:
                break;
        }
    }

    private void cancelSelect() {
        // The flag is reset first so that items loaded afterwards also arrive outside batch mode.
        // The null checks let this run before the views are bound.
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
        // true forces every item unselected and the toggle off instead of flipping it.
        allSelect(true);
    }

    //批量下架
    private void batchOffShelf() {
        // Only selected items with a non-empty id are collected. If none qualify, nothing is sent
        // and no message is shown.
        mGoodsIds.clear();
        if (getList() != null && getList().size() > 0) {
            for (LibraryGoodListModel.ListBean bean : getList()) {
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.id) && bean.isSelect) {
                        mGoodsIds.add(bean.id);
                    }
                }
            }
            if (mGoodsIds.size() > 0) {
                modifyGoodsShelfStatus(mGoodsIds);
            }
        }
    }

    //全选
    private void allSelect(boolean isCancel) {
        // With an empty list nothing changes, not even the toggle or the counter text.
        if (getList() == null || getList().size() == 0) {
            return;
        }
        // When isCancel is false, the toggle flips and every item copies its new state. For
        // example, flipping it on with 5 loaded items selects all 5 and the counter shows 5, while
        // flipping it off shows 0.
        if (isCancel) {
            mTvAllSelect.setSelected(false);
        } else {
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        }
        if (getList() != null && getList().size() > 0) {
            ArrayList listStock = getList();
            for (LibraryGoodListModel.ListBean bean : (ArrayList<LibraryGoodListModel.ListBean>) listStock) {
                if (isCancel) {
                    bean.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");
                } else {
                    bean.isSelect = mTvAllSelect.isSelected();
                }
            }
            if (!isCancel) {
                if (mTvAllSelect.isSelected()) {
                    mTvSelectNum.setText(String.format("已选%s件商品", listStock.size()));
                } else {
                    mTvSelectNum.setText("已选0件商品");
                }
            }
            // All loaded rows redraw so their checkboxes match the item flags.
            _adapter.notifyItemRangeChanged(0, listStock.size());
        }
    }

    //是否显示商品批量选择
    private void isShowSelectImg(boolean show) {
        // BindViewHolder reads this per-item flag to swap the more button for a checkbox. The
        // adapter check lets this run before the adapter exists.
        if (getList() != null && getList().size() > 0) {
            ArrayList listStock = getList();
            for (LibraryGoodListModel.ListBean bean : (ArrayList<LibraryGoodListModel.ListBean>) listStock) {
                bean.isBatchProcessing = show;
            }
            if (_adapter != null) {
                _adapter.notifyItemRangeChanged(0, listStock.size());
            }
        }
    }


    /**
     * 下架弹窗
     *
     * @param goodsIds 商品ids
     */
    private void showResetPop(View attachView, List<String> goodsIds) {
        View contentView = LayoutInflater.from(getContext()).inflate(com.garvetra.app_brand.R.layout.pop_shelf_brand, null);
        TextView tv_off_shelf = (TextView) contentView.findViewById(com.garvetra.app_brand.R.id.tv_off_shelf);
        TextView tv_put_shelf = (TextView) contentView.findViewById(com.garvetra.app_brand.R.id.tv_put_shelf);
        // Only the off-shelf entry is offered in this popup; the put-on-shelf entry is hidden.
        tv_put_shelf.setVisibility(View.GONE);

        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        mCustomPopWindow.showAtCustomerLocation(attachView, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));

        // The popup is dismissed right after the confirmation dialog opens; the request itself
        // waits for the user's choice in that dialog.
        tv_off_shelf.setOnClickListener(v -> {
            //下架
            putShelfOrOffShelf(goodsIds);
            mCustomPopWindow.dissmiss();
        });
    }


    /**
     * 商品 下架
     */
    private void putShelfOrOffShelf(List<String> goodsIds) {
        // The request runs from the button labelled 下架, set as the negative button. The button
        // labelled 取消 only dismisses the dialog.
        PromptDialog.builder(getActivity())//
                .setAutoDismiss(true)//
                .setNoTitle(false)//
                .setTitle("提示")//
                .setMessage("确认下架该商品？")//
                .setPositiveButton("取消", (dialog1, which) -> {
                    dialog1.dismiss();
                }).setNegativeButton("下架", (dialog1, which) -> {
            modifyGoodsShelfStatus(goodsIds);
        }).setCancelable(true)//
                .setCanceledOnTouchOutside(true)//
                .create()//
                .show();
    }

    //修改商品上下架状态 3下架
    private void modifyGoodsShelfStatus(List<String> goodsIds) {
        // On success the list reloads from the server instead of removing rows locally, and then
        // event 7 is posted for other listeners. onEvent ignores event 7 while this page is
        // visible, so this page does not reload twice.
        BrandGoodsApi api = new BrandGoodsApi(getActivity(), responseModel -> {
            if (ApiHelper.filterError(responseModel)) {
                loadData();
                EventBus.getDefault().post(new EventModel(7, "下架成功"));
                ToastUtils.showShort("下架成功");
            }
        });
        // Single-item and batch removal both end in this call with status 3.
        api.modifyLibraryGoodShelfStatus(3, goodsIds);
    }

    private void removeGoods(List<String> goodsIds) {
        if (goodsIds == null || goodsIds.size() == 0) return;
        List<LibraryGoodListModel.ListBean> list = getList();
        if (list == null || list.size() <= 0) return;
        for (String tag : goodsIds) {
            for (int i = 0; i < list.size(); i++) {
                LibraryGoodListModel.ListBean bean = list.get(i);
                if (TextUtils.equals(bean.id, tag)) {
                    list.remove(list.get(i));
                    break;
                }
            }
        }
        _adapter.notifyDataSetChanged();
        //批量操作没有选择
        mTvSelectNum.setText("已选0件商品");
        allSelect(true);
        mTvAllSelect.setSelected(false);
        //刷新商品数量提示
        if (mGoodsCounter - goodsIds.size() > 0) {
            mTvGoodsNum.setText(String.format("商品共%s件", mGoodsCounter - goodsIds.size()));
            mGoodsCounter = mGoodsCounter - goodsIds.size();
        } else {
            mGoodsCounter = 0;
            mTvGoodsNum.setText(String.format("商品共%s件", "0"));
            mLayoutBatchProcessing.setVisibility(View.GONE);
            mLayoutGoodsNum.setVisibility(View.GONE);
            mLayoutGoodsNum.setVisibility(View.GONE);
            mTvSelectNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean paramBoolean) {
        super.setUserVisibleHint(paramBoolean);
        // Recorded only for onEvent to consult.
        this.mPageIsVisibility = paramBoolean;
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // Registration here pairs with unregistration in onDestroyView, so events trigger loadData
        // only while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel event) {
        // Event 7 reloads only while this page is hidden, because the visible page already
        // reloaded itself in modifyGoodsShelfStatus before posting it. Event 6 always reloads.
        if (event.getEventPoint() == 7 && !this.mPageIsVisibility) {
            loadData();
        } else if (event.getEventPoint() == 6) {
            loadData();
        }
    }
}
