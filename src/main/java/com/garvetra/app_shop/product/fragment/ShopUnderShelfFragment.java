/*
 * Shows a paged list of shop goods fetched with fixed filter arguments and lets the user put goods
 * on shelf, either one at a time from a popup or several at once in a batch mode. Batch mode is a
 * fragment-wide flag copied onto each item as isBatchProcessing. The row binder reads that flag to
 * show a select box instead of the more button, and per-item isSelect flags drive the selected
 * count and the all-select toggle. A successful shelf change reloads the list and posts a bus
 * event, and incoming events trigger a reload depending on whether this page is the visible one.
 * Loading the first page after the views exist drops batch mode and all selections.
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
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.garvetra.app_shop.product.activity.ShopModifyStoreActivity;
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

public class ShopUnderShelfFragment extends RefreshFragment<AllGoodsBean.ListBean> implements View.OnClickListener {
    private LinearLayout mLayoutGoodsNum;
    private TextView mTvGoodsNum;
    private TextView mTvBatchProcessing;
    private TextView mTvSelectNum;
    private LinearLayout mLayoutBatchProcessing;
    private TextView mTvAllSelect;
    private TextView mTvBulkRemoval;
    private TextView mTvBulkShelves;
    private TextView mTvCancel;

    /**
     * Set on entering batch mode and cleared by cancelSelect; loadListData copies it onto each
     * newly loaded item, so pages loaded during batch mode render with select boxes too.
     */
    private boolean mIsBatchProcessing; //批量处理
    /**
     * Reused buffer for batchOffShelf, cleared and refilled with the ids of selected items on
     * every bulk request.
     */
    private List<String> mGoodsIds = new ArrayList<>(); //批量处理的id
    /**
     * Mirrors setUserVisibleHint; refresh uses it to decide which event types trigger a reload.
     */
    private boolean mPageIsVisibility; //该页面是否可见
    private boolean mIsNotFirstVisibility; //该页面是否已非首次可见
    /**
     * Total reported by the last successful load; removeGoods decrements it locally instead of
     * refetching.
     */
    private int mGoodsCounter; //商品数量

    /**
     * Bus subscriber, registered because needRegisterEvent returns true. REFRESH_GOODS_LIST
     * reloads only while this page is hidden, so a visible page that posted the event after its
     * own reload does not load twice. REFRESH_GOODS_LIST_MODIFY reloads only while the page is
     * visible.
     */
    @Subscribe
    public void refresh(RefreshEvent type) {
        if (type == RefreshEvent.REFRESH_GOODS_LIST && !mPageIsVisibility) {
            loadData();
        } else if (type == RefreshEvent.REFRESH_GOODS_LIST_MODIFY && mPageIsVisibility) {
            loadData();
        }

    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void initView() {
        super.initView();
        // The bulk removal button is hidden below, leaving tv_bulk_shelves as the only bulk action
        // wired here.
        mLayoutGoodsNum = getView().findViewById(R.id.layout_goods_num);
        mTvGoodsNum = getView().findViewById(R.id.tv_goods_num);
        mTvBatchProcessing = getView().findViewById(R.id.tv_batch_processing);
        mTvSelectNum = getView().findViewById(R.id.tv_select_num);
        mLayoutBatchProcessing = getView().findViewById(R.id.layout_batch_processing);
        mTvAllSelect = getView().findViewById(R.id.tv_all_select);
        mTvBulkShelves = getView().findViewById(R.id.tv_bulk_shelves);
        mTvBulkRemoval = getView().findViewById(R.id.tv_bulk_removal);
        mTvCancel = getView().findViewById(R.id.tv_cancel);
        //隐藏批量移除
        mTvBulkRemoval.setVisibility(View.GONE);
        //监听
        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkShelves.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
    }


    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public void loadListData() {
        new BrandGoodsApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {

                final AllGoodsBean mAllGoodsBean = JSONUtils.getObject(api.responseData, AllGoodsBean.class);
                if (mAllGoodsBean != null) {
                    // Stores and shows the server total, e.g. total 12 shows 商品共12件. A total of
                    // zero or less hides the count bar, and in this class only cancelSelect makes
                    // it visible again.
                    mGoodsCounter = mAllGoodsBean.total;
                    mTvGoodsNum.setText(String.format("商品共%s件", mAllGoodsBean.total));
                    if (mAllGoodsBean.total <= 0) {
                        mLayoutGoodsNum.setVisibility(View.GONE);
                    }
                }

                // An empty or missing list and a failed request both hand setListData an empty
                // list, so every response ends in a call to setListData.
                if (mAllGoodsBean != null && mAllGoodsBean.list != null && mAllGoodsBean.list.size() > 0) {
                    for (AllGoodsBean.ListBean listBean : mAllGoodsBean.list) {
                        // The binder reads the mode from each item rather than from the fragment
                        // field, so new items must carry it.
                        listBean.isBatchProcessing = mIsBatchProcessing;
                    }
                    setListData(mAllGoodsBean.list);
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        }).getGoodsList("", "", 3, kPage);

        // The null check skips the reset when the views have not been looked up yet.
        if (kPage == 1) {
            if (mTvSelectNum != null) {
                cancelSelect();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, final int position, int viewType, Object data) {
        final AllGoodsBean.ListBean goodsBean = (AllGoodsBean.ListBean) data;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        RelativeLayout mLayoutGoodsImg = baseViewHolder.findViewById(R.id.layout_goods_img);
        RoundAngleImageView mIvGoodsImage = baseViewHolder.findViewById(R.id.iv_goods_image);
        TextView mTvGoodsName = baseViewHolder.findViewById(R.id.tv_goodsName);
        TextView mTvInStock = baseViewHolder.findViewById(R.id.tv_in_stock);
        TextView mTvGoodsPrice = baseViewHolder.findViewById(R.id.tv_goods_price);
        TextView mTvSoldOut = baseViewHolder.findViewById(R.id.tv_sold_out);
        AppCompatImageView mImgSelect = baseViewHolder.findViewById(R.id.img_select);
        AppCompatImageView mImgMore = baseViewHolder.findViewById(R.id.img_more);

        // The row views are looked up before this check, but nothing is bound for a null item.
        if (goodsBean == null) return;

        // In batch mode the image block sits right of the select box with only a 10dp right
        // margin. Otherwise the select box is gone and the image takes a 15dp left margin instead.
        // Both cases are vertically centred.
        if (goodsBean.isBatchProcessing) {
            mImgMore.setVisibility(View.GONE);
            mImgSelect.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, UiUtil.dip2px(10), 0);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.img_select);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mLayoutGoodsImg.setLayoutParams(layoutParams);
        } else {
            mImgMore.setVisibility(View.VISIBLE);
            mImgSelect.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mLayoutGoodsImg.setLayoutParams(layoutParams);
        }

        // Select state is rebound from the item on every bind because rows are recycled.
        mImgSelect.setSelected(goodsBean.isSelect);
        //商品封面
        ImageLoader.loadImage(mContext, mIvGoodsImage, goodsBean.mainImg, R.mipmap.icon_default_image);

        mTvSoldOut.setVisibility(View.GONE);

        //商品名称
        if (!TextUtils.isEmpty(goodsBean.name)) {
            mTvGoodsName.setText(goodsBean.name);
        } else {
            mTvGoodsName.setText("");
        }

        mTvInStock.setText(String.format("库存: %s", goodsBean.stock));

        // Builds a price range: realPrice 10 and realMaxPrice 20 give 10~20, while equal values
        // such as 10 and 10 show just 10. An empty realPrice with realMaxPrice 20 gives ~20.
        String goodsRealMaxPrice = "";
        if (!TextUtils.isEmpty(goodsBean.realPrice)) {
            goodsRealMaxPrice = goodsRealMaxPrice + goodsBean.realPrice;
        }
        if (!TextUtils.isEmpty(goodsBean.realMaxPrice)) {
            goodsRealMaxPrice = goodsRealMaxPrice + "~" + goodsBean.realMaxPrice;
        }
        mTvGoodsPrice.setText(TextUtils.equals(goodsBean.realPrice, goodsBean.realMaxPrice) ? goodsBean.realPrice : goodsRealMaxPrice);

        mImgMore.setOnClickListener(v -> {
            // Single-item edits need an id. The id goes into a one-element list so the popup
            // shares the list-based shelf call with batch mode.
            if (TextUtils.isEmpty(goodsBean.id)) {
                ToastUtils.showShort("商品id为空,不能修改");
                return;
            }
            List<String> listGoodsId = new ArrayList<>();
            listGoodsId.add(goodsBean.id);
            showResetPop(mIvGoodsImage, listGoodsId, goodsBean);
        });

        // Toggles this item, then recounts selected items over the whole adapter list. For
        // example, 3 of 5 selected shows 已选3件商品 and clears the all-select state, while 5 of 5 sets
        // it.
        mImgSelect.setOnClickListener(v -> {
            goodsBean.isSelect = !goodsBean.isSelect;
            mImgSelect.setSelected(goodsBean.isSelect);
            List<AllGoodsBean.ListBean> dataList = _adapter.getData();
            int count = 0;
            for (AllGoodsBean.ListBean listBean : dataList) {
                if (listBean.isSelect) {
                    count = count + 1;
                }

            }
            mTvSelectNum.setText(String.format("已选%s件商品", count));
            _adapter.notifyItemChanged(position);
            //如果count与总数据大小一样,就表示已经全部选择
            if (count == dataList.size()) {
                mTvAllSelect.setSelected(true);
            } else {
                //未全部选择
                mTvAllSelect.setSelected(false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Entering batch mode needs at least one loaded item. It swaps the count bar for the batch
        // bar and selected count, then flags every item so rows show select boxes.
        if (id == R.id.tv_batch_processing) {

            if (getList() == null || getList().size() == 0) {
                ToastUtils.showShort("暂无商品");
                return;
            }

            mIsBatchProcessing = true;
            mLayoutBatchProcessing.setVisibility(View.VISIBLE);
            mTvSelectNum.setVisibility(View.VISIBLE);
            mLayoutGoodsNum.setVisibility(View.GONE);
            isShowSelectImg(mIsBatchProcessing);

        } else if (id == R.id.tv_cancel) {
            cancelSelect();
        } else if (id == R.id.tv_bulk_shelves) {
            batchOffShelf();
        } else if (id == R.id.tv_all_select) {
            // false means toggle, unlike cancelSelect, which passes true to force everything off.
            allSelect(false);
        }
    }

    //取消选择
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
        isShowSelectImg(mIsBatchProcessing);
        allSelect(true);
    }

    //批量上架
    private void batchOffShelf() {
        mGoodsIds.clear();
        if (getList() != null && getList().size() > 0) {
            for (AllGoodsBean.ListBean listBean : getList()) {
                if (listBean != null) {
                    if (!TextUtils.isEmpty(listBean.id) && listBean.isSelect) {
                        mGoodsIds.add(listBean.id);
                    }
                }
            }
            if (mGoodsIds.size() > 0) {
                modifyGoodsShelfStatus(mGoodsIds);
            }
        }

    }

    /**
     * With isCancel true, every item is deselected and the indicator cleared. Otherwise the
     * indicator is toggled and its new state copied onto every item, so the count reads either the
     * list size or 0. When the list is empty it returns before touching anything, and the
     * selected-count text stays as it was.
     */
    private void allSelect(boolean isCancel) {
        if (getList() == null || getList().size() == 0) return;
        if (isCancel) {
            mTvAllSelect.setSelected(false);
        } else {
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        }

        if (getList() != null && getList().size() > 0) {
            final ArrayList<AllGoodsBean.ListBean> listBeans = getList();
            for (AllGoodsBean.ListBean listBean : listBeans) {
                if (isCancel) {
                    listBean.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");
                } else {
                    listBean.isSelect = mTvAllSelect.isSelected();
                }
            }
            if (!isCancel) {
                if (mTvAllSelect.isSelected()) {
                    mTvSelectNum.setText(String.format("已选%s件商品", listBeans.size()));
                } else {
                    mTvSelectNum.setText("已选0件商品");
                }
            }
            // Rebinds every row so the select boxes match the new flags.
            _adapter.notifyItemRangeChanged(0, listBeans.size());
        }
    }


    /**
     * 是否显示选择框
     */
    private void isShowSelectImg(boolean isShow) {
        // Writes the flag onto each adapter item and rebinds all rows; the binder then chooses
        // between the select box and the more button. Nothing happens when the adapter has no
        // data.
        if (_adapter != null) {
            if (_adapter.getData() != null && _adapter.getData().size() > 0) {
                for (Object item : _adapter.getData()) {
                    ((AllGoodsBean.ListBean) item).isBatchProcessing = isShow;
                }
                _adapter.notifyDataSetChanged();
            }
        }

    }

    //更多操作
    private void showResetPop(View view, final List<String> list, AllGoodsBean.ListBean bean) {
        // The popup offers edit and put on shelf; the off-shelf option in the layout is hidden.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_shelf, null);
        TextView mTvEdit = (TextView) contentView.findViewById(R.id.tv_edit);
        TextView mTvOffShlef = (TextView) contentView.findViewById(R.id.tv_off_shelf);
        TextView mTvPutShelf = (TextView) contentView.findViewById(R.id.tv_put_shelf);
        mTvOffShlef.setVisibility(View.GONE);

        // Full screen width, height wrapping its content, closed by an outside touch.
        final CustomPopWindow.PopupWindowBuilder popupWindowBuilder = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        CustomPopWindow customPopWindow = popupWindowBuilder.create();
        customPopWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));

        // Put on shelf opens a confirmation dialog, and the popup is dismissed as soon as the
        // dialog is shown.
        mTvPutShelf.setOnClickListener(v -> {
            putShelfOrOffShelf(list);
            customPopWindow.dissmiss();
        });

        // Opens the edit screen with the row's whole bean, not just its id.
        mTvEdit.setOnClickListener(v -> {
            customPopWindow.dissmiss();
            ShopModifyStoreActivity.startActivity(mContext, bean);
        });
    }

    //上架
    private void putShelfOrOffShelf(final List<String> list) {
        // The positive button is labelled 取消 and only dismisses the dialog. The negative button,
        // labelled 上架, performs the shelf change.
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认上架该商品？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("上架", (dialog, which) -> {
                    modifyGoodsShelfStatus(list);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    //修改商品上下架
    private void modifyGoodsShelfStatus(List<String> ids) {
        // Sends status 1 for the given ids. On success the page reloads itself and posts
        // REFRESH_GOODS_LIST so hidden pages reload too; the visible page ignores that event
        // because it has already reloaded.
        new BrandGoodsApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                loadData();
                BusProvider.getInstance().post(RefreshEvent.REFRESH_GOODS_LIST);
                ToastUtils.showShort("上架成功");
            }
        }).modifyShelfStatus(1, ids);
    }

    /**
     * Removes rows locally for the given ids without a server call. Each id removes at most its
     * first matching row, and then all selections are cleared.
     */
    private void removeGoods(List<String> ids) {
        if (ids == null || ids.size() == 0) return;
        List<AllGoodsBean.ListBean> listBeans = getList();
        if (listBeans == null || listBeans.size() <= 0) return;
        for (String id : ids) {
            for (int i = 0; i < listBeans.size(); i++) {
                if (TextUtils.equals(listBeans.get(i).id, id)) {
                    listBeans.remove(listBeans.get(i));
                    break;
                }
            }
        }
        _adapter.notifyDataSetChanged();
        mTvSelectNum.setText("已选0件商品");
        allSelect(true);
        mTvAllSelect.setSelected(false);

        // Keeps the total in step: 5 goods minus 2 removed ids shows 商品共3件. 2 minus 3 clamps to 0
        // and hides the batch bar, count bar and selected count.
        if (mGoodsCounter - ids.size() > 0) {
            mTvGoodsNum.setText(String.format("商品共%s件", mGoodsCounter - ids.size()));
            mGoodsCounter = mGoodsCounter - ids.size();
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
}
