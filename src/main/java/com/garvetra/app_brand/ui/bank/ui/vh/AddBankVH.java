/*
 * View holder that binds the add-bank layout's name field, card number field and next button to
 * public fields for its screen to use.
 */
package com.garvetra.app_brand.ui.bank.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class AddBankVH extends BasicViewHolder {
    public EditText addbank_name;
    public EditText addbank_cardnum;
    public Button addbank_next;

    public AddBankVH(ViewGroup mRoot) {
        super(mRoot);
        // Each lookup expects the id in activity_add_bank; an id not found there gives null.
        addbank_name = mRoot.findViewById(R.id.addbank_name);
        addbank_cardnum = mRoot.findViewById(R.id.addbank_cardnum);
        addbank_next = mRoot.findViewById(R.id.addbank_next);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_add_bank;
    }
}
