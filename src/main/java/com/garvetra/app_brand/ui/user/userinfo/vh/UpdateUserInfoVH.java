/*
 * Finds the views of the user-info editing screen once, in the constructor, and keeps them in
 * public fields so callers can reach them. setShow then fills those fields from a UserModel. The
 * nickname goes to both the header label and the editable name field. Each text value except sex
 * passes through Utils.noNull before display.
 */
package com.garvetra.app_brand.ui.user.userinfo.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BasicViewHolder;
import com.yuanshenbin.basic.util.Utils;

import function.utils.imageloader.ImageLoader;

public class UpdateUserInfoVH extends BasicViewHolder {


    public CircleImageView iv_user_head;
    public EditText et_name;

    public TextView tv_sex_choose,tv_birthday_choose,tv_city_choose;

    public EditText et_msg;
    public TextView tv_name;
    public TextView tv_right;

    public UpdateUserInfoVH(ViewGroup rootView) {
        super(rootView);
        tv_name = rootView.findViewById(R.id.tv_name);
        iv_user_head = rootView.findViewById(R.id.iv_user_head);
        et_name = rootView.findViewById(R.id.et_name);

        tv_sex_choose = rootView.findViewById(R.id.tv_sex_choose);

        tv_birthday_choose = rootView.findViewById(R.id.tv_birthday_choose);
        tv_city_choose = rootView.findViewById(R.id.tv_city_choose);

        et_msg = rootView.findViewById(R.id.et_msg);

        tv_right = rootView.findViewById(R.id.tv_right);
        // The right-hand header label gets its text only here, so setShow never changes it.
        tv_right.setText("编辑");

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_update_user_info;
    }

    public void setShow(UserModel model) {
        // A null model leaves every view showing whatever it had before; nothing is cleared.
        if(model==null){
            return;
        }

        ImageLoader.loadImage(iv_user_head.getContext(),iv_user_head,model.getImagePath());

        tv_name.setText(Utils.noNull(model.getNickName()));

        // This is the same nickname as tv_name, put into the field the user can edit.
        et_name.setText(Utils.noNull(model.getNickName()));//昵称

        // The sex value is mapped to a display name by BaseEnumManager.SexType.getName and does
        // not go through noNull like the other values.
        tv_sex_choose.setText(BaseEnumManager.SexType.getName(model.getSex()));

        tv_birthday_choose.setText(Utils.noNull(model.getBirthday()));
        tv_city_choose.setText((Utils.noNull(model.getCity())));

        et_msg.setText(Utils.noNull(model.getDescription()));//介绍

    }
}
