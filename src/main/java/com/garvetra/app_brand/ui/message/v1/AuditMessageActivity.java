/*
 * Hosts the audit-message list on its own screen. startActivity launches it with no extras. The
 * title bar shows the msg_center string, and initView places a new AuditMessageFragment into
 * content_layout of activity_auditmessage.
 */
package com.garvetra.app_brand.ui.message.v1;

import android.content.Context;
import android.content.Intent;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.message.fragment.AuditMessageFragment;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

//审核消息
public class AuditMessageActivity extends BaseActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuditMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar navigationBar = NavigationBar.getInstance(this);
        navigationBar.setTitle(getResources().getString(R.string.msg_center)).builder();
    }

    /**
     * Left empty because the activity holds no data of its own; all shown content lives in the
     * fragment added by initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        replaceFragment(R.id.content_layout, new AuditMessageFragment());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auditmessage;
    }

}
