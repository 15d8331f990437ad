/*
 * Shows a centered two-button confirmation popup whose title, message and button labels come from
 * the constructor, and reports the tapped button through an optional listener. The constructor
 * only stores the texts; onCreate puts them into the views. There, an empty title or button label
 * falls back to a default Chinese text. A click reports 1 or 2 and then closes the popup.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;

/**
 * 活动编辑二次提示弹框
 */
public class ActivityManageAlertPopup extends CenterPopupView implements View.OnClickListener {

    private String mTitleStr;
    private String mMsgStr;
    private String mCancleStr;
    private String mOkStr;

    private TextView mTitleTV;
    private TextView mMsgTV;
    private Button mIgnoreBtn;
    private Button mSubmitBtn;

    private BtnClickListener btnClickListener;

    public ActivityManageAlertPopup(Context context, String title, String msg, String cancleStr, String okStr) {
        super(context);
        this.mTitleStr = title;
        this.mMsgStr = msg;
        this.mCancleStr = cancleStr;
        this.mOkStr = okStr;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mTitleTV = findViewById(R.id.txt_title);
        mMsgTV = (TextView) findViewById(R.id.msg_tv);
        mIgnoreBtn = (Button) findViewById(R.id.ignore_btn);
        mSubmitBtn = (Button) findViewById(R.id.submit_btn);

        if (TextUtils.isEmpty(mTitleStr)) {
            mTitleTV.setText("提示");
        } else {
            mTitleTV.setText(mTitleStr);
        }
        // The message has no fallback, so an empty or null msg leaves the message view blank.
        mMsgTV.setText(mMsgStr);

        if (TextUtils.isEmpty(mCancleStr)) {
            mIgnoreBtn.setText("取消");
        } else {
            mIgnoreBtn.setText(mCancleStr);
        }

        if (TextUtils.isEmpty(mOkStr)) {
            mSubmitBtn.setText("确定");
        } else {
            mSubmitBtn.setText(mOkStr);
        }

        mIgnoreBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ignore_btn:
                if (btnClickListener != null) {
                    btnClickListener.onSelect(1);
                }
                break;
            case R.id.submit_btn:
                if (btnClickListener != null) {
                    btnClickListener.onSelect(2);
                }
                break;
        }
        // Runs after the switch whichever view was tapped and whether or not a listener is set.
        // The listener is therefore called while the popup is still showing, and the popup closes
        // right after.
        dismiss();
    }

    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_manage_alert_coupon;
    }

    public interface BtnClickListener {
        /**
         * index is 1 for the ignore button and 2 for the submit button; no other value is sent.
         */
        void onSelect(int index);
    }
}
