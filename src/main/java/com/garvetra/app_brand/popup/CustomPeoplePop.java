/*
 * Centered dialog asking for a custom head count. Submit checks that the field is non-empty and
 * holds a positive multiple of 1000; when a check fails it shows a toast and stays open. On
 * success the raw text goes to the callback and the dialog closes. With no callback set, submit
 * skips validation and just dismisses.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;

import function.callback.ICallback1;
import function.utils.StringUtil;
import function.utils.ToastUtils;

/**
 * 自定义人数弹框
 */
public class CustomPeoplePop extends CenterPopupView {

    private EditText et_peopleNum;

    /**
     * Receives the entered text unchanged, for example "3000", not a parsed number.
     */
    private ICallback1<String> callback = null;

    /**
     * Takes a raw ICallback1, so the String type argument is not enforced at the call site.
     */
    public CustomPeoplePop(Context context, ICallback1 callback) {
        super(context);
        this.callback = callback;
    }

    /**
     * Returns -1 for anything Integer.parseInt refuses, such as "abc" or "99999999999", so a
     * single lower-bound check covers bad input.
     */
    private static int parsePeopleNum(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_custompeople;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        et_peopleNum = (EditText) findViewById(R.id.et_peopleNum);

        findViewById(R.id.img_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.bt_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 提交
                if (null != callback) {
                    // Empty text is caught first so the user sees its own message rather than the
                    // multiple-of-1000 one.
                    if (StringUtil.isEmpty(et_peopleNum.getText().toString())) {
                        ToastUtils.show("人数不能为空");
                        return;
                    }
                    // Accepts positive multiples of 1000: 3000 passes, while 0, 500 and 2500 fail.
                    // Text that is not an integer or does not fit in an int is rejected the same way.
                    if (parsePeopleNum(et_peopleNum.getText().toString()) < 1000 ||
                            parsePeopleNum(et_peopleNum.getText().toString()) % 1000 != 0) {
                        ToastUtils.show("输入的人数必须是1000的整倍数");
                        return;
                    }
                    callback.callback(et_peopleNum.getText().toString());
                }

                // Reached after a successful callback or when no callback is set; failed checks
                // return earlier and keep the dialog open.
                dismiss();
            }
        });
    }

}
