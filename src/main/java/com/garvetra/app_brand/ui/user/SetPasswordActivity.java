/*
 * Password-setting screen that checks the entered password and an agreement toggle before opening
 * UserMainActivity. The agreement state is kept in the tap counter i: an even value means agreed,
 * so the screen starts agreed and each tap on btn_choose flips it and swaps the icon. The
 * agreement and privacy links load server content by key and show it in WebViewActivity.
 * ButterKnife.bind in onCreate connects the fields and routes clicks to onViewClicked.
 */
package com.garvetra.app_brand.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.WebViewActivity;
import com.garvetra.app_brand.bean.AppConfigModel;
import com.garvetra.app_brand.helper.CommonApiHelper;
import com.garvetra.app_brand.ui.client.UserMainActivity;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.utils.system.KeyBoardUtils;

//设置密码页面
public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.setpassword_password)
    EditText setpasswordPassword;

    @BindView(R.id.setpassword_invitation_code)
    EditText setpasswordInvitationCode;

    @BindView(R.id.setpassword_submit)
    TextView setpasswordSubmit;

    @BindView(R.id.btn_choose)
    ImageView btnChoose;
    @BindView(R.id.txt_user_agreement)
    TextView btnYonghuxieyi;
    @BindView(R.id.txt_privacy)
    TextView btnYinsizhengce;
    /**
     * Counts taps on btn_choose, and its parity is the agreement state. For example, i=0 means
     * agreed, one tap gives i=1 and shows icon_noagree, and a second tap gives i=2 and shows
     * icon_agree again.
     */
    private int i=0;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("设置密码").builder();
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setpassword;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard on a finger-down touch that KeyBoardUtils judges to be outside the
        // focused view, then lets the event continue as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev))
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Opens this screen from the given context with an intent carrying no extras.
     */
    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext, SetPasswordActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated SetPasswordActivity_ViewBinding for this activity, filling the fields
        // and attaching the click listeners.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_choose, R.id.setpassword_submit, R.id.txt_user_agreement, R.id.txt_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_choose:
                i++;
                if (i % 2 == 0) {
                    btnChoose.setImageResource(R.mipmap.icon_agree);
                } else {
                    btnChoose.setImageResource(R.mipmap.icon_noagree);
                }
                break;
            case R.id.setpassword_submit:
                // The trimmed password must have at least 6 characters: "  12345 " trims to 5
                // characters and is rejected, while "abc123" passes.
                if (StringUtil.isEmpty(setpasswordPassword.getText().toString().trim()) ||
                        setpasswordPassword.getText().toString().trim().length()<6){
                    ToastUtils.show("输入密码格式错误");
                    return;
                }else {
                    // Only with an even counter, meaning agreed, does the screen move on to
                    // UserMainActivity; otherwise a toast asks for agreement and the screen stays.
                    if(i%2 ==0){
                        startActivity(UserMainActivity.class);
                    }else {
                        ToastUtils.show("请勾选同意《用户协议》和《隐私政策》");
                    }
                }
                break;
            //隐私政策
            case R.id.txt_privacy:
                // Loads the content stored under the key user_rivacy_policy and opens its
                // descriptions in WebViewActivity; the agreement case does the same with
                // user_agreement.
                CommonApiHelper.getInstance().getWebContent(this, "user_rivacy_policy",
                        (AppConfigModel appConfigModel) -> WebViewActivity.forward(SetPasswordActivity.this, "隐私协议", appConfigModel.getDescriptions()));
            break;
            //用户协议
            case R.id.txt_user_agreement:
                CommonApiHelper.getInstance().getWebContent(this, "user_agreement",
                        (AppConfigModel appConfigModel) -> WebViewActivity.forward(SetPasswordActivity.this, "用户协议", appConfigModel.getDescriptions()));
                break;
            default:
                break;
        }
    }
}
