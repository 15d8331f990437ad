/*
 * Sends free-text feedback. A submit tap with empty content shows a toast; otherwise addFeedBack
 * passes the text to UserApi and the screen closes once filterError accepts the reply.
 */
package com.garvetra.app_brand.ui.set.feedback;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.user.api.UserApi;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    /**
     * @return 内容
     */
    private String getContent() {
        return edtContent.getText().toString();
    }
    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("意见反馈").builder();
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void initData() {

    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
        // TextUtils.isEmpty only catches null or zero length, so content made of spaces alone is
        // sent.
        if(TextUtils.isEmpty(getContent())){
            showToast("请输入内容");
            return;
        }
        addFeedBack();
    }

    private void addFeedBack(){
        UserApi userApi=new UserApi(this,api -> {
            // On a rejected reply nothing in this lambda runs, so the screen and its text stay in
            // place for another try.
            if(ApiHelper.filterError(api)){
                showToast("提交成功");
                finish();
            }
        });
        userApi.addFeedBack(getContent());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back_layout;
    }
}
