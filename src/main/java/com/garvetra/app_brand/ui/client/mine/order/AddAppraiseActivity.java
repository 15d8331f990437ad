/*
 * Lets a buyer rate an order, write a review and attach photos, then submits the review in two
 * chained network steps. The static launcher passes the product image URL and the order id,
 * initDatas builds the request object and a four-column photo grid capped at nine, and initEvents
 * wires the add-photo slot, the rating bar and the submit button. Picking a photo first asks for
 * camera and storage permissions, and the picker's results come back in onActivityResult as local
 * file paths. On submit the photos are uploaded first, and only the access paths returned by that
 * upload are joined into the review request sent by doSubmit, which closes the screen on success.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.ui.client.mine.order.bean.param.AddAppraiseDTO;
import com.garvetra.app_brand.ui.client.mine.star.api.StarApi;
import com.garvetra.app_brand.ui.client.mine.vh.AddAppraiseVH;
import com.garvetra.app_brand.ui.user.adapter.ImageAdapter;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;

import function.help.PictureSelectorHelper;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 描述：添加评价
 */
public class AddAppraiseActivity extends BaseActivity<AddAppraiseVH> {

    /**
     * Local compressed paths of the picked photos; the adapter shares this same list, so it must
     * be changed in place and followed by a notify call.
     */
    private ArrayList<String> paths;
    private ImageAdapter imageAdapter;
    /**
     * Built up across the screen: order id in initDatas, star from the rating bar, text on submit,
     * and image URLs after the upload.
     */
    private AddAppraiseDTO mDto;
    private String query_imageUrl;
    private String query_orderId;


    /**
     * Reads the two extras put in by showAddAppraiseActivity, so the keys here must match the ones
     * used there.
     */
    @Override
    protected void initIntentExtras(Bundle extras) {
        super.initIntentExtras(extras);
        // 商品图片
        query_imageUrl = extras.getString("imageUrl");
        // 订单Id
        query_orderId = extras.getString("orderId");
    }

    public static void showAddAppraiseActivity(Context context, String imageUrl, String orderId) {
        Intent intent = new Intent(context, AddAppraiseActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_appraise;
    }

    @Override
    protected void initDatas() {
        setTitle("评价晒单");
        // The star is only set when the user moves the rating bar, so an untouched bar leaves
        // whatever default AddAppraiseDTO has.
        mDto = new AddAppraiseDTO();
        mDto.setOrderId(query_orderId);
        // 商品图片
        ImageLoader.loadImage(mContext, mVH.iv_goods_image, query_imageUrl);
        // 图片
        mVH.image_list.setLayoutManager(new GridLayoutManager(this, 4));
        // Spacing is given in dp and converted to pixels for this device before being handed to
        // the decoration.
        mVH.image_list.addItemDecoration(new GridSpaceItemDecoration(4, DimensUtils.dip2px(this, 5), false));
        paths = new ArrayList<>();
        // Nine is the photo cap; chooseImage uses the same nine to work out how many more can be
        // picked.
        imageAdapter = new ImageAdapter(this, 9, paths);
        mVH.image_list.setAdapter(imageAdapter);
    }

    @Override
    protected void initEvents() {
        imageAdapter.setonAddPicClickListener(new onAddPicClickListener() {
            @Override
            public void onAddPicClick(int position) {
                chooseImage();
            }
        });

        mVH.rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only user changes update the request, so a rating set from code neither changes
                // the star nor the label.
                if (fromUser) {
                    // The cast truncates, so a rating of 3.5 sends star 3 and shows the middle
                    // label; 5 shows the good label, 1 or less the bad one, and anything between
                    // the middle one.
                    mDto.setStar((int) rating);
                    if (rating >= 5) {
                        mVH.appraise_result_tv.setText("好评");
                    } else if (rating <= 1) {
                        mVH.appraise_result_tv.setText("差评");
                    } else {
                        mVH.appraise_result_tv.setText("中评");
                    }
                }
            }
        });

        mVH.tv_bootom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isEmpty(mVH.et_msg.getText().toString())) {
                    IShowToast("请输入评价内容");
                    return;
                }

                if (Utils.isEmpty(mVH.et_msg.getText().toString())) {
                    IShowToast("请输入评价内容");
                    return;
                }
                // At least one photo is required, because the review is only sent from the upload
                // callback.
                if (paths.size() <= 0) {
                    IShowToast("请上传图片");
                    return;
                }

                // The text goes into the request now because doSubmit later sends this same object
                // after the upload returns.
                mDto.setContent(mVH.et_msg.getText().toString());
                // 上传照片
                uploadImages(getUploadFiles());
            }
        });

    }

    /**
     * 选择图片
     */
    private void chooseImage() {
        // The single boolean is true only when all three permissions are granted; a partial grant
        // takes the denial branch.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // Limits the picker to the free slots: with three photos already chosen,
                        // at most six more can be picked.
                        PictureSelectorHelper.chooseImage(AddAppraiseActivity.this, 9 - paths.size());
                    } else {
                        //未授权权限 部分功能不能使用
                        ToastUtils.show("未授权权限，部分功能不能使用");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择的请求码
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

    /**
     * 上传图片
     */
    private void uploadImages(ArrayList<File> uploadFiles) {
        new UploadImageApi(this, request -> {
            // Drops the upload result once the activity is finishing, so no review is submitted
            // after the screen has closed.
            if (mContext.isFinishing()) return;
            if (ApiHelper.filterError(request)) {
                // Expects a "data" array of uploaded image records; when it is missing nothing
                // more happens and no review is sent.
                JSONArray data = JSONUtils.getJSONArray(request.responseData, "data", null);
                if (data != null) {
                    List<ImageModel> models = JSONUtils.getObjectList(data, ImageModel.class);
                    // Joins access paths with commas, skipping the comma before the first one:
                    // paths a and b give "a,b".
                    String imgPaths = "";
                    for (int i = 0; i < models.size(); i++) {
                        if (!Utils.isEmpty(imgPaths)) {
                            imgPaths += ",";
                        }
                        imgPaths += models.get(i).getAccessPath();
                    }
                    doSubmit(imgPaths);
                }
            }
        }).uploadImages(uploadFiles);
    }

    /**
     * 获取上传用的文件列表
     */
    private ArrayList<File> getUploadFiles() {
        // Turns each stored path into a File in the same order, so uploaded images keep the grid
        // order.
        ArrayList<File> list = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            list.add(new File(paths.get(i)));
        }
        return list;
    }

    /**
     * 提交评价
     */
    private void doSubmit(String imgPaths) {
        // The comma-joined upload paths are the last field filled before the request is sent; a
        // successful reply shows a toast and closes the screen.
        mDto.setImgPaths(imgPaths);
        new StarApi(AddAppraiseActivity.this, request -> {
            if (ApiHelper.filterError(request)) {
                IShowToast("评价成功");
                finish();
            }
        }).getCommentOrder(mDto);
    }
}
