/*
 * Holds the multi-line content field and submit button of the screen where usage notes for a
 * local-life service are entered.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class LocalLifeUseMessageVH extends BasicViewHolder {
    public EditText edt_content;
    public Button bt_submit;


    /**
     * Both lookups run on the given parent, which must already contain these ids.
     */
    public LocalLifeUseMessageVH(@NonNull ViewGroup parent) {
        super(parent);
        edt_content = (EditText) parent.findViewById(R.id.edt_content);
        bt_submit = (Button) parent.findViewById(R.id.bt_submit);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life_user_message;
    }
}
