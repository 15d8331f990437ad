/*
 * Introduces the brand star programme in a web view and offers one action button whose label
 * follows the user's application status. The status first comes from the launching intent. Each
 * onResume fetches it again from the server and relabels the button, so returning from the
 * application screen shows the current state. Pressing the button opens ApplyStarActivity with
 * whatever status is held at that moment.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.webview.SimpleWebView;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

/**
 * description:品牌星推官 介绍页面
 */
public class StarIntroducerActivity extends BaseActivity {
    @BindView(R.id.webview)
    SimpleWebView webview;
    @BindView(R.id.bt_submit)
    TextView btSubmit;
    private BaseEnumManager.StarApplyStatus starApplyStatus;

    /**
     * Passes the status as a serializable extra under "starApplyStatus", the key initView reads
     * back.
     */
    public static void showStarIntroducerActivity(Context context, BaseEnumManager.StarApplyStatus starApplyStatus) {
        Intent intent = new Intent(context, StarIntroducerActivity.class);
        intent.putExtra("starApplyStatus", starApplyStatus);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌星推官")
                .builder();
    }

    @Override
    protected void initView() {
        // This is null when the activity was started without the extra; setBottomView then leaves
        // the button text from the layout.
        starApplyStatus = (BaseEnumManager.StarApplyStatus) getIntent().getSerializableExtra("starApplyStatus");
        setBottomView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserBrandMarketApplyStatus();
    }

    private void setBottomView() {
        // Only three states have labels; 审核通过 and null leave the previous text unchanged.
        if (starApplyStatus == BaseEnumManager.StarApplyStatus.没有申请过) {
            btSubmit.setText("立即申请");
        } else if (starApplyStatus == BaseEnumManager.StarApplyStatus.待审核) {
            btSubmit.setText("资料审核中");
        } else if (starApplyStatus == BaseEnumManager.StarApplyStatus.审核驳回) {
            btSubmit.setText("资料已驳回,点击查看");
        }
    }

    /**
     * 获取用户星推官申请信息
     */
    private void getUserBrandMarketApplyStatus() {
        // The server's integer code is compared with each state's type. An unknown code keeps the
        // current status, but the label is still reapplied.
        CommonApiHelper.getInstance().getUserBrandMarketApplyStatus(this, false, integer -> {
            if (integer == BaseEnumManager.StarApplyStatus.没有申请过.type) {
                starApplyStatus = BaseEnumManager.StarApplyStatus.没有申请过;
            } else if (integer == BaseEnumManager.StarApplyStatus.待审核.type) {
                starApplyStatus = BaseEnumManager.StarApplyStatus.待审核;
            } else if (integer == BaseEnumManager.StarApplyStatus.审核通过.type) {
                starApplyStatus = BaseEnumManager.StarApplyStatus.审核通过;
            } else if (integer == BaseEnumManager.StarApplyStatus.审核驳回.type) {
                starApplyStatus = BaseEnumManager.StarApplyStatus.审核驳回;
            }
            setBottomView();
        });
    }

    @Override
    protected void initData() {
        // Loads a fixed page into the web view when data is initialised.
        webview.loadUrl("https://www.baidu.com/");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_introducer_layout;
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        ApplyStarActivity.showApplyStarActivity(this, starApplyStatus);
    }
}
