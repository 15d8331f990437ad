/*
 * Runs the star-promoter application form. The status comes from the launching intent, and
 * initView uses it to decide whether the name and id-card fields and the submit button are usable.
 * initData reads the status that initView stored, so initView must run first; for any status other
 * than never applied it fetches the earlier record and fills both fields. doSubmit checks that
 * both fields are non-empty, posts them through StarApi and closes the screen once the reply
 * passes ApiHelper.filterError.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.client.mine.star.api.StarApi;
import com.wb.base.manager.BaseEnumManager;

import org.json.JSONObject;

import function.base.activity.BaseActivity;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

/**
 * description:申请成为品牌星推官: the real name and id card are sent (申请成为星推官); an earlier
 * application (pending, approved or rejected) is loaded first and shown read-only unless rejected.
 */
public class ApplyStarActivity extends BaseActivity {
    private EditText etRealName;
    private EditText etIdCard;
    private TextView txtStatus;
    private TextView btSubmit;
    private BaseEnumManager.StarApplyStatus starApplyStatus;

    /**
     * The status travels as a Serializable extra under the key that initView reads.
     */
    public static void showApplyStarActivity(Context context, BaseEnumManager.StarApplyStatus starApplyStatus) {
        Intent intent = new Intent(context, ApplyStarActivity.class);
        intent.putExtra("starApplyStatus", starApplyStatus);
        context.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("申请星推官")
                .builder();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_star;
    }

    @Override
    protected void initView() {
        etRealName = findViewById(R.id.et_real_name);
        etIdCard = findViewById(R.id.et_id_card);
        txtStatus = findViewById(R.id.txt_status);
        btSubmit = findViewById(R.id.bt_submit);
        starApplyStatus = (BaseEnumManager.StarApplyStatus) getIntent().getSerializableExtra("starApplyStatus");
        // Without the extra the screen acts as a first application: the fields stay editable and
        // no earlier record is fetched.
        if (starApplyStatus == null) {
            starApplyStatus = BaseEnumManager.StarApplyStatus.没有申请过;
        }
        // Only the never-applied and rejected statuses allow editing; any other status makes the
        // form read-only and hides the button.
        boolean editable = starApplyStatus == BaseEnumManager.StarApplyStatus.没有申请过
                || starApplyStatus == BaseEnumManager.StarApplyStatus.审核驳回;
        etRealName.setEnabled(editable);
        etIdCard.setEnabled(editable);
        btSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The enum constant's own name is shown as the status text.
        txtStatus.setText(starApplyStatus.name());
        btSubmit.setOnClickListener(v -> doSubmit());
    }

    @Override
    protected void initData() {
        // A first application has no record to load.
        if (starApplyStatus == BaseEnumManager.StarApplyStatus.没有申请过) {
            return;
        }
        new StarApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                // optString returns an empty string for a missing key, so an absent field clears
                // its input; runOnUiThread puts the update on the main thread whatever thread
                // delivers the callback.
                JSONObject record = api.responseData;
                if (record != null) {
                    runOnUiThread(() -> {
                        etRealName.setText(record.optString("realName"));
                        etIdCard.setText(record.optString("idCard"));
                    });
                }
            }
        }).getUserBrandMarketApplyRecord();
    }

    private void doSubmit() {
        // Both inputs are trimmed, so input made only of whitespace counts as empty.
        String realName = etRealName.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        if (StringUtil.isEmpty(realName)) {
            showToast("请输入真实姓名");
            return;
        }
        if (StringUtil.isEmpty(idCard)) {
            showToast("请输入身份证号");
            return;
        }
        // Only the name and id card are sent, with the other three arguments null; a reply that
        // fails filterError is not handled further here and the form stays open.
        new StarApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                runOnUiThread(() -> {
                    showToast("提交成功，等待审核");
                    finish();
                });
            }
        }).applyBrandMarketRecord(realName, idCard, null, null, null);
    }
}
