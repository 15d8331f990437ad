/*
 * Holds the views of the appraisal detail layout as public fields: two recycler views, a rating
 * bar, and result and content text. Each is found by id within the constructor's parent after the
 * base constructor returns. initLayoutId reports the layout resource.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class AppraiseDetailVH extends BasicViewHolder {
	public AppraiseDetailVH(ViewGroup parent) {
		super(parent);
		swipe_target = parent.findViewById(R.id.swipe_target);
		rating_bar = parent.findViewById(R.id.rating_bar);
		appraise_result_tv = parent.findViewById(R.id.appraise_result_tv);
		appraise_content_tv = parent.findViewById(R.id.appraise_content_tv);
		album_recyleView = parent.findViewById(R.id.album_recyleView);
	}

	@Override
	protected int initLayoutId() {
		return R.layout.activity_appraise_detail;
	}

	public RecyclerView swipe_target;
	public AppCompatRatingBar rating_bar;
	public TextView appraise_result_tv, appraise_content_tv;
	public RecyclerView album_recyleView;

}
