package com.wb.base.state;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yuanshenbin.basic.state.AbsStateView;

/** Loading: a spinner and "加载中...". */
public class DefaultLoadingState extends AbsStateView {

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        LinearLayout layout = DefaultStates.column(context);
        layout.addView(DefaultStates.spinner(context));
        layout.addView(DefaultStates.text(context, "加载中...", Color.parseColor("#999999")));
        return layout;
    }
}
