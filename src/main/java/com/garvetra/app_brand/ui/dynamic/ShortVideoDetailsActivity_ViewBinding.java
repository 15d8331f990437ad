/*
 * Binds a ShortVideoDetailsActivity's back image and vertical view pager to its fields, and sends
 * back-image clicks to the activity's onClick through a ButterKnife debouncing listener. Both
 * views are looked up in the source view and must exist, or binding fails at once. unbind clears
 * the fields and the listener, and it may run only once per binding.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class ShortVideoDetailsActivity_ViewBinding implements Unbinder {
    private ShortVideoDetailsActivity target;

    /**
     * Holds the back view after its field is set, so unbind can still remove the listener once the
     * target field has been nulled.
     */
    private View view7f0903d1;

    @UiThread
    public ShortVideoDetailsActivity_ViewBinding(ShortVideoDetailsActivity target) {
        // The window's decor view is the lookup root, so the activity's content view must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShortVideoDetailsActivity_ViewBinding(final ShortVideoDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        view7f0903d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoDetailsActivity target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_back = null;
        target.mVerticalViewPager = null;

        view7f0903d1.setOnClickListener(null);
        view7f0903d1 = null;
    }
}
