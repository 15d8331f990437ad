/*
 * Shows one paged list of stores for a store type given at creation, using the list and paging
 * support of RefreshFragment. newInstance puts the type into the arguments, getLayoutId copies it
 * into storeType, and loadListData hands off to doLoadList. doLoadList posts the type and the
 * current page to the store query endpoint. Each reply fills the list through setListData, and a
 * successful reply also posts an EventRefreshData with a tab index and a count title. The filter
 * button opens a city popup that is built once and then reused.
 */
package com.garvetra.app_brand.ui.brand.store.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.StoreBean;
import com.garvetra.app_brand.http.constant.ApiConstant;
import com.garvetra.app_brand.ui.brand.store.model.StoreParmaBean;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityPopup;
import com.garvetra.app_brand.ui.brand.store.viewholder.StoreTypeVH;
import com.garvetra.app_brand.view.EventRefreshData;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.enums.PageType;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class StoreTypeFragment extends RefreshFragment {

    /**
     * Type code compared against PageType codes to pick the tab index and title; it is assigned
     * only in getLayoutId, so doLoadList depends on that having run first.
     */
    private int storeType;
    /**
     * Null until the first filter click, then kept for every later click.
     */
    private SelectCityPopup mSelectCityPopup;


    /**
     * Create the fragment through this method: getLayoutId reads storeType from these arguments
     * and fails if none were set.
     */
    public static StoreTypeFragment newInstance(int storeType) {
        StoreTypeFragment fragment = new StoreTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("storeType", storeType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_0);
    }

    @Override
    public int getLayoutId() {
        // Reads the type at layout time; a fragment built without newInstance has no arguments and
        // fails here.
        storeType = getArguments().getInt("storeType");
        return R.layout.fragment_store;
    }

    @Override
    public void initView() {
        super.initView();

    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every view type gets the same holder and item layout.
        return new StoreTypeVH(inflateContentView(R.layout.item_brand_join_shop));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
        // Items reach this method through setListData in doLoadList, so each object must be a
        // StoreBean.ListBean or this cast throws.
        StoreTypeVH storeTypeVH = (StoreTypeVH) holder;
        StoreBean.ListBean bean = (StoreBean.ListBean) object;
        storeTypeVH.updateUI(getContext(), bean);
    }

    @OnClick({R.id.tv_all,R.id.tv_filtrate})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_filtrate) {
            /**
             * 筛选地址
             * **/
            showSelectArea(view);
        }

    }

    /**
     * 数据加载
     **/
    private void doLoadList() {
        // The page size is fixed at 10, while pageNum comes from the base class's kPage, so which
        // page is fetched depends on how RefreshFragment moves kPage.
        StoreParmaBean storeParmaBean = new StoreParmaBean();
        storeParmaBean.storeType = storeType;
        storeParmaBean.pageNum = kPage;
        storeParmaBean.pageSize = 10;
        IRequest.post(this.getActivity(),
                ApiConstant.getUrl("online/stores/queryStores"), new BaseDTO(storeParmaBean)).loading(false)
                .execute(new AbstractResponse<RSBase<StoreBean>>() {
                    // Each request builds a new response object, so type starts at 0 and title
                    // starts empty for every reply.
                    int type;
                    String title = "";

                    @Override
                    public void onSuccess(RSBase<StoreBean> body) {
                        if (body != null && body.getData() != null
                                && body.getData().list != null && body.getData().list.size() > 0) {
                            // Copies the returned rows into a new ArrayList before giving them to
                            // the list.
                            setListData(new ArrayList<>(body.getData().list));
                            // Example: the direct-store code with total 23 gives type 0 and title
                            // 直营店(23); the franchise code gives type 1 and 加盟店(23).
                            if (storeType == PageType.直营店.getCode()) {
                                type = 0;
                                title = "直营店(" + body.getData().total + ")";
                            } else if (storeType == PageType.加盟店.getCode()) {
                                type = 1;
                                title = "加盟店(" + body.getData().total + ")";
                            } else {
                                // Any other type code sends type 0 with an empty title.
                                type = 0;
                            }
                            // 标题更新
                        } else {
                            // An empty or missing list still reports a count: the total from the
                            // data object if there is one, otherwise 0, so a null body gives
                            // 直营店(0).
                            if (storeType == PageType.直营店.getCode()) {
                                type = 0;
                                title = (body != null && body.getData() != null && body.getData() != null) ?
                                        "直营店(" + body.getData().total + ")" : "直营店(0)";
                            } else if (storeType == PageType.加盟店.getCode()) {
                                type = 1;
                                title = (body != null && body.getData() != null && body.getData() != null) ?
                                        "加盟店(" + body.getData().total + ")" : "加盟店(0)";
                            } else {
                                type = 0;
                            }
                            // Gives setListData an empty list in place of the missing rows.
                            setListData(new ArrayList<>());
                        }
                        // Posted on the default EventBus after every successful reply, whether or
                        // not it has rows, so subscribers receive the tab index and title.
                        EventBus.getDefault().post(new EventRefreshData(type, title));
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // A failure only empties the list and posts no EventRefreshData, so
                        // listeners get no new title.
                        setListData(new ArrayList<>());
                    }

                    @Override
                    public void onResponseState(ResponseModel response) {
                        super.onResponseState(response);

                    }
                });
    }

    /**
     * 选择区域
     **/
    private void showSelectArea(View view) {
        if (mSelectCityPopup == null) {
            // Anchors the popup to the clicked view, with the soft keyboard set to open when it
            // shows.
            mSelectCityPopup = (SelectCityPopup) new XPopup.Builder(getContext())
                    .atView(view).autoOpenSoftInput(true)
                    .asCustom(new SelectCityPopup(getContext()));
            mSelectCityPopup.setSelectCityResultCallback(new SelectCityPopup.SelectCityResultCallback() {
                @Override
                public void cityResult(String code, String label) {


                }
            });
        }
        // Keeps an already visible popup from being shown a second time.
        if (mSelectCityPopup.isShow()) return;
        mSelectCityPopup.show();
    }

    @Override
    public void loadListData() {
        // The base class's list-loading hook; every fetch in this fragment goes through
        // doLoadList.
        doLoadList();
    }
}
