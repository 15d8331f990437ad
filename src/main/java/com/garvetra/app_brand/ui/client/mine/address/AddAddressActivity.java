/*
 * Shows a form for adding a new delivery address or editing an existing one, then submits it
 * through AddressApi.editAddress. The optional "address" extra decides the mode. When it is
 * present, initAddress pre-fills the form and the model's id goes into the request. When it is
 * absent, an empty id is sent. Province, city and district come only from the city picker (or the
 * model) and are kept in three fields. On a successful submit the screen posts a refresh event on
 * the bus and closes; on failure it stays open.
 */
package com.garvetra.app_brand.ui.client.mine.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CityPickerListener;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.AddressModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.mine.api.AddressApi;
import com.wb.base.enums.RefreshEvent;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.task.SimpleAsyncTask;
import function.utils.JudgeInfoUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

/**
 * 新增 / 编辑收货地址
 */
public class AddAddressActivity extends BaseActivity {

  @BindView(R.id.edt_user_name)
  EditText mEdtUserName;//输入用户姓名

  @BindView(R.id.edt_user_phone)
  EditText mEdtUserPhone;//输入电话

  @BindView(R.id.edt_address)
  TextView mEdtAddress;

  @BindView(R.id.edt_address_detail)
  EditText mEdtAddressDetail;//输入详细地址

  @BindView(R.id.btn_choose)
  ImageView btnChoose;

  @BindView(R.id.submit)
  TextView submit;

  /**
   * Parity of this counter is the default-address state: odd means default (icon_on), even means
   * not. It is sent as flag % 2, so only "0" or "1" leaves the screen.
   */
  private int flag = 0;//默认收货地址

  /**
   * These stay null until the picker confirms or initAddress copies them from the model; submit
   * refuses to send while areaName is empty.
   */
  private String areaName; // 选择地区
  private String cityName; // 选择地区
  private String provinceName; // 选择地区

  private AddressModel address;


  private String getUserName() {
    return mEdtUserName.getText().toString().trim();
  }

  private String getUserPhone() {
    return mEdtUserPhone.getText().toString().trim();
  }

  private String getAddressDetail() {
    return mEdtAddressDetail.getText().toString().trim();
  }

  @Override
  protected void setTitleBar() {
    // The model is read here rather than in initData, and initData relies on it already being set;
    // null means the form is in add mode.
    address = (AddressModel) getIntent().getSerializableExtra("address");
    String title = address == null ? "新增收货地址" : "编辑收货地址";
    NavigationBar.getInstance(this).setTitle(title).builder();

    new SimpleAsyncTask<Void>() {

      @Override
      protected Void doInBackground() {


        return null;
      }
    }.execute();

  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    // In add mode the fields keep their layout defaults and flag stays 0.
    if (address != null) {
      initAddress();
    }
  }


  private void initAddress() {
    // Copying the names means an edit that never reopens the picker still sends the stored
    // province, city and district.
    areaName = address.getAreaName();
    cityName = address.getCityName();
    provinceName = address.getProvinceName();

    // An empty or null value from the model is shown as an empty field.
    mEdtUserName.setText(TextUtils.isEmpty(address.getReceiveName()) ? "" : address.getReceiveName());
    // Places the cursor after the pre-filled name so typing continues at the end.
    mEdtUserName.setSelection(getUserName().length());
    mEdtUserPhone.setText(TextUtils.isEmpty(address.getReceivePhone()) ? "" : address.getReceivePhone());
    // Joined with no separator, whereas a picker choice is shown with " - " between parts; only
    // the display text differs.
    String area = address.getProvinceName() + address.getCityName() + address.getAreaName();
    mEdtAddress.setText(area);
    mEdtAddressDetail.setText(TextUtils.isEmpty(address.getAddress()) ? "" : address.getAddress());
    // Only a flag of exactly 1 counts as default; any other value starts the toggle at 0 (off).
    if (address.getDefaultFlag() == 1) {
      flag = 1;
      btnChoose.setImageResource(R.mipmap.icon_on);
    } else {
      flag = 0;
      btnChoose.setImageResource(R.mipmap.icon_off);
    }

  }

  @OnClick({R.id.edt_address, R.id.btn_choose, R.id.submit})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.edt_address://选择省市区
        showPickerView();
        break;
      case R.id.btn_choose:
        // Each tap adds one, so the state alternates by parity: 0 becomes 1 (odd, on), then 1
        // becomes 2 (even, off).
        flag = ++flag;
        if (flag % 2 != 0) {
          btnChoose.setImageResource(R.mipmap.icon_on);
        } else {
          btnChoose.setImageResource(R.mipmap.icon_off);
        }
        break;

      case R.id.submit: //提交
        addAddress();
        break;

    }
  }

  /**
   * 选择省市区
   */
  public void showPickerView() {
    CityPickerPopup popup = new CityPickerPopup(this);
    popup.setCityPickerListener(new CityPickerListener() {
      @Override
      public void onCityChange(String province, String city, String district) {

      }

      @Override
      public void onCityConfirm(String provinceName, String cityName, String districtName, View v) {
        // Confirming overwrites all three names at once, replacing any values taken from the
        // model.
        areaName = districtName;
        AddAddressActivity.this.cityName = cityName;
        AddAddressActivity.this.provinceName = provinceName;
        mEdtAddress.setText(provinceName + " - " + cityName + " - " + districtName);
      }
    });
    new XPopup.Builder(this)
        .asCustom(popup)
        .show();
  }

  /**
   * 新增地址 / 修改地址
   */
  private void addAddress() {

    // Checks run in this order and stop at the first failure with a toast: name, phone present,
    // phone format, detail, then region.
    if (StringUtils.isEmpty(getUserName())) {
      ToastUtils.show("请输入收件人姓名");
      return;
    }

    if (StringUtils.isEmpty(getUserPhone())) {
      ToastUtils.show("请输入联系电话");
      return;
    }

    if (!JudgeInfoUtils.isMobilePhoneVerify(getUserPhone())) {
      showToast("请输入正确的手机号");
      return;
    }

    if (StringUtils.isEmpty(getAddressDetail())) {
      ToastUtils.show("请输入详细地址");
      return;
    }

    if (StringUtils.isEmpty(areaName)) {
      ToastUtils.show("请选择城市");
      return;
    }


    // Sends flag % 2 as the default value, for example flag 3 sends "1", and the model id or "" in
    // add mode. Only a response that passes filterError posts the refresh event and closes the
    // screen.
    new AddressApi(this, api -> {
      if (ApiHelper.filterError(api)) {
        BusProvider.getInstance().post(RefreshEvent.地址添加成功);
        finish();
      }
    }).editAddress(getAddressDetail(), "", areaName, "", cityName, flag % 2 + "", address == null ? "" : address.getId(), "", provinceName, getUserName(),
        getUserPhone());

  }

  /**
   * Opens the form in add mode, with no extra.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, AddAddressActivity.class);
    context.startActivity(intent);
  }

  /**
   * Opens the form in edit mode; the model travels as a Serializable extra under the key
   * "address".
   */
  public static void start(Context context, AddressModel addressModel) {
    Intent intent = new Intent(context, AddAddressActivity.class);
    intent.putExtra("address", addressModel);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_address;
  }
}
