/*
 * Connects FutureBalanceFragment to its inflated view: the constructor looks up txt_money and
 * bt_promotion in the source view and routes clicks to onViewClicked. unbind reverses each step so
 * the fragment no longer references the views.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class FutureBalanceFragment_ViewBinding implements Unbinder {
    private FutureBalanceFragment target;

    private View btPromotion;

    /**
     * The findRequired calls throw if either id is absent from source, so the layout must contain
     * both.
     */
    public FutureBalanceFragment_ViewBinding(final FutureBalanceFragment target, View source) {
        this.target = target;

        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'tvMoney'", TextView.class);
        btPromotion = Utils.findRequiredView(source, R.id.bt_promotion, "method 'onViewClicked'");
        btPromotion.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        final FutureBalanceFragment target = this.target;
        // A second unbind call fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMoney = null;

        btPromotion.setOnClickListener(null);
        btPromotion = null;
    }
}
