/*
 * Centered message dialog with a title, a body and one button. Each of the three strings replaces
 * the layout's default text only when non-empty, so null or "" keeps whatever popup_hint defines.
 * Pressing the button runs the optional callback and then dismisses the dialog.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;

import function.callback.ICallback;
import function.utils.StringUtil;

/**
 * 提示弹框
 */
public class HintPop extends CenterPopupView {
    private Button btSubmit;
    private TextView txtHintTitle;
    private TextView txtHintMessage;
    private String title;
    private String message;
    private String text;
    private ICallback callback;

    /**
     * Leaves all strings and the callback null, so the layout's default texts are shown and the
     * button only dismisses.
     */
    public HintPop(Context context) {
        super(context);
    }

    public HintPop(Context context, String title, String message, String text, ICallback callback) {
        super(context);
        this.title = title;
        this.message = message;
        this.text = text;
        this.callback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_hint;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        txtHintTitle = findViewById(R.id.txt_hint_title);
        txtHintMessage = findViewById(R.id.txt_hint_message);
        btSubmit = findViewById(R.id.bt_submit);

        if (StringUtil.isNotEmpty(title)) {
            txtHintTitle.setText(title);
        }
        if (StringUtil.isNotEmpty(message)) {
            txtHintMessage.setText(message);
        }

        if (StringUtil.isNotEmpty(text)) {
            btSubmit.setText(text);
        }

        btSubmit.setOnClickListener(v -> {
            // The callback runs before dismiss, so it fires while the dialog is still showing.
            if (null != callback) callback.callback();
            dismiss();
        });
    }
}
