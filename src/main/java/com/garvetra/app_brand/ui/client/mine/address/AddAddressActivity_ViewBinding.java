/*
 * Binds the address form's views to AddAddressActivity's fields by resource id. Clicks on the
 * region field, the default toggle and the submit button are all routed to the activity's onClick.
 * It keeps those three clickable views so unbind can detach their listeners and clear every bound
 * field.
 */
package com.garvetra.app_brand.ui.client.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View addressClick;
  private View chooseClick;
  private View submitClick;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.mEdtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEdtUserName'", EditText.class);
    target.mEdtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'mEdtUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_address, "field 'mEdtAddress' and method 'onClick'");
    target.mEdtAddress = Utils.castView(view, R.id.edt_address, "field 'mEdtAddress'", TextView.class);
    addressClick = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before handing
    // the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtAddressDetail = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'mEdtAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onClick'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", ImageView.class);
    chooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtUserName = null;
    target.mEdtUserPhone = null;
    target.mEdtAddress = null;
    target.mEdtAddressDetail = null;
    target.btnChoose = null;
    target.submit = null;

    // Listeners are removed so the views no longer hold the callbacks that point back to the
    // activity.
    this.addressClick.setOnClickListener(null);
    this.addressClick = null;
    this.chooseClick.setOnClickListener(null);
    this.chooseClick = null;
    this.submitClick.setOnClickListener(null);
    this.submitClick = null;
  }
}
