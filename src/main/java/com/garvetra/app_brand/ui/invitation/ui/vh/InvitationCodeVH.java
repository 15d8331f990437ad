/*
 * Finds the views of the invitation-code screen inside vg and keeps them in public fields for the
 * owning screen to bind and wire. tv_right gets a fixed Chinese label as soon as the holder is
 * built.
 */
package com.garvetra.app_brand.ui.invitation.ui.vh;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class InvitationCodeVH extends BasicViewHolder {
    public LinearLayout ll_my_invitation;
    public TextView tv_code;
    public Button bt_submit;
    public TextView txt_explain;
    public TextView tv_msg;
    public TextView tv_right;

    /**
     * Every lookup runs on vg, so it must already contain these ids. A missing id leaves that
     * field null.
     */
    public InvitationCodeVH(ViewGroup vg) {
        super(vg);
        tv_code = (TextView) vg.findViewById(R.id.tv_code);
        bt_submit = (Button) vg.findViewById(R.id.bt_submit);
        ll_my_invitation = (LinearLayout) vg.findViewById(R.id.ll_my_invitation);
        tv_right = (TextView) vg.findViewById(R.id.tv_right);
        tv_msg = (TextView) vg.findViewById(R.id.tv_msg);
        txt_explain = (TextView) vg.findViewById(R.id.txt_explain);
        // Setting the label here means tv_right must exist in vg. Otherwise this call throws a
        // NullPointerException during construction.
        tv_right.setText("邀请我的人");
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitationcode;
    }
}
