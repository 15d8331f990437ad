/*
 * Shows a paged list of library goods for the current company or store and lets some users put a
 * single item on or off the shelf. loadListData picks the company id or the store id from the
 * saved status bean, asks BrandGoodsApi for one page, and hands the parsed rows to the
 * RefreshFragment list. BindViewHolder draws each row and opens a shelf popup from its more icon.
 * The chosen action goes through a confirmation dialog and then a status request; on success the
 * matching rows take the new status in place and an EventModel with point 7 is posted. The
 * fragment listens on EventBus between onCreateView and onDestroyView, and it reloads on point 6
 * or when it becomes visible again.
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
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.LibraryGoodListModel;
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

public class LibraryAllFragment extends RefreshFragment {
    /**
     * Set on the first visible hint, so that first visibility does not reload; only later
     * visibility changes call loadData.
     */
    private boolean mIsNotFirstVisibility;

    @Override
    public void loadListData() {
        // The callback runs once per request. Any error, null body or empty list hands setListData
        // an empty list, so the paged list still gets a result for this page.
        BrandGoodsApi goodsApi = new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                LibraryGoodListModel baseModel = JSONUtils.getObject(response.responseData, LibraryGoodListModel.class);
                if (baseModel != null && baseModel.list != null && baseModel.list.size() > 0) {
                    // The cast relies on the parsed list being an ArrayList at runtime, because
                    // setListData takes an ArrayList.
                    setListData((ArrayList<LibraryGoodListModel.ListBean>) baseModel.list);
                } else {
                    setListData(new ArrayList<>());
                }

            } else {
                setListData(new ArrayList<>());
            }

        });
        // Company users query by company id with an empty store id, and other users query by store
        // id with an empty company id. If the saved status bean or the needed id is absent, no
        // request is sent and the callback never runs. kPage is the current page kept by
        // RefreshFragment.
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();

            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
                goodsApi.getLibraryGoodsList(brandcheckstatuBean.getCompanyId(), "", "", kPage);
            }

        } else {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                goodsApi.getLibraryGoodsList("", brandcheckstatuBean.getStoreId(), "", kPage);
            }

        }

    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same layout, so viewType is not used.
        return new BaseViewHolder(inflateContentView(R.layout.item_all_goos_no_shelf_brand));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        RoundAngleImageView iv_goods_image = (RoundAngleImageView) baseViewHolder.findViewById(com.wb.base.R.id.iv_goods_image);
        TextView tv_goodsName = (TextView) baseViewHolder.findViewById(com.wb.base.R.id.tv_goodsName);
        TextView tv_goods_price = (TextView) baseViewHolder.findViewById(com.wb.base.R.id.tv_goods_price);
        AppCompatImageView img_more = (AppCompatImageView) baseViewHolder.findViewById(R.id.img_more);
        TextView tv_sold_out = (TextView) baseViewHolder.findViewById(R.id.tv_sold_out);
        TextView tv_price_title = (TextView) baseViewHolder.findViewById(R.id.tv_price_title);
        TextView tv_price_title_s = (TextView) baseViewHolder.findViewById(R.id.tv_price_title_s);
        // Both price title labels are hidden on every bind, so rows reused by the recycler never
        // show them.
        tv_price_title.setVisibility(View.GONE);
        tv_price_title_s.setVisibility(View.GONE);
        LibraryGoodListModel.ListBean listBean = (LibraryGoodListModel.ListBean) data;
        if (listBean != null) {
            // The first entry of pictureList is preferred. Only when that list is null or empty
            // does the code fall back to the pictures field, with the same default image for
            // either path.
            if (listBean.pictureList != null && listBean.pictureList.size() > 0) {
                ImageLoader.loadImage(mContext, iv_goods_image, listBean.pictureList.get(0), com.wb.base.R.mipmap.icon_default_image);
            } else {
                ImageLoader.loadImage(mContext, iv_goods_image, listBean.pictures, com.wb.base.R.mipmap.icon_default_image);
            }

            // Status 3 is the off-shelf value sent by modifyGoodsShelfStatus, so such rows show
            // the sold-out label and the muted price colour. Every other status resets both, which
            // matters because holders are reused.
            if (listBean.shelveStatus == 3) {
                tv_sold_out.setVisibility(View.VISIBLE);
                tv_goods_price.setTextColor(Color.parseColor("#999999"));
            } else {
                tv_sold_out.setVisibility(View.GONE);
                tv_goods_price.setTextColor(Color.parseColor("#FF6582"));
            }


            // Empty text is set on purpose so a reused holder never keeps a previous row's name;
            // the price likewise falls back to the bare currency sign.
            if (!TextUtils.isEmpty(listBean.name)) {
                tv_goodsName.setText(listBean.name);
            } else {
                tv_goodsName.setText("");
            }
            if (!TextUtils.isEmpty(listBean.guidePrice)) {
                tv_goods_price.setText("¥" + listBean.guidePrice);
            } else {
                tv_goods_price.setText("¥");
            }

            // The icon is made INVISIBLE rather than GONE, so it keeps its space in the row. Its
            // click listener is attached in both cases.
            if (AppContext.getInstance().getAppPref().currentIsBrandorStoreType3()) {
                img_more.setVisibility(View.VISIBLE);
            } else {
                img_more.setVisibility(View.INVISIBLE);
            }
            // A row without an id cannot be changed, so the click shows a toast and stops.
            // Otherwise the single id is wrapped in a list, because the popup and the status
            // request take lists of ids; the goods image is the popup anchor.
            img_more.setOnClickListener(view -> {
                if (TextUtils.isEmpty(listBean.id)) {
                    ToastUtils.showShort("商品id为空,不能修改");
                    return;
                }

                List<String> ids = new ArrayList<>();
                ids.add(listBean.id);
                showResetPop(iv_goods_image, ids, listBean);


            });

        }

    }

    /**
     * 修改上架
     *
     * @param view
     * @param ids
     */
    private void showResetPop(View view, List<String> ids, LibraryGoodListModel.ListBean listBean) {
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.pop_shelf_brand, null);
        TextView tv_off_shelf = contentView.findViewById(R.id.tv_off_shelf);
        TextView tv_put_shelf = contentView.findViewById(R.id.tv_put_shelf);
        // At most one action is hidden. Status 3 hides the off-shelf option and status 2 hides the
        // put-on-shelf option; any other status shows both.
        if (listBean.shelveStatus == 3) {
            tv_off_shelf.setVisibility(View.GONE);
        }
        if (listBean.shelveStatus == 2) {
            tv_put_shelf.setVisibility(View.GONE);
        }

        // The popup spans the screen width, takes focus, closes on an outside touch and does not
        // darken the background.
        CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .size(UiUtil.getScreenWidth(), LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .enableBackgroundDark(false)
                .setOutsideTouchable(true)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();

        // The offsets are given in dp and turned into pixels with dip2px, so the placement holds
        // across screen densities.
        popupWindow.showAtCustomerLocation(view, 0,
                1, UiUtil.dip2px(16), -UiUtil.dip2px(15));

        // Each option opens the confirmation dialog and then dismisses the popup; the dialog is a
        // separate window, so it stays open after the popup closes.
        tv_off_shelf.setOnClickListener(view1 -> {

            //下架
            putShelfOrOffShelf(false, ids);
            popupWindow.dissmiss();
        });

        tv_put_shelf.setOnClickListener(view1 -> {
            putShelfOrOffShelf(true, ids);
            //上架
            popupWindow.dissmiss();
        });


    }

    /**
     * Picks the message and confirm label for the chosen direction; the request itself is sent
     * only from the dialog's confirm button.
     */
    private void putShelfOrOffShelf(boolean isPutShelf, List<String> ids) {
        String content = "";
        String confirm = "";
        if (isPutShelf) {
            content = "确认上架该商品？";
            confirm = "上架";
        } else {
            content = "确认下架该商品？";
            confirm = "下架";
        }
        PromptDialog.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).setNegativeButton(confirm, (dialog, which) -> {
                    if (isPutShelf) {
                        modifyGoodsShelfStatus(true, ids);
                    } else {
                        modifyGoodsShelfStatus(false, ids);
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();

    }
    // 商品上/下架状态（2-上架 3-下架）

    private void modifyGoodsShelfStatus(boolean isPutShelf, List<String> ids) {
        // On success the local rows are updated before the event is posted and the toast is shown.
        // When filterError rejects the response, nothing local changes.
        BrandGoodsApi goodsApi = new BrandGoodsApi(getActivity(), response -> {
            if (ApiHelper.filterError(response)) {
                // True maps to 2 and false to 3, the same values sent in the request below, so the
                // local rows match what the server was told.
                removeGoods(ids, isPutShelf ? 2 : 3);
                // Point 7 is for other subscribers; this fragment reloads only on point 6.
                EventBus.getDefault().post(new EventModel(7, ""));
                if (isPutShelf) {
                    ToastUtils.showShort("上架成功");
                } else {
                    ToastUtils.showShort("下架成功");
                }
            }

        });
        if (isPutShelf) {//上架
            goodsApi.modifyLibraryGoodShelfStatus(2, ids);
        } else {//下架

            goodsApi.modifyLibraryGoodShelfStatus(3, ids);
        }
    }

    /**
     * Matching rows are not removed. Their status is set to the one sent (2 or 3) so each row
     * redraws with its new label and price colour.
     */
    private void removeGoods(List<String> ids, int shelveStatus) {
        // Empty ids or an empty list return early without notifying the adapter.
        if (ids == null || ids.size() == 0) {
            return;
        }
        List list = getList();
        if (list == null || list.size() <= 0) {
            return;
        }


        // For each id the inner loop stops at the first match, so if rows share an id only the
        // first is updated. Example: ids [a] over rows [a, b, a] changes only index 0.
        for (String id : ids) {
            for (int i = 0; i < list.size(); i++) {
                LibraryGoodListModel.ListBean item = (LibraryGoodListModel.ListBean) list.get(i);
                if (TextUtils.equals(item.id, id)) {
                    item.shelveStatus = shelveStatus;
                    break;
                }
            }

        }
        // The whole range is refreshed because the loop does not record which positions matched.
        _adapter.notifyItemRangeChanged(0, list.size());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On the first visible hint only the flag is set; from the second hint on, loadData
        // refreshes the page each time it becomes visible.
        if (isVisibleToUser) {//当前页面可见性改变时通知刷新页面
            if (mIsNotFirstVisibility) {
                loadData();
            }
            mIsNotFirstVisibility = true;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here and unregistering in onDestroyView ties event delivery to the life of
        // the view, so onEvent is not called after the view is destroyed.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * 根据eventPoint执行不同的基本操作业务
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel event) {
        // Events arrive on the main thread. Only point 6 triggers a reload, and every other point
        // is ignored.
        if (event.getEventPoint() == 6) {
            loadData();
        }

    }
}
