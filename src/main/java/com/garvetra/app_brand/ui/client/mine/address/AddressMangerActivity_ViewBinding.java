/*
 * Binds the "add address" text view to AddressMangerActivity.tvAddress and routes its clicks,
 * through a debouncing listener, to the activity's onClick. unbind clears the field and the
 * listener.
 */
package com.garvetra.app_brand.ui.client.mine.address;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {
  private AddressMangerActivity target;

  private View tvAddressClick;

  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, so the layout must contain tv_address.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    tvAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressMangerActivity target = this.target;
    // Calling unbind twice fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;

    this.tvAddressClick.setOnClickListener(null);
    this.tvAddressClick = null;
  }
}
