package com.wb.base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/** Dividers between list rows. */
public class RecyclerViewUtils {

    private static RecyclerView.ItemDecoration divider(Context context, int heightPx, String color) {
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(color));
        drawable.setSize(1, heightPx);
        decoration.setDrawable(drawable);
        return decoration;
    }

    /** A 1 px line. */
    public static RecyclerView.ItemDecoration getDivider1px(Context context) {
        return divider(context, 1, "#EEEEEE");
    }

    /** A 10 px gap in the page background colour. */
    public static RecyclerView.ItemDecoration getDivider10px(Context context) {
        return divider(context, 10, "#F5F5F5");
    }
}
