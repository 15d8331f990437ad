/*
 * Collects a real name, an ID number and two uploaded card images, then submits them for identity
 * verification. initView reads the stored user; if that user is already verified, it fills and
 * locks the two text fields and hides the isauth section. Tapping either image area records the
 * slot in flag, asks for camera and storage permissions and opens the picker. onActivityResult
 * uploads the first picked image. The upload callback stores the returned access path in
 * frontIdCardImagePath or backIdCardImagePath and shows the image. Submit checks all four inputs
 * before calling authIdentity.
 */
package com.garvetra.app_brand.ui.set;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.popup.TipPayPSWDialog;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CompleteAuthActivity extends BaseActivity {
    @BindView(R.id.auth_name)
    EditText authName;
    @BindView(R.id.auth_idcard)
    EditText authIdcard;
    @BindView(R.id.auth_sfzzm_tv)
    TextView authSfzzmTv;
    @BindView(R.id.iv_identity_card_front)
    ImageView authSfzzmImg;
    @BindView(R.id.auth_sfzzm)
    RelativeLayout authSfzzm;
    @BindView(R.id.auth_sfzfm_tv)
    TextView authSfzfmTv;
    @BindView(R.id.auth_sfzfm_img)
    ImageView authSfzfmImg;
    @BindView(R.id.auth_sfzfm)
    RelativeLayout authSfzfm;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.isauth)
    LinearLayout isauth;

    /**
     * Server access paths from the upload response, not local files; submit will not send while
     * either one is empty.
     */
    private String frontIdCardImagePath, backIdCardImagePath;

    /**
     * Replaced by each successful upload's list; only its first entry is read.
     */
    private ArrayList<ImageModel> imageModels = new ArrayList<>();


    /**
     * 0 before any tap, 1 after tapping the auth_sfzzm area, 2 after auth_sfzfm; uploadImages
     * treats every value except 1 as the auth_sfzfm slot.
     */
    private int flag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_completeauth;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        UserModel user = AppContext.getInstance().getAppPref().getUserInfo();
        // Only the value 1 counts as verified; any other value leaves the fields editable and the
        // isauth section visible.
        if(user.getCompleteAuth()==1){
            authName.setText(user.getRealName());
            authIdcard.setText(user.getIdcard());
            isauth.setVisibility(View.GONE);
            authName.setEnabled(false);
            authIdcard.setEnabled(false);
        }else{
            isauth.setVisibility(View.VISIBLE);
        }


    }

    private void uploadImages(ArrayList<File> files) {
        final int slot = flag;
        new UploadImageApi(this, api -> {
            // Drops the result once isDestroy is set, so Glide and the views are not touched on a
            // destroyed screen.
            if (isDestroy) return;
            if (ApiHelper.filterError(api)) {
                // The list sits under the data key of responseData; if the array is missing, both
                // paths and both images stay unchanged.
                JSONArray array = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (array != null) {
                    imageModels = (ArrayList<ImageModel>) JSONUtils.getObjectList(array, ImageModel.class);
                    if (imageModels != null && imageModels.size() > 0) {
                        // The slot is taken from flag when the upload starts, so the image lands
                        // in the slot it was picked for.
                        if(slot==1){
                            frontIdCardImagePath =imageModels.get(0).getAccessPath();
                            Glide.with(this).load(imageModels.get(0).getAccessPath()).into(authSfzzmImg);
                            authSfzzmTv.setVisibility(View.GONE);
                        }else {
                            backIdCardImagePath=imageModels.get(0).getAccessPath();
                            Glide.with(this).load(imageModels.get(0).getAccessPath()).into(authSfzfmImg);
                            authSfzfmTv.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }).uploadImages(files);
    }

    /**
     * Launches with no extras, so all state comes from the stored user.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CompleteAuthActivity.class);
        context.startActivity(intent);
    }





    @OnClick({R.id.auth_sfzzm, R.id.auth_sfzfm, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auth_sfzzm:
                flag = 1;
                chooseImage();
                break;
            case R.id.auth_sfzfm:
                flag = 2;
                chooseImage();
                break;
            case R.id.submit:
                // Checks run in this order and stop at the first gap; for example, with name and
                // number filled but no images picked, only the front-photo toast appears.
                if (StringUtil.isEmpty(authName.getText().toString().trim())){
                    ToastUtils.show("请输入姓名");
                }else if (StringUtil.isEmpty(authIdcard.getText().toString().trim())){
                    ToastUtils.show("请输入身份证号码");
                }else if (StringUtil.isEmpty(frontIdCardImagePath)){
                    ToastUtils.show("请上传身份证正面照片");
                } else if (StringUtil.isEmpty(backIdCardImagePath)){
                    ToastUtils.show("请上传身份证反面照片");
                }else{
                    // authIdentity takes the back path first, then the front path, the ID number
                    // and the name.
                    new UserApi(this, api -> {
                        if (ApiHelper.filterError(api)) {
                            //刷新个人信息
                            CommonApiHelper.getInstance().getUserInfo(this, null);

                            new XPopup.Builder(this)
                                      .asCustom(new TipPayPSWDialog(this))
                                      .show();

                        }
                    }).authIdentity(backIdCardImagePath,frontIdCardImagePath,authIdcard.getText().toString().trim(),authName.getText().toString().trim());
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code is handled; other results stop after super.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first selection's compressed path is uploaded, so picking several
                // images still fills only one slot.
                uploadImages(getUploadFiles(selectList.get(0).getCompressPath()));
            }
        }
    }

    /**
     * Returns a one-element list holding the file at s, whichever slot flag names.
     */
    private ArrayList<File> getUploadFiles(String s) {
        ArrayList<File> files = new ArrayList<>();
        if(flag==1){
            files.add(new File(s));
        }else{
            files.add(new File(s));
        }
        return files;
    }

    private void chooseImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The picker opens only when all three permissions are granted; otherwise a toast says
        // some features are unavailable, and flag keeps the value set by the tap.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                PictureSelectorHelper.chooseImage(this, 1);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("实名认证").builder();
    }
}
