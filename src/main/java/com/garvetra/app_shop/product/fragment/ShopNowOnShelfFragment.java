/*
 * Shows the goods that are currently on shelf as a paged list and lets the user take them off
 * shelf, one at a time from a row popup or several at once in batch mode. loadListData fetches
 * each page through BrandGoodsApi and copies the fragment's batch flag onto every row.
 * BindViewHolder then reads each row's isBatchProcessing and isSelect flags to lay the row out.
 * Entering batch mode, selecting, select-all and cancelling all work by rewriting those per-row
 * flags and rebinding the adapter. A successful off-shelf request reloads the list and posts
 * REFRESH_GOODS_LIST on the bus. refresh() reacts to that bus traffic according to the visibility
 * flag stored by setUserVisibleHint.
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
import com.garvetra.app_brand.http.BaseRestApi;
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

/**
 * 已上架
 */
public class ShopNowOnShelfFragment extends RefreshFragment<AllGoodsBean.ListBean> implements View.OnClickListener {

    private TextView mTvGoodsNum;
    /**
     * Header button that enters batch mode; its handler in onClick refuses to do so while the list
     * is empty.
     */
    private TextView mTvBatchProcessing;
    private TextView mTvSelectNum;
    /**
     * Bottom bar holding select-all and bulk removal; it is visible only between entering batch
     * mode and cancelSelect.
     */
    private LinearLayout mLayoutBatchProcessing;
    private TextView mTvAllSelect;
    /**
     * Hidden in initView, so bulk removal is the only bulk action offered in this list.
     */
    private TextView mTvBulkShelves;
    private TextView mTvBulkRemoval;
    private TextView mTvCancel;
    //商品数量布局
    private LinearLayout mLayoutGoodsNum;
    //商品总数量
    private int mGoodsCounter;
    //是否开启批量处理
    private boolean mIsBatchProcessing;
    /**
     * Last value passed to setUserVisibleHint; refresh() uses it to decide which bus events
     * trigger a reload.
     */
    private boolean mPageIsVisibility;
    private boolean mIsNotFirstVisibility;
    //批量下架的商品id
    private List<String> mGoodsIds = new ArrayList<>();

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
        // Returning true asks the base class to register this fragment on the event bus, which the
        // @Subscribe refresh method depends on.
        return true;//注册事件总线
    }

    @Override
    public void initView() {
        super.initView();
        mLayoutGoodsNum = getView().findViewById(R.id.layout_goods_num);
        mTvGoodsNum = getView().findViewById(com.wb.base.R.id.tv_goods_num);
        mTvBatchProcessing = getView().findViewById(R.id.tv_batch_processing);
        mTvSelectNum = getView().findViewById(R.id.tv_select_num);
        mLayoutBatchProcessing = getView().findViewById(R.id.layout_batch_processing);
        mTvAllSelect = getView().findViewById(com.wb.base.R.id.tv_all_select);
        mTvBulkShelves = getView().findViewById(R.id.tv_bulk_shelves);
        mTvBulkRemoval = getView().findViewById(R.id.tv_bulk_removal);
        mTvCancel = getView().findViewById(com.lxj.xpopupext.R.id.tv_cancel);
        mTvBulkShelves.setVisibility(View.GONE);
        // All four buttons share onClick, which dispatches on the clicked view's id.
        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkRemoval.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
    }

    @Override
    public void loadListData() {
        // Requests the page numbered kPage. The callback fills the count header and passes the
        // rows to setListData. A failed request or an empty result passes an empty list instead,
        // so the base class still gets a result.
        new BrandGoodsApi(getActivity(), new BaseRestApi.Listener() {
            @Override
            public void onResult(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    AllGoodsBean bean = JSONUtils.getObject(api.responseData, AllGoodsBean.class);
                    if (bean != null) {
                        //商品总数量 设置头部显示
                        mGoodsCounter = bean.total;
                        // mGoodsCounter keeps the server total; for example, a total of 12 renders
                        // as 商品共12件.
                        mTvGoodsNum.setText(String.format("商品共%s件", bean.total));
                        // A zero or negative total hides the count header; only cancelSelect makes
                        // it visible again.
                        if (bean.total <= 0) {
                            mLayoutGoodsNum.setVisibility(View.GONE);
                        }
                    }
                    if (bean != null && bean.list != null && bean.list.size() > 0) {
                        //同步批量处理状态
                        for (AllGoodsBean.ListBean listBean : bean.list) {
                            // Rows from a newly fetched page inherit the current batch flag, so a
                            // later page loaded during batch mode also shows checkboxes.
                            listBean.isBatchProcessing = mIsBatchProcessing;
                        }
                        setListData(bean.list);
                    } else {
                        setListData(new ArrayList());
                    }
                } else {
                    setListData(new ArrayList());
                }

            }
        }).getGoodsList("", "", 2, kPage);

        // Runs as soon as the request is sent, not when it returns. Loading page 1 leaves batch
        // mode and clears the selection, while later pages keep it. The null check skips this
        // before initView has bound the views.
        if (kPage == 1 && mTvSelectNum != null) {
            cancelSelect();
        }

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int parent) {
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, final int i, int j, Object o) {
        // Rows are recycled, so every branch below sets visibility, layout params and listeners
        // again rather than relying on earlier state.
        final AllGoodsBean.ListBean bean = (AllGoodsBean.ListBean) o;
        BaseViewHolder mHolder = (BaseViewHolder) holder;
        //图片父布局
        RelativeLayout layoutGoodsImg = (RelativeLayout) mHolder.findViewById(R.id.layout_goods_img);
        //商品图片
        RoundAngleImageView ivGoodsImage = (RoundAngleImageView) mHolder.findViewById(com.wb.base.R.id.iv_goods_image);
        //商品名称
        TextView tvGoodsName = (TextView) mHolder.findViewById(com.wb.base.R.id.tv_goodsName);
        //库存
        TextView storeNumber = (TextView) mHolder.findViewById(R.id.tv_in_stock);
        //价格
        TextView mTvGoodsPrice = (TextView) mHolder.findViewById(com.wb.base.R.id.tv_goods_price);
        //已下架商品蒙层标签
        TextView mTvSoldOut = (TextView) mHolder.findViewById(R.id.tv_sold_out);
        //选择标志
        AppCompatImageView mImgSelect = (AppCompatImageView) mHolder.findViewById(com.wb.base.R.id.img_select);
        //修改pop
        AppCompatImageView mImgMore = (AppCompatImageView) mHolder.findViewById(R.id.img_more);

        if (bean != null) {
            // Batch mode hides the menu icon and shows the checkbox. The image block is then
            // placed right of img_select with a 10dp right margin.
            if (bean.isBatchProcessing) {
                //展示 隐藏
                mImgMore.setVisibility(View.GONE);
                mImgSelect.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, UiUtil.dip2px(10), 0);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, com.wb.base.R.id.img_select);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutGoodsImg.setLayoutParams(layoutParams);
            } else {
                //展示 隐藏
                mImgMore.setVisibility(View.VISIBLE);
                mImgSelect.setVisibility(View.GONE);
                // Normal mode has no checkbox to sit beside, so the image block gets a 15dp left
                // margin instead.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutGoodsImg.setLayoutParams(layoutParams);
            }

            //选择标记
            mImgSelect.setSelected(bean.isSelect);
            //商品图片
            ImageLoader.loadImage(mContext, ivGoodsImage, bean.mainImg, com.wb.base.R.mipmap.icon_default_image);
            //标签状态
            mTvSoldOut.setVisibility(View.GONE);
            //商品名称
            if (!TextUtils.isEmpty(bean.name)) {
                tvGoodsName.setText(bean.name);
            } else {
                tvGoodsName.setText("");
            }
            //库存
            storeNumber.setText(String.format("库存: %s", bean.stock));
            //价格
            String realPrice = "";
            // Builds a range from the min and max price. For example, 10 and 20 give "10~20",
            // while equal values take the branch below and show only "10". If only realMaxPrice is
            // set, the text starts with "~".
            if (!TextUtils.isEmpty(bean.realPrice)) {
                realPrice = realPrice + bean.realPrice;
            }
            if (!TextUtils.isEmpty(bean.realMaxPrice)) {
                realPrice = realPrice + "~" + bean.realMaxPrice;
            }

            if (TextUtils.equals(bean.realPrice, bean.realMaxPrice)) {
                mTvGoodsPrice.setText(bean.realPrice);
            } else {
                mTvGoodsPrice.setText(realPrice);
            }

            // Single-item path: the row id is wrapped in a one-element list so it can go through
            // the same confirmation and request as batch removal. A row with an empty id only gets
            // a toast.
            mImgMore.setOnClickListener(v -> {
                if (TextUtils.isEmpty(bean.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }
                List<String> strings = new ArrayList<>();
                strings.add(bean.id);
                showResetPop(ivGoodsImage, strings, bean);
            });

            // Toggles this row, then recounts selected rows across the whole adapter to update the
            // header. Select-all turns on only when every loaded row is selected; for example, 3
            // of 3 selected lights it, 2 of 3 does not.
            mImgSelect.setOnClickListener(v -> {
                bean.isSelect = !bean.isSelect;

                mImgSelect.setSelected(bean.isSelect);
                ArrayList<AllGoodsBean.ListBean> list = _adapter.getData();

                int selectNum = 0;
                for (AllGoodsBean.ListBean listBean : list) {
                    if (listBean.isSelect) {
                        //选中状态
                        selectNum++;

                    }
                }
                //计算选中数量
                mTvSelectNum.setText(String.format("已选%s件商品", selectNum));
                _adapter.notifyItemChanged(i);

                //全选标记
                mTvAllSelect.setSelected(selectNum != list.size() ? false : true);

            });
        }
    }

    /**
     * 操作pop
     */
    private void showResetPop(View view, List<String> goodsIds, AllGoodsBean.ListBean bean) {
        // The popup layout also contains a put-on-shelf entry, hidden here. Edit opens
        // ShopModifyStoreActivity with this row's bean. Off shelf first asks for confirmation, and
        // only the dialog sends the request.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_shelf, null);
        TextView edit = contentView.findViewById(com.wb.base.R.id.tv_edit);
        TextView mOffShelf = contentView.findViewById(R.id.tv_off_shelf);
        //下架 隐藏上架
        TextView mPutShelfCshelf = contentView.findViewById(R.id.tv_put_shelf);
        mPutShelfCshelf.setVisibility(View.GONE);
        CustomPopWindow resetPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        //显示PopupWindow
        resetPopWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));
        edit.setOnClickListener(v -> {
            resetPopWindow.dissmiss();
            //修改商品
            ShopModifyStoreActivity.startActivity(mContext, bean);
        });
        mOffShelf.setOnClickListener(v -> {
            //下架
            putShelfOrOffShelf(goodsIds);
            resetPopWindow.dissmiss();
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_processing:
                //批量处理
                if (getList() == null || getList().size() == 0) {
                    ToastUtils.showShort("暂无商品");
                    return;
                }
                // Swaps the count header for the selection header and bottom bar, then sets every
                // row's batch flag so the rows rebind with checkboxes.
                mIsBatchProcessing = true;
                mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                mTvSelectNum.setVisibility(View.VISIBLE);//选择头部标记
                mLayoutGoodsNum.setVisibility(View.GONE);//数量标记隐藏
                isShowSelectImg(true);
                break;
            case com.lxj.xpopupext.R.id.tv_cancel:
                //取消
                cancelSelect();


                break;
            case R.id.tv_bulk_removal:
                //批量下架
                batchOffShelf();
                break;
            case com.wb.base.R.id.tv_all_select:
                //全选
                allSelect(false);
                break;
        }
    }

    /**
     * 取消
     */
    private void cancelSelect() {
        //取消
        mIsBatchProcessing = false;
        // Null checks let loadListData call this before the views are bound. Afterwards it undoes
        // batch mode: it hides the bar and selection header, restores the count header, drops the
        // checkboxes and clears every selection.
        if (mLayoutBatchProcessing != null) {
            mLayoutBatchProcessing.setVisibility(View.GONE);
        }
        if (mTvSelectNum != null) {
            mTvSelectNum.setVisibility(View.GONE);
        }
        if (mLayoutGoodsNum != null) {
            //数量标记显示
            mLayoutGoodsNum.setVisibility(View.VISIBLE);
        }
        //隐藏复选框
        isShowSelectImg(false);
        //取消全选
        allSelect(true);
    }

    /**
     * 批量下架
     */
    private void batchOffShelf() {
        // The id list is a reused field, so it is cleared first. Only selected rows with a
        // non-empty id are collected, and no request is made when none qualify. Unlike the
        // single-item path, batch removal sends the request without a confirmation dialog.
        mGoodsIds.clear();
        if (getList() != null && getList().size() > 0) {
            for (AllGoodsBean.ListBean bean : getList()) {
                if (bean != null && !TextUtils.isEmpty(bean.id)) {
                    if (bean.isSelect) {
                        mGoodsIds.add(bean.id);
                    }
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
     * @param isClear 清除全选
     */
    private void allSelect(boolean isClear) {

        // With no rows there is nothing to change, and the select-all button keeps its current
        // state.
        if (getList() == null || getList().size() == 0) {
            return;
        }
        if (isClear) {
            //清除全选
            mTvAllSelect.setSelected(false);
        } else {
            // Each click flips select-all, and every row then copies the new state. For example,
            // with 5 rows, turning it on shows 已选5件商品 and turning it off shows 已选0件商品.
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());

        }


        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean listBean : list) {
                if (isClear) {
                    //清除全选
                    listBean.isSelect = false;
                    //计算选中数量
                    mTvSelectNum.setText(String.format("已选%s件商品", 0));
                } else {
                    listBean.isSelect = mTvAllSelect.isSelected();
                }

            }

            if (!isClear) {
                if (mTvAllSelect.isSelected()) {
                    //计算选中数量
                    mTvSelectNum.setText(String.format("已选%s件商品", list.size()));
                } else {
                    //计算选中数量
                    mTvSelectNum.setText(String.format("已选%s件商品", 0));
                }
            }

            // Rebinds all rows so each checkbox matches its isSelect flag.
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * 显示隐藏 按钮
     */
    private void isShowSelectImg(boolean isShow) {
        // Only rows already loaded get the flag; rows fetched later pick it up in loadListData.
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean listBean : list) {
                listBean.isBatchProcessing = isShow;
            }

            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }


    /**
     * 弹窗
     */
    private void putShelfOrOffShelf(List<String> goodsIds) {

        // The button roles are swapped from their usual meaning: the positive button, 取消, just
        // closes the dialog, while the negative button, 下架, sends the request.
        // setAutoDismiss(true) is relied on to close the dialog after either choice.
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认下架该商品？")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("下架", (dialog, which) -> {
                    //下架
                    modifyGoodsShelfStatus(goodsIds);

                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true).create().show();
    }

    /**
     * 下架商品
     *
     * @param goodsIds 商品id数组
     */
    private void modifyGoodsShelfStatus(List<String> goodsIds) {

        // Sends the ids with a status argument of 0. On success it reloads this list, posts
        // REFRESH_GOODS_LIST so other subscribers can reload, and shows a toast. On error nothing
        // further happens in this callback.
        new BrandGoodsApi(getActivity(), new BaseRestApi.Listener() {
            @Override
            public void onResult(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    loadData();
                    //下架成功 通知待上架
                    BusProvider.getInstance().post(RefreshEvent.REFRESH_GOODS_LIST);
                    ToastUtils.showShort("下架成功");
                }

            }
        }).modifyShelfStatus(0, goodsIds);
    }


    /**
     * 删除商品
     */
    private void removeGoods(List<String> ids) {
        if (ids == null || ids.size() == 0) {
            return;

        }
        List<AllGoodsBean.ListBean> list = getList();
        if (list != null && list.size() > 0) {
            for (String id : ids) {
                for (int i = 0; i < list.size(); i++) {
                    AllGoodsBean.ListBean bean = list.get(i);
                    if (TextUtils.equals(bean.id, id)) {
                        list.remove(list.get(i));
                        break;
                    }
                }

            }

            _adapter.notifyDataSetChanged();
            mTvSelectNum.setText("已选0件商品");
            allSelect(true);
            mTvAllSelect.setSelected(false);
            if (mGoodsCounter - ids.size() > 0) {
                mTvGoodsNum.setText(String.format("商品共%s件", (mGoodsCounter - ids.size())));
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

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored after the base call so refresh() can tell whether this page is the one on screen.
        mPageIsVisibility = isVisibleToUser;
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // REFRESH_GOODS_LIST reloads only while this page is hidden, so the event this fragment
        // posts after its own off-shelf request does not reload the visible page a second time.
        // REFRESH_GOODS_LIST_MODIFY reloads only while the page is visible.
        if (event == RefreshEvent.REFRESH_GOODS_LIST && !mPageIsVisibility) {
            loadData();
        } else if (event == RefreshEvent.REFRESH_GOODS_LIST_MODIFY && mPageIsVisibility) {
            loadData();
        }
    }

}
