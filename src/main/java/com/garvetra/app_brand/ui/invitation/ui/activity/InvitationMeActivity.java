/*
 * Form where the user enters the code of the person who invited them. The sure button checks that
 * the field is non-empty, then posts the text in an AddInvitationDTO; on success it opens the
 * inviter detail screen, otherwise it shows the server message as a toast.
 */
package com.garvetra.app_brand.ui.invitation.ui.activity;

import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.invitation.bean.param.AddInvitationDTO;
import com.garvetra.app_brand.ui.invitation.bean.vo.InvitationCodeVO;
import com.garvetra.app_brand.ui.invitation.ui.vh.InvitationMeVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

/**
 * 邀请我的人
 */
public class InvitationMeActivity extends BaseActivity<InvitationMeVH> {


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me;
    }

    @Override
    protected void initDatas() {
        setTitle("邀请我的人");
    }

    @Override
    protected void initEvents() {
        mVH.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; no trimming or format check is done, so the text
                // is sent exactly as typed.
                if (Utils.isEmpty(mVH.et_code.getText().toString())) {
                    IShowToast("请输入邀请码");
                } else {
                    doSubmit();
                }
            }
        });
    }

    private void doSubmit() {
        AddInvitationDTO dto = new AddInvitationDTO();
        dto.setInvitationCode(mVH.et_code.getText().toString());
        PostRequest request = IRequest.post(mContext, ApiConstants.填写邀请人邀请码.getUrl(), dto);
        request.loading(true)
                .execute(new AbstractResponse<RSBase<InvitationCodeVO>>() {
                    // The reply's data is not read; only isSuccess decides whether to move on.
                    @Override
                    public void onSuccess(RSBase<InvitationCodeVO> response) {
                        if (response.isSuccess()) {
                            // The detail screen queries the inviter again by itself, so nothing
                            // from this reply is passed along.
                            IStartActivity(InvitationMeDetailActivity.class);
                        } else {
                            IShowToast(response.getMsg());
                        }
                    }
                });
    }
}
