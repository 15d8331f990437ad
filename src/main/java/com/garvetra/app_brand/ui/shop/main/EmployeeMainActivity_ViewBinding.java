/*
 * Binds the views of EmployeeMainActivity: the constructor finds each required view by id in the
 * source view, casts it to the field's type and stores it in the activity. Clickable views also
 * get a DebouncingOnClickListener that forwards to the activity's onClick, and those views are
 * kept here so unbind can detach the listeners. unbind clears every field it set and the
 * listeners, and throws if called a second time.
 */
package com.garvetra.app_brand.ui.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EmployeeMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the flag that the bindings were already cleared.
   */
  private EmployeeMainActivity target;

  /**
   * Kept only so unbind can remove the click listeners; btnSetView and btnMessageView have no
   * matching field in the activity.
   */
  private View itemInviteCodeView;
  private View giftBagView;
  private View customerView;
  private View btnSetView;
  private View btnMessageView;

  @UiThread
  public EmployeeMainActivity_ViewBinding(EmployeeMainActivity target) {
    // Uses the window's decor view as the source, so the activity's content must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeMainActivity_ViewBinding(final EmployeeMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message through the description string.
    target.imageUserProfile = Utils.findRequiredViewAsType(source, R.id.image_user_profile, "field 'imageUserProfile'", CircleImageView.class);
    target.txtBrandName = Utils.findRequiredViewAsType(source, R.id.txt_brand_name, "field 'txtBrandName'", TextView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtInviteCode = Utils.findRequiredViewAsType(source, R.id.txt_invite_code, "field 'txtInviteCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.txtInviteCount = Utils.findRequiredViewAsType(source, R.id.txt_invite_count, "field 'txtInviteCount'", TextView.class);
    target.txtUserProduct = Utils.findRequiredViewAsType(source, R.id.txt_user_product, "field 'txtUserProduct'", TextView.class);
    target.txtCommission = Utils.findRequiredViewAsType(source, R.id.txt_commission, "field 'txtCommission'", TextView.class);
    // Clickable fields are found once, cast for the field, remembered for unbind and given the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.txt_item_invite_code, "field 'txtItemInviteCode' and method 'onClick'");
    target.txtItemInviteCode = Utils.castView(view, R.id.txt_item_invite_code, "field 'txtItemInviteCode'", TextView.class);
    itemInviteCodeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling doClick, which passes
    // the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift_bag, "field 'txtGiftBag' and method 'onClick'");
    target.txtGiftBag = Utils.castView(view, R.id.txt_gift_bag, "field 'txtGiftBag'", TextView.class);
    giftBagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_customer, "field 'txtCustomer' and method 'onClick'");
    target.txtCustomer = Utils.castView(view, R.id.txt_customer, "field 'txtCustomer'", TextView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a listener is attached here, because the activity declares no field for this id.
    view = Utils.findRequiredView(source, R.id.btn_set, "method 'onClick'");
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the clearing below still reaches the
    // activity.
    EmployeeMainActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views from the bound layout.
    target.imageUserProfile = null;
    target.txtBrandName = null;
    target.txtUserName = null;
    target.txtInviteCode = null;
    target.ivQrCode = null;
    target.txtInviteCount = null;
    target.txtUserProduct = null;
    target.txtCommission = null;
    target.txtItemInviteCode = null;
    target.txtGiftBag = null;
    target.txtCustomer = null;

    // The anonymous listeners capture target, so detaching them removes the views' references back
    // to the activity.
    itemInviteCodeView.setOnClickListener(null);
    itemInviteCodeView = null;
    giftBagView.setOnClickListener(null);
    giftBagView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
  }
}
