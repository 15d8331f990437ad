// Stand-in for EasyNavigationBar (not served): a fragment area over a row of icon+title tabs; selecting a tab shows its fragment (added on first use, others hidden) and marks the tab.
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigation.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private static final int NORMAL_TEXT_COLOR = 0xFF666666;
    private static final int SELECT_TEXT_COLOR = 0xFF333333;

    private final FrameLayout container;
    private final LinearLayout tabRow;
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private final List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    /** Fragments already handed to the manager (a commit runs later, so isAdded() may still be false). */
    private final List<Fragment> added = new ArrayList<>();

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabRow = new LinearLayout(context);
        tabRow.setBackgroundColor(0xFFFFFFFF);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        fragmentList.clear();
        fragmentList.addAll(fragments);
        return this;
    }

    /**
     * This stub ignores the animation and returns at once, while the library plays it when a tab
     * is clicked.
     */
    public EasyNavigationBar anim(Anim anim) {
        return this;
    }

    /** Placement of the centre "add" button; only used in the add mode, which mode(0) does not use. */
    public EasyNavigationBar addLayoutRule(int rule) {
        return this;
    }

    /** See addLayoutRule. */
    public EasyNavigationBar addLayoutBottom(int bottom) {
        return this;
    }

    /** See addLayoutRule. */
    public EasyNavigationBar addAlignBottom(boolean alignBottom) {
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** 0 is the plain tab bar; the add mode is not offered here. */
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar build() {
        tabRow.removeAllViews();
        int pad = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titleItems.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            ImageView icon = new ImageView(getContext());
            int size = (int) (24 * getResources().getDisplayMetrics().density);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(titleItems[i]);
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            tab.addView(title);
            tab.setOnClickListener(v -> selectTab(index));
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTab(0);
        return this;
    }

    public void selectTab(int position) {
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabRow.getChildAt(i);
            int[] icons = i == position ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            }
            ((TextView) tab.getChildAt(1)).setTextColor(i == position ? SELECT_TEXT_COLOR : NORMAL_TEXT_COLOR);
            tab.setSelected(i == position);
        }
        if (fragmentManager == null || position < 0 || position >= fragmentList.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (i == position) {
                if (!added.contains(fragment) && !fragment.isAdded()) {
                    transaction.add(container.getId(), fragment);
                    added.add(fragment);
                }
                transaction.show(fragment);
            } else if (added.contains(fragment) || fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
