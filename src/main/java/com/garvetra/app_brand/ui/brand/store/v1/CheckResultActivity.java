/*
 * Shows the result of a brand or store onboarding review and lets the user act on it. On start it
 * reads an int extra, then asks UserApi for the current review status. On success it saves the
 * returned bean in app preferences, picks the page title from the user type and redraws the status
 * views; on failure it only shows a toast. Taps then work from the saved bean: rewrite opens the
 * company or store form in a mode matching the status, refresh repeats the fetch, phone dials the
 * shown number, and back asks before logging out.
 */
package com.garvetra.app_brand.ui.brand.store.v1;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.MainActivity;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.ShopEntranceBasicInfoActivity;
import com.wb.base.view.dialog.PromptDialog;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.TwiceUtils;
import function.utils.system.SystemUtils;

public class CheckResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rewrite)
    TextView tv_rewrite;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.tv_result_statu)
    TextView tv_result_statu;
    @BindView(R.id.tv_result_reason)
    TextView tv_result_reason;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_background)
    ImageView iv_background;

    /**
     * Holds the "checktype" extra read by getKeyParams; it is 0 when the extra is absent.
     */
    int mCheckType;

    public static void startActivity(Context context, int checktype) {
        Intent intent = new Intent(context, CheckResultActivity.class);
        intent.putExtra("checktype", checktype);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK|CLEAR_TASK makes this screen the root of a fresh task and finishes the activities
     * already in it; NEW_TASK also lets callers pass a non-activity Context.
     */
    public static void startActivityClearTask(Context context, int checktype) {
        Intent intent = new Intent(context, CheckResultActivity.class);
        intent.putExtra("checktype", checktype);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    public void getKeyParams() {
        mCheckType = getIntent().getIntExtra("checktype", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_enter_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {

    }

    /**
     * Also hides both back controls, so each successful fetch starts with exit hidden and only
     * showViewType can bring it back.
     */
    private void refreshTitle(String title) {
        tv_title.setText(title);
        iv_back.setVisibility(View.GONE);
        tv_back.setVisibility(View.GONE);
    }

    /**
     * Switches iv_back and tv_back together so the arrow and its text always show the same state.
     */
    private void refreshExitButton(boolean show) {
        if (show) {
            iv_back.setVisibility(View.VISIBLE);
            tv_back.setVisibility(View.VISIBLE);
        } else {
            iv_back.setVisibility(View.GONE);
            tv_back.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        // Reads the extra before issuing the request; the request then fills the views
        // asynchronously through its callback.
        getKeyParams();
        postCheckStatu();
    }

    public void postCheckStatu() {
        new UserApi(this, (api) -> {
            // ApiHelper.filterError decides success, and only then is responseData parsed into a
            // bean.
            if (ApiHelper.filterError(api)) { // 请求数据成功
                BrandCheckStatuBean brandCheckStatuBean = JSONUtils.getObject(api.responseData,
                        BrandCheckStatuBean.class);
                // Saved before the views change, so the rewrite path in onClick sees this status
                // even if the user taps right away.
                AppContext.getInstance().getAppPref().saveBrandCheckStatuBean(brandCheckStatuBean);
                // User types "03" and "01" get the first title; any other value, including "02",
                // gets the second.
                if (brandCheckStatuBean.getUserType().equals("03") ||
                        brandCheckStatuBean.getUserType().equals("01")) {
                    refreshTitle("品牌入驻");
                } else {
                    refreshTitle("门店入驻");
                }
                showViewType(brandCheckStatuBean);
            } else {
                showToast("审核获取失败");
            }
        }).searchCheckstatu(true, true);
    }


    /**
     * Statuses outside 0 to 3 match no case and leave the views as they were. Example: status 3
     * labels the rewrite button for refilling, shows getRemark() in red as the reason, swaps the
     * background and shows the back controls.
     */
    private void showViewType(BrandCheckStatuBean brandCheckStatuBean) {
        int status = brandCheckStatuBean.getStatus();
        // 状态 0未提交 1审核中 2审核通过 3拒绝
        switch (status) {
            // Status 0 leaves the back controls hidden by refreshTitle and keeps whatever
            // background the layout or a previous fetch set.
            case 0:
                tv_rewrite.setVisibility(View.VISIBLE);
                tv_result_statu.setText("未提交资料");
                tv_result_reason.setText("未提交资料");
                tv_result_reason.setTextColor(getResources().getColor(R.color.color_ff6582));
                tv_refresh.setVisibility(View.GONE);
                break;
            case 1:
                tv_rewrite.setVisibility(View.VISIBLE);
                tv_result_statu.setText("审核中");
                tv_rewrite.setText("查看资料");
                tv_result_reason.setText("平台正在审核，预计3个工作日内");
                tv_result_reason.setTextColor(getResources().getColor(R.color.color_999999));
                iv_background.setImageDrawable(getResources().getDrawable(R.mipmap.bg_checking));
                tv_refresh.setVisibility(View.VISIBLE);
                refreshExitButton(true);
                break;
            // For user types "03", "01" and "02", an approved status replaces this screen with
            // MainActivity in a cleared task; other types stay here with the approved text.
            case 2:
                tv_rewrite.setVisibility(View.INVISIBLE);
                tv_result_statu.setText("审核通过");
                tv_result_reason.setText("审核通过");
                tv_result_reason.setTextColor(getResources().getColor(R.color.color_999999));
                tv_refresh.setVisibility(View.GONE);
                if (TextUtils.equals(brandCheckStatuBean.getUserType(), "03")|| TextUtils.equals(brandCheckStatuBean.getUserType(), "01")) {
//品牌
                    MainActivity.startActivityClearTask(mContext, 0);
                } else if (TextUtils.equals(brandCheckStatuBean.getUserType(), "02")) {
                    MainActivity.startActivityClearTask(mContext, 0);
                }
                break;
            case 3:
                tv_rewrite.setVisibility(View.VISIBLE);
                tv_rewrite.setText("重新填写");
                tv_result_statu.setText("审核拒绝");
                tv_result_reason.setText(brandCheckStatuBean.getRemark());
                tv_result_reason.setTextColor(getResources().getColor(R.color.color_ff6582));
                iv_background.setImageDrawable(getResources().getDrawable(R.mipmap.bg_check_result));
                tv_refresh.setVisibility(View.GONE);
                refreshExitButton(true);
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_back, R.id.tv_rewrite, R.id.tv_refresh, R.id.tv_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_back:
                exit();
                break;
            case R.id.tv_rewrite:
                // When TwiceUtils.isFastClick() returns false, the tap is ignored.
                if (!TwiceUtils.isFastClick()) return;
                // Uses the bean last saved by postCheckStatu rather than fetching again; if none
                // was saved, the tap does nothing.
                BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
                if (brandcheckstatuBean != null) {
                    if (brandcheckstatuBean.getUserType().equals("03") ||
                            brandcheckstatuBean.getUserType().equals("01")) {
                        // The mode passed on equals the status, 1 or 3. Statuses 0 and 2 open
                        // nothing, even though the button is visible at status 0.
                        if (brandcheckstatuBean.getStatus() == 1) {  //只有审核中才可以查看资料
                            CheckCompanyActivity.startActivity(mContext, 1);
                        } else if (brandcheckstatuBean.getStatus() == 3) {
                            CheckCompanyActivity.startActivity(mContext, 3);
                        }
                    } else if (brandcheckstatuBean.getUserType().equals("02")) {
                        if (brandcheckstatuBean.getStatus() == 1) {  //只有审核中才可以查看资料
                            ShopEntranceBasicInfoActivity.startActivity(mContext, 1);
                        } else if (brandcheckstatuBean.getStatus() == 3) {
                            ShopEntranceBasicInfoActivity.startActivity(mContext, 3);
                        }
                        //跳转门店
                    }

                }
                break;
            case R.id.tv_refresh:
                // Re-runs the whole fetch, which resets the title and back controls before
                // redrawing the status.
                postCheckStatu();
                break;
            case R.id.tv_phone:
                // Dials whatever text the phone view shows at that moment, trimmed of surrounding
                // spaces.
                SystemUtils.callPhone(mContext, tv_phone.getText().toString().trim());
                break;
        }
    }

    /**
     * The dialog closes on back or an outside touch, and its positive button only dismisses it.
     * Only the negative button logs out through AppContext and overwrites the stored v1 token with
     * an empty string.
     */
    private void exit() {
        PromptDialog.builder(this)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认退出登录？")
                .setPositiveButton("取消", (di, i) -> {
                    di.dismiss();
                })
                .setNegativeButton("确认", (di, i) -> {
                    AppContext.getInstance().loginOut("退出");
                    AppContext.getInstance().getAppPref().saveUserTokenV1("");
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }
}
