/*
 * Holds the code input field and confirm button of the invitation-entry screen. They are found in
 * vg when the holder is constructed, so the screen can read et_code and attach a click handler to
 * btn_sure.
 */
package com.garvetra.app_brand.ui.invitation.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class InvitationMeVH extends BasicViewHolder {

    public EditText et_code;
    public Button btn_sure;

    /**
     * Both views come from vg, and any id not present in it leaves the matching field null.
     */
    public InvitationMeVH(ViewGroup vg) {
        super(vg);
        btn_sure = vg.findViewById(R.id.btn_sure);
        et_code = vg.findViewById(R.id.et_code);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me;
    }
}
