/*
 * Binds etSearch of OrderManageActivity to the view with id et_search, found by default under the
 * window's decor view, and clears it again on unbind. A second unbind throws
 * IllegalStateException, because the first one nulls target.
 */
package com.garvetra.app_brand.ui.client.mine.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.utils.customtext.ClearEditText;

public class OrderManageActivity_ViewBinding implements Unbinder {
    private OrderManageActivity target;

    public OrderManageActivity_ViewBinding(OrderManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderManageActivity_ViewBinding(OrderManageActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        OrderManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
    }
}
