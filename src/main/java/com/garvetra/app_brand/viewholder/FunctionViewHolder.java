/*
 * Binds a FunctionModel to an icon and a label: initView looks the two views up once, and updateUI
 * fills them on every bind.
 */
package com.garvetra.app_brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;

import function.adapter.viewholder.CommonViewHolder;

public class FunctionViewHolder extends CommonViewHolder<FunctionModel> {

    private ImageView ivFunction;
    private TextView txtFunctionName;

    public FunctionViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivFunction = findViewById(R.id.iv_function);
        txtFunctionName = findViewById(R.id.txt_function_name);
    }

    @Override
    public void updateUI(Context context, FunctionModel model) {
        // getImage is passed to setImageResource, so it must be a drawable resource id rather than
        // a URL or a bitmap.
        ivFunction.setImageResource(model.getImage());
        txtFunctionName.setText(model.getName());

    }


}
