/*
 * Holds the avatar image and the two text views, name and code, of the invitation detail screen.
 * They are looked up once in vg and exposed as public fields for the screen to fill.
 */
package com.garvetra.app_brand.ui.invitation.ui.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class InvitationMeDetailVH extends BasicViewHolder {

    public ImageView iv_avatar;
    public TextView tv_name, tv_code;

    /**
     * The lookups use generic findViewById, so each field takes its declared type, and an id
     * missing from vg leaves that field null.
     */
    public InvitationMeDetailVH(ViewGroup vg) {
        super(vg);
        iv_avatar = vg.findViewById(R.id.iv_avatar);
        tv_name = vg.findViewById(R.id.tv_name);
        tv_code = vg.findViewById(R.id.tv_code);

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me_detail;
    }
}
