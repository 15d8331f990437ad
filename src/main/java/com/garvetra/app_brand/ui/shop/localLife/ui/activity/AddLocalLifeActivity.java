/*
 * Collects the fields of a new local life coupon and submits them. Images chosen in the picker go
 * into paths, which ImageAdapter shares for its grid. Category, validity times and the use notice
 * are filled through a popup, a time picker and a result activity. On commit, every field is
 * checked first. The images are then uploaded, and the returned access paths are joined into one
 * string. Last, the filled mDto is posted, and on success the screen returns RESULT_OK and
 * finishes.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.popup.SelectIndustryPop;
import com.garvetra.app_brand.ui.shop.localLife.bean.param.AddLocalLifeDTO;
import com.garvetra.app_brand.ui.shop.localLife.ui.vh.AddLocalLifeVH;
import com.garvetra.app_brand.ui.shop.model.CommonCategoryModel;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.help.PictureSelectorHelper;
import function.utils.ArrayUtils;
import function.utils.DateUtils;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddLocalLifeActivity extends BaseActivity<AddLocalLifeVH> {

    /**
     * The same list object is handed to ImageAdapter, so appending to it and then calling
     * notifyDataSetChanged refreshes the grid without a new adapter.
     */
    private ArrayList<String> paths;
    private ImageAdapter imageAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_add;
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("添加本地生活券");
        // Four columns per row, with 5dp gaps converted to pixels for the item decoration.
        mVH.image_list.setLayoutManager(new GridLayoutManager(this, 4));
        mVH.image_list.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));

        paths = new ArrayList<>();
        // The limit of 9 matches chooseImage, which asks the picker for 9 - paths.size() more
        // images.
        imageAdapter = new ImageAdapter(this, 9, paths);
        mVH.image_list.setAdapter(imageAdapter);

    }

    @Override
    protected void initEvents() {
        imageAdapter.setonAddPicClickListener(new onAddPicClickListener() {
            @Override
            public void onAddPicClick(int id) {
                chooseImage();
            }
        });

        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start and end time share selectTime, which writes the formatted date back into
                // whichever view was passed.
                selectTime(mVH.tv_start_time);
            }
        });

        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(mVH.tv_end_time);
            }
        });
        //选择使用说明
        mVH.tv_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AvoidOnResult delivers the result of LocalLifeUseMessageActivity to this
                // callback, and the text changes only for RESULT_OK with a non-null intent
                // carrying a "message" extra.
                new AvoidOnResult(mContext).startForResult(LocalLifeUseMessageActivity.class, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK && data != null) {
                            mVH.tv_use.setText(data.getStringExtra("message"));
                        }
                    }
                });
            }
        });

        //选择生活券
        mVH.et_type.setOnClickListener(view -> selectLifeType());

        mVH.btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images are checked before any text field, so an empty image list is reported
                // first.
                if (paths == null || paths.size() <= 0) {
                    IShowToast("请选择图片");
                    return;
                }
                // doCheck returns true when a field is empty, so each nested level is reached only
                // when the previous field has text; the first empty field in this order shows its
                // toast and stops the chain, and the end time is checked before the start time.
                if (!doCheck(mVH.et_name, "请输入名称")) {
                    if (!doCheck(mVH.et_type, "请输入分类")) {
                        if (!doCheck(mVH.et_repertory, "请输入库存")) {
                            if (!doCheck(mVH.et_original_price, "请输入原价")) {
                                if (!doCheck(mVH.et_price, "请输入现价")) {
                                    if (!doCheck(mVH.tv_end_time, "请选择有效结束时间")) {
                                        if (!doCheck(mVH.tv_start_time, "请选择有效开始时间")) {
                                            if (!doCheck(mVH.tv_use, "请输入使用使用")) {
                                                // Submission does not happen here; doSubmit runs
                                                // only from the upload callback, after the image
                                                // URLs are known.
                                                uploadImages(getUploadFiles());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds the models last shown by showSelectCategory, in the same order as the names in its
     * list.
     */
    private ArrayList<CommonCategoryModel> commonCategoryModels;

    /**
     * 底部列表选择生活券类型
     */
    private void showSelectCategory(ArrayList<CommonCategoryModel> commonCategoryModels) {
        this.commonCategoryModels = commonCategoryModels;
        ArrayList<String> list = new ArrayList<>();
        // Names are collected in model order, so the position the popup reports indexes straight
        // back into commonCategoryModels.
        for (int i = 0; i < commonCategoryModels.size(); i++) {
            list.add(commonCategoryModels.get(i).getName());
        }
        new XPopup.Builder(this).asBottomList("请选择生活券类型", ArrayUtils.getStringArray(list), new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                CommonCategoryModel model = commonCategoryModels.get(position);
                mDto.setLevelOneId(model.getId() + "");
                mVH.et_type.setText(text);
            }
        }).show();
    }

    private void selectLifeType() {
        // Fetches the category tree and opens SelectIndustryPop on it; the popup cannot be
        // dismissed by touching outside, so a selection or an explicit close is needed.
        CommonApiHelper.getInstance().getAllCategory(this, 2, 0, list -> {
            SelectIndustryPop popView = new SelectIndustryPop(this, list, new SelectIndustryPop.SelectResultCallback() {
                @Override
                public void result(CommonCategoryModel level1, CommonCategoryModel level2, CommonCategoryModel level3) {

                    // Each deeper non-null level overwrites both the shown text and the id stored
                    // in levelOneId, so the deepest chosen level wins. For example, level1 id 5
                    // and level2 id 8 with no level3 leave the text of level2 and the id "8". The
                    // id becomes "0" only when level1 is null.
                    if (level1 != null) {
                        mVH.et_type.setText(level1.getName());
                        mDto.setLevelOneId(level1.getId() + "");
                    } else {
                        mDto.setLevelOneId("0");
                    }
                    if (level2 != null) {
                        mVH.et_type.setText(level2.getName());
                        mDto.setLevelOneId(level2.getId() + "");
                    } else if (level1 == null) {
                        mDto.setLevelOneId("0");
                    }
                    if (level3 != null) {
                        mVH.et_type.setText(level3.getName());
                        mDto.setLevelOneId(level3.getId() + "");
                    } else if (level1 == null) {
                        mDto.setLevelOneId("0");
                    }
                }
            });
            XPopup.Builder builder = new XPopup.Builder(AddLocalLifeActivity.this).dismissOnTouchOutside(false);
            builder.asCustom(popView).show();
        });
    }

    /**
     * check string
     */
    private boolean doCheck(TextView textView, String msg) {
        // A true result means the field is empty and its toast was shown, so callers treat true as
        // a failed check.
        boolean b = Utils.isEmpty(textView.getText().toString());
        if (b) {
            IShowToast(msg);
        }
        return b;
    }

    /**
     * 选择图片
     */
    private void chooseImage() {
        // The three permissions are requested together, and the picker opens only if all are
        // granted. For example, with 3 images already chosen, it allows 6 more.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PictureSelectorHelper.chooseImage(this, 9 - paths.size());
                    } else {
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    /**
     * 选择时间
     */
    private void selectTime(TextView mv) {
        //时间选择器
        TimePickerBuilder pvTime = new TimePickerBuilder(this, (date, v) -> {
            // Minute precision; the same text is read back unchanged as the validity time in
            // doSubmit.
            mv.setText(DateUtils.getTDate(date, "yyyy-MM-dd HH:mm"));
        }).isDialog(true);
        // Enables the first five picker columns and turns off the last, matching the minute-level
        // format written above.
        pvTime.setType(new boolean[]{true, true, true, true, true, false});
        pvTime.build().show();
    }

    /**
     * Fuction: 图片上传
     */
    private void uploadImages(ArrayList<File> files) {
        new UploadImageApi(this, new BaseRestApi.IResponseListener() {
            @Override
            public void onResponse(BaseRestApi api) {
                // The upload reply can arrive after the screen has closed, so it is dropped then,
                // and nothing is submitted.
                if (mContext.isFinishing()) { // 页面已经退出
                    return;
                }
                // Only a reply that passes ApiHelper.filterError and carries a "data" array leads
                // to doSubmit; otherwise the form stays open with nothing posted.
                if (ApiHelper.filterError(api)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<ImageModel> list = JSONUtils.getObjectList(jsonArray, ImageModel.class);
                        String imgUrl = "";
                        for (int i = 0; i < list.size(); i++) {
                            // A comma goes in only once something has been added, so paths "a.jpg"
                            // and "b.jpg" become "a.jpg,b.jpg" with no leading comma.
                            if (!Utils.isEmpty(imgUrl)) {
                                imgUrl += ",";
                            }
                            imgUrl += list.get(i).getAccessPath();
                        }
                        doSubmit(imgUrl);
                    }
                }
            }
        }).uploadImages(files);
    }

    /**
     * 图片路径转file
     */
    private ArrayList<File> getUploadFiles() {
        // Files keep the order of paths, which is the order the images were picked.
        ArrayList<File> files = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }
        return files;
    }

    /**
     * 提交
     */
    AddLocalLifeDTO mDto = new AddLocalLifeDTO();

    private void doSubmit(String images) {
        mDto.setName(mVH.et_name.getText().toString());
        mDto.setImage(images);
        // Prices and stock are parsed from the text fields here, after doCheck has confirmed only
        // that they are non-empty.
        mDto.setOriginalPrice(Utils.strToDouble(mVH.et_original_price.getText().toString()));
        mDto.setPrice(Utils.strToDouble(mVH.et_price.getText().toString()));
        mDto.setStock(Utils.strToInt(mVH.et_repertory.getText().toString()));
        mDto.setUseNotice(mVH.tv_use.getText().toString());
        mDto.setValidityEndTime(mVH.tv_end_time.getText().toString());
        mDto.setValidityStartTime(mVH.tv_start_time.getText().toString());

        // The DTO is wrapped in BaseDTO and posted with a loading indicator. A failed business
        // response keeps the screen open and shows the server message.
        IRequest.post(this, ApiConstants.添加本地生活券.getUrl(), new BaseDTO<>(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase response) {
                        if (response.isSuccess()) {
                            IShowToast("添加成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            IShowToast(response.getMsg());
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request code is handled. The compressed path of each item is appended,
        // so uploads use compressed files, and an empty selection leaves the grid untouched.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia localMedia = selectList.get(i);
                    paths.add(localMedia.getCompressPath());
                }
                imageAdapter.notifyDataSetChanged();
            }
        }

    }
}
