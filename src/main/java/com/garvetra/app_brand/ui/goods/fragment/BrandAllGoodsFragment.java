/*
 * Shows a brand's goods in a refreshable list and lets the user put a good on or take it off the
 * shelf. loadListData fetches one page through BrandGoodsApi and passes the rows to setListData,
 * or passes an empty list when the call fails or returns no rows. BindViewHolder draws each row
 * and wires its more button to showResetPop. In the popup, putShelfOrOffShelf asks for
 * confirmation, then modifyGoodsShelfStatus sends the change, and on success removeGoods flips the
 * cached status instead of reloading. setUserVisibleHint reloads the list each time the fragment
 * becomes visible again after its first showing.
 */
package com.garvetra.app_brand.ui.goods.fragment;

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
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_shop.bean.AllGoodsBean;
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

/**
 * Describe: 品牌所有商品
 */

public class BrandAllGoodsFragment extends RefreshFragment {

    /**
     * False until the fragment first becomes visible, so setUserVisibleHint skips a reload on that
     * first showing and reloads on every later one.
     */
    private boolean mIsNotFirstVisibility;

    /**
     * 加载列表数据
     */
    @Override
    public void loadListData() {

        //请求数据
        BrandGoodsApi api = new BrandGoodsApi(getActivity(), (BaseRestApi response) -> {

            // Each failure path also calls setListData with an empty list, so the list always gets
            // a result.
            if (ApiHelper.filterError(response)) {
                AllGoodsBean bean = JSONUtils.getObject(response.responseData, AllGoodsBean.class);
                if (bean != null && bean.list != null && bean.list.size() > 0) {
                    setListData(bean.list);
                } else {
                    setListData(new ArrayList<AllGoodsBean.ListBean>());
                }
            } else {
                setListData(new ArrayList<AllGoodsBean.ListBean>());
            }
        });

        // Only the page number, kPage from the base class, changes between calls; the first three
        // arguments stay fixed as two empty strings and 1.
        api.getBrandGoodsList("", "", 1, kPage);
    }

    /**
     * 获取item 的样式
     */
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos_no_shelf_brand));
    }

    /**
     * 渲染数据
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int layoutId, final Object bean) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        final RoundAngleImageView iv_goods_image = (RoundAngleImageView) viewHolder.findViewById(R.id.iv_goods_image);
        TextView tv_goodsNmae = (TextView) viewHolder.findViewById(R.id.tv_goodsName);
        TextView tv_goods_price = (TextView) viewHolder.findViewById(R.id.tv_goods_price);
        AppCompatImageView img_more = (AppCompatImageView) viewHolder.findViewById(R.id.img_more);
        TextView tv_sold_out = (TextView) viewHolder.findViewById(R.id.tv_sold_out);

        // The cast matches the ListBean rows that loadListData passes to setListData.
        AllGoodsBean.ListBean itemsBean = (AllGoodsBean.ListBean) bean;
        if (itemsBean != null) {
            //商品图展示
            ImageLoader.loadImage(mContext, iv_goods_image, itemsBean.mainImg, R.mipmap.icon_default_image);
            //状态展示

//            0-待上架 1-已上架
            if (itemsBean.shelveStatus == 0) {
                tv_sold_out.setVisibility(View.VISIBLE);
            } else {
                tv_sold_out.setVisibility(View.GONE);
            }
            //标题展示
            if (!TextUtils.isEmpty(itemsBean.name)) {
                tv_goodsNmae.setText(itemsBean.name);
            } else {
                tv_goodsNmae.setText("");
            }

            //价格展示
            String showPrice = "";
            // For guidePrice "10" and guideMaxPrice "20" this builds "10~20"; if only the max is
            // set it builds "~20".
            if (!TextUtils.isEmpty(itemsBean.guidePrice)) {
                showPrice += itemsBean.guidePrice;
            }
            if (!TextUtils.isEmpty(itemsBean.guideMaxPrice)) {
                showPrice += "~" + itemsBean.guideMaxPrice;
            }

            // Equal prices, for example both "10", show just "10" rather than "10~10"; two null
            // prices also count as equal here, so guidePrice is shown as is.
            if (TextUtils.equals(itemsBean.guidePrice, itemsBean.guideMaxPrice)) {
                tv_goods_price.setText(itemsBean.guidePrice);
            } else {
                tv_goods_price.setText(showPrice);
            }

            //三个点展示
            img_more.setOnClickListener(v -> {
                // A good with no id cannot be sent to the server, so a toast is shown and no popup
                // opens.
                if (TextUtils.isEmpty(itemsBean.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }
                List<String> goods = new ArrayList<>();
                goods.add(itemsBean.id);
                // The id is wrapped in a one-element list because modifyGoodsShelfStatus and
                // removeGoods work on lists; the popup is anchored on the row's image.
                showResetPop(iv_goods_image, goods, itemsBean);
            });
        }

    }

    private void showResetPop(View view, List<String> goods, AllGoodsBean.ListBean bean) {
        View content = LayoutInflater.from(getContext()).inflate(R.layout.pop_shelf_brand, null);
        TextView tv_off_shelf = (TextView) content.findViewById(R.id.tv_off_shelf);
        TextView tv_put_shelf = (TextView) content.findViewById(R.id.tv_put_shelf);
        // Status 0 hides the take-off option and status 1 hides the put-on option, so only the
        // action that changes the current status remains; any other status leaves both options
        // visible.
        if (bean.shelveStatus == 0) {
            tv_off_shelf.setVisibility(View.GONE);
        }
        if (bean.shelveStatus == 1) {
            tv_put_shelf.setVisibility(View.GONE);
        }
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(content)
                .size(UiUtil.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();

        // The last two offsets are given in dp and converted to pixels, 16 and -15, so the popup
        // keeps the same place across screen densities.
        popWindow.showAtCustomerLocation(view, 0, 1, UiUtil.dip2px(16.0F), -UiUtil.dip2px(15.0F));
        //下架
        tv_off_shelf.setOnClickListener(v -> {
            // Each option first asks for confirmation through putShelfOrOffShelf, then closes the
            // popup whether or not the user confirms.
            putShelfOrOffShelf(false, goods);
            popWindow.dissmiss();
        });
        //上架
        tv_put_shelf.setOnClickListener(v -> {
            putShelfOrOffShelf(true, goods);
            popWindow.dissmiss();
        });
    }

    /**
     * 上架或者下架
     */
    private void putShelfOrOffShelf(boolean putShelfOrOffShelf, List<String> goods) {
        // For a take-off this builds the message "确认下架该商品？" with the action button "下架"; for a
        // put-on it builds "确认上架该商品？" with "上架".
        String title = "确认";
        String cancle = "上架";
        if (putShelfOrOffShelf) {
            title += "上架该商品？";
        } else {
            title += "下架该商品？";
            cancle = "下架";
        }
        // The positive button only cancels; the negative button carries the action and is the only
        // path to modifyGoodsShelfStatus.
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage(title)
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton(cancle, (dialog, which) -> {
                    if (putShelfOrOffShelf) {
                        modifyGoodsShelfStatus(true, goods);
                    } else {
                        modifyGoodsShelfStatus(false, goods);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * 修改商品状态
     */
    private void modifyGoodsShelfStatus(boolean puShelf, List<String> goodsList) {
        // On failure this callback neither changes the list nor shows a toast.
        BrandGoodsApi modifyShelfApi = new BrandGoodsApi(getActivity(), (BaseRestApi response) -> {
            if (ApiHelper.filterError(response)) {
                // The list is updated locally instead of refetched, so it shows the new status
                // without another request.
                removeGoods(goodsList);
                if (puShelf) {
                    ToastUtils.showShort("上架成功");
                } else {
                    ToastUtils.showShort("下架成功");
                }
            }
        });
        if (puShelf) {
            // Status 1 means on the shelf and 0 means off, the same codes that BindViewHolder
            // reads from shelveStatus.
            modifyShelfApi.modifyBrandShelfStatus(1, goodsList);
        } else {
            modifyShelfApi.modifyBrandShelfStatus(0, goodsList);
        }
    }

    private void removeGoods(List<String> goods) {
        // A null or empty id list leaves the rows untouched.
        if (goods == null || goods.size() == 0) {
            return;
        }
        List datas = getList();
        if (datas != null && datas.size() > 0) {
            for (String good : goods) {
                // For each id, only the first row with that id is toggled: 0 becomes 1 and any
                // other value becomes 0; the break leaves any later row with the same id
                // unchanged.
                for (int i = 0; i < datas.size(); i++) {
                    if (TextUtils.equals(((AllGoodsBean.ListBean) datas.get(i)).id, good)) {
                        if (((AllGoodsBean.ListBean) datas.get(i)).shelveStatus == 0) {
                            ((AllGoodsBean.ListBean) datas.get(i)).shelveStatus = 1;
                        } else {
                            ((AllGoodsBean.ListBean) datas.get(i)).shelveStatus = 0;
                        }
                        break;
                    }
                }
            }
            // All rows are redrawn, because the changed rows' positions are not tracked.
            _adapter.notifyItemRangeChanged(0, datas.size());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Nothing reloads on the first showing, since the list is loaded then anyway; each
            // later showing calls loadData to pick up changes.
            if (mIsNotFirstVisibility) {
                loadData();//再次可见时刷新数据
            }
            mIsNotFirstVisibility = true;
        }
    }

    /**
     * item间距，返回0表示不设间距
     */
    @Override
    protected int getSpacingInPixels() {
        // Zero means no gap between items.
        return 0;
    }


}
