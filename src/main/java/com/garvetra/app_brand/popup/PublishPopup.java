/*
 * Shows a bottom sheet with three publish entries: picture-text, video and live. On create it asks
 * the server whether the user is restricted; the reply sets mIsLimit and may replace tipMessage.
 * Each entry first logs an analytics event, then either shows tipMessage as a toast when
 * restricted or opens the matching publishing screen and closes the sheet.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.dynamic.PublishActivity;
import com.garvetra.app_brand.ui.live.PublishUserLivActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_brand.util.AnalysisUtil;
import com.tamsiree.rxkit.RxActivityTool;

import function.utils.JSONUtils;

import org.json.JSONException;

public class PublishPopup extends BottomPopupView {

    private Context mContext;

    // 是否被限制发布能力
    private boolean mIsLimit;

    // 提示信息
    private String tipMessage = "您涉嫌内容违规，暂不能发布内容";

    public PublishPopup(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Started before the buttons are wired; until its callback runs, mIsLimit keeps its
        // default false, so an early tap is treated as unrestricted.
        isLimitUser();

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //图文
        findViewById(R.id.tv_tw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported on every tap, whether or not publishing is allowed.
                AnalysisUtil.INSTANCE.reportData("release_pic");
                // A restricted user only sees the toast and the sheet stays open.
                if(mIsLimit){
                    ToastUtils.showShort(tipMessage);
                }else{
                    RxActivityTool.skipActivity(getContext(), PublishActivity.class);
                    dismiss();
                }
            }
        });

        //视频
        findViewById(R.id.tv_sp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalysisUtil.INSTANCE.reportData("release_video");
                if(mIsLimit){
                    ToastUtils.showShort(tipMessage);
                }else{
                    RxActivityTool.skipActivity(getContext(), PublishVideoActiviy.class);
                    dismiss();
                }

            }
        });
//直播
        findViewById(R.id.tv_zb).setOnClickListener(v -> {
            AnalysisUtil.INSTANCE.reportData("release_live");
            if(mIsLimit){
                ToastUtils.showShort(tipMessage);
            }else{
                // Live goes through startPublish, which opens the live screen and dismisses just
                // like the other two entries.
                startPublish(getContext());
            }
        });
    }

    private void startPublish(final Context context) {
      RxActivityTool.skipActivity(getContext(), PublishUserLivActivity.class);
        dismiss();
    }

    private void getConsumerLimitV12() {
        BrandGoodsApi brandGoodsApi = new BrandGoodsApi(getContext(), api -> {
            if (!ApiHelper.filterError(api)) {
                return;
            }
            Boolean aBoolean = JSONUtils.getObject(api.responseData, Boolean.class);
        });
        if (AppContext.getInstance().getAppPref().currentUserTypeIsCompany()) {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getCompanyId())) {
                brandGoodsApi.getConsumerLimitV12(brandcheckstatuBean.getCompanyId(), "2");
            }
        }
        else {
            BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
            if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
                brandGoodsApi.getConsumerLimitV12(brandcheckstatuBean.getStoreId(), "3");
            }
        }
    }

    /**
     * A reply that passes ApiHelper.filterError means no restriction. Any reply that fails it
     * marks the user restricted, and its msg field, when present and non-empty, becomes the toast
     * text; otherwise the default tip stays.
     */
    private void isLimitUser(){
        UserApi userApi = new UserApi(mContext, api -> {
            if (ApiHelper.filterError(api)) {
                mIsLimit = false;
                return;
            }
            mIsLimit = true;
            try {
                if(api == null || api.responseData == null || !api.responseData.has("msg") || TextUtils.isEmpty(api.responseData.getString("msg")) ){
                    return;
                }
                tipMessage = api.responseData.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        userApi.isLimitUser();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_fabu;
    }


}
