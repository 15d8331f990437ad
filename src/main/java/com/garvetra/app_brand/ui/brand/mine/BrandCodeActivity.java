/*
 * Shows a brand's code, name and logo, and copies the code when copy_click is tapped.
 * startActivity puts an UploadBrandParam in the intent under "brandCode". initView reads it back
 * under the same key and hands it to refreshBrandCode, which fills the views. The view fields are
 * set by ButterKnife.bind in onCreate through BrandCodeActivity_ViewBinding, and click handling
 * comes from the @OnClick method.
 */
package com.garvetra.app_brand.ui.brand.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.store.api.BrandStoreApi;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.user.model.v1.BrandInfoBean;
import com.wb.base.util.CopyButtonLibrary;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.imageview.CircleImageView;

public class BrandCodeActivity extends BaseActivity {

    @BindView(R.id.txt_brand_code)
    TextView txtBrandCode;
    @BindView(R.id.iv_brand_logo)
    CircleImageView iv_brand_logo;
    @BindView(R.id.copy_click)
    TextView copy_click;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("品牌商码")
                .setBackgroundColor(Color.parseColor("#FFF7F9"))
                .setStatusBarColor(Color.parseColor("#FFF7F9"))
                .builder();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .navigationBarColor("#FFFFFF")
                .statusBarDarkFont(true, 0.2f)
                .init();
        // getSerializableExtra returns null when no extra is stored under this key, and
        // refreshBrandCode checks for that.
        UploadBrandParam param = (UploadBrandParam) getIntent().getSerializableExtra("brandCode");
        refreshBrandCode(param);
    }

    private void refreshBrandCode(UploadBrandParam param){
        // With no parameter object the layout keeps whatever text and image it was inflated with.
        if (param == null){
            return;
        }

        // An empty or null code or name leaves the current text in place rather than blanking it.
        if (!TextUtils.isEmpty(param.getBrandCode())){
            txtBrandCode.setText(param.getBrandCode());
        }

        if (!TextUtils.isEmpty(param.getBrandName())){
            tv_brand_name.setText(param.getBrandName());
        }
        // Unlike the two text fields, the logo is loaded without an emptiness check, and the
        // default image resource is passed along with the path.
        ImageLoader.loadImage(this,iv_brand_logo,param.getLogoImgPath(), R.mipmap.icon_default_image);

    }
    /**
     * Requests store info through BrandStoreApi.getStoreInfoV1. The callback continues only when
     * ApiHelper.filterError accepts the response. It then parses responseData into BrandInfoBean
     * and updates the name (only if non-empty) and the logo, and leaves the code text as it is.
     */
    private void getBrandInfo(){
        new BrandStoreApi(mContext, api -> {

            if (ApiHelper.filterError(api)) {
                BrandInfoBean mData = JSONUtils.getObject(api.responseData, BrandInfoBean.class);
                if (mData!=null){
                    if (!TextUtils.isEmpty(mData.brandName)){
                        tv_brand_name.setText(mData.brandName);
                    }
                    ImageLoader.loadImage(this,iv_brand_logo,mData.brandLogo, R.mipmap.icon_default_image);
                }
            }
        }).getStoreInfoV1();
    }

    @Override
    protected void initData() {

    }
    /**
     * The key "brandCode" here must match the one read in initView, or the screen opens with
     * nothing filled in.
     */
    public static void startActivity(Context context,UploadBrandParam param) {
        Intent intent = new Intent(context, BrandCodeActivity.class);
        intent.putExtra("brandCode",param);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) searches the window's decor view, so the layout has to be in
        // place before this call fills the @BindView fields.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.copy_click})
    public void onViewClicked(View view) {
        // The handler checks the id even though copy_click is the only id registered in @OnClick.
        if (view.getId() == R.id.copy_click) {
            // A new CopyButtonLibrary is built on each tap, given the application context and the
            // TextView that holds the code.
            new CopyButtonLibrary(getApplicationContext(), txtBrandCode).init();
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_code;
    }


    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }
}
