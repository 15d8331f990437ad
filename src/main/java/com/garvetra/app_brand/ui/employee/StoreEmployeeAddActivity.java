/*
 * Collects a new employee's phone, name, nickname and one of two roles, checks the three text
 * fields in that order, and sends them with the saved store id through BrandGoodsApi. The role
 * choice lives in mRoleType. The two option rows switch it through checkDianzhang, and initView
 * sets it to the first option before any input. On a successful reply the screen posts an
 * EventModel with point 1 carrying the sent parameters, which the employee list screen listens for
 * to reload, and then closes itself.
 */
package com.garvetra.app_brand.ui.employee;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.bean.UploadEmployeeParam;

import function.base.activity.BaseActivity;
import function.utils.JudgeInfoUtils;
import function.utils.navigationbar.NavigationBar;

import org.greenrobot.eventbus.EventBus;

public class StoreEmployeeAddActivity extends BaseActivity {

    @BindView(R.id.edt_employee_phone) EditText edt_employee_phone;

    @BindView(R.id.edt_employee_name) EditText edt_employee_name;

    @BindView(R.id.edt_employee_nickname) EditText edt_employee_nickname;
    @BindView(R.id.txt_basic_address) TextView txt_basic_address;

    @BindView(R.id.sure_click) TextView sure_click;

    @BindView(R.id.ll_brand_oneself) LinearLayout ll_brand_oneself;
    @BindView(R.id.iv_brand_oneself)ImageView iv_brand_oneself;

    @BindView(R.id.ll_brand_other) LinearLayout ll_brand_other;
    @BindView(R.id.iv_brand_other)ImageView iv_brand_other;
    /**
     * Role sent with the request: 0 while the first option row is selected and 1 for the second,
     * sent as the string "0" or "1".
     */
    private int mRoleType=0;

    public static void startActivity(Context context) {
        Intent starter = new Intent(context, StoreEmployeeAddActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_activity_employee_add;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("添加员工")
                .builder();
    }

    @Override
    protected void initView() {
        // Selects the first option at start so mRoleType and the two icons agree before the user
        // taps either row.
        checkDianzhang(true);

    }

    private void openButton(boolean enable) {
        if (null == sure_click){
            return;
        }
        if (enable) {
            sure_click.setEnabled(true);
            sure_click.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
        } else {
            sure_click.setEnabled(false);
            sure_click.setBackground(getResources().getDrawable(R.drawable.login_button_default_bg));
        }
    }

    /**
     * Marks one of the two options by swapping drawables: the chosen option's icon gets
     * oval_bg_main_layer2 and the other gets oval_bg_main_round. mRoleType is set in the same
     * branch, so the icons and the sent role stay in step as long as every selection goes through
     * here.
     */
    private void checkDianzhang(boolean select){
        if (select){
            iv_brand_oneself.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_layer2));
            iv_brand_other.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_round));
            mRoleType=0;
        }else {
            iv_brand_oneself.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_round));
            iv_brand_other.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_layer2));
            mRoleType=1;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    @OnClick({R.id.ll_brand_oneself,R.id.ll_brand_other,R.id.txt_basic_address,R.id.sure_click})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_brand_oneself:
                checkDianzhang(true);
            break;
            case R.id.ll_brand_other:
               checkDianzhang(false);
                break;
            case R.id.sure_click:
                submitAction();
                break;
        }
    }

    /**
     * Validation stops at the first problem and shows one toast for it. Nothing is sent unless
     * phone, name and nickname are all non-empty and the phone passes
     * JudgeInfoUtils.isMobilePhoneVerify. For example, with both phone and name empty, only the
     * missing phone is reported.
     */
    private void submitAction() {
        UploadEmployeeParam uploadEmployeeParam = new UploadEmployeeParam();
        if (!TextUtils.isEmpty(edt_employee_phone.getText().toString())) {
            if (!JudgeInfoUtils.isMobilePhoneVerify(edt_employee_phone.getText().toString())) {
                showToast("手机号码格式错误");
                return;
            }
            uploadEmployeeParam.setPhone(edt_employee_phone.getText().toString());
        }else {
            showToast("请输入手机号");
            return;
        }
        if (!TextUtils.isEmpty(edt_employee_name.getText().toString())) {
            uploadEmployeeParam.setUserName(edt_employee_name.getText().toString());
        }else {
            showToast("请输入姓名");
            return;
        }
        if (!TextUtils.isEmpty(edt_employee_nickname.getText().toString())) {
            uploadEmployeeParam.setNickName(edt_employee_nickname.getText().toString());
        }else {
            showToast("请输入昵称");
            return;
        }
        // The role is added last, only after every text check has passed.
        uploadEmployeeParam.setRoleType(String.valueOf(mRoleType));
        addEmployeeList(uploadEmployeeParam);
    }

    private void addEmployeeList(UploadEmployeeParam uploadEmployeeParam) {
        // The reply callback is built first and the request is issued below. A reply that
        // ApiHelper.filterError rejects leaves the screen open with the input still in place.
        BrandGoodsApi service = new BrandGoodsApi(mContext, result -> {
            if (ApiHelper.filterError(result)) {
                showToast("添加成功");
                // Event point 1 is what StoreEmployeeListActivity.onEvent reacts to by calling
                // loadFirstRefreshData, so the new employee shows up there after this screen
                // finishes.
                EventBus.getDefault().post(new EventModel(1,uploadEmployeeParam));
                finish();
            }
        });

        BrandCheckStatuBean brandcheckstatuBean= AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Without a saved BrandCheckStatuBean, or with an empty store id, no request is made and
        // no message is shown, so a tap on the submit button changes nothing on screen.
        if (brandcheckstatuBean!=null&&!TextUtils.isEmpty(brandcheckstatuBean.getStoreId())){
            service.addBrandEmploye("02",brandcheckstatuBean.getStoreId(),uploadEmployeeParam);
        }

    }
}
