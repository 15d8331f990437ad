/*
 * Shows the single person who invited the current user. On start it posts the same inviter query
 * used by InvitationCodeActivity and switches the page's state layout: content with avatar,
 * nickname and code when an inviter with a non-empty code is returned, the empty state when none
 * is, and the network state plus a toast when the request reports failure. It takes no input and
 * sets no listeners.
 */
package com.garvetra.app_brand.ui.invitation.ui.activity;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.invitation.bean.vo.InvitationMeListVO;
import com.garvetra.app_brand.ui.invitation.bean.vo.InvitationMeVO;
import com.garvetra.app_brand.ui.invitation.ui.vh.InvitationMeDetailVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.imageloader.ImageLoader;

/**
 * 邀请我的人详情
 */
public class InvitationMeDetailActivity extends BaseListActivity<InvitationMeDetailVH, InvitationMeListVO> {


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me_detail;
    }

    @Override
    protected void initDatas() {
        setTitle("邀请我的人");
        doLoadMyInvitationList();
    }

    @Override
    protected void initEvents() {

    }

    private void doLoadMyInvitationList() {
        PostRequest request = IRequest.post(mContext, ApiConstants.获取邀请我的人的信息.getUrl());
        request.loading(true)
                .execute(new AbstractResponse<RSBase<InvitationMeVO>>() {
                    @Override
                    public void onSuccess(RSBase<InvitationMeVO> response) {
                        if (response.isSuccess()) {
                            // Same test as InvitationCodeActivity's routing; a null data object or
                            // a blank code gives the empty state instead of content.
                            if (response.getData() != null && !Utils.isEmpty(response.getData().getInvitationCode())) {
                                // 已有邀请我的人
                                mStateLayoutManager.showContent();
                                ImageLoader.loadImage(mContext, mVH.iv_avatar, response.getData().getAvatar());
                                mVH.tv_name.setText(response.getData().getNickName());
                                mVH.tv_code.setText("邀请码：" + response.getData().getInvitationCode());
                            } else {
                                // 尚无邀请我的人
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            // A failed result is shown as the network state even though the server
                            // did answer; the toast carries the actual message.
                            mStateLayoutManager.showNetwork();
                            IShowToast(response.getMsg());
                        }
                    }
                });
    }
}
