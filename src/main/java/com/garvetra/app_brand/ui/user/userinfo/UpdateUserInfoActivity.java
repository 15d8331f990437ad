/*
 * Lets the user edit a profile: avatar, nickname, sex, birthday, city and signature. initData
 * loads the current values into the views, and the sex dialog, date picker and city popup write
 * their choice straight into the text views. The avatar goes its own way: a picked or photographed
 * image is uploaded, its access path kept in imagePath and saved at once. The title-bar button
 * reads every field back from the views into one update call, which on success posts an update
 * event and closes the screen.
 */
package com.garvetra.app_brand.ui.user.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.CityPickerListener;
import com.lxj.xpopupext.popup.CityPickerPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.popup.SelectPhoto;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.call.Callback;

import function.base.activity.BaseActivity;
import function.base.event.BusProvider;
import function.callback.ICallback;
import function.utils.DateUtils;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//更新用户信息
public class UpdateUserInfoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName; //用户名
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead; //头像
    @BindView(R.id.et_name)
    EditText etName; //昵称
    @BindView(R.id.tv_sex_choose)
    TextView tvSexChoose; //性别
    @BindView(R.id.tv_birthday_choose)
    TextView tvBirthdayChoose; //生日
    @BindView(R.id.tv_city_choose)
    TextView tvCityChoose; //城市
    @BindView(R.id.et_msg)
    EditText etMsg; //签名

    /**
     * These getters read the views at call time, so saving sends whatever the fields show,
     * including values loaded by setUserInfo and never edited.
     */
    private String getUserName() {
        return etName.getText().toString();
    }

    private String getUserSex() {
        return tvSexChoose.getText().toString();
    }

    private String getBirthday() {
        return tvBirthdayChoose.getText().toString();
    }

    private String getCity() {
        return tvCityChoose.getText().toString();
    }

    private String getDescription() {
        return etMsg.getText().toString();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("个人资料修改")
                .setRightText("完成")
                .setRightClickListener(v -> {
                    updateUserInfo();
                }).builder();
    }

    private StringListSelectDialog mDialog;
    /**
     * Filled in initView with the SexType constant names. getUserSex sends the chosen name through
     * SexType.getType, so the entries must match those names.
     */
    private ArrayList<String> sexList = new ArrayList<>();

    @Override
    protected void initView() {
        sexList.add(BaseEnumManager.SexType.女.name());
        sexList.add(BaseEnumManager.SexType.男.name());

    }

    @Override
    protected void initData() {
        // A null model is ignored by setUserInfo.
        new UserApi(this).getUserBasicInfo(model -> {
            setUserInfo(model);
        });
    }

    /**
     * imagePath is null unless an avatar upload succeeded during this visit. Sex is sent as the
     * SexType value turned into a string.
     */
    private void updateUserInfo() {
        new UserApi(this)
                .updateUserBasicInfo(imagePath, getUserName(), "" + BaseEnumManager.SexType.getType(getUserSex()), getBirthday(), getCity(), getDescription(), new ICallback() {

                    @Override
                    public void callback() {
                        showToast("更新成功");
                        BusProvider.getInstance().post(RefreshEvent.更新用户信息);//更新当前用户信息
                        finish();
                    }
                });
    }

    //显示用户信息
    public void setUserInfo(UserModel model) {
        if (model == null) return;
        ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, model.getImagePath());
        // tvName and etName both start from the nickname, but only etName is read back when
        // saving.
        tvName.setText(StringUtil.getString(model.getNickName()));
        etName.setText(StringUtil.getString(model.getNickName()));
        // The stored sex value is turned into a display name here and back again by
        // SexType.getType on save.
        tvSexChoose.setText(BaseEnumManager.SexType.getName(model.getSex()));
        tvBirthdayChoose.setText(StringUtil.getString(model.getBirthday()));
        tvCityChoose.setText(StringUtil.getString(model.getCity()));
        etMsg.setText(StringUtil.getString(model.getDescription()));
    }


    private void showSelectSex() {
        // The first call builds the dialog, which shows it. Later calls reuse the same instance and
        // call show().
        if (mDialog == null)
            mDialog = new StringListSelectDialog.Builder(mContext)
                    .setTitle("请选择性别")
                    .setData(sexList)
                    .setCallback(new Callback<String>() {
                        @Override
                        public void ok(String data) {
                            // The chosen name goes into the text view, where getUserSex picks it
                            // up.
                            tvSexChoose.setText(data);
                        }
                    })
                    .build();
        else
            mDialog.show();
    }

    private void showSelectPhoto() {
        SelectPhoto selectPhoto = new SelectPhoto(this);
        new XPopup.Builder(this)
                .asCustom(selectPhoto)
                .show();
    }

    //选择时间
    private void selectTime(TextView tv) {
        // The picked date is written as year-month-day text, and that string is what getBirthday
        // sends.
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> tv.setText(DateUtils.getTDate(date, "yyyy-MM-dd"))
        ).isDialog(true);
        // The six flags switch on the first three columns and off the last three, matching the
        // date-only format above.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }

    //选择地址
    public void showCity(TextView tv) {
        CityPickerPopup cityPickerPopup = new CityPickerPopup(this);
        cityPickerPopup.setCityPickerListener(new CityPickerListener() {
            @Override
            public void onCityConfirm(String province, String city, String area, View view) {
                // Only the city is kept; province and area are dropped, and onCityChange does
                // nothing.
                tv.setText(city);
            }

            @Override
            public void onCityChange(String province, String city, String area) {

            }
        });
        new XPopup.Builder(this)
                .asCustom(cityPickerPopup)
                .show();
    }

    @Override
    @OnClick({R.id.iv_user_head, R.id.tv_sex_choose, R.id.tv_birthday_choose, R.id.tv_city_choose})
    public void onClick(View v) {
        // Only the four ids bound by @OnClick reach here. Any other id falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_user_head: //选择图片
                showSelectPhoto();
                break;
            case R.id.tv_sex_choose: //选择性别
                showSelectSex();
                break;
            case R.id.tv_birthday_choose: //选择生日
                selectTime(tvBirthdayChoose);
                break;
            case R.id.tv_city_choose: //选择城市
                showCity(tvCityChoose);
                break;
        }
    }


    /**
     * Access path of the uploaded avatar. It is sent both by updateUserHead and by the later full
     * update.
     */
    private String imagePath;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择或拍照返回
        if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == PictureConfig.REQUEST_CAMERA) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first item is uploaded, from its compressed path. An empty or missing
            // result does nothing.
            if (list != null && list.size() > 0) {
                upLoadImg(list.get(0).getCompressPath());
            }
        }

    }


    /**
     * 上传头像
     */
    private void upLoadImg(String imgPath) {
        UploadImageApi uploadImageApi = new UploadImageApi(this, api -> {
            // On success the server's access path replaces imagePath, is shown in the avatar view
            // and saved at once. On failure imagePath keeps its earlier value.
            if (ApiHelper.filterError(api)) {
                ImageModel imageModel = JSONUtils.getObject(api.responseData, ImageModel.class);
                imagePath = imageModel.getAccessPath();
                ImageLoader.loadImage(ivUserHead.getContext(), ivUserHead, imagePath);
                updateUserHead(imagePath);
            } else {
                ToastUtils.show("更改失败");
            }
        });
        uploadImageApi.uploadImage(new File(imgPath));
    }

    /**
     * 更新头像
     */
    private void updateUserHead(String imgPath) {
        // Saves the avatar by itself and posts the same event as updateUserInfo, but leaves the
        // screen open.
        UserApi userApi = new UserApi(this);
        userApi.updateUserHead(imgPath, () -> {
            showToast("头像更新成功");
            BusProvider.getInstance().post(RefreshEvent.更新用户信息);//更新当前用户信息
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_user_info;
    }
}
