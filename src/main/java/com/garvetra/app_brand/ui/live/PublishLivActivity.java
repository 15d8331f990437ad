/*
 * Collects the inputs for a new live broadcast and publishes it: a title, a cover image, a sticker
 * image, a list of goods and a purpose type. Picking the cover or the sticker first asks for
 * camera and storage permissions, then opens the picture selector with a request code.
 * onActivityResult previews the compressed image and uploads it, and the upload callback stores
 * the returned access path in mCoverUrl or mStickersUrl. Goods come back from SelectGoodsActivity
 * into mQueryDynamicGoods. The publish button runs checkParameters and then publish, whose success
 * response supplies the push stream URL and live id that startPublish hands to the anchor screen
 * before this screen finishes.
 */
package com.garvetra.app_brand.ui.live;

import android.Manifest;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.upload.ImageModel;
import com.garvetra.app_brand.http.upload.UploadImageApi;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.popup.SelectBrandPop;
import com.garvetra.app_brand.roomutil.commondef.LiveInfo;
import com.garvetra.app_brand.ui.dynamic.api.DynamicApi;
import com.garvetra.app_brand.ui.shop.goods.SelectGoodsActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;

import function.base.activity.BaseActivity;
import function.help.PictureSelectorHelper;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 创建直播视频
 */
public class PublishLivActivity extends BaseActivity {
    /**
     * chooseImage passes these request codes to the picker, and onActivityResult branches on them
     * to decide whether a picked image is the cover or the sticker.
     */
    public static final int REQUEST_CODE_SELECT_COVER = 0;
    public static final int REQUEST_CODE_SELECT_STICKERS = 1;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.iv_del_cover)
    ImageView ivDelCover;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.layout_select_goods)
    RelativeLayout layoutSelectGoods;
    @BindView(R.id.layout_brand)
    RelativeLayout layoutBrand;
    @BindView(R.id.iv_live_tags)
    ImageView mIvStickers;
    @BindView(R.id.iv_del_tags)
    ImageView ivDelTags;
    @BindView(R.id.bt_publish)
    Button btPublish;

    /**
     * Both URLs stay null until their upload succeeds, so checkParameters reports an image as
     * missing until the server has answered. publish sends both URLs and startPublish copies them
     * into LiveInfo.
     */
    public String mStickersUrl;
    public String mCoverUrl;
    @BindView(R.id.txt_type)
    TextView mTvLiveType;
    /**
     * Starts as an empty list in initData and is replaced wholesale by each goods selection.
     * getGoodsId and the goods-name text are both derived from it.
     */
    private List<GoodsModel> mQueryDynamicGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("发布直播").builder();
    }

    @Override
    protected void initView() {
        // Colours only the first character of the hint, and shrinks characters from index 6 to the
        // end to 12 dip; the true flag means dip. For a 10-character hint, index 0 is coloured and
        // indices 6 to 9 are small. The hint string needs at least six characters, or setSpan
        // rejects the range.
        SpannableString spannableString = new SpannableString(getString(R.string.input_title_hint));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff6582)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        edtContent.setHint(new SpannableString(spannableString));
    }

    @Override
    protected void initData() {
        mQueryDynamicGoods = new ArrayList<>();
    }

    private void chooseImage(int requestCode) {
        // RxPermissions emits one boolean that is true only when all three permissions are
        // granted. The picker result then reaches onActivityResult under requestCode.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(granted -> {
            if (granted) {
                PictureSelectorHelper.chooseImage(PublishLivActivity.this, true, requestCode);
            } else {
                ToastUtils.show("未授权权限，部分功能不能使用");
            }
        });
    }

    @OnClick({R.id.bt_publish, R.id.layout_select_goods, R.id.layout_brand, R.id.rl_choose_cover, R.id.rl_choose_stickers})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_publish:
                if (checkParameters()) {
                    publish();
                }
                break;
            case R.id.layout_select_goods:
                Intent intent = new Intent(this, SelectGoodsActivity.class);
                intent.putExtra("type", SelectGoodsActivity.LIVE);
                // The selection result is delivered to this callback, not to the request-code
                // branches in onActivityResult. A cancelled selection leaves the previous goods
                // list and label as they were.
                new AvoidOnResult(this).startForResult(intent, new AvoidOnResult.Callback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            mQueryDynamicGoods = (List<GoodsModel>) data.getSerializableExtra("INTENT_EXTRA_GOODS");
                            // Names are joined with commas, with the separator skipped after the
                            // last index. Goods named A, B and C display as "A,B,C".
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int i = 0; i < mQueryDynamicGoods.size(); i++) {
                                stringBuffer.append(mQueryDynamicGoods.get(i).getName());
                                if (mQueryDynamicGoods.size() - 1 != i) {
                                    stringBuffer.append(",");
                                }
                            }
                            txtGoodsName.setText(stringBuffer.toString());
                        }
                    }
                });
                break;
            case R.id.layout_brand:
                selectBrand();
                break;

            case R.id.rl_choose_cover:
                chooseImage(REQUEST_CODE_SELECT_COVER);
                break;
            case R.id.rl_choose_stickers:
                chooseImage(REQUEST_CODE_SELECT_STICKERS);
                break;
        }
    }

    /**
     * 上传封面图或壁纸
     */
    private void uploadImages(File file, boolean isCover) {
        // The callback runs when the upload responds, and it stores a URL only when
        // ApiHelper.filterError accepts the response. isCover picks the field to set, and a failed
        // upload keeps whatever URL was there before.
        UploadImageApi uploadImageApi = new UploadImageApi(this, object -> {
            if (ApiHelper.filterError(object)) {
                ImageModel imageModel = JSONUtils.getObject(object.responseData, ImageModel.class);
                if (isCover) {
                    mCoverUrl = imageModel.getAccessPath();
                } else {
                    mStickersUrl = imageModel.getAccessPath();
                }
            }
        });
        uploadImageApi.uploadImage(file);
    }

    //发布直播
    private void publish() {
        // On success the server response supplies pushSteamUrl and liveId. startPublish opens the
        // anchor screen, and finish then removes this form so going back does not return to it.
        DynamicApi api = new DynamicApi(this, response -> {
            if (ApiHelper.filterError(response)) {
                final String pushSteamUrl = JSONUtils.getString(response.responseData, "pushSteamUrl");
                String liveId = JSONUtils.getString(response.responseData, "liveId");
                showToast("发布成功");
                startPublish(pushSteamUrl, liveId);
                finish();
            }
        });
        // The purpose comes from the label text. If it equals the sales_goods string the purpose
        // is 带货, and any other text, including the default label, gives 品牌加盟.
        BaseEnumManager.PurposeType purposeType;
        String tyep = mTvLiveType.getText().toString();
        if (tyep.equals(getString(R.string.sales_goods))) {
            purposeType = BaseEnumManager.PurposeType.带货;
        } else {
            purposeType = BaseEnumManager.PurposeType.品牌加盟;
        }

        // The arguments are positional: the comma-joined goods ids, the purpose, the sticker URL,
        // the title, and the cover URL in both the fifth and seventh slots, with empty strings in
        // the sixth and eighth. Their order has to match DynamicApi.publishLive.
        api.publishLive(getGoodsId(), purposeType, mStickersUrl, edtContent.getText().toString(),
                mCoverUrl,
                "", mCoverUrl, "");
    }

    //开始直播
    private void startPublish(String pushSteamUrl, String liveId) {
        // Combines the form's current cover, sticker and title with the live id and push URL
        // returned by the server.
        LiveInfo liveInfo = new LiveInfo();
        liveInfo.setCover(mCoverUrl);
        liveInfo.setImageSticker(mStickersUrl);
        liveInfo.setLive_id(liveId);
        liveInfo.setTitle(edtContent.getText().toString());
        liveInfo.setPushSteamUrl(pushSteamUrl);
        CameraAnchorActivity.showLivingActivity(PublishLivActivity.this, liveInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used. It is previewed and uploaded from its compressed
        // path, and a null or empty selection leaves both the preview and the stored URL
        // untouched.
        if (requestCode == REQUEST_CODE_SELECT_STICKERS) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                String imagePath = localMediaList.get(0).getCompressPath();
                ImageLoader.loadImage(this, mIvStickers, localMediaList.get(0).getCompressPath());
                uploadImages(new File(imagePath), false);
            }
        } else if (requestCode == REQUEST_CODE_SELECT_COVER) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList != null && localMediaList.size() > 0) {
                String imagePath = localMediaList.get(0).getCompressPath();
                ImageLoader.loadImage(this, ivLiveCover, localMediaList.get(0).getCompressPath());
                uploadImages(new File(imagePath), true);
            }
        }
    }

    /**
     * Joins the goods ids with commas in list order. Ids 12 and 40 give "12,40", and a null or
     * empty list gives an empty string.
     */
    private String getGoodsId() {
        StringBuffer stringBuffer = new StringBuffer();
        if (null != mQueryDynamicGoods && mQueryDynamicGoods.size() > 0) {
            for (int i = 0; i < mQueryDynamicGoods.size(); i++) {
                stringBuffer.append(mQueryDynamicGoods.get(i).getId());
                if (mQueryDynamicGoods.size() - 1 != i) {
                    stringBuffer.append(",");
                }
            }
        }

        return stringBuffer.toString();
    }

    /**
     * 校验必要提交的参数
     */
    private boolean checkParameters() {
        // The checks run in a fixed order: cover, sticker, title, then goods. Only the first
        // missing item is reported, and publish is not called until all four pass.
        if (StringUtil.isEmpty(mCoverUrl)) {
            showToast("请添加封面");
            return false;
        }
        if (StringUtil.isEmpty(mStickersUrl)) {
            showToast("请选择壁纸");
            return false;
        }
        if (StringUtil.isEmpty(edtContent.getText().toString())) {
            showToast("请上传标题");
            return false;
        }
        if (null == mQueryDynamicGoods || mQueryDynamicGoods.size() == 0) {
            showToast("请选择商品");
            return false;
        }

        return true;
    }

    /**
     * 弹出选择品牌
     */
    private void selectBrand() {
        // The chosen string goes straight into mTvLiveType, and publish later compares that text
        // to decide the purpose type.
        SelectBrandPop popView = new SelectBrandPop(this, s -> {
            mTvLiveType.setText(s);
        });
        new XPopup.Builder(this)
                .asCustom(popView)
                .show();
    }
}
