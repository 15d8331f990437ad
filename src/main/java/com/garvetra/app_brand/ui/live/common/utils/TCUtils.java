package com.garvetra.app_brand.ui.live.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import function.widget.decortion.recyclerviewdivider.RecyclerViewDivider;

/**
 * Helpers of the live screens: list setup and count formatting.
 */
public class TCUtils {

    /**
     * Gives the list a linear layout in the orientation, and a divider of dividerSize px in
     * colorRes between items when dividerSize is above 0.
     */
    public static void initList(Context context, RecyclerView recyclerView, int orientation, int dividerSize, int colorRes) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
        if (dividerSize > 0) {
            recyclerView.addItemDecoration(new RecyclerViewDivider.Builder(context)
                    .color(ContextCompat.getColor(context, colorRes))
                    .size(dividerSize)
                    .build());
        }
    }

    /** A count as shown: below 10000 as is, else in units of 10000 with one decimal (12345 -> 1.2w). */
    public static String Word_number(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return String.format(java.util.Locale.US, "%.1fw", number / 10000f);
    }
}
