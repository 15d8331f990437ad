/*
 * View holder for the bind-bank screen. It holds the bank and type labels that open selection
 * dialogs, the phone and code inputs, the countdown button for requesting a code and the submit
 * button.
 */
package com.garvetra.app_brand.ui.bank.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import function.widget.CountDownTextView;

public class BindingBankVH extends BasicViewHolder {
    public TextView addbank_name;
    public TextView addbank_type;
    public EditText addbank_phone;
    public CountDownTextView tv_getCode;
    public EditText addbank_code;
    public Button addbank_commit;

    public BindingBankVH(ViewGroup mRoot) {
        super(mRoot);
        addbank_name = mRoot.findViewById(R.id.addbank_name);
        addbank_type = mRoot.findViewById(R.id.addbank_type);
        addbank_phone = mRoot.findViewById(R.id.addbank_phone);
        // Typed as CountDownTextView so the activity can set its countdown text and start the
        // countdown after a code is sent.
        tv_getCode = mRoot.findViewById(R.id.tv_getCode);
        addbank_code = mRoot.findViewById(R.id.addbank_code);
        addbank_commit = mRoot.findViewById(R.id.addbank_commit);
    }

    @Override
    protected int initLayoutId() {
        // Same layout that BindingBankActivity returns from its own initLayoutId.
        return R.layout.activity_binding_bank;
    }
}
