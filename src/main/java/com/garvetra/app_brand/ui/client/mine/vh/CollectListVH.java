/*
 * Gathers the views of the collection list screen as public fields. These are the header back
 * button, title and right action, a progress view, the swipe-to-load container with its recycler
 * view, and a bottom bar for select-all and delete. All lookups happen in the constructor against
 * the parent, after the base constructor. initLayoutId names the layout. The holder only stores
 * references and sets no listeners, text or visibility itself.
 */
package com.garvetra.app_brand.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class CollectListVH extends BasicViewHolder {
	public CollectListVH(ViewGroup parent) {
		super(parent);
		ll_back = parent.findViewById(R.id.ll_back);
		tv_title = parent.findViewById(R.id.tv_title);
		tv_right = parent.findViewById(R.id.tv_right);
		googleProgress = parent.findViewById(R.id.googleProgress);
		swipe_target = parent.findViewById(R.id.swipe_target);
		swipe_to_load_layout = parent.findViewById(R.id.swipe_to_load_layout);
		iv_checkbox = parent.findViewById(R.id.iv_checkbox);
		tv_all_select = parent.findViewById(R.id.tv_all_select);
		tv_delete = parent.findViewById(R.id.tv_delete);
		ll_layout_state = parent.findViewById(R.id.ll_layout_state);
		rl_all_select = parent.findViewById(R.id.rl_all_select);
	}

	@Override
	protected int initLayoutId() {
		return R.layout.mine_activity_collect_list;
	}

	public LinearLayout ll_back;
	public TextView tv_title;
	public GoogleCircleProgressView googleProgress;
	public RecyclerView swipe_target;
	/**
	 * swipe_target is the recycler view with the id that the swipe container wraps. Both are kept
	 * so callers can reach the list and its refresh or load-more state separately.
	 */
	public SwipeToLoadLayout swipe_to_load_layout;
	public TextView tv_right;
	public ImageView iv_checkbox;//全选
	public TextView tv_all_select, tv_delete;//全选、删除
	public LinearLayout ll_layout_state;
	public RelativeLayout rl_all_select;
}
