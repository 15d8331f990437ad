/*
 * Connects AllGiftActivity's view fields and its click handler to views found in its layout, and
 * later disconnects them. The constructor looks up each required view by id, casts it into the
 * matching field and attaches a debouncing click listener to the back icon that forwards to
 * onViewClicked. unbind clears those fields and the listener and may run only once per instance.
 */
package com.garvetra.app_brand.ui.client.life;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class AllGiftActivity_ViewBinding implements Unbinder {
    private AllGiftActivity target;

    /**
     * Kept so unbind can still remove the click listener after target.ivBack has already been set
     * to null.
     */
    private View ivBackView;

    public AllGiftActivity_ViewBinding(AllGiftActivity activity) {
        // The single-argument form searches from the window's decor view, which covers the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public AllGiftActivity_ViewBinding(final AllGiftActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AllGiftActivity target = this.target;
        // A second unbind finds target null and throws, so each binding instance is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.address = null;
        target.recyclerview = null;

        // The listener is removed through the saved view because the activity's field no longer
        // points to it.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
