/*
 * Wires SetActivity's views from a view tree. Each field-backed view is looked up as required and
 * cast to its declared type. Each clickable view gets a debouncing listener that forwards the tap
 * to SetActivity.onClick, which dispatches on the view id. Clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners. unbind clears the activity's
 * fields and listeners and may run only once, so the activity must not read its bound fields
 * before the constructor runs or after unbind.
 */
package com.garvetra.app_brand.ui.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * These clickable views are kept only so unbind can detach their listeners; there are thirteen,
   * one per click target in the constructor.
   */
  private View view2131299376;

  private View view2131297671;

  private View view2131299375;

  private View view2131299219;

  private View view2131299399;

  private View view2131299343;

  private View view2131299262;

  private View view2131299211;

  private View view2131299304;

  private View view2131299213;

  private View view2131298929;

  private View view2131299265;

  private View view2131298372;

  /**
   * Binds against the window decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    // The listeners below capture the constructor's target parameter, not this field, so nulling
    // this field alone would not release the activity.
    this.target = target;

    View view;
    // Pattern for every clickable field: require the view, cast it into the activity field, keep
    // it here, then attach a listener that forwards to onClick. A missing id or a wrong type
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.txt_set_pay_password, "field 'txtSetPayPassword' and method 'onClick'");
    target.txtSetPayPassword = Utils.castView(view, R.id.txt_set_pay_password, "field 'txtSetPayPassword'", TextView.class);
    view2131299376 = view;
    // Butter Knife's DebouncingOnClickListener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_function, "field 'mLayoutUserFunction' and method 'onClick'");
    target.mLayoutUserFunction = Utils.castView(view, R.id.layout_user_function, "field 'mLayoutUserFunction'", LinearLayout.class);
    view2131297671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_set_password, "field 'txtSetPassword' and method 'onClick'");
    target.txtSetPassword = Utils.castView(view, R.id.txt_set_password, "field 'txtSetPassword'", TextView.class);
    view2131299375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_aliPay, "field 'txtAliPay' and method 'onClick'");
    target.txtAliPay = Utils.castView(view, R.id.txt_aliPay, "field 'txtAliPay'", TextView.class);
    view2131299219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only WeChat status text, so no listener is attached.
    target.txtWeChat = Utils.findRequiredViewAsType(source, R.id.txt_WeChat, "field 'txtWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "field 'txtUserAgreement' and method 'onClick'");
    target.txtUserAgreement = Utils.castView(view, R.id.txt_user_agreement, "field 'txtUserAgreement'", TextView.class);
    view2131299399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_policy, "field 'txtPrivacyPolicy' and method 'onClick'");
    target.txtPrivacyPolicy = Utils.castView(view, R.id.txt_privacy_policy, "field 'txtPrivacyPolicy'", TextView.class);
    view2131299343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feed_back, "field 'txtFeedBack' and method 'onClick'");
    target.txtFeedBack = Utils.castView(view, R.id.txt_feed_back, "field 'txtFeedBack'", TextView.class);
    view2131299262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_about, "field 'txtAbout' and method 'onClick'");
    target.txtAbout = Utils.castView(view, R.id.txt_about, "field 'txtAbout'", TextView.class);
    view2131299211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // setAuth only shows the auth label; taps on the auth row arrive through set_auth_layout,
    // which is bound below.
    target.setAuth = Utils.findRequiredViewAsType(source, R.id.set_auth, "field 'setAuth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_like, "field 'txt_like' and method 'onClick'");
    target.txt_like = Utils.castView(view, R.id.txt_like, "field 'txt_like'", TextView.class);
    view2131299304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the activity but given no click handler here.
    target.mLayoutJohnUs = Utils.findRequiredViewAsType(source, R.id.layout_john_us, "field 'mLayoutJohnUs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onClick'");
    target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    view2131299213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three click targets have no field in SetActivity, so the only reference to each is
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view2131298929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_forget_pay_password, "method 'onClick'");
    view2131299265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_auth_layout, "method 'onClick'");
    view2131298372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before checking it, so a second call throws instead of clearing
    // anything.
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.txtSetPayPassword = null;
    target.mLayoutUserFunction = null;
    target.txtSetPassword = null;
    target.txtAliPay = null;
    target.txtWeChat = null;
    target.txtUserAgreement = null;
    target.txtPrivacyPolicy = null;
    target.txtFeedBack = null;
    target.txtAbout = null;
    target.setAuth = null;
    target.txt_like = null;
    target.mLayoutJohnUs = null;
    target.mTxtAdd = null;

    // Removing each listener drops its captured reference to the activity, and nulling the stored
    // view drops this object's reference to that view.
    view2131299376.setOnClickListener(null);
    view2131299376 = null;
    view2131297671.setOnClickListener(null);
    view2131297671 = null;
    view2131299375.setOnClickListener(null);
    view2131299375 = null;
    view2131299219.setOnClickListener(null);
    view2131299219 = null;
    view2131299399.setOnClickListener(null);
    view2131299399 = null;
    view2131299343.setOnClickListener(null);
    view2131299343 = null;
    view2131299262.setOnClickListener(null);
    view2131299262 = null;
    view2131299211.setOnClickListener(null);
    view2131299211 = null;
    view2131299304.setOnClickListener(null);
    view2131299304 = null;
    view2131299213.setOnClickListener(null);
    view2131299213 = null;
    view2131298929.setOnClickListener(null);
    view2131298929 = null;
    view2131299265.setOnClickListener(null);
    view2131299265 = null;
    view2131298372.setOnClickListener(null);
    view2131298372 = null;
  }
}
