/*
 * Collects a new employee's phone, name and nickname plus a role choice, checks them in a fixed
 * order and sends them as an UploadEmployeeParam to the brand's employee endpoint. Tapping one of
 * the two role rows swaps their indicator images and sets mRoleType to 0 or 1. When the add
 * succeeds, it posts EventModel point 2 with the param, so BrandEmployeeListActivity reloads, and
 * then closes. The address row loads every province and opens a bottom picker that writes the
 * chosen names into txt_basic_address. That text is not copied into the submitted param.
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

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_brand.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.entrance.bean.UploadEmployeeParam;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.JudgeInfoUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;

public class BrandEmployeeAddActivity extends BaseActivity {
    @BindView(R.id.sure_click)
    TextView sure_click;

    @BindView(R.id.txt_basic_address)
    TextView txt_basic_address;

    @BindView(R.id.ll_brand_oneself)
    LinearLayout ll_brand_oneself;
    @BindView(R.id.iv_brand_oneself)
    ImageView iv_brand_oneself;
    @BindView(R.id.ll_brand_other)
    LinearLayout ll_brand_other;
    @BindView(R.id.iv_brand_other)
    ImageView iv_brand_other;

    @BindView(R.id.edt_employee_phone)
    EditText edt_employee_phone;
    @BindView(R.id.edt_employee_name)
    EditText edt_employee_name;
    @BindView(R.id.edt_employee_nickname)
    EditText edt_employee_nickname;

    /**
     * Role sent with the request: 0 when ll_brand_oneself is chosen, 1 for ll_brand_other.
     * submitAction turns it into the string "0" or "1".
     */
    private int mRoleType = 0;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BrandEmployeeAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_activity_employee_add;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("添加员工").builder();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {
        // Selects the first role at start, so the indicator images match mRoleType's initial 0.
        checkDianzhang(true);
    }

    /**
     * Switches the confirm button between its enabled look and its disabled look. It returns early
     * when sure_click is null, for example after the bindings are cleared.
     */
    private void openButton(boolean isOpen) {
        if (sure_click == null) {
            return;
        }
        if (isOpen) {
            sure_click.setEnabled(true);
            sure_click.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
        } else {
            sure_click.setEnabled(false);
            sure_click.setBackground(getResources().getDrawable(R.drawable.login_button_default_bg));
        }
    }

    /**
     * true puts the layer2 drawable on the first indicator and the round one on the second and
     * stores 0. false mirrors this and stores 1, so exactly one indicator looks selected at a
     * time.
     */
    private void checkDianzhang(boolean flsh) {
        if (flsh) {
            iv_brand_oneself.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_layer2));
            iv_brand_other.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_round));
            mRoleType = 0;
        } else {
            iv_brand_oneself.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_round));
            iv_brand_other.setImageDrawable(getResources().getDrawable(R.drawable.oval_bg_main_layer2));
            mRoleType = 1;
        }
    }

    @Override
    @OnClick({R.id.txt_basic_address, R.id.sure_click, R.id.ll_brand_oneself, R.id.ll_brand_other})
    public void onClick(View view) {

        // Ids other than these four fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_brand_oneself:
                checkDianzhang(true);
                break;
            case R.id.ll_brand_other:
                checkDianzhang(false);
                break;
            case R.id.txt_basic_address:
                // Passing true makes the address response open the picker as soon as the list is
                // parsed.
                getAddress(true);
                break;
            case R.id.sure_click:
                submitAction();
                break;
        }

    }

    /**
     * The checks run in order: phone present, phone format, name present, nickname present. The
     * first failure shows its own toast and stops, so only one message appears and no request is
     * sent. Example: phone "123" is non-empty but fails isMobilePhoneVerify, so the format toast
     * shows and the name is never checked. TextUtils.isEmpty only rejects zero length, so text
     * made only of spaces passes the presence checks.
     */
    private void submitAction() {

        UploadEmployeeParam param = new UploadEmployeeParam();
        if (!TextUtils.isEmpty(edt_employee_phone.getText().toString())) {
            // The phone is stored before its format check, but if a later check fails the param is
            // dropped, so nothing partial is sent.
            param.setPhone(edt_employee_phone.getText().toString());
            if (JudgeInfoUtils.isMobilePhoneVerify(edt_employee_phone.getText().toString())) {
                if (!TextUtils.isEmpty(edt_employee_name.getText().toString())) {
                    param.setUserName(edt_employee_name.getText().toString());
                    if (!TextUtils.isEmpty(edt_employee_nickname.getText().toString())) {
                        param.setNickName(edt_employee_nickname.getText().toString());
                        param.setRoleType(String.valueOf(mRoleType));
                        addEmployeeList(param);
                    } else {
                        showToast("请输入昵称");
                    }
                } else {
                    showToast("请输入姓名");
                }
            } else {
                showToast("手机号码格式错误");
            }
        } else {
            showToast("请输入手机号");
        }
    }


    /**
     * The request object and its callback are built first. The request only goes out when the
     * stored BrandCheckStatuBean has a non-empty brand id. Without one the tap does nothing and no
     * message is shown.
     */
    private void addEmployeeList(UploadEmployeeParam param) {
        BrandGoodsApi httpApi = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                showToast("添加成功");
                // Event point 2 is the value BrandEmployeeListActivity.onEvent reacts to by
                // reloading from the first page. The event must be posted before finish.
                EventBus.getDefault().post(new EventModel(2, param));
                finish();
            }
        });
        BrandCheckStatuBean bran = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (bran != null && !TextUtils.isEmpty(bran.getBrandId())) {
            ((BrandGoodsApi) httpApi).addBrandEmploye("01", bran.getBrandId(), param);
        }
    }


    /**
     * Fetches the whole address tree and reads its "list" array into ProvinceBean objects. When
     * isShow is false the data is parsed but not used. If the request fails a toast appears. If
     * "list" is missing, getJSONArray throws JSONException, which is only printed, so the user
     * sees nothing.
     */
    private void getAddress(boolean isShow) {
        new AddressApi(this, (response) -> {
            if (ApiHelper.filterError(response)) {
                try {
                    JSONArray arry = response.responseData.getJSONArray("list");
                    if (arry != null) {
                        ArrayList<ProvinceBean> provinceBeans = JSONUtils.getObjectList(arry, ProvinceBean.class);
                        if (isShow) {
                            showPopAddress(provinceBeans);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                showToast("获取地址失败");
            }
        }).getAllAddress(false);
    }

    private void showPopAddress(ArrayList<ProvinceBean> provinceBeans) {
        // The callback joins the province, city and area names with no separator, so names "A",
        // "B" and "C" are shown as "ABC".
        SelectCityBottomPop cityBottomPop = new SelectCityBottomPop(this, provinceBeans, (province, city, area) -> {
            String provinceStr = province.getAreaName();
            String cityStr = city.getAreaName();
            String areaStr = area.getAreaName();
            txt_basic_address.setText(StringUtil.getString(provinceStr) + StringUtil.getString(cityStr) + StringUtil.getString(areaStr));
        });
        // Tapping outside does not close the picker, so the user must finish or cancel through the
        // popup itself.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(cityBottomPop)
                .show();
    }

}
