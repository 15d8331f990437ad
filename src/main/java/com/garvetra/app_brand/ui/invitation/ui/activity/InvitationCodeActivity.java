/*
 * Screen showing the user's own recommendation code. On start it posts one request and fills the
 * code and an invite message from the reply. Its taps open the list of people the user invited, a
 * web page with the invitation explanation, or, after a second request asking who invited the
 * user, one of two screens depending on whether an inviter is already recorded. Both requests show
 * a loading indicator and report a failed result through a toast with the server message.
 */
package com.garvetra.app_brand.ui.invitation.ui.activity;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.invitation.bean.vo.InvitationCodeVO;
import com.garvetra.app_brand.ui.invitation.bean.vo.InvitationMeVO;
import com.garvetra.app_brand.ui.invitation.ui.vh.InvitationCodeVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

/**
 * 推荐邀请码
 */
public class InvitationCodeActivity extends BaseActivity<InvitationCodeVH> {


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitationcode;
    }

    @Override
    protected void initDatas() {
        setTitle("推荐邀请码");
        // The code and message text views are filled only when this request answers; nothing here
        // retries it, so a failure leaves them as laid out apart from the toast.
        doLoad();
    }

    @Override
    protected void initEvents() {
        mVH.ll_my_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(MyInvitationActivity.class);
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLoadMyInvitationList();
            }
        });
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mVH.txt_explain.setOnClickListener(view -> {
            // The explanation text is fetched again on each tap, and the web page opens only from
            // the helper's callback, with the model's content as its body.
            CommonApiHelper.getInstance().getInviteContent(this, model -> {
                WebViewActivity.forward(this, "邀请说明", model.getContent());
            });
        });
    }

    private void doLoad() {
        PostRequest request = IRequest.post(mContext, ApiConstants.推荐邀请码.getUrl());
        request.loading(true)
                .execute(new AbstractResponse<RSBase<InvitationCodeVO>>() {
                    @Override
                    public void onSuccess(RSBase<InvitationCodeVO> response) {
                        // Three outcomes: a failed result shows the server message, success
                        // without data shows a fixed error toast, and only success with data fills
                        // both text views.
                        if (response.isSuccess()) {
                            if (response.getData() != null) {
                                mVH.tv_code.setText(Utils.noNull(response.getData().getInvitationCode()));
                                mVH.tv_msg.setText("您的好友" + Utils.noNull(response.getData().getNickName()) + "邀请你加入直播招商");
                            } else {
                                IShowToast("数据获取失败");
                            }
                        } else {
                            IShowToast(response.getMsg());
                        }
                    }
                });
    }

    private void doLoadMyInvitationList() {
        PostRequest request = IRequest.post(mContext, ApiConstants.获取邀请我的人的信息.getUrl());
        request.loading(true)
                .execute(new AbstractResponse<RSBase<InvitationMeVO>>() {
                    @Override
                    public void onSuccess(RSBase<InvitationMeVO> response) {
                        if (response.isSuccess()) {
                            // An inviter counts as recorded only when the data is present and its
                            // invitation code is non-empty; a null data object or a blank code
                            // both route to the entry screen, where the user submits an inviter's
                            // code. InvitationMeDetailActivity repeats this request with the same
                            // test.
                            if (response.getData() != null && !Utils.isEmpty(response.getData().getInvitationCode())) {
                                // 已有邀请我的人
                                IStartActivity(InvitationMeDetailActivity.class);
                            } else {
                                // 尚无邀请我的人
                                IStartActivity(InvitationMeActivity.class);
                            }
                        } else {
                            IShowToast(response.getMsg());
                        }
                    }
                });
    }
}
