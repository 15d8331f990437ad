/*
 * Binds ClassifyPopup's two RecyclerView fields from a view hierarchy by id and clears them again
 * on unbind. The one-argument constructor uses the popup itself as the source view. unbind may run
 * only once; a second call throws because target is already null.
 */
package com.garvetra.app_brand.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class ClassifyPopup_ViewBinding implements Unbinder {
    private ClassifyPopup target;

    @UiThread
    public ClassifyPopup_ViewBinding(ClassifyPopup target) {
        this(target, target);
    }

    @UiThread
    public ClassifyPopup_ViewBinding(ClassifyPopup target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a RecyclerView; the
        // quoted field name goes into that error message.
        target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
        target.rightRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'rightRecyclerview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassifyPopup target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any repeated unbind hits the exception above.
        this.target = null;

        target.leftRecyclerview = null;
        target.rightRecyclerview = null;
    }
}
