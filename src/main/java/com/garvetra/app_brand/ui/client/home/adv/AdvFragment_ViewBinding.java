/*
 * Finds the banner view in the fragment's inflated layout and stores it in the fragment's field.
 * unbind clears both the field and the stored target. A second unbind therefore throws
 * IllegalStateException.
 */
package com.garvetra.app_brand.ui.client.home.adv;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.stx.xhb.xbanner.XBanner;

public class AdvFragment_ViewBinding implements Unbinder {
    private AdvFragment target;

    public AdvFragment_ViewBinding(AdvFragment target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    }

    @Override
    public void unbind() {
        AdvFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
    }
}
