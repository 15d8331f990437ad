/*
 * Bottom sheet with five buttons: WeChat friend, WeChat, QQ, fans and cancel. onCreate finds the
 * buttons and registers the popup as the click listener for all five, and onClick matches on the
 * view id; of these, only the cancel button leads to an action, which dismisses the sheet.
 */
package com.garvetra.app_brand.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;

public class LiveSharePopup extends BottomPopupView implements View.OnClickListener {
    private Button mWxFriendBtn;
    private Button mWxWechatBtn;
    private Button mQqBtn;
    private Button mFansBtn;
    private Button mCancelBtn;

    public LiveSharePopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mWxFriendBtn = findViewById(R.id.wx_friend_btn);
        mWxWechatBtn = findViewById(R.id.wx_wechat_btn);
        mQqBtn = findViewById(R.id.qq_btn);
        mFansBtn = findViewById(R.id.fans_btn);
        mCancelBtn = findViewById(R.id.cancel_btn);

        // All five buttons route to the one onClick below, so each action is added there by
        // matching its id.
        mWxFriendBtn.setOnClickListener(this);
        mWxWechatBtn.setOnClickListener(this);
        mQqBtn.setOnClickListener(this);
        mFansBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Any id other than cancel_btn passes through this method without effect.
        if (vId == R.id.cancel_btn) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_share_popup;
    }
}
