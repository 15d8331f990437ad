/*
 * Builds the flash-sale screen from the server's list of time slots. initData posts an empty
 * parameter map. On success, setTimes makes one tab title and one FlashSaleFragment for each slot,
 * in the same order, and binds them to the pager and the tab bar. A failed reply only shows its
 * message, and a missing list is treated as empty, which shows the empty view.
 */
package com.garvetra.app_brand.ui.client.shop;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.client.shop.fragment.FlashSaleFragment;
import com.garvetra.app_brand.ui.client.shop.model.QuickTimeModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.adapter.BaseFragmentPagerAdapter;
import function.base.activity.BaseActivity;
import function.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 限时抢购 (快抢专区): one tab a time slot, each listing the slot's goods in a FlashSaleFragment.
 */
public class FlashSaleActivity extends BaseActivity {

    private XTabLayout tabLayout;
    private ViewPager viewPager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FlashSaleActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    protected void setTitleBar() {
        ((TextView) findViewById(R.id.center_title)).setText("限时抢购");
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.vi_pager);
        // The back arrow just closes the screen.
        findViewById(R.id.left_image).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The slot request has no parameters; it sends only an empty map wrapped in BaseDTO.
        IRequest.post(this, ApiConstants.限时抢购时间段.getUrl(), new BaseDTO<>(new HashMap<String, String>()))
                .execute(new AbstractResponse<RSBaseList<QuickTimeModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<QuickTimeModel> data) {
                        // A reply whose success flag is false still arrives in onSuccess, so the
                        // flag is checked first and the message shown.
                        if (!data.isSuccess()) {
                            ToastUtils.show(data.getMsg());
                            return;
                        }
                        // A null list becomes an empty one, so setTimes never receives null and
                        // shows the empty view.
                        setTimes(data.getData() == null ? new ArrayList<>() : data.getData());
                    }
                });
    }

    private void setTimes(List<QuickTimeModel> times) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are filled in one pass, so index i in each list refers to the same
        // slot, and each fragment gets only that slot's skTimeId.
        for (QuickTimeModel time : times) {
            titles.add(time.getTime());
            fragments.add(FlashSaleFragment.getInstance(time.getSkTimeId()));
        }
        // tv_empty is shown only when there are no slots; the pager still gets an adapter, just
        // with no pages.
        findViewById(R.id.tv_empty).setVisibility(times.isEmpty() ? View.VISIBLE : View.GONE);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The tab bar is linked after setAdapter, so it binds to a pager that already holds the
        // pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
