package com.wb.base.state;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yuanshenbin.basic.state.AbsStateView;

/** Nothing to show: "暂无数据". */
public class DefaultEmptyState extends AbsStateView {

    protected String text() {
        return "暂无数据";
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        LinearLayout layout = DefaultStates.column(context);
        layout.addView(DefaultStates.text(context, text(), Color.parseColor("#999999")));
        return layout;
    }
}
