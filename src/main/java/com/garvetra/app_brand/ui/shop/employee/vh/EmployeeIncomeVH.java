/*
 * Keeps direct references to the views of the employee income screen: a SwipeToLoadLayout wrapping
 * a RecyclerView, a state layout, and two header text views. The constructor resolves each one by
 * id from the root view it is given, and initLayoutId names the layout resource those ids come
 * from.
 */
package com.garvetra.app_brand.ui.shop.employee.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class EmployeeIncomeVH extends BasicViewHolder {
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;
    public LinearLayout ll_layout_state;
    public TextView top_title_tv;
    public TextView top_subtitle_tv;

    /**
     * Each lookup must succeed against the given root; a missing id leaves the field null.
     */
    public EmployeeIncomeVH(View view) {
        super(view);
        swipe_target = view.findViewById(R.id.swipe_target);
        swipe_to_load_layout = view.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = view.findViewById(R.id.ll_layout_state);
        top_title_tv = view.findViewById(R.id.top_title_tv);
        top_subtitle_tv = view.findViewById(R.id.top_subtitle_tv);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_employee_income;
    }
}
