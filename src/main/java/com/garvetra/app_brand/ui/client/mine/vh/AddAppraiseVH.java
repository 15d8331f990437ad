/*
 * Holds the views of the add-appraisal layout as public fields for other code to read and fill:
 * goods image, message input, rating bar, image list and two text views. The constructor looks
 * each one up by id inside the given parent after the base constructor has run. initLayoutId names
 * the layout resource.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class AddAppraiseVH extends BasicViewHolder {
	public AddAppraiseVH(ViewGroup parent) {
		super(parent);
		iv_goods_image = parent.findViewById(R.id.iv_goods_image);
		et_msg = parent.findViewById(R.id.et_msg);
		rating_bar = parent.findViewById(R.id.rating_bar);
		image_list = parent.findViewById(R.id.image_list);
		tv_bootom = parent.findViewById(R.id.tv_bootom);
		appraise_result_tv = parent.findViewById(R.id.appraise_result_tv);
	}

	@Override
	protected int initLayoutId() {
		return R.layout.activity_add_appraise;
	}

	public ImageView iv_goods_image;
	public EditText et_msg;
	public AppCompatRatingBar rating_bar;
	public RecyclerView image_list;
	public TextView tv_bootom, appraise_result_tv;
}
