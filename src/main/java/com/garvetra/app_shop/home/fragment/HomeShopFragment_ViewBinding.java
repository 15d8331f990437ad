/*
 * Wires a fragment's inflated view to its fields and click handling. The constructor looks up each
 * required view by id, casts it where a field receives it, and stores it in the target fragment.
 * Four of those views get debouncing click listeners that all call the target's single
 * onClick(View). unbind is the reverse step and may run once per instance: it nulls the fragment's
 * fields and detaches every listener this class attached.
 */
package com.garvetra.app_shop.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.base.R;

public class HomeShopFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; once unbind sets it to null, any later unbind call
     * fails.
     */
    private HomeShopFragment target;

    /**
     * Each view that received a click listener is kept here so unbind can detach it, including the
     * ll_wallet view, which has no field on the target.
     */
    private View btnMessageView;
    private View textBrandNameView;
    private View llProductView;
    private View llWalletView;

    public HomeShopFragment_ViewBinding(final HomeShopFragment target, View source) {
        this.target = target;

        // findRequiredView throws when the id is not present under source; the description string
        // only serves to name the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClick'");
        target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageView.class);
        btnMessageView = view;
        // DebouncingOnClickListener forwards to doClick while dropping rapid repeat clicks, so the
        // fragment's onClick is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_brand_name, "field 'textBrandName' and method 'onClick'");
        target.textBrandName = Utils.castView(view, R.id.text_brand_name, "field 'textBrandName'", TextView.class);
        textBrandNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and cast in one call and is used for views that
        // need no click listener.
        target.textUserWallet = Utils.findRequiredViewAsType(source, R.id.text_user_wallet, "field 'textUserWallet'", TextView.class);
        target.textUserProduct = Utils.findRequiredViewAsType(source, R.id.text_user_product, "field 'textUserProduct'", TextView.class);
        // ll_product and ll_wallet come from com.garvetra.app_brand.R, not com.wb.base.R, yet must
        // resolve in the same inflated layout.
        view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.ll_product, "field 'll_product' and method 'onClick'");
        target.ll_product = Utils.castView(view, com.garvetra.app_brand.R.id.ll_product, "field 'll_product'", LinearLayout.class);
        llProductView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mButtonShape = Utils.findRequiredViewAsType(source, R.id.buttonShape, "field 'mButtonShape'", LinearLayout.class);
        target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
        // ll_wallet only routes clicks to onClick; the target keeps no reference to this view.
        view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.ll_wallet, "method 'onClick'");
        llWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeShopFragment target = this.target;
        // A second unbind on the same instance throws here instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this instance already reads as unbound while
        // it nulls the target's views.
        this.target = null;

        target.btnMessage = null;
        target.textBrandName = null;
        target.textUserWallet = null;
        target.textUserProduct = null;
        target.ll_product = null;
        target.mButtonShape = null;
        target.functionList = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment, so the views
        // no longer reach it after unbind.
        btnMessageView.setOnClickListener(null);
        btnMessageView = null;
        textBrandNameView.setOnClickListener(null);
        textBrandNameView = null;
        llProductView.setOnClickListener(null);
        llProductView = null;
        llWalletView.setOnClickListener(null);
        llWalletView = null;
    }

}
