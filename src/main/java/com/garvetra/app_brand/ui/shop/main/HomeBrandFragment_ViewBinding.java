/*
 * Binds HomeBrandFragment's header views and function list from a source view into its fields. It
 * attaches debouncing click listeners to the message button, brand name, product row and wallet
 * row, and each listener calls the fragment's onClick. The wallet row gets a listener but no
 * field. unbind nulls the seven fields and detaches all four listeners, and it throws if called
 * again.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class HomeBrandFragment_ViewBinding implements Unbinder {
    private HomeBrandFragment target;

    /**
     * Each of these four keeps one clickable view, so unbind can detach listeners even for the
     * wallet row, which has no field.
     */
    private View view7f090173;
    private View view7f0908bb;
    private View view7f0905bc;
    private View view7f0905d0;

    @UiThread
    public HomeBrandFragment_ViewBinding(final HomeBrandFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onClick'");
        target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", ImageView.class);
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_brand_name, "field 'textBrandName' and method 'onClick'");
        target.textBrandName = Utils.castView(view, R.id.text_brand_name, "field 'textBrandName'", TextView.class);
        view7f0908bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.textUserWallet = Utils.findRequiredViewAsType(source, R.id.text_user_wallet, "field 'textUserWallet'", TextView.class);
        target.textUserProduct = Utils.findRequiredViewAsType(source, R.id.text_user_product, "field 'textUserProduct'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_product, "field 'll_product' and method 'onClick'");
        target.ll_product = Utils.castView(view, R.id.ll_product, "field 'll_product'", LinearLayout.class);
        view7f0905bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mButtonShape = Utils.findRequiredViewAsType(source, R.id.buttonShape, "field 'mButtonShape'", LinearLayout.class);
        target.functionList = Utils.findRequiredViewAsType(source, R.id.function_list, "field 'functionList'", RecyclerView.class);
        // ll_wallet is required only for its click handler; no field receives it.
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
        view7f0905d0 = view;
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
        HomeBrandFragment target = this.target;
        // A second unbind throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnMessage = null;
        target.textBrandName = null;
        target.textUserWallet = null;
        target.textUserProduct = null;
        target.ll_product = null;
        target.mButtonShape = null;
        target.functionList = null;

        // Listeners are cleared through the saved references because the target fields were nulled
        // just above.
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f0908bb.setOnClickListener(null);
        view7f0908bb = null;
        view7f0905bc.setOnClickListener(null);
        view7f0905bc = null;
        view7f0905d0.setOnClickListener(null);
        view7f0905d0 = null;
    }
}
