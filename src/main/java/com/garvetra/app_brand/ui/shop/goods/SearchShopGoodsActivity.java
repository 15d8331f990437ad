/*
 * Goods search screen: it reads a category id from its launch intent, places a SearchGoodsFragment
 * for that id into the container, and wires up the back button and the keyboard search action.
 * Pressing search posts PageType.搜索商品 on the shared event bus rather than calling the fragment
 * directly. The extra key "cateId" written by the launcher has to match the key read in initView.
 */
package com.garvetra.app_brand.ui.shop.goods;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.client.home.search.SearchGoodsFragment;
import com.wb.base.enums.PageType;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;

/**
 * 搜索商品
 */
public class SearchShopGoodsActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.container)
    FrameLayout container;

    private String cateId;

    /**
     * 跳转到SearchShopGoodsActivity页面
     *
     * @param context
     * @param cateId
     */
    public static void showSearchShopGoodsActivity(Context context, String cateId) {
        Intent intent = new Intent(context, SearchShopGoodsActivity.class);
        intent.putExtra("cateId", cateId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shop_goods;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // 返回
        ivBack.setOnClickListener(v -> this.finish());

        // 回车监听
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // 只在按下"搜索"按钮时触发
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                BusProvider.getInstance().post(PageType.搜索商品);
            }

            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs after the event is posted.
            return false;
        });

        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // fragment factory.
        cateId = getIntent().getStringExtra("cateId");

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, SearchGoodsFragment.getSearchGoodsFragment(cateId))
                .commit();
    }
}
