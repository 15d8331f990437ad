/*
 * Lets the user edit their nickname. initData fills the field from the stored UserInfoBean. A text
 * watcher keeps a length counter and the save button's enabled state in step with the text.
 * Tapping save sends the name through UserApi and closes the screen on success.
 */
package com.garvetra.app_brand.ui.set;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.v1.UserInfoBean;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class ModifyNicknameActivity extends BaseActivity {

    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    /**
     * This id is resolved from com.wb.base.R rather than the app's own R class.
     */
    @BindView(com.wb.base.R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.bt_save)
    Button bt_save;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyNicknameActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initData() {
        UserInfoBean user = AppContext.getInstance().getAppPref().getUserInfoV1();
        if (user != null) {
            mEtNickname.setText(user.getNickName());
        }
        // Enables save when the prefilled name is non-empty; with no stored user or a blank name,
        // the button starts disabled.
        if (!TextUtils.isEmpty(mEtNickname.getText()) && mEtNickname.getText().toString().length() > 0) {
            openButton(true);
        } else {
            openButton(false);
        }
    }

    private void openButton(boolean is) {
        // Returns early if the button is not bound, so calls made before binding do nothing.
        if (null == bt_save) {
            return;
        }
        // The enabled state and the background change together, so a disabled button also looks
        // disabled.
        if (is) {
            bt_save.setEnabled(true);
            bt_save.setBackground(getResources().getDrawable(R.drawable.login_button_bg));
        } else {
            bt_save.setEnabled(false);
            bt_save.setBackground(getResources().getDrawable(R.drawable.login_button_default_bg));
        }
    }

    @Override
    protected void initView() {
        mEtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence info, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence info, int i, int i1, int i2) {
                // Shows the current length against 20; for example, typing hello gives 5/20.
                mTvNum.setText(String.format("%s/20", info.length()));
            }

            @Override
            public void afterTextChanged(Editable info) {
                // Re-evaluated after every edit, so clearing the field disables save at once.
                if (info == null || info.toString().length() <= 0) {
                    openButton(false);
                } else {
                    openButton(true);
                }
            }
        });
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("修改昵称").builder();
    }

    /**
     * Both the ButterKnife binding and the superclass onClick signature lead here.
     */
    @OnClick({R.id.bt_save})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                // The check uses untrimmed text, so a name made only of spaces passes and is sent
                // unchanged.
                if (!TextUtils.isEmpty(mEtNickname.getText().toString())) {
                    updateUserInfo(mEtNickname.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新用户信息
     *
     * @param name 要更新的昵称
     */
    private void updateUserInfo(String name) {
        // Passes null as the first argument and the name second; the screen closes only when the
        // response passes filterError, otherwise it stays open for another try.
        new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                showToast("修改成功");
                finish();
            }
        }).updateUserInfo(null, name);
    }
}
