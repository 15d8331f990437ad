package com.garvetra.app_brand.ui.set.password;

import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

/**
 * Identity check before a pay password is set anew: the real name and ID number of the verified
 * account, handed on to SetPayPasswordActivity, which sends them with the new password.
 */
public class IdentificationActivity extends BaseActivity {
    private EditText edtName;
    private EditText edtIdCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identification;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("身份验证").builder();
    }

    @Override
    protected void initView() {
        edtName = findViewById(R.id.edt_real_name);
        edtIdCard = findViewById(R.id.edt_id_card);
        TextView next = findViewById(R.id.tv_next);
        next.setOnClickListener(v -> next());
    }

    @Override
    protected void initData() {
    }

    private void next() {
        String name = edtName.getText().toString().trim();
        String idCard = edtIdCard.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }
        if (StringUtil.isEmpty(idCard)) {
            showToast("请输入身份证号码");
            return;
        }
        SetPayPasswordActivity.showForgetPayPasswordActivity(this, name, idCard);
        finish();
    }
}
