/*
 * Butter Knife binding that finds the store-count TextView and puts it in the activity's field.
 * unbind clears the field once and throws if it is called again.
 */
package com.garvetra.app_brand.ui.brand.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class JoinStoreActivity_ViewBinding implements Unbinder {
    private JoinStoreActivity target;

    public JoinStoreActivity_ViewBinding(JoinStoreActivity target) {
        // Without an explicit root, lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public JoinStoreActivity_ViewBinding(JoinStoreActivity target, View source) {
        this.target = target;

        target.mTxtStoreCount = Utils.findRequiredViewAsType(source, R.id.txt_store_count, "field 'mTxtStoreCount'", TextView.class);
    }

    @Override
    public void unbind() {
        JoinStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtStoreCount = null;
    }
}
