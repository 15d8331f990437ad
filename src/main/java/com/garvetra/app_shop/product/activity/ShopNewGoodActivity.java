/*
 * Shows a paged list of new goods that can be introduced into the shop, either one at a time or in
 * batches. Each page is fetched through BrandGoodsApi.newGoodsList and handed to RefreshActivity
 * via setListData, and BindViewHolder draws each item. The isBatchProcessing and isSelect flags on
 * each ListBean, together with mIsBatchProcessing, drive whether rows show a selection checkbox
 * and which rows a batch introduce sends. A successful postGoodEnter call removes the introduced
 * items from the current list instead of reloading it.
 */
package com.garvetra.app_shop.product.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.wb.base.custom.CustomPopWindow;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.view.dialog.PromptDialog;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

public class ShopNewGoodActivity extends RefreshActivity implements View.OnClickListener {

    private TextView mTvGoodsNum, mTvBatchProcessing, mTvAllSelect, mTvCancel;
    private TextView mTvBulkShelves, mTvBulkEnter, mTvSelectNum;
    private LinearLayout mLayoutBatchProcessing, mLayoutGoodsNum;
    /**
     * Read from the "searchType" intent extra, falling back to 0 when absent; startActivity below
     * adds no extras.
     */
    int mSearchType;

    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();
    /**
     * Copied onto every item of each newly loaded page, so rows fetched while batch mode is on
     * also show the checkbox.
     */
    private boolean mIsBatchProcessing;//是否批处理

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShopNewGoodActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only reads the intent into mSearchType.
     */
    public void getKeyParams() {
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }


    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(ShopNewGoodActivity.this)
                .setTitle("新品引入")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).builder();
    }

    @Override
    public void initView() {
        super.initView();
        mLayoutGoodsNum = findViewById(R.id.layout_goods_num);
        mTvGoodsNum = findViewById(R.id.tv_goods_num);
        mTvBatchProcessing = findViewById(R.id.tv_batch_processing);
        mTvSelectNum = findViewById(R.id.tv_select_num);
        mLayoutBatchProcessing = findViewById(R.id.layout_batch_processing);
        mTvAllSelect = findViewById(R.id.tv_all_select);
        mTvBulkShelves = findViewById(R.id.tv_bulk_shelves);
        mTvBulkEnter = findViewById(R.id.tv_bulk_removal);
        mTvCancel = findViewById(R.id.tv_cancel);

        // The shelving button stays hidden, so the batch bar offers select-all, cancel and batch
        // introduce.
        mTvBulkShelves.setVisibility(View.GONE);
        mTvBatchProcessing.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvBulkEnter.setOnClickListener(this);
        mTvAllSelect.setOnClickListener(this);
    }

    @Override
    public void loadListData() {
        getNewGoodList();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_goods_new;
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // viewType is ignored, so every row uses the same item layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos));
    }


    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        AllGoodsBean.ListBean bean = (AllGoodsBean.ListBean) data;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        RelativeLayout imgLayout = viewHolder.findViewById(R.id.layout_goods_img);
        RoundAngleImageView imageView = viewHolder.findViewById(R.id.iv_goods_image);
        TextView tvGoodsName = viewHolder.findViewById(R.id.tv_goodsName);
        TextView tvStock = viewHolder.findViewById(R.id.tv_in_stock);
        TextView tvNewPrice = viewHolder.findViewById(R.id.tv_goods_price);
        TextView tvMarketPrice = viewHolder.findViewById(R.id.tv_sale_name);
        TextView tvIsSellout = viewHolder.findViewById(R.id.tv_sold_out);
        AppCompatImageView img_select = viewHolder.findViewById(R.id.img_select);
        AppCompatImageView imgAll = viewHolder.findViewById(R.id.img_more);

        // The views are looked up before this check, so a null item leaves the recycled row
        // showing whatever it last held.
        if (bean == null)
            return;
        // In batch mode the image is placed to the right of the checkbox with no left margin;
        // otherwise the checkbox is gone and a 15dp left margin takes its place. Both branches
        // keep a 10dp right margin and vertical centring.
        if (bean.isBatchProcessing) {
            imgAll.setVisibility(View.GONE);
            img_select.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, UiUtil.dip2px(10), 0);
            params.addRule(RelativeLayout.RIGHT_OF, R.id.img_select);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            imgLayout.setLayoutParams(params);
        } else {
            imgAll.setVisibility(View.VISIBLE);
            img_select.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(UiUtil.dip2px(15), 0, UiUtil.dip2px(10), 0);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            imgLayout.setLayoutParams(params);
        }
        img_select.setSelected(bean.isSelect);//商品是否选中
        Log.d("position===>", position + "====" + bean.isSelect);
        ImageLoader.loadImage(mContext, imageView,
                bean.mainImg,
                R.mipmap.icon_default_image);

        if (bean.stock > 0) {
            tvIsSellout.setVisibility(View.GONE);
        } else {
            tvIsSellout.setVisibility(View.VISIBLE);
        }
        tvIsSellout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.name))
            tvGoodsName.setText(bean.name);
        else
            tvGoodsName.setText("");
        // The stock text is filled in but hidden on the next line.
        tvStock.setText(String.format("库存: %s", bean.stock));
        tvStock.setVisibility(View.GONE);
        tvMarketPrice.setText("市场价:  ");
        // Builds "min~max" from the guide prices: with guidePrice "10" and guideMaxPrice "20" this
        // gives "10~20", and an empty guidePrice with max "20" gives "~20".
        String price = "";
        if (!TextUtils.isEmpty(bean.guidePrice)) {
            price = price + bean.guidePrice;
        }

        if (!TextUtils.isEmpty(bean.guideMaxPrice)) {
            price = price + "~" + bean.guideMaxPrice;
        }
        // When both prices are equal, for example "10" and "10", only the single price is shown
        // instead of "10~10".
        tvNewPrice.setText(TextUtils.equals(bean.guidePrice, bean.guideMaxPrice) ? bean.guidePrice : price);

        // The more icon opens a popup anchored on the product image that offers introducing just
        // this item, and it refuses items with an empty id.
        imgAll.setOnClickListener(v -> {
            if (TextUtils.isEmpty(bean.id)) {
                ToastUtils.showShort("商品id为空,不能修改");
                return;
            }
            ArrayList<String> ids = new ArrayList<>();
            ids.add(bean.id);
            showResetPop(imageView, bean);
        });

        // Toggles this item, then recounts every selected item in the adapter's data to refresh
        // the counter. Select-all is marked only when the count equals the list size, for example
        // 5 of 5.
        img_select.setOnClickListener(v -> {
            //更改选中状态
            bean.isSelect = !bean.isSelect;
            img_select.setSelected(bean.isSelect);
            int num = 0;
            ArrayList<AllGoodsBean.ListBean> list = _adapter.getData();
            for (AllGoodsBean.ListBean datum : list) {
                if (datum.isSelect) {
                    num++;
                }
            }
            mTvSelectNum.setText(String.format("已选%s件商品", num));
            _adapter.notifyItemChanged(position);
            mTvAllSelect.setSelected(!(num != list.size()));
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_batch_processing://批处理
                // Batch mode is entered only when there are loaded items, otherwise a toast says
                // there are no goods.
                if (getList() != null && getList().size() != 0) {
                    mIsBatchProcessing = true;
                    mLayoutBatchProcessing.setVisibility(View.VISIBLE);
                    mTvSelectNum.setVisibility(View.VISIBLE);
                    mLayoutGoodsNum.setVisibility(View.GONE);
                    isShowSelectImg(true);
                } else {
                    ToastUtils.showShort("暂无商品");
                }
                break;
            // Leaving batch mode hides the checkboxes and, through allSelect(true), clears every
            // selection and resets the counter to zero.
            case R.id.tv_cancel://取消
                mIsBatchProcessing = false;
                mLayoutBatchProcessing.setVisibility(View.GONE);
                mTvSelectNum.setVisibility(View.GONE);
                mLayoutGoodsNum.setVisibility(View.VISIBLE);
                isShowSelectImg(false);
                allSelect(true);
                break;
            case R.id.tv_all_select://全选
                allSelect(false);

                break;
            // The id R.id.tv_bulk_removal is the view held in mTvBulkEnter. The ids gathered here
            // only decide whether the confirm dialog opens; putEnterList gathers them again when
            // the user confirms.
            case R.id.tv_bulk_removal://批量引入
                List<AllGoodsBean.ListBean> list = getList();
                List<String> ids = new ArrayList<>();
                for (AllGoodsBean.ListBean bean : list) {
                    if (bean.isSelect) {
                        ids.add(bean.id);
                    }
                }
                if (ids.size() > 0)
                    putEnterList();
                break;
            default:
                break;
        }
    }


    /*
     * type :false 说明是全选按钮点击
     * */
    private void allSelect(boolean type) {
        if (getList() == null || getList().size() == 0)
            return;

        if (type) {
            mTvAllSelect.setSelected(false);
        } else {
            mTvAllSelect.setSelected(!mTvAllSelect.isSelected());
        }


        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean bean : list) {
                if (type) {
                    //点击取消
                    bean.isSelect = false;
                    mTvSelectNum.setText("已选0件商品");
                } else {//点击全选
                    bean.isSelect = mTvAllSelect.isSelected();
                    if (mTvAllSelect.isSelected()) {
                        mTvSelectNum.setText(String.format("已选%s件商品", list.size()));
                    } else {
                        mTvSelectNum.setText("已选0件商品");
                    }
                }
            }
            // All loaded rows are redrawn so their checkbox images match the flags just written.
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Sets every loaded item's batch flag and redraws all rows, which switches their layout in
     * BindViewHolder; does nothing when the list is empty.
     */
    private void isShowSelectImg(boolean showSelectImg) {
        if (getList() != null && getList().size() > 0) {
            ArrayList<AllGoodsBean.ListBean> list = getList();
            for (AllGoodsBean.ListBean bean : list) {
                bean.isBatchProcessing = showSelectImg;
            }
            _adapter.notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Builds a full-screen-width popup from pop_shelf_enter, placed with fixed dp offsets relative
     * to the anchor view. Its introduce entry opens the confirm dialog for the given item and then
     * dismisses the popup.
     */
    private void showResetPop(View mService, AllGoodsBean.ListBean bean) {
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_shelf_enter, null);
        LinearLayout more_layout = contentView.findViewById(R.id.layout_more);
        TextView tvRuku = contentView.findViewById(R.id.tv_yingru);

        CustomPopWindow shippingWindow = new CustomPopWindow.PopupWindowBuilder(mContext)
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)  //弹出popWindow时，背景是否变暗
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        shippingWindow.showAtCustomerLocation(mService, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));

        tvRuku.setOnClickListener(v -> {
            putShelfOrOffShelf(bean);
            if (shippingWindow != null) {
                shippingWindow.dissmiss();
            }

        });
    }

    /*
     * 引入单个商品
     * */
    private void putShelfOrOffShelf(AllGoodsBean.ListBean bean) {
        String title = "提示";
        String buttonText = "引入";
        String CancelText = "取消";
        String message = "确认引入该商品？";
        PromptDialog.Builder builder = PromptDialog.builder(mContext);
        builder.setAutoDismiss(true);
        builder.setNoTitle(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(CancelText, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(buttonText, (dialog, which) -> {
                    if (bean == null)
                        return;
                    List<String> ids = new ArrayList<>();
                    ids.add(bean.id);
                    postEnterGoods(ids);

                }).setCancelable(true).setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * Confirms a batch introduce, with the same button layout as the single-item dialog. The
     * selected ids are read when the user confirms, so they reflect the selection at that moment.
     */
    private void putEnterList() {
        String title = "提示";
        String buttonText = "引入";
        String CancelText = "取消";
        String message = "确认批量引入商品？";
        PromptDialog.Builder builder = PromptDialog.builder(mContext);
        builder.setAutoDismiss(true);
        builder.setNoTitle(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(CancelText, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(buttonText, (dialog, which) -> {
                    List<AllGoodsBean.ListBean> list = getList();
                    List<String> ids = new ArrayList<>();
                    for (AllGoodsBean.ListBean bean : list) {
                        if (bean.isSelect) {
                            ids.add(bean.id);
                        }
                    }
                    postEnterGoods(ids);
                }).setCancelable(true).setCanceledOnTouchOutside(true)
                .create()
                .show();
    }


    /**
     * Requests page kPage. Every response calls setListData: on a filtered error or an empty list
     * it passes an empty list, so the refresh cycle still completes.
     */
    private void getNewGoodList() {

        BrandGoodsApi api = new BrandGoodsApi(mContext, httpData -> {
            if (ApiHelper.filterError((BaseRestApi) httpData)) {
                AllGoodsBean allGoodsBean = JSONUtils.getObject(((BaseRestApi) httpData).responseData, AllGoodsBean.class);


                if (allGoodsBean != null) {
                    // The total comes from the server response, not from the number of rows loaded
                    // so far.
                    mTvGoodsNum.setText(String.format("商品共%s件", allGoodsBean.total));
                }
                if (allGoodsBean != null && allGoodsBean.list != null && allGoodsBean.list.size() > 0) {
                    for (AllGoodsBean.ListBean bean : allGoodsBean.list) {
                        bean.isBatchProcessing = mIsBatchProcessing;
                    }
                    setListData(allGoodsBean.list);
                    // On the first page the selection counter is reset to zero, since selections
                    // from earlier data are no longer shown.
                    if (this.kPage == 1) {
                        mTvSelectNum.setText(String.format("已选%s件商品", 0));

                    }
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());

            }
        });
        api.newGoodsList(kPage);
    }


    private void postEnterGoods(List<String> ids) {
        // A null or empty id list sends no request.
        if (ids == null || ids.size() <= 0) {
            return;
        }
        BrandGoodsApi api = new BrandGoodsApi(mContext, httpData -> {
            if (ApiHelper.filterError((BaseRestApi) httpData)) {
                showToast("引入成功");
                // On success each introduced id is removed from the loaded list instead of
                // reloading the page.
                List<AllGoodsBean.ListBean> allList = getList();

                if (allList != null && allList.size() > 0) {
                    for (String id : ids) {
                        for (int i = 0; i < allList.size(); i++) {
                            if (TextUtils.equals(allList.get(i).id, id)) {
                                // Only the first item matching each id is removed, and the break
                                // stops the index loop right after removal, so the shift of later
                                // elements is never stepped over. For ids [a, c] and list [a, b,
                                // c], the list becomes [b].
                                allList.remove(allList.get(i));
                                break;
                            }
                        }
                    }
                    // One full refresh after all removals, because several rows at different
                    // positions may have gone.
                    _adapter.notifyDataSetChanged();
                }

            } else {
                showToast("引入失败");
            }
        });
        api.postGoodEnter(ids);
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }


    @Override
    protected void initData() {

    }
}
