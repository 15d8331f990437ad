/*
 * Offers six gift-coin packs in a three-column grid with a single selection, plus three payment
 * rows of which one is marked at a time. initView builds the grid, fills the models and preselects
 * the first pack. The item listener keeps exactly one model chosen. onViewClicked changes the
 * marked payment row and records its index in payway. Tapping submit closes the screen.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.adapter.GiftCoinAdapter;
import com.garvetra.app_brand.bean.GiftModel;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.SpacesItemDecoration;

import java.util.ArrayList;

public class GiftCoinRechargeAvtivity extends BaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.wx_img)
    ImageView wxImg;
    @BindView(R.id.wx)
    LinearLayout wx;
    @BindView(R.id.zfb_img)
    ImageView zfbImg;
    @BindView(R.id.zfb)
    LinearLayout zfb;
    @BindView(R.id.ye_img)
    ImageView yeImg;
    @BindView(R.id.ye)
    LinearLayout ye;
    @BindView(R.id.submit)
    TextView submit;

    private GiftCoinAdapter adapter;
    /**
     * Payment index set by onViewClicked: 0 for wx, 1 for zfb and 2 for ye. It starts at 0, which
     * matches the wx row.
     */
    private int payway = 0;
    /**
     * The adapter is given this same list, so changes to each item's chosen flag are seen on the
     * next redraw.
     */
    private ArrayList<GiftModel> models = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_giftcoin_recharge;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("充值礼物币").builder();
    }

    @Override
    protected void initView() {
        // Three columns in vertical order, so the six packs fill two rows of three.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // With no item animator, notifyDataSetChanged redraws the cards without change animations.
        recyclerview.setItemAnimator(null);
        recyclerview.addItemDecoration(new SpacesItemDecoration(8, 3));
        adapter = new GiftCoinAdapter();
        recyclerview.setAdapter(adapter);

        models.add(new GiftModel("100礼物币", "￥10送10币"));
        models.add(new GiftModel("200礼物币", "￥20"));
        models.add(new GiftModel("300礼物币", "￥30"));
        models.add(new GiftModel("500礼物币", "￥50"));
        models.add(new GiftModel("1000礼物币", "￥100"));
        models.add(new GiftModel("2000礼物币", "￥200"));

        // The first pack is selected before the data is set, so the screen opens with one pack
        // already marked.
        models.get(0).setChoosed(true);
        adapter.setNewData(models);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every chosen flag is cleared before the tapped one is set, so exactly one pack
                // is selected. For example, tapping position 2 leaves only the third pack chosen.
                for (int i = 0; i < models.size(); i++) {
                    models.get(i).setChoosed(false);
                }
                models.get(position).setChoosed(true);

                // Redraws every card because the previously selected card may be anywhere in the
                // list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GiftCoinRechargeAvtivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.wx, R.id.zfb, R.id.ye, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wx:
                // Each payment case first resets all three icons and then marks one, so only one
                // row ever shows as selected.
                clearView();
                wxImg.setImageResource(R.mipmap.icon_gx);
                payway = 0;
                break;
            case R.id.zfb:
                clearView();
                zfbImg.setImageResource(R.mipmap.icon_gx);
                payway = 1;
                break;
            case R.id.ye:
                clearView();
                yeImg.setImageResource(R.mipmap.icon_gx);
                payway = 2;
                break;
            case R.id.submit:
                // Submit only closes the screen. Neither payway nor the chosen pack is read here.
                finish();
                break;
        }
    }

    private void clearView() {
        // Puts all three payment icons back to the unselected image.
        wxImg.setImageResource(R.mipmap.icon_wgx);
        zfbImg.setImageResource(R.mipmap.icon_wgx);
        yeImg.setImageResource(R.mipmap.icon_wgx);
    }
}
