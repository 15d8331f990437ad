/*
 * Searches a brand's goods by keyword and shows the results in the list kept by the
 * RefreshActivity base class, with a way to put items on or take them off the shelf. Pressing
 * Enter or tapping the search button calls searchBrandByText, which asks BrandGoodsApi for one
 * page and passes the parsed beans to setListData. Each row's more icon opens a popup, then a
 * confirm dialog, then a single-item shelf request. Batch mode sets isBatchProcessing on every
 * loaded bean so rows show a select mark. Bulk removal sends the ids of selected beans with status
 * 0. Rows are redrawn from the beans' isSelect and shelveStatus fields.
 */
package com.garvetra.app_brand.ui.goods.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.garvetra.app_shop.product.activity.ShopModifyStoreActivity;
import com.wb.base.custom.CustomPopWindow;
import com.wb.base.custom.RoundAngleImageView;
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
 * <p>
 * 搜索结果列表，支持上下架操作
 */

public class BrandSearchGoodActivity extends RefreshActivity implements View.OnClickListener {
    /**
     * Holds the total-count text; it is hidden while batch mode is on and shown again on cancel.
     */
    private LinearLayout mLayoutGoodsNum;
    /**
     * 商品总件数
     */
    private TextView mTvGoodsNum;
    /**
     * 批量处理
     */
    private TextView mTvBatchProcessing;
    /**
     * 已选几件商品
     */
    private TextView mTvSelectNum;
    /**
     * 批量处理布局
     */
    private LinearLayout mLayoutBatchProcessing;
    /**
     * 全选
     */
    private TextView mTvAllSelect;
    /**
     * 批量上架
     */
    private TextView mTvBulkShelves;
    /**
     * 批量下架
     */
    private TextView mTvBulkRemoval;
    /**
     * 完成
     */
    private TextView mTvCancel;

    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();

    private TextView search_click;
    private EditText et_search;
    private ImageView iv_delete;
    /**
     * Copied onto each bean of every newly loaded page, so pages fetched during batch mode also
     * show select marks.
     */
    private boolean mIsBatchProcessing;

    /**
     * The searchType extra is read back into mSearchType by getKeyParams; BrandAllGoodsActivity
     * passes 0.
     */
    public static void startActivity(Context context, int searchType) {
        Intent intent = new Intent(context, BrandSearchGoodActivity.class);
        intent.putExtra("searchType", searchType);
        context.startActivity(intent);
    }

    int mSearchType;

    public void getKeyParams() {
        // Falls back to 0 when the extra is missing.
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(BrandSearchGoodActivity.this)
                .setTitle("搜索商品")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .builder();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView, so the intent extra is read before the view fields below are
        // looked up.
        getKeyParams();
        mLayoutGoodsNum = (LinearLayout) findViewById(R.id.layout_goods_num);
        mTvGoodsNum = (TextView) findViewById(R.id.tv_goods_num);
        mTvBatchProcessing = (TextView) findViewById(R.id.tv_batch_processing);
        mTvSelectNum = (TextView) findViewById(R.id.tv_select_num);
        mLayoutBatchProcessing = (LinearLayout) findViewById(R.id.layout_batch_processing);
        mTvAllSelect = (TextView) findViewById(R.id.tv_all_select);
        mTvBulkShelves = (TextView) findViewById(R.id.tv_bulk_shelves);
        mTvBulkRemoval = (TextView) findViewById(R.id.tv_bulk_removal);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        search_click = findViewById(R.id.search_click);
        et_search = findViewById(R.id.et_search);
        iv_delete = findViewById(R.id.iv_delete);
        //品牌商暂时屏蔽批量上架功能
        mTvBulkShelves.setVisibility(View.GONE);
        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkRemoval.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
        search_click.setOnClickListener(this);
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int code, KeyEvent event) {
                // Only the key-up of Enter searches, so one press fires once rather than on both
                // down and up; text that is blank after trimming is ignored.
                if (event.getAction() == KeyEvent.ACTION_UP && code == KeyEvent.KEYCODE_ENTER ) {
                    if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())){
                        //执行搜索
                        searchBrandByText(et_search.getText().toString().trim());
                    }
                }
                // Returning false leaves the key event unconsumed, so the default handling of the
                // key still runs.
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
                // INVISIBLE rather than GONE keeps the delete icon's space, so the field does not
                // change width as text appears.
                if (TextUtils.isEmpty(s.toString())){
                    iv_delete.setVisibility(View.INVISIBLE);
                }else {
                    iv_delete.setVisibility(View.VISIBLE);
                }

            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also hides this icon through afterTextChanged; it neither
                // re-runs the search nor empties the list.
                et_search.setText("");
            }
        });
    }

    @Override
    protected int getSpacingInPixels() {
        // Rows are drawn with no spacing between them.
        return 0;
    }


    /**
     * The first call only sets mIsSecondEnter, because nothing has been typed yet. Later calls
     * repeat the search with the current text. A keyword that matches mLastSearchWork keeps kPage,
     * so that request continues the current page count instead of starting over.
     */
    @Override
    public void loadListData() {
        //重新显示的时候 刷新数据
        if (mIsSecondEnter) {
            if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())) {
                //执行搜索
                searchBrandByText(et_search.getText().toString().trim());
            }else{
                // With no keyword there is no request to end the refresh, so both the refresh and
                // the load-more indicators are stopped here.
                if (refreshLayout!=null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        }
        mIsSecondEnter = true;
    }



    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type uses the same row layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos_no_shelf_brand));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, final int Position, int viewType, Object item) {
        // Items in this list are AllGoodsBean.ListBean, the type that searchBrandByText hands to
        // setListData.
        AllGoodsBean.ListBean bean = (AllGoodsBean.ListBean) item;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        RelativeLayout mLayoutGoodsImg = viewHolder.findViewById(R.id.layout_goods_img);
        RoundAngleImageView ivGoodsImage = viewHolder.findViewById(R.id.iv_goods_image);
        TextView tvGoodsName = viewHolder.findViewById(R.id.tv_goodsName);
        TextView tvGoodsPrice = viewHolder.findViewById(R.id.tv_goods_price);
        TextView tvSoldOut = viewHolder.findViewById(R.id.tv_sold_out);
        AppCompatImageView imgSelect = viewHolder.findViewById(R.id.img_select);
        AppCompatImageView imgMore = viewHolder.findViewById(R.id.img_more);

        ImageLoader.loadImage(mContext, ivGoodsImage, bean.mainImg, R.mipmap.icon_default_image);
        // The select mark is visible only while the bean is flagged for batch mode, and it is
        // drawn checked from isSelect.
        imgSelect.setVisibility(bean.isBatchProcessing ? View.VISIBLE : View.GONE);
        imgSelect.setSelected(bean.isSelect);
        // In batch mode the picture moves right of the 40dp select mark instead of covering it.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) mLayoutGoodsImg.getLayoutParams();
        imgParams.setMarginStart(UiUtil.dip2px(bean.isBatchProcessing ? 40 : 15));
        mLayoutGoodsImg.setLayoutParams(imgParams);
        // A shelveStatus of 0 shows the off-shelf badge; any other value hides it.
        if (bean.shelveStatus ==0) {
            tvSoldOut.setVisibility(View.VISIBLE);
        } else {
            tvSoldOut.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.name)) {
            tvGoodsName.setText(bean.name);
        } else {
            tvGoodsName.setText("");
        }
        // The price text is built from guide prices. "10" and "20" give "10~20". Only a max of
        // "20" gives "~20". Equal values such as "10" and "10" show just "10" through the equals
        // check below.
        String guidePrice = "";
        if (!TextUtils.isEmpty(bean.guidePrice)) {
            guidePrice += bean.guidePrice;
        }
        if (!TextUtils.isEmpty(bean.guideMaxPrice)) {
            guidePrice += "~" + bean.guideMaxPrice;
        }
        tvGoodsPrice.setText(TextUtils.equals(bean.guidePrice, bean.guideMaxPrice) ? bean.guidePrice : guidePrice);
        imgMore.setOnClickListener(view -> {
            // An item without an id cannot be sent in a shelf request, so the popup is not opened
            // for it.
            if (TextUtils.isEmpty(bean.id)) {
                ToastUtils.showShort("商品id为空,不能修改");
                return;
            }
            ArrayList<String> goodsIdList = new ArrayList<>();
            goodsIdList.add(bean.id);

            // The popup is anchored on the row's image, and the position is carried through to
            // notifyItemChanged after a single-item change.
            showResetPop(ivGoodsImage, bean, Position);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_processing:
                // Batch mode is refused with a toast while the result list is empty.
                if (getList() == null || getList().size() == 0) {
                    ToastUtils.showShort("暂无商品");
                    return;
                }
                mIsBatchProcessing = true;
                mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                mTvSelectNum.setVisibility(View.VISIBLE);
                mLayoutGoodsNum.setVisibility(View.GONE);
                // Sets the flag on every loaded bean and redraws, so the select marks appear on
                // all rows at once.
                isShowSelectImg(true);
                break;
            case R.id.tv_cancel:
                mIsBatchProcessing = false;
                mLayoutBatchProcessing.setVisibility(View.GONE);
                mTvSelectNum.setVisibility(View.GONE);
                mLayoutGoodsNum.setVisibility(View.VISIBLE);
                isShowSelectImg(false);
                // After the marks are hidden, allSelect(true) turns the all-select toggle off,
                // clears every bean's isSelect and resets the count to 0.
                allSelect(true);
                break;
            case R.id.tv_all_select:
                // Flips the all-select toggle and applies the new state to every bean.
                allSelect(false);
                break;
            case R.id.tv_bulk_removal: {
                // Collects the ids of selected beans that have a non-empty id; when nothing
                // qualifies, no request is sent.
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
                // On success every selected bean is marked off-shelf locally and the whole list is
                // redrawn. The selection and batch mode stay as they were. On failure nothing
                // changes.
                new BrandGoodsApi(mContext, api -> {
                    if (ApiHelper.filterError(api)) {
                        ToastUtils.showShort("下架成功");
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
                }).modifyBrandShelfStatus(0, selectedIds);
                break;
            }
            case R.id.search_click:
                if (et_search != null && !TextUtils.isEmpty(et_search.getText().toString().trim())){
                    //执行搜索
                    searchBrandByText(et_search.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lets loadListData skip its first call.
     */
    boolean mIsSecondEnter = false;
    /**
     * The keyword of the last successful search. Example: "tea" succeeds and is stored; searching
     * "tea" again keeps kPage and the rows; searching "milk" sets page 1 and clears the rows
     * before the request.
     */
    String mLastSearchWork = "";
    private void searchBrandByText(String searchText) {
        //新的搜索条件重新。刷新数据源
        if (!searchText.equals(mLastSearchWork)) {
            //重置页数
            _RefreshState = ListRefreshState.LS_Refresh;
            // A new keyword restarts paging, and the adapter is cleared at once so old rows do not
            // show while the request runs.
            kPage = 1;
            _adapter.clearDatas();
        }

        new BrandGoodsApi(mContext,api -> {
            if (ApiHelper.filterError(api)){
                //记录上次搜索成功的关键字
                mLastSearchWork = searchText;
                AllGoodsBean allGoodsBean = JSONUtils.getObject(api.responseData,AllGoodsBean.class);
                if (allGoodsBean!=null){
                    // The server's total is shown, not the number of rows loaded so far.
                    mTvGoodsNum.setText(String.format("商品共%s件",allGoodsBean.total));
                }
                if (allGoodsBean!=null&&allGoodsBean.list!=null&&allGoodsBean.list.size()>0){
                    for (AllGoodsBean.ListBean element : allGoodsBean.list) {
                        // New beans take the current batch-mode flag so their select marks match
                        // the rows already shown.
                        element.isBatchProcessing = mIsBatchProcessing;
                    }
                    setListData(allGoodsBean.list);
                }else {
                    // An empty result is still passed to setListData, as is a failed request,
                    // rather than skipping the call.
                    setListData(new ArrayList<>());
                }
            }else{
                setListData(new ArrayList<>());
            }
        }).searchBrandGoodsList(searchText,kPage);
    }


    /**
     * With isCancel true, the toggle is forced off and every bean is cleared. With isCancel false,
     * the toggle is flipped and every bean takes its new state. Example: 5 rows with the toggle
     * off, one tap selects all 5 and shows "已选5件商品"; a second tap shows 0. On an empty list the
     * toggle is left unchanged. The count text is set only here.
     */
    private void allSelect(boolean isCancel) {
        if (getList() == null || getList().size() == 0) {
            return;
        }
        //是否全选
        if (isCancel) {
            mTvAllSelect.setSelected(false);
        } else {
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        }
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean bean : list) {
                if (isCancel) {
                    bean.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");
                } else {
                    bean.isSelect = mTvAllSelect.isSelected();
                    if (mTvAllSelect.isSelected()) {
                        mTvSelectNum.setText(String.format("已选%s件商品", list.size()));
                    } else {
                        mTvSelectNum.setText("已选0件商品");
                    }
                }
            }
            // The whole loaded range is redrawn because every bean's isSelect may have changed.
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Only flags the beans already loaded; beans that arrive later take mIsBatchProcessing in
     * searchBrandByText.
     */
    private void isShowSelectImg(boolean isShow) {
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean bean : list) {
                bean.isBatchProcessing = isShow;
            }
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * 更多操作
     *
     * @param view
     * @param dataBean 操作数据
     */
    private void showResetPop(View view, AllGoodsBean.ListBean dataBean, int position) {
        // A new popup view is inflated on every tap, so the listeners below close over this row's
        // bean and position.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.pop_shelf, null);
        LinearLayout layoutMore = parent.findViewById(R.id.layout_more);
        TextView tvEdit = parent.findViewById(R.id.tv_edit);
        TextView tvOffShelf = parent.findViewById(R.id.tv_off_shelf);
        TextView tvPutShelf = parent.findViewById(R.id.tv_put_shelf);
        //只保留上下架操作
        tvEdit.setVisibility(View.GONE);
        // A shelveStatus of 1 offers only the off-shelf action; any other value offers only the
        // on-shelf action.
        if (dataBean.shelveStatus == 1) {
            tvPutShelf.setVisibility(View.GONE);
            tvOffShelf.setVisibility(View.VISIBLE);
        } else {
            tvPutShelf.setVisibility(View.VISIBLE);
            tvOffShelf.setVisibility(View.GONE);
        }
        // The popup is full screen width, takes focus and closes when touched outside.
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(parent)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16f), -UiUtil.dip2px(15f));

        //下架
        tvOffShelf.setOnClickListener(view1 -> {
            // The popup is dismissed right after the confirm dialog is opened, so the dialog
            // stands alone.
            OffShelf(dataBean, position);
            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }

        });
        tvPutShelf.setOnClickListener(view12 -> {
            putShelf(dataBean, position);
            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
        });
        //编辑
        tvEdit.setOnClickListener(view13 -> {
            // The edit entry is hidden above, so this handler only closes the popup.
            if (customPopWindow != null) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * 开始编辑商品
     */
    private void startToModifyGood(AllGoodsBean.ListBean goodDetailBean) {
        // Opens the shop module's edit screen with the row's bean.
        ShopModifyStoreActivity.startActivity(mContext, goodDetailBean);
    }

    /**
     * 下架提示框
     */
    private void OffShelf(AllGoodsBean.ListBean dataBean, int position) {
        // The positive button is labelled 取消 and only dismisses; the negative button, labelled 下架,
        // sends the request. setAutoDismiss(true) is set on the dialog.
        PromptDialog.builder(mContext)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认下架该商品？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("下架", (dialog, which) -> {
                    downGoodsShelfStatu(dataBean, position);

                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * 上架提示框
     */
    private void putShelf(AllGoodsBean.ListBean dataBean, int position) {
        // Same layout as OffShelf: the negative button, labelled 上架, sends the on-shelf request.
        PromptDialog.builder(mContext)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认上架该商品？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("上架", (dialog, which) -> {
                    upGoodsShelfStatu(dataBean, position);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * 下架货架商品
     */
    private void downGoodsShelfStatu(AllGoodsBean.ListBean dataBean, int position) {
        // Nothing is sent for a null bean.
        if (dataBean == null) {
            return;
        }
        List<String> goodsId = new ArrayList<>();
        goodsId.clear();
        goodsId.add(dataBean.id);
        // Sends status 0 for this id. On success shelveStatus is toggled rather than set to 0. The
        // popup offers off-shelf only when the status is 1, so from there it ends at 0. Only this
        // row is redrawn, by position.
        new BrandGoodsApi(mContext,api -> {
            if (ApiHelper.filterError(api)){
                ToastUtils.showShort("下架成功");
                if (dataBean.shelveStatus == 1) {
                    dataBean.shelveStatus = 0;
                } else {
                    dataBean.shelveStatus = 1;
                }
                if (_adapter != null) {
                    _adapter.notifyItemChanged(position, dataBean);
                }
            }
        }).modifyBrandShelfStatus(0,goodsId);

    }

    /**
     * 上架货架商品
     */
    private void upGoodsShelfStatu(AllGoodsBean.ListBean dataBean, int position) {
        if (dataBean == null) {
            return;
        }
        List<String> goodsId = new ArrayList<>();
        goodsId.clear();
        goodsId.add(dataBean.id);
        // Sends status 1 for this id and, on success, toggles shelveStatus. The popup offers
        // on-shelf only when the status is not 1, so from 0 it ends at 1.
        new BrandGoodsApi(mContext,api -> {
            if (ApiHelper.filterError(api)){
                ToastUtils.showShort("上架成功");
                if (dataBean.shelveStatus == 1) {
                    dataBean.shelveStatus = 0;
                } else {
                    dataBean.shelveStatus = 1;
                }
                if (_adapter != null) {
                    _adapter.notifyItemChanged(position, dataBean);
                }
            }
        }).modifyBrandShelfStatus(1,goodsId);

    }
    @Override
    public int getLayoutId() {
        // Uses the same layout whatever mSearchType holds.
        return R.layout.fragment_all_goods_search;
    }

}
