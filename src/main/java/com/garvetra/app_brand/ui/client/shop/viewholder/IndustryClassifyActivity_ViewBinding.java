/*
 * Connects IndustryClassifyActivity's annotated fields and click handler to views found inside a
 * source view. The constructor looks up each required view by id and casts it to the field's type.
 * It routes clicks on the back arrow and the search field to onViewClicked through debouncing
 * listeners, and keeps those two views so unbind can detach their listeners. unbind clears the
 * target's fields and listeners, and it works only once.
 */
package com.garvetra.app_brand.ui.client.shop.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.shapeview.view.SuperShapeTextView;

public class IndustryClassifyActivity_ViewBinding implements Unbinder {
    private IndustryClassifyActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View viewIvBack;
    private View viewEtSearch;

    public IndustryClassifyActivity_ViewBinding(IndustryClassifyActivity target) {
        // With no source view given, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public IndustryClassifyActivity_ViewBinding(final IndustryClassifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing, rather than
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops quick repeated clicks, so a double tap does not trigger
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", SuperShapeTextView.class);
        viewEtSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
        target.rightRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'rightRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IndustryClassifyActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etSearch = null;
        target.leftRecyclerview = null;
        target.rightRecyclerview = null;

        // Detaching the listeners drops their references to the activity along with the view
        // fields.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
    }
}
