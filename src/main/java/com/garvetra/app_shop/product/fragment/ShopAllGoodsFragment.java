/*
 * Shows a shop's goods in a refreshable list and lets the user edit an item or put it on or off
 * the shelf. loadListData fetches goods through BrandGoodsApi and hands the parsed list to
 * setListData, and BindViewHolder fills each row with image, name, stock, price range and a status
 * label. A row's more button opens a popup. Its choices lead either to the edit screen or, through
 * a confirmation dialog, to modifyGoodsShelfStatus, which on success flips the item's shelveStatus
 * locally through removeGoods and rebinds the rows. Reloads happen when the fragment becomes
 * visible again and on goods-modify refresh events, both only after the fragment has been shown
 * once.
 */
package com.garvetra.app_shop.product.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShopAllGoodsFragment extends RefreshFragment {


    /**
     * False until the fragment is first made visible; it is set in setUserVisibleHint and read
     * there and in refresh to skip reloading before the first showing.
     */
    private boolean mIsNotFirstVisibility;

    @Override
    public void loadListData() {
        // Every outcome calls setListData: a parsed non-empty list is used as is, while an empty,
        // unparsable or failed response yields an empty list, so each response ends in a
        // setListData call.
        new BrandGoodsApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                AllGoodsBean object = JSONUtils.getObject(api.responseData, AllGoodsBean.class);
                if (object != null && object.list != null && object.list.size() > 0) {
                    setListData(object.list);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        }).getGoodsList("", "", 1, kPage);
    }

    @Override
    protected boolean needRegisterEvent() {return true;}

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same layout regardless of viewType.
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos_no_shelf));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int itemType, Object item) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        RoundAngleImageView goodsImage = (RoundAngleImageView) baseHolder.findViewById(com.wb.base.R.id.iv_goods_image);
        TextView goodsName = (TextView) baseHolder.findViewById(com.wb.base.R.id.tv_goodsName);
        TextView inStock = (TextView) baseHolder.findViewById(R.id.tv_in_stock);
        TextView goodsPrice = (TextView) baseHolder.findViewById(com.wb.base.R.id.tv_goods_price);
        AppCompatImageView moreImage = (AppCompatImageView) baseHolder.findViewById(R.id.img_more);
        TextView soldOutText = (TextView) baseHolder.findViewById(R.id.tv_sold_out);
        // item is cast to AllGoodsBean.ListBean, so the list given to setListData must hold that
        // type; a null item leaves the row's views as they were bound before.
        AllGoodsBean.ListBean bean = (AllGoodsBean.ListBean) item;
        if (bean != null) {//库存 图片
            ImageLoader.loadImage(mContext, goodsImage, bean.mainImg, com.wb.base.R.mipmap.icon_default_image);

            // Label rules: with positive stock the label shows the off-shelf text only when
            // shelveStatus is 0 and is hidden otherwise; with stock 0 or below it shows the
            // sold-out text whatever the shelf status. Each branch sets visibility, so a recycled
            // row never keeps a stale label.
            if (bean.stock > 0) {
                soldOutText.setVisibility(View.GONE);
                if(bean.shelveStatus==0)
                {
                    soldOutText.setVisibility(View.VISIBLE);
                    soldOutText.setText("已下架");
                }
                else
                    soldOutText.setVisibility(View.GONE);
            } else {
                soldOutText.setVisibility(View.VISIBLE);
                soldOutText.setText("已售罄");
            }

            if (!TextUtils.isEmpty(bean.name)) {
                goodsName.setText(bean.name);
            } else {
                goodsName.setText("");
            }
            inStock.setText(String.format("库存: %s", bean.stock));

            // Builds a range from the two prices: realPrice 10 and realMaxPrice 20 give 10~20,
            // while equal values such as 10 and 10 collapse to just 10; a missing max gives only
            // the min.
            String goodsPriceStr = "";
            if (!TextUtils.isEmpty(bean.realPrice)) {
                goodsPriceStr += bean.realPrice;
            }
            if (!TextUtils.isEmpty(bean.realMaxPrice)) {
                goodsPriceStr += "~" + bean.realMaxPrice;
            }
            if (TextUtils.equals(bean.realPrice, bean.realMaxPrice)) {
                goodsPriceStr = bean.realPrice;
            }
            goodsPrice.setText(goodsPriceStr);
            // The id is wrapped in a one-element list because the shelf-status calls take a list
            // of ids; an empty id stops here with a toast.
            moreImage.setOnClickListener(v -> {
                if (TextUtils.isEmpty(bean.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(bean.id);
                showResetPop(goodsImage, list,bean);
            });
        }
    }

    /**
     * Only the option that changes the current state is offered: status 0 hides the off-shelf
     * choice and status 1 hides the put-on-shelf choice, while any other value leaves both.
     * goodsIds and bean are captured by the click listeners when the popup opens.
     */
    private void showResetPop(View view, List<String> goodsIds,AllGoodsBean.ListBean bean) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_shelf, null);
        TextView reset = contentView.findViewById(com.wb.base.R.id.tv_edit);
        TextView shelve = contentView.findViewById(R.id.tv_off_shelf);
        TextView reShelve = contentView.findViewById(R.id.tv_put_shelf);
        if(bean.shelveStatus==0)
            shelve.setVisibility(View.GONE);
        if(bean.shelveStatus==1)
            reShelve.setVisibility(View.GONE);

        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        popWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16), -UiUtil.dip2px(15));

        // Each option dismisses the popup before acting, so it does not stay open over the dialog
        // or the next screen.
        reset.setOnClickListener(view1 -> {
            popWindow.dissmiss();
            ShopModifyStoreActivity.startActivity(mContext, bean);
        });

        shelve.setOnClickListener(view1 -> {
            popWindow.dissmiss();
            putShelfOrOffShelf(false, goodsIds);
        });
        reShelve.setOnClickListener(view1 -> {
            popWindow.dissmiss();
            putShelfOrOffShelf(true, goodsIds);
        });
    }

    /**
     * 商品上架下架dialog
     *
     * @param isShelf false下架 true上架
     */
    private void putShelfOrOffShelf(boolean isShelf, List<String> goodsIds) {
        // Defaults to the off-shelf wording and switches both message and confirm label when
        // isShelf is true.
        String content = "确认下架该商品？";
        String confirmText = "下架";
        if (isShelf) {
            content = "确认上架该商品？";
            confirmText = "上架";
        }
        // Here the positive button only cancels and the negative button carries the confirm label
        // and triggers the request; cancelling or tapping outside makes no request.
        PromptDialog
                .builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton(confirmText, (dialog, which) -> {
                    if (isShelf) {
                        modifyGoodsShelfStatus(true, goodsIds);
                    } else {
                        modifyGoodsShelfStatus(false, goodsIds);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }

    /**
     * 修改商品列表上架下架状态
     */
    private void modifyGoodsShelfStatus(boolean isShelf, List<String> goodsIds) {
        // Only a successful response updates the local list and shows a toast; an error response
        // leaves the rows unchanged here.
        BrandGoodsApi brandGoodsApi = new BrandGoodsApi(getActivity(), api -> {
            if (ApiHelper.filterError(api)) {
                removeGoods(goodsIds);
                if (isShelf) {
                    ToastUtils.showShort("上架成功");
                } else {
                    ToastUtils.showShort("下架成功");
                }
            }
        });
        // Status code 1 is sent for putting on the shelf and 0 for taking off, matching the
        // shelveStatus values the rows are bound with.
        if (isShelf) {
            brandGoodsApi.modifyShelfStatus(1, goodsIds);
        } else {
            brandGoodsApi.modifyShelfStatus(0, goodsIds);
        }
    }

    /**
     * 商品上下架后更新数据
     */
    private void removeGoods(List<String> goodsIds) {
        // Nothing to update for a null or empty id list.
        if (goodsIds == null || goodsIds.size() == 0) {
            return;
        }
        List<AllGoodsBean.ListBean> allGoodsItemBeans = getList();
        if (allGoodsItemBeans != null && allGoodsItemBeans.size() > 0) {
            // For each id only the first row with a matching id is toggled: 0 becomes 1 and any
            // other value becomes 0. For example ids [a] with row a at status 1 leave a at 0, and
            // it rebinds with the off-shelf label when its stock is positive.
            for (String goodsId : goodsIds) {
                for (int i = 0; i < allGoodsItemBeans.size(); i++) {
                    if (TextUtils.equals(allGoodsItemBeans.get(i).id, goodsId)) {
                        if(allGoodsItemBeans.get(i).shelveStatus==0)//下架状态 改成上架
                        {
                            allGoodsItemBeans.get(i).shelveStatus =1;
                            break;
                        }
                        else//上架状态 改成下架
                        {
                            allGoodsItemBeans.get(i).shelveStatus =0;
                            break;
                        }
                    }
                }
            }
            // All rows are rebound rather than just the changed ones, since the loop does not
            // record positions.
            _adapter.notifyItemRangeChanged(0,allGoodsItemBeans.size());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call only sets the flag; every later one reloads through loadData.
        if (isVisibleToUser) {
            if (mIsNotFirstVisibility) {
                loadData();
            }
            mIsNotFirstVisibility = true;
        }
    }

    @Subscribe
    public void refresh(RefreshEvent event) {
        // Only the goods-modify event reloads, and only after the fragment has been shown once.
        if (event == RefreshEvent.REFRESH_GOODS_LIST_MODIFY) {
            if (mIsNotFirstVisibility) {
                loadData();
            }
        }
    }
}
