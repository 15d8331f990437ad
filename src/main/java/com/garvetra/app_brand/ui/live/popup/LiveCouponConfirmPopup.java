/*
 * Centered XPopup dialog whose layout holds a title, a close area, two text fields for a coupon
 * count and price, and a submit button. onCreate looks up these views and registers the popup as
 * the click listener for the close area and the submit button. onClick then matches on the view
 * id.
 */
package com.garvetra.app_brand.ui.live.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;

public class LiveCouponConfirmPopup extends CenterPopupView implements View.OnClickListener {

    private TextView mTitleTV;
    private LinearLayout mCloseLL;
    private EditText mCouponCountET;
    private EditText mCouponPriceET;
    private Button mSubmitBtn;

    public LiveCouponConfirmPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTitleTV = findViewById(R.id.txt_title);
        mCloseLL = findViewById(R.id.close_ll);
        mCouponCountET = findViewById(R.id.coupon_count_et);
        mCouponPriceET = findViewById(R.id.coupon_price_et);
        mSubmitBtn = findViewById(R.id.submit_btn);

        // Both views share the onClick below, so any new action for the submit button has to be
        // added there, matched by its id.
        mCloseLL.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Clicking the close area dismisses the popup; the values typed into the two fields are
        // not read here.
        if (vId == R.id.close_ll) {
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The XPopup base inflates this layout as the popup body, so every id looked up in
        // onCreate must exist in it, or findViewById returns null and the setOnClickListener calls
        // throw.
        return R.layout.live_coupon_confirm_coupon;
    }
}
