/*
 * Shows a paged list of LifeCouponModel results for a search keyword and the BDLocation held by
 * AppContext, sorted by price or sale count, in a one-column list or a two-column grid. Every load
 * goes through getlocationData, which sends keyword, latitude, longitude, page and the two sort
 * positions to ShopApi.searchLifeCoupon and appends the parsed rows to the shared datas list.
 * Pull-to-refresh and each sort choice set page to 1, so the list is cleared before the request;
 * load-more raises page and adds to the list. Both adapters are given the same datas list, and a
 * tap on a row opens goods details for that row's id.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.SearchLifeByLocGridAdapter;
import com.garvetra.app_brand.adapter.SearchLifeByLocLinearAdapter;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.brand.goods.api.ShopApi;
import com.garvetra.app_brand.ui.brand.store.popup.StoreGoodsSortPopup;
import com.garvetra.app_brand.ui.client.shop.model.LifeCouponModel;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import function.base.fragment.BaseFragment;
import function.callback.ICallback1;
import function.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SearchLocationFragment extends BaseFragment {

    /**
     * Price sort header: tapping the jiage row opens the price popup, and jiageTv then shows the
     * chosen option's label.
     */
    @BindView(R.id.jiage_tv)
    TextView jiageTv;
    @BindView(R.id.jiage_img)
    ImageView jiageImg;
    @BindView(R.id.jiage)
    LinearLayout jiage;
    /**
     * Sales sort header, used like the price header but with the sales popup and saleNumAsc.
     */
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    @BindView(R.id.xiaoliang_img)
    ImageView xiaoliangImg;
    @BindView(R.id.xiaoliang)
    LinearLayout xiaoliang;
    /**
     * Toggles between list and grid, and its icon changes to show which mode is active.
     */
    @BindView(R.id.pailiegeshi)
    ImageView pailiegeshi;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Both adapters show datas; only the one attached to recyclerview is drawn, and isShowGrid
     * tracks which one that is.
     */
    private SearchLifeByLocLinearAdapter linearAdapter;
    private SearchLifeByLocGridAdapter gridAdapter;
    /**
     * Rows loaded so far across all pages; it is cleared when page 1 is requested and appended to
     * for each later page.
     */
    private ArrayList<LifeCouponModel> datas = new ArrayList<>();
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Sent unchanged with every request. It is set by the constructor and kept in the saved
     * state, for the no-argument constructor the framework makes the fragment again with.
     */
    private String keyword = "";
    /**
     * Page number of the next request, starting at 1; refresh and sort changes reset it to 1,
     * load-more raises it, and a failed later page lowers it back.
     */
    private int page = 1;
    /**
     * Position chosen in the price popup, an index into its three labels, sent to the server as a
     * string; 0 is the first label.
     */
    private int priceAsc = 0;
    private int saleNumAsc = 0;

    /**
     * Leaves keyword empty; when the framework recreates the fragment, onCreate restores keyword
     * from the saved state.
     */
    public SearchLocationFragment() {
    }

    public SearchLocationFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved keyword replaces the field, and the current value is the fallback if the key
        // is absent.
        if (savedInstanceState != null) {
            keyword = savedInstanceState.getString("keyword", keyword);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("keyword", keyword);
    }

    /**
     * True while the two-column grid with gridAdapter is shown; it starts false to match the list
     * mode set in initView.
     */
    private boolean isShowGrid = false;

    /**
     * Both adapters must be created before setListListener runs, because that method attaches
     * click listeners to both.
     */
    @Override
    protected void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        linearAdapter = new SearchLifeByLocLinearAdapter();
        gridAdapter = new SearchLifeByLocGridAdapter();
        recyclerview.setAdapter(linearAdapter);
        setListListener();
    }

    private void setListListener() {
        smart_refresh.setEnableLoadMore(true);
        // A refresh starts again from page 1, so getlocationData clears the old rows first.
        smart_refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getlocationData();
        });
        smart_refresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getlocationData();
        });
        // The size check ignores taps while datas is empty; position is used directly as an index
        // into datas, the list the adapters were given.
        linearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (datas != null &&datas.size()>0 ){
                    GoodsDetailsActivity.start(getContext(), ""+datas.get(position).getId());
                }
            }
        });
        gridAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (datas != null &&datas.size()>0 ){
                    GoodsDetailsActivity.start(getContext(), ""+datas.get(position).getId());
                }
            }
        });
    }

    /**
     * The first load uses page 1 and both sort positions at 0.
     */
    @Override
    protected void initData() {
        getlocationData();
    }

    /**
     * Example: with 10 rows shown, a successful request for page 2 leaves 10 plus that page's
     * rows, while a refresh clears first so only page 1's rows remain.
     */
    private void getlocationData() {
        // Clearing before the request makes old results disappear at once instead of when the
        // response arrives.
        if (page == 1) {
            datas.clear();
            recyclerview.getAdapter().notifyDataSetChanged();
        }
        ShopApi api = new ShopApi(getContext(), new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi response) {
                //刷新动画
                smart_refresh.finishLoadMore();
                // Both finish calls run on every response, so the spinner of whichever gesture
                // started the load stops on success and on failure.
                smart_refresh.finishRefresh();
                if (ApiHelper.filterError(response)) {
                    layoutEmpty.setVisibility(View.GONE);
                    try {
                        //保存到全局变量
                        Gson gson = new Gson();
                        // The data array is turned back into a string and read by Gson as an
                        // ArrayList of LifeCouponModel; a JSONException here is only printed and
                        // leaves datas unchanged.
                        JSONArray jsonArray = response.responseData.getJSONArray("data");
                        Type typeDetail = new TypeToken<ArrayList<LifeCouponModel>>() {
                        }.getType();
                        ArrayList<LifeCouponModel> tmp = gson.fromJson(jsonArray.toString(), typeDetail);
                        // Appends the page; for page 1, datas was already emptied before the
                        // request was sent.
                        datas.addAll(tmp);
                        // setNewData gives datas to linearAdapter; the notify call goes to
                        // whichever adapter recyclerview currently shows.
                        linearAdapter.setNewData(datas);
                        recyclerview.getAdapter().notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // On failure only page 1 changes the list, to two blank LifeCouponModel rows.
                    // A failed later page keeps the rows already loaded and is asked for again.
                    if (page == 1) {
                        datas.add(new LifeCouponModel());
                        datas.add(new LifeCouponModel());
                        linearAdapter.setNewData(datas);
                        recyclerview.getAdapter().notifyDataSetChanged();
                    } else {
                        page--;
                    }
                }
            }
        });
        // Latitude and longitude are turned into decimal strings by concatenation with an empty
        // string.
        BDLocation bdLocation = AppContext.getInstance().getBdLocation();
        // Arguments in order: keyword, latitude, longitude, page, price position, sales position,
        // and an empty last string; e.g. page 2 with price option 2 sends 2 and "2".
        api.searchLifeCoupon(keyword,bdLocation.getLatitude()+"",bdLocation.getLongitude()+"", page, priceAsc + "", saleNumAsc + "","");

    }

    /**
     * layout_empty is bound to this method but has no case in the switch, so a tap on it does
     * nothing.
     */
    @OnClick({R.id.jiage, R.id.xiaoliang, R.id.pailiegeshi, R.id.layout_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jiage:
                showPricePopup();
                break;
            case R.id.xiaoliang:
                showSaleNumPopup();
                break;
            case R.id.pailiegeshi:
                // Switching modes needs at least one row; with none, a toast appears and the mode
                // stays as it is.
                if (datas == null || datas.size() == 0) {
                    ToastUtils.show("暂无数据");
                    return;
                }
                // Each switch creates a new layout manager and attaches the other adapter, giving
                // it datas through setNewInstance so both modes show the same rows.
                if (isShowGrid) {
                    isShowGrid = false;
                    //竖着显示
                    pailiegeshi.setImageResource(R.mipmap.icon_classify);

                    recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerview.setAdapter(linearAdapter);
                    linearAdapter.setNewInstance(datas);
                    linearAdapter.notifyDataSetChanged();
                } else {
                    isShowGrid = true;
                    //格子显示
                    pailiegeshi.setImageResource(R.mipmap.icon_hp);

                    // Two items per row in grid mode.
                    recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    recyclerview.setAdapter(gridAdapter);
                    gridAdapter.setNewInstance(datas);
                    gridAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Resets both sort headers to grey text, rgb(102, 102, 102), and the grey down-arrow icon.
     */
    private void clearView() {
        jiageTv.setTextColor(Color.rgb(102, 102, 102));
        xiaoliangTv.setTextColor(Color.rgb(102, 102, 102));
        jiageImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        xiaoliangImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

    //显示价格排序的窗口
    private void showPricePopup() {
        // The labels are in the same order as the positions the popup returns, so a position both
        // indexes this list for the header text and is stored as priceAsc.
        List<String> classifyTypeList = new ArrayList();
        classifyTypeList.add("不限");
        classifyTypeList.add("由高到低");
        classifyTypeList.add("由低到高");
        // The popup is anchored under the price row and opens with priceAsc as its current choice.
        BasePopupView popupView = new XPopup.Builder(getActivity())
                .atView(jiage)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {

                })
                .asCustom(new StoreGoodsSortPopup(getActivity(), priceAsc, classifyTypeList));
        popupView.show();
        ((StoreGoodsSortPopup) popupView).setSelectSortResultCallback((position, name) -> {
            // Example: choosing position 2 sets priceAsc to 2, shows the third label, and reloads
            // from page 1, which clears the list.
            priceAsc = position;
            jiageTv.setText(classifyTypeList.get(position));
            page = 1;
            getlocationData();
        });
    }

    /**
     * Same as the price popup, but anchored under the sales row and storing the choice in
     * saleNumAsc.
     */
    private void showSaleNumPopup() {
        List<String> classifyTypeList = new ArrayList();
        classifyTypeList.add("不限");
        classifyTypeList.add("由高到低");
        classifyTypeList.add("由低到高");
        BasePopupView popupView = new XPopup.Builder(getActivity())
                .atView(xiaoliang)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {

                })
                .asCustom(new StoreGoodsSortPopup(getActivity(), saleNumAsc, classifyTypeList));
        popupView.show();
        ((StoreGoodsSortPopup) popupView).setSelectSortResultCallback((position, name) -> {
            xiaoliangTv.setText(classifyTypeList.get(position));
            saleNumAsc = position;
            page = 1;
            getlocationData();
        });
    }

    /**
     * Layout resource for this fragment; it must contain every view id bound above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_goods;
    }
}
