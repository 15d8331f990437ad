/*
 * Binds a FunctionModel to an icon, a name and a second line of text. Unlike FunctionViewHolder,
 * it also shows the model's category. initView finds the three views once, and updateUI fills them
 * on each bind.
 */
package com.garvetra.app_brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;

import function.adapter.viewholder.CommonViewHolder;

public class StarFunctionViewHolder extends CommonViewHolder<FunctionModel> {

    private ImageView ivFunction;
    private TextView txtFunctionName,txtFunctionInfo;

    public StarFunctionViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivFunction = findViewById(R.id.iv_function);
        txtFunctionName = findViewById(R.id.txt_function_name);
        txtFunctionInfo = findViewById(R.id.txt_function_info);

    }

    @Override
    public void updateUI(Context context, FunctionModel model) {
        ivFunction.setImageResource(model.getImage());
        txtFunctionName.setText(model.getName());
        // The info line shows getCategory, not a separate description field.
        txtFunctionInfo.setText(model.getCategory());

    }


}
