/*
 * Shows a searchable goods list that can switch between a single-column list and a two-column
 * grid. initData loads goods once through BrandGoodsApi into datas and linearAdapter. Later layout
 * switches hand that same datas field to a newly built adapter. The price and sales headers reset
 * their highlight and open a sort popup seeded with the current sort code. The bound views are
 * filled by ButterKnife.bind in onCreate through BrandSearchActivity_ViewBinding.
 */
package com.garvetra.app_brand.ui.client.brand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.SearchGridAdapter;
import com.garvetra.app_brand.adapter.SearchLinearAdapter;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.store.popup.StoreGoodsSortPopup;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;
import function.utils.system.KeyBoardUtils;
import function.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @desc: 品牌搜索
 */

public class BrandSearchActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    SuperShapeEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tuijian_img)
    ImageView tuijianImg;
    @BindView(R.id.tuijian)
    LinearLayout tuijian;
    @BindView(R.id.jiage_img)
    ImageView jiageImg;
    @BindView(R.id.jiage)
    LinearLayout jiage;
    @BindView(R.id.xiaoliang_img)
    ImageView xiaoliangImg;
    @BindView(R.id.xiaoliang)
    LinearLayout xiaoliang;
    @BindView(R.id.pailiegeshi)
    ImageView pailiegeshi;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerview;
    /**
     * Counts layout toggles. Even values mean the list layout and odd values mean the grid, so the
     * starting 0 matches the list built in initView.
     */
    private int isGridLayout = 0;
    private SearchLinearAdapter linearAdapter;
    private SearchGridAdapter gridAdapter;
    @BindView(R.id.jiage_tv)
    TextView jiageTv;
    @BindView(R.id.xiaoliang_tv)
    TextView xiaoliangTv;
    private int priceAsc = 0;//价格排序 0 为正常 ，1 为升序，2为降序
    private int saleNumAsc = 0;//销量排序 0 为正常 ，1 为升序，2为降序

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // Starts in list mode. This pairing must agree with the even branch of the pailiegeshi
        // toggle.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        linearAdapter = new SearchLinearAdapter();
        recyclerview.setAdapter(linearAdapter);
    }

    @Override
    protected void initData() {
        // The callback runs only when ApiHelper.filterError accepts the response. The request is
        // sent with fixed string arguments.
        new BrandGoodsApi(this, (BaseRestApi api) -> {
            if (ApiHelper.filterError(api)) {
                try {
                    // The TypeToken keeps the element type GoodsModel, which a plain ArrayList
                    // class would lose. If "data" is missing or is not an array, a JSONException
                    // is printed and datas keeps its previous list.
                    datas = new Gson().fromJson(api.responseData.getJSONArray("data").toString(),
                            new TypeToken<ArrayList<GoodsModel>>() {
                            }.getType());
                    linearAdapter.setNewData(datas);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }).getGoodsList("", "", "1", "0", "10", "0", "0");
    }

    /**
     * 点击屏幕其他区域影藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a new touch (ACTION_DOWN) is checked, so drags and lifts do not hide the keyboard
        // again and again.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(view, event)) {
                KeyBoardUtils.hideSoftKeyBoard(BrandSearchActivity.this, view.getWindowToken());
            }
        }
        // The event is always passed on, so a tap that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields and attaches the @OnClick
        // handler.
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BrandSearchActivity.class));
    }

    /**
     * Keeps the last loaded goods so a layout switch can refill the new adapter without another
     * request.
     */
    private ArrayList<GoodsModel> datas = new ArrayList<>();

    @OnClick({R.id.iv_back, R.id.pailiegeshi, R.id.tv_search, R.id.tuijian, R.id.jiage, R.id.xiaoliang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // Input that is empty or only spaces shows a prompt and returns early.
                if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ToastUtils.show("请输入搜索内容");
                    return;
                }
                break;
            case R.id.tuijian:
                break;
            case R.id.jiage:
                clearView();
                showPricePopup();
                break;
            case R.id.xiaoliang:
                clearView();
                showSaleNumPopup();
                break;
            case R.id.pailiegeshi:
                // Example: the first tap makes the value 1, which is odd, so a 2-column grid is
                // built. A second tap makes it 2, which is even, so the list returns. Each switch
                // creates a fresh adapter and layout manager.
                isGridLayout++;
                if (isGridLayout % 2 == 0) {
                    recyclerview.setLayoutManager(new LinearLayoutManager(this));
                    linearAdapter = new SearchLinearAdapter();
                    recyclerview.setAdapter(linearAdapter);
                    linearAdapter.setNewData(datas);
                } else {
                    recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
                    gridAdapter = new SearchGridAdapter();
                    recyclerview.setAdapter(gridAdapter);
                    gridAdapter.setNewData(datas);
                }
                break;
        }
    }

    /**
     * Puts both sort headers back to grey text and grey down arrows. This runs before either popup
     * opens.
     */
    private void clearView() {
        jiageTv.setTextColor(Color.parseColor("#666666"));
        xiaoliangTv.setTextColor(Color.parseColor("#666666"));
        jiageImg.setImageResource(R.mipmap.ic_grey_arrow_down);
        xiaoliangImg.setImageResource(R.mipmap.ic_grey_arrow_down);
    }

    /**
     * 价格排序弹窗
     */
    private void showPricePopup() {
        // The three labels are listed in the order of the 0, 1 and 2 codes described at priceAsc,
        // so the index of a label lines up with the code passed in.
        List<String> list = new ArrayList<>();
        list.add("默认");
        list.add("升序");
        list.add("降序");
        // asCustom returns the base popup type, so it is cast back to StoreGoodsSortPopup. atView
        // anchors the popup to the price header.
        StoreGoodsSortPopup popup = (StoreGoodsSortPopup) new XPopup.Builder(this)
                .atView(jiage)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {

                })
                .asCustom(new StoreGoodsSortPopup(this, priceAsc, list));
        popup.show();
    }

    /**
     * 销量排序
     */
    private void showSaleNumPopup() {
        List<String> list = new ArrayList<>();
        list.add("默认");
        list.add("升序");
        list.add("降序");
        // Built the same way as the price popup, but anchored to the sales header and seeded with
        // saleNumAsc.
        StoreGoodsSortPopup popup = (StoreGoodsSortPopup) new XPopup.Builder(this)
                .atView(xiaoliang)
                .autoOpenSoftInput(true)
                .setPopupCallback(new SimpleCallback() {

                })
                .asCustom(new StoreGoodsSortPopup(this, saleNumAsc, list));
        popup.show();
    }
}
