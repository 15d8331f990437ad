/*
 * Shows a paged list of library goods fetched with list status "3", either for the user's company
 * or for their store, and lets the user put goods on the shelf. A single item goes through a popup
 * and a confirmation dialog; batch mode puts several selected items through at once. Batch mode is
 * one flag copied onto every row model, and the row binder reads it to swap the "more" button for
 * a select icon and to move the image. After a successful shelf change the list reloads and event
 * 7 is posted on EventBus. The fragment listens for events 6 and 7 to reload its own list.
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

public class LibraryUnderShelfFragment extends RefreshFragment<LibraryGoodListModel.ListBean> implements View.OnClickListener {

    private LinearLayout layout_bottom;

    private boolean mIsNotFirstVisibility;

    /**
     * Updated from setUserVisibleHint. onEvent reloads on event 7 only when this is false, because
     * the success path in modifyGoodsShelfStatus has already called loadData before posting that
     * event.
     */
    private boolean mPageIsVisibility;
    private TextView mTvGoodsNum;

    private TextView mTvBatchProcessing;
    private TextView mTvSelectNum;
    private LinearLayout mLayoutBatchProcessing;
    private TextView mTvAllSelect;
    private TextView mTvBulkShelves;
    private TextView mTvBulkRemoval;
    private TextView mTvCancel;

    /**
     * 是否是批量处理
     */
    private boolean mIsBatchProcessing;
    /**
     * Reused buffer for batch requests; batchOffShelf clears it before collecting the selected
     * ids.
     */
    private List<String> mGoodsIds = new ArrayList<>();

    private LinearLayout mLayoutGoodsNum;

    /**
     * Total count from the last server response; the list size can be smaller than this.
     */
    private int mGoodsCounter;

    /**
     * Looks views up through getView(), so it must run after the content view exists. The ids come
     * from several resource packages.
     */
    @Override
    public void initView() {
        super.initView();
        layout_bottom = (LinearLayout) getView().findViewById(R.id.layout_bottom);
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
        // Only the bulk shelves action is offered in batch mode; the removal button stays hidden.
        mTvBulkRemoval.setVisibility(View.GONE);
        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkShelves.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
    }

    /**
     * Builds the API object with its response callback first, then sends the request for page
     * kPage. If the matching company or store id is empty, no request is sent and setListData is
     * not called for this load.
     */
    @Override
    public void loadListData() {
        BrandGoodsApi brandGoodsApi = new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                LibraryGoodListModel data = JSONUtils.getObject(response.responseData, LibraryGoodListModel.class);
                if (data != null) {
                    // The count bar is only hidden here when the total is zero or less;
                    // cancelSelect is what makes it visible again.
                    mGoodsCounter = data.total;
                    mTvGoodsNum.setText(String.format("商品共%s件", data.total));
                    if (data.total <= 0) mLayoutGoodsNum.setVisibility(View.GONE);
                }
                if (data != null && data.list != null && data.list.size() > 0) {

                    // Copies the current batch flag onto the new items, so a page loaded while
                    // batch mode is on shows select icons straight away.
                    for (LibraryGoodListModel.ListBean bean : data.list) {
                        bean.isBatchProcessing = mIsBatchProcessing;
                    }
                    // The cast assumes the parsed list is an ArrayList at runtime.
                    setListData((ArrayList<LibraryGoodListModel.ListBean>) data.list);
                }
                else {
                    // An empty or missing list, like a failed response, is passed on as an empty
                    // ArrayList rather than as null.
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // Company users query by company id with an empty store id; every other user queries by
        // store id with an empty company id. Both pass "3" and the current page.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {

                brandGoodsApi.getLibraryGoodsList(brandcheckstatuBean.getCompanyId(), "", "3", kPage);
            }
        } else {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {

                brandGoodsApi.getLibraryGoodsList("", brandcheckstatuBean.getStoreId(), "3", kPage);
            }
        }

        // Loading the first page always leaves batch mode and clears the selection. The null check
        // covers a call made before initView has found the views.
        if (kPage == 1 && mTvSelectNum != null) {
            cancelSelect();
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(com.garvetra.app_brand.R.layout.item_all_goos_brand));
    }

    /**
     * Rebinds the whole row from the model each time, because recycled views keep the layout
     * params and visibility of the previous item.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object obj) {
        LibraryGoodListModel.ListBean model = (LibraryGoodListModel.ListBean) obj;
        BaseViewHolder holder1 = (BaseViewHolder) holder;
        RelativeLayout layout_goods_img = (RelativeLayout) holder1.findViewById(com.garvetra.app_brand.R.id.layout_goods_img);
        RoundAngleImageView iv_goods_image = (RoundAngleImageView) holder1.findViewById(R.id.iv_goods_image);
        TextView tv_goodsName = (TextView) holder1.findViewById(R.id.tv_goodsName);
        TextView tv_goods_price = (TextView) holder1.findViewById(R.id.tv_goods_price);
        TextView tv_sold_out = (TextView) holder1.findViewById(com.garvetra.app_brand.R.id.tv_sold_out);
        AppCompatImageView img_select = (AppCompatImageView) holder1.findViewById(R.id.img_select);
        AppCompatImageView img_more = (AppCompatImageView) holder1.findViewById(com.garvetra.app_brand.R.id.img_more);

        TextView tv_price_title = (TextView) holder1.findViewById(com.garvetra.app_brand.R.id.tv_price_title);
        TextView tv_price_title_s = (TextView) holder1.findViewById(com.garvetra.app_brand.R.id.tv_price_title_s);
        tv_price_title.setVisibility(View.GONE);
        tv_price_title_s.setVisibility(View.GONE);

        if (model != null) {

            // In batch mode the image block sits to the right of the select icon with a 10dp right
            // margin. Otherwise it gets a 15dp left margin and no horizontal anchor. dip2px
            // converts these to pixels.
            if (model.isBatchProcessing) {
                img_more.setVisibility(View.GONE);
                img_select.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.setMargins(0, 0, UiUtil.dip2px(10), 0);
                relativeParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_select);
                relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layout_goods_img.setLayoutParams(relativeParams);
            }
            else {

                img_more.setVisibility(View.VISIBLE);
                img_select.setVisibility(View.GONE);
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeParams.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
                relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layout_goods_img.setLayoutParams(relativeParams);
            }
            img_select.setSelected(model.isSelect);

            // Uses the first entry of pictureList when that list has items; otherwise it falls
            // back to the pictures field, with the default image as the placeholder.
            if (model.pictureList != null && model.pictureList.size() > 0)
                ImageLoader.loadImage(mContext, iv_goods_image, model.pictureList.get(0), R.mipmap.icon_default_image);
            else ImageLoader.loadImage(mContext, iv_goods_image, model.pictures, R.mipmap.icon_default_image);

            tv_sold_out.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(model.name)) tv_goodsName.setText(model.name);
            else tv_goodsName.setText("");
            // The price always starts with "¥". A guidePrice of "12.5" shows "¥12.5", and an empty
            // one shows just "¥".
            String price = "¥";
            if (!TextUtils.isEmpty(model.guidePrice)) price = "¥" + model.guidePrice;
            // shelveStatus 3 draws the price in grey; every other status draws it in pink.
            if (model.shelveStatus == 3) {
                tv_goods_price.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_goods_price.setTextColor(Color.parseColor("#FF6582"));
            }

            tv_goods_price.setText(price);

            // Overrides the visibility set above. Outside batch mode, users that do not pass
            // currentIsBrandorStoreType3 get INVISIBLE, which keeps the button's space in the
            // layout.
            if (model.isBatchProcessing) {
                img_more.setVisibility(View.GONE);
            } else if (AppContext.getInstance().getAppPref().currentIsBrandorStoreType3()) {
                img_more.setVisibility(View.VISIBLE);
            } else img_more.setVisibility(View.INVISIBLE);
            // Single-item path: wraps this model's id in a one-element list and opens the shelf
            // popup anchored on the image. An empty id shows a toast instead.
            img_more.setOnClickListener(view -> {
                if (TextUtils.isEmpty(model.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(model.id);
                showResetPop(iv_goods_image, list);
            });
             // Toggles this item, then recounts the selected items across all adapter data. With 3
             // of 5 selected, the label reads 3 and all-select is off; the button turns on only
             // when the count equals the list size. The position used for the refresh is the one
             // captured at bind time.
             img_select.setOnClickListener(view->{
                 model.isSelect = !model.isSelect;
                 img_select.setSelected(model.isSelect);
                 ArrayList<LibraryGoodListModel.ListBean> data = _adapter.getData();
                 int selectCount = 0;
                 for (LibraryGoodListModel.ListBean detailsModel : data) {
                     if (detailsModel.isSelect) selectCount++;
                 }
                 mTvSelectNum.setText(String.format("已选%s件商品", selectCount));
                 _adapter.notifyItemChanged(position);
                 mTvAllSelect.setSelected(selectCount == data.size());
             });

        }
    }

    /**
     * Handles the four buttons wired in initView, told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.garvetra.app_brand.R.id.tv_batch_processing:

                // Batch mode cannot be entered on an empty list.
                if (getList() == null || getList().size() == 0) {
                    ToastUtils.showShort("暂无商品");
                    return;
                }
                // Enters batch mode: sets the flag used for rows loaded later, swaps the count bar
                // for the batch bar and the selection count, and flags every current row.
                mIsBatchProcessing = true;
                mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                mTvSelectNum.setVisibility(View.VISIBLE);
                mLayoutGoodsNum.setVisibility(View.GONE);
                isShowSelectImg(true);
                break;
            case com.lxj.xpopupext.R.id.tv_cancel:
                cancelSelect();
                break;
            // Sends every selected item through the same shelf request that the single-item path
            // uses.
            case com.garvetra.app_brand.R.id.tv_bulk_shelves:
                batchOffShelf();

                break;
            case R.id.tv_all_select:
                allSelect(false);
                break;


        }
    }

    /**
     * Leaves batch mode and restores the count bar. The views are null-checked because
     * loadListData can reach this method. isShowSelectImg and allSelect(true) each notify the
     * adapter, so the rows lose both their select icons and their selection.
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
     * Collects the ids of selected items, skipping null items and empty ids. When nothing
     * qualifies, no request is sent.
     */
    private void batchOffShelf() {
        mGoodsIds.clear();
        if (getList() != null && getList().size() > 0) {
            for (LibraryGoodListModel.ListBean shopGoodBean : getList()) {
                if (shopGoodBean != null && !TextUtils.isEmpty(shopGoodBean.id)) {
                    if (shopGoodBean.isSelect)
                        mGoodsIds.add(shopGoodBean.id);
                }
            }
            if (mGoodsIds.size() > 0) modifyGoodsShelfStatus(mGoodsIds);
        }
    }

    /**
     * With isReset true, turns the all-select button off and clears every item. With false, flips
     * the button and copies its new state onto every item. Example: 4 items with the button off
     * gives button on, all four selected, and a label reading 4. An empty list returns before any
     * view is touched.
     */
    private void allSelect(boolean isReset) {
        if (getList() == null || getList().size() == 0) return;
        if (isReset) mTvAllSelect.setSelected(false);
        else mTvAllSelect.setSelected(!(mTvAllSelect.isSelected()));
        if (getList() != null && getList().size() > 0) {
            ArrayList<LibraryGoodListModel.ListBean> list = getList();
            for (LibraryGoodListModel.ListBean detailsModel : list) {
                if (isReset) {
                    detailsModel.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");
                } else detailsModel.isSelect = mTvAllSelect.isSelected();
            }
            if (!isReset) {
                if (mTvAllSelect.isSelected())
                    mTvSelectNum.setText(String.format("已选%s件商品", list.size()));
                else mTvSelectNum.setText("已选0件商品");
            }
            // Rebinds every row so the select icons match the new flags.
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Writes the batch flag onto every adapter item; the full refresh makes BindViewHolder redo
     * the layout. It does nothing when the adapter is missing or empty.
     */
    private void isShowSelectImg(boolean isBatchProcessing) {
        if (_adapter == null || _adapter.getData() == null || _adapter.getData().size() <= 0)
            return;
        ArrayList<LibraryGoodListModel.ListBean> list = _adapter.getData();
        for (LibraryGoodListModel.ListBean detailsModel : list) {
            detailsModel.isBatchProcessing = isBatchProcessing;
        }

        _adapter.notifyDataSetChanged();
    }


    /**
     * Builds a screen-wide popup from the shelf layout with its off-shelf option hidden, so only
     * the put-on-shelf option remains. It is shown at the anchor view with offsets of 16dp and
     * minus 15dp.
     */
    private void showResetPop(View view, List<String> list) {
        View contentView = LayoutInflater.from(getContext()).inflate(com.garvetra.app_brand.R.layout.pop_shelf_brand, null);
        TextView tv_off_shelf = (TextView) contentView.findViewById(com.garvetra.app_brand.R.id.tv_off_shelf);
        TextView tv_put_shelf = (TextView) contentView.findViewById(com.garvetra.app_brand.R.id.tv_put_shelf);
        tv_off_shelf.setVisibility(View.GONE);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView).size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true).enableBackgroundDark(false).setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        popWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));
        // Closes the popup after opening the confirmation dialog, which carries the id list on its
        // own.
        tv_put_shelf.setOnClickListener(view1 -> {
            putShelfOrOffShelf(list);
            popWindow.dissmiss();
        });

    }


    /**
     * The dialog's positive button is labelled as cancel and only dismisses. The negative button,
     * labelled for putting on the shelf, is the one that sends the request.
     */
    private void putShelfOrOffShelf(List<String> list) {

        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认上架该商品？")
                .setPositiveButton("取消", (promptDialog, which) -> promptDialog.dismiss())
                .setNegativeButton("上架", (promptDialog, which) -> {
                    modifyGoodsShelfStatus(list);
                }).setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();


    }

    /**
     * Sends status 2 for every id in the list. On success it reloads the list, posts event 7 for
     * other listeners and shows a toast; a failed response changes nothing.
     */
    private void modifyGoodsShelfStatus(List<String> list) {
        BrandGoodsApi api = new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                loadData();
                EventBus.getDefault().post(new EventModel(7, "上架成功"));
                ToastUtils.showShort("上架成功");
            }
        });
        api.modifyLibraryGoodShelfStatus(2, list);
    }

    private void removeGoods(List<String> list) {
        if (list == null || list.size() == 0) return;
        List<LibraryGoodListModel.ListBean> goodsListBeans = getList();
        if (goodsListBeans == null || goodsListBeans.size() <= 0) {
            return;
        }

        for (String onShelfId : list) {
            for (int i = 0; i < goodsListBeans.size(); i++) {
                LibraryGoodListModel.ListBean listBean = goodsListBeans.get(i);
                if (TextUtils.equals(listBean.id, onShelfId)) {
                    goodsListBeans.remove(goodsListBeans.get(i));
                    break;
                }
            }
        }
        _adapter.notifyDataSetChanged();
        mTvSelectNum.setText("已选0件商品");
        allSelect(true);
        mTvAllSelect.setSelected(false);
        if ((mGoodsCounter - list.size()) >= 0) {
            mTvGoodsNum.setText(String.format("商品共%s件", mGoodsCounter - list.size()));
            mGoodsCounter = mGoodsCounter - list.size();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mPageIsVisibility = isVisibleToUser;

    }

    /**
     * Registration is tied to the view's lifetime and paired with the unregister in onDestroyView.
     * EventBus throws if the same subscriber is registered twice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. Event 6 always reloads; event 7 reloads only while this page is not
     * visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel eventModel) {
        if (eventModel.getEventPoint() == 7 && !mPageIsVisibility) {
            loadData();
        } else if (eventModel.getEventPoint() == 6) {
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return com.garvetra.app_brand.R.layout.fragment_all_goods;
    }

    /**
     * The list items get no extra spacing between them.
     */
    @Override
    protected int getSpacingInPixels() {
        return 0;
    }
}
