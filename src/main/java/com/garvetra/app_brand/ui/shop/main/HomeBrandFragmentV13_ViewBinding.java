/*
 * Connects HomeBrandFragmentV13 to its layout. The constructor finds each view by id in source,
 * stores it in the fragment's field, and sends clicks on ll_product and rl_msg to target.onClick.
 * unbind clears those fields and removes both listeners. Construction must come before the
 * fragment uses a bound field, and unbind may run only once.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

/**
 * Binds HomeBrandFragmentV13's views and routes clicks on ll_product and rl_msg to target.onClick.
 */
public class HomeBrandFragmentV13_ViewBinding implements Unbinder {
    /**
     * A null value means the bindings have already been cleared.
     */
    private HomeBrandFragmentV13 target;

    /**
     * Kept only so unbind can reach these two views and remove their listeners; rl_msg has no
     * field on the fragment.
     */
    private View viewProduct;
    private View viewMsg;

    @UiThread
    public HomeBrandFragmentV13_ViewBinding(final HomeBrandFragmentV13 target, View source) {
        this.target = target;

        View view;
        // If the id is missing from source or the view has another type, findRequiredViewAsType
        // throws an IllegalStateException that quotes the description string, so a layout mismatch
        // fails at bind time.
        target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
        target.textBrandName = Utils.findRequiredViewAsType(source, R.id.text_brand_name, "field 'textBrandName'", TextView.class);
        target.mButtonShape = Utils.findRequiredViewAsType(source, R.id.buttonShape, "field 'mButtonShape'", LinearLayout.class);
        target.textUserProduct = Utils.findRequiredViewAsType(source, R.id.text_user_product, "field 'textUserProduct'", TextView.class);
        target.coupon_recycler = Utils.findRequiredViewAsType(source, R.id.coupon_recycler, "field 'coupon_recycler'", RecyclerView.class);
        target.good_coupon_recycler = Utils.findRequiredViewAsType(source, R.id.good_coupon_recycler, "field 'good_coupon_recycler'", RecyclerView.class);
        target.textUserWallet = Utils.findRequiredViewAsType(source, R.id.text_user_wallet, "field 'textUserWallet'", TextView.class);
        target.cancel_recycler = Utils.findRequiredViewAsType(source, R.id.cancel_recycler, "field 'cancel_recycler'", RecyclerView.class);
        // ll_product is both a field and a click target, so the raw view is found first, then cast
        // for the field and kept in viewProduct.
        view = Utils.findRequiredView(source, R.id.ll_product, "field 'll_product' and method 'onClick'");
        target.ll_product = Utils.castView(view, R.id.ll_product, "field 'll_product'", LinearLayout.class);
        viewProduct = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onClick'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBrandFragmentV13 target = this.target;
        // A second call stops here instead of running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.functionList = null;
        target.textBrandName = null;
        target.mButtonShape = null;
        target.textUserProduct = null;
        target.coupon_recycler = null;
        target.good_coupon_recycler = null;
        target.textUserWallet = null;
        target.cancel_recycler = null;
        target.ll_product = null;
        target.ll_view = null;

        // The anonymous listeners capture target, so removing them keeps these views from holding
        // on to the fragment after unbind.
        viewProduct.setOnClickListener(null);
        viewProduct = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
    }
}
