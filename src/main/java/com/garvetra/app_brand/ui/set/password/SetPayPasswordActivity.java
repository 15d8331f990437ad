/*
 * Reads its mode from the intent. The type extra picks setting or changing the pay password, and a
 * real-name extra marks the forgotten-password path. initView and submit both rely on type as set
 * in setTitleBar; if initView ran first, type would still be null and the old-password field would
 * stay hidden. submit validates the fields and then sends forgetPayPassword when a real name is
 * present, or setPayPassword otherwise. Both requests share one callback that shows a toast and
 * closes the screen on success.
 */
package com.garvetra.app_brand.ui.set.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.wb.base.enums.IntentType;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

/**
 * Sets the 6-digit pay password (SET_PAY_PASSWORD), changes it from the old one
 * (UPDATE_PAY_PASSWORD), or, opened from IdentificationActivity with a real name and ID number,
 * replaces a forgotten one.
 */
public class SetPayPasswordActivity extends BaseActivity {
    /**
     * These keys are shared by both starter methods and by the reads in setTitleBar and initView.
     */
    private static final String EXTRA_TYPE = "intent_type";
    private static final String EXTRA_REAL_NAME = "real_name";
    private static final String EXTRA_ID_CARD = "id_card";

    private EditText edtOriginal;
    private EditText edtNew;
    private EditText edtConfirm;
    /**
     * Never null once setTitleBar has run, because a missing extra falls back to SET_PAY_PASSWORD.
     */
    private IntentType type;
    /**
     * Non-null only when the screen was started through showForgetPayPasswordActivity, and this
     * alone chooses the forgotten-password request in submit.
     */
    private String realName;
    private String idCard;

    public static void showSetPayPasswordActivity(Context context, IntentType type) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    /** The forgotten-password case: the identity checked on IdentificationActivity goes with the new password. */
    public static void showForgetPayPasswordActivity(Context context, String realName, String idCard) {
        Intent intent = new Intent(context, SetPayPasswordActivity.class);
        // The type SET_PAY_PASSWORD keeps the old-password field hidden and skips its check on
        // this path.
        intent.putExtra(EXTRA_TYPE, IntentType.SET_PAY_PASSWORD);
        intent.putExtra(EXTRA_REAL_NAME, realName);
        intent.putExtra(EXTRA_ID_CARD, idCard);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void setTitleBar() {
        // getSerializableExtra returns a Serializable, so the enum needs a cast; null means the
        // extra was never put.
        type = (IntentType) getIntent().getSerializableExtra(EXTRA_TYPE);
        if (type == null) {
            type = IntentType.SET_PAY_PASSWORD;
        }
        NavigationBar.getInstance(this).setTitle(type == IntentType.UPDATE_PAY_PASSWORD ? "修改支付密码" : "设置支付密码").builder();
    }

    @Override
    protected void initView() {
        realName = getIntent().getStringExtra(EXTRA_REAL_NAME);
        idCard = getIntent().getStringExtra(EXTRA_ID_CARD);
        edtOriginal = findViewById(R.id.edt_original_password);
        edtNew = findViewById(R.id.edt_new_password);
        edtConfirm = findViewById(R.id.edt_confirm_password);
        // Only a change asks for the old password.
        edtOriginal.setVisibility(type == IntentType.UPDATE_PAY_PASSWORD ? View.VISIBLE : View.GONE);
        TextView submit = findViewById(R.id.tv_submit);
        submit.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
    }

    private void submit() {
        String original = edtOriginal.getText().toString().trim();
        String newPwd = edtNew.getText().toString().trim();
        // Example: "12345" fails the six-digit pattern and "123456" passes. The old password is
        // checked only in change mode.
        if (type == IntentType.UPDATE_PAY_PASSWORD && !original.matches("\\d{6}")) {
            showToast("请输入6位数字原支付密码");
            return;
        }
        if (!newPwd.matches("\\d{6}")) {
            showToast("请输入6位数字支付密码");
            return;
        }
        // The confirm field is trimmed the same way as the new password before the two are
        // compared.
        if (!newPwd.equals(edtConfirm.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
            return;
        }
        UserApi api = new UserApi(this, result -> {
            if (ApiHelper.filterError(result)) {
                showToast("支付密码设置成功");
                finish();
            }
        });
        // Only realName is tested; idCard is passed on exactly as it was read from the intent.
        if (realName != null) {
            api.forgetPayPassword(realName, idCard, newPwd, null);
        } else {
            // The old password is sent only in change mode, and null takes its place when setting.
            // The first argument is always 0 from this screen.
            api.setPayPassword(0, newPwd, type == IntentType.UPDATE_PAY_PASSWORD ? original : null);
        }
    }
}
