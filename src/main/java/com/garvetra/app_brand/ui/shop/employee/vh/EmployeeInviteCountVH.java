/*
 * Keeps direct references to the invite-count screen's views: a SwipeToLoadLayout around a
 * RecyclerView, a state layout, a right-side text view and two header text views. The constructor
 * resolves them by id from the given ViewGroup and hides the right-side view straight away.
 * initLayoutId names the layout resource those ids come from.
 */
package com.garvetra.app_brand.ui.shop.employee.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class EmployeeInviteCountVH extends BasicViewHolder {
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;
    public LinearLayout ll_layout_state;
    public TextView tv_right;
    public TextView top_title_tv;
    public TextView top_subtitle_tv;

    public EmployeeInviteCountVH(ViewGroup view) {
        super(view);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = view.findViewById(R.id.ll_layout_state);
        tv_right = view.findViewById(R.id.tv_right);
        // This screen shows no right-hand action; the call needs the lookup above to have found
        // tv_right, or it throws a NullPointerException.
        tv_right.setVisibility(View.GONE);
        top_title_tv = view.findViewById(R.id.top_title_tv);
        top_subtitle_tv = view.findViewById(R.id.top_subtitle_tv);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_employee_invite_count;
    }
}
