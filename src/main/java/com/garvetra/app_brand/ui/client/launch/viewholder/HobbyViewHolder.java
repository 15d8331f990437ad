/*
 * Binds one IndustryModel to a list row: initView looks up the image, the name label and the check
 * icon once, and updateUI then fills them from the model each time a row is bound. The name text,
 * the image loaded from getImagePath and the check state all come from that model.
 */
package com.garvetra.app_brand.ui.client.launch.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.launch.model.IndustryModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.CheckImageView;

public class HobbyViewHolder extends CommonViewHolder<IndustryModel> {
    private ImageView ivMode;
    private TextView tvName;
    public CheckImageView checkboxSelect;

    public HobbyViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivMode = (ImageView) findViewById(R.id.iv_mode);
        tvName = (TextView) findViewById(R.id.tv_name);
        checkboxSelect = (CheckImageView) findViewById(R.id.checkbox_select);
    }

    @Override
    public void updateUI(Context context, IndustryModel model) {
        tvName.setText(model.getName());
        ImageLoader.loadImage(context, ivMode, model.getImagePath());
        checkboxSelect.setChecked(model.isChecked());
        // The icon resource is switched together with setChecked, so the drawn image follows the
        // same isChecked flag as the checked state.
        checkboxSelect.setImageResource(model.isChecked() ? R.mipmap.icon_check : R.mipmap.icon_uncheck);
    }
}
