/*
 * Runs the live management screen. On each resume it asks CommonApiHelper for the surplus flow
 * text and shows it in tvFlow. Its buttons open BuyFlowActivity, PublishUserLivActivity or
 * LivingActivity, and the title bar's right text opens LiveHistoryActivity. ButterKnife wires the
 * views and clicks through LiveManagerActivity_ViewBinding.
 */
package com.garvetra.app_brand.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.helper.IntentHelper;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;

public class LiveManagerActivity extends BaseActivity {

    /**
     * These fields are assigned by LiveManagerActivity_ViewBinding and set back to null when it
     * unbinds.
     */
    @BindView(R.id.tv_flow)
    TextView tvFlow;
    @BindView(R.id.txt_buy_flow)
    SuperShapeTextView txtBuyFlow;
    @BindView(R.id.tv_startLive)
    Button tvStartLive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_manager;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("直播管理")
                .setRightText("历史直播数据")
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentHelper.startActivity(LiveManagerActivity.this, LiveHistoryActivity.class);
                    }
                })
                .builder();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume, so the value is fetched again after returning from any screen
        // opened here; the callback writes the returned text straight into tvFlow.
        CommonApiHelper.getInstance().getSurplusFlow(this, false, text->{
            tvFlow.setText(text);
        });
    }

    /**
     * Bound to three ids; tv_startLive1 has no field and can only be reached through this handler.
     */
    @OnClick({R.id.txt_buy_flow, R.id.tv_startLive, R.id.tv_startLive1})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_startLive:
                IntentHelper.startActivity(this, PublishUserLivActivity.class);
                break;

            case R.id.txt_buy_flow:
                IntentHelper.startActivity(this, BuyFlowActivity.class);
                break;
            case R.id.tv_startLive1:
                IntentHelper.startActivity(this, LivingActivity.class);
                break;
            // Any other id is ignored.
            default:
                break;
        }
    }

    @Override
    protected void initView() {
    }
}
