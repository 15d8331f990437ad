/*
 * Holds the views of the commission-setting dialog and keeps the on/off choice in isCheck. The
 * radio group listener calls setShow, which updates isCheck and switches both commission fields
 * between numeric input and cleared, non-editable input. LocalLifeSettingDialog reads isCheck() to
 * decide whether to validate and to fill the type parameter.
 */
package com.garvetra.app_brand.ui.shop.localLife.ui.vh;

import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class LocalLifeSettingVH extends BasicViewHolder {
    public EditText et_first;
    public RadioGroup mRadioGroup;
    public EditText et_second;
    public ImageView bt_cancle;
    public Button bt_submit;
    /**
     * Starts true, so until the radio group reports a change the dialog treats commission as on
     * and requires both fields.
     */
    public boolean isCheck = true;

    /**
     * Takes the dialog's Window, so the lookups search the dialog content rather than an activity
     * layout.
     */
    public LocalLifeSettingVH(@NonNull Window parent) {
        super(parent);
        et_first = (EditText) parent.findViewById(R.id.et_first);
        mRadioGroup = (RadioGroup) parent.findViewById(R.id.radio_group);
        et_second = (EditText) parent.findViewById(R.id.et_second);
        bt_cancle = (ImageView) parent.findViewById(R.id.bt_cancle);
        bt_submit = (Button) parent.findViewById(R.id.bt_submit);

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than radio_yes, including the -1 reported when the group is
                // cleared, switches commission off.
                if (i==R.id.radio_yes){
                    setShow(true);
                }else{
                    setShow(false);
                }
            }
        });
    }

    /**
     * Switching off empties both fields so the dialog then submits blank commissions, and sets
     * TYPE_NULL so the fields accept no typed input; switching on restores numeric input without
     * restoring earlier text.
     */
    public void setShow(boolean show) {
        isCheck = show;
        if (isCheck) {
            et_first.setInputType(InputType.TYPE_CLASS_NUMBER);
            et_second.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            et_first.setText("");
            et_second.setText("");
            et_first.setInputType(InputType.TYPE_NULL);
            et_second.setInputType(InputType.TYPE_NULL);
        }
    }


    public boolean isCheck() {
        return isCheck;
    }

    @Override
    protected int initLayoutId() {
        // Same layout id as the dialog's initLayoutId.
        return R.layout.dialog_local_life;
    }
}
