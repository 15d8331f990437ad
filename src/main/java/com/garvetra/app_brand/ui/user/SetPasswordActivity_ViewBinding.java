/*
 * Fills SetPasswordActivity's six view fields from views under a root view and routes clicks on
 * four of them to onViewClicked, following butterknife's Unbinder contract. Each clickable view is
 * kept so unbind can detach its listener, and unbind may run only once.
 */
package com.garvetra.app_brand.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private SetPasswordActivity target;

  /**
   * The four clickable views are held only so unbind can remove their listeners.
   */
  private View submitView;

  private View chooseView;

  private View userAgreementView;

  private View privacyView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be in the activity's
   * content.
   */
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails if an id is absent or of the wrong type; the quoted text names the field in
    // that error.
    target.setpasswordPassword = Utils.findRequiredViewAsType(source, R.id.setpassword_password, "field 'setpasswordPassword'", EditText.class);
    target.setpasswordInvitationCode = Utils.findRequiredViewAsType(source, R.id.setpassword_invitation_code, "field 'setpasswordInvitationCode'", EditText.class);
    // Click targets are found, cast to the field type, remembered and given a listener; the same
    // steps repeat for each clickable id below.
    view = Utils.findRequiredView(source, R.id.setpassword_submit, "field 'setpasswordSubmit' and method 'onViewClicked'");
    target.setpasswordSubmit = Utils.castView(view, R.id.setpassword_submit, "field 'setpasswordSubmit'", TextView.class);
    submitView = view;
    // The debouncing listener ignores a click that comes before the previous one is handled, and
    // passes the view on so its id can select the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_choose, "field 'btnChoose' and method 'onViewClicked'");
    target.btnChoose = Utils.castView(view, R.id.btn_choose, "field 'btnChoose'", ImageView.class);
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The txt_user_agreement and txt_privacy views bind to btnYonghuxieyi and btnYinsizhengce, so
    // those field names do not match the ids.
    view = Utils.findRequiredView(source, R.id.txt_user_agreement, "field 'btnYonghuxieyi' and method 'onViewClicked'");
    target.btnYonghuxieyi = Utils.castView(view, R.id.txt_user_agreement, "field 'btnYonghuxieyi'", TextView.class);
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy, "field 'btnYinsizhengce' and method 'onViewClicked'");
    target.btnYinsizhengce = Utils.castView(view, R.id.txt_privacy, "field 'btnYinsizhengce'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are released first, then each listener is detached and its kept
    // view dropped.
    target.setpasswordPassword = null;
    target.setpasswordInvitationCode = null;
    target.setpasswordSubmit = null;
    target.btnChoose = null;
    target.btnYonghuxieyi = null;
    target.btnYinsizhengce = null;

    submitView.setOnClickListener(null);
    submitView = null;
    chooseView.setOnClickListener(null);
    chooseView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
