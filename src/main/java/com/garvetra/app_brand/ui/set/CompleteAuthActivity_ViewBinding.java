/*
 * Attaches CompleteAuthActivity's annotated fields to views in its layout and sends clicks on the
 * two image areas and the submit button to onViewClicked. Views that get a listener are also kept
 * in private fields, so unbind can detach them and clear every field on the activity.
 */
package com.garvetra.app_brand.ui.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class CompleteAuthActivity_ViewBinding implements Unbinder {
  private CompleteAuthActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these three views.
   */
  private View view2f51;

  private View view2f4a;

  private View view2df4;

  public CompleteAuthActivity_ViewBinding(CompleteAuthActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteAuthActivity_ViewBinding(final CompleteAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description string, if the id is missing or the view has a
    // different type.
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_name, "field 'authName'", EditText.class);
    target.authIdcard = Utils.findRequiredViewAsType(source, R.id.auth_idcard, "field 'authIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.auth_sfzzm, "field 'authSfzzm' and method 'onViewClicked'");
    target.authSfzzm = Utils.castView(view, R.id.auth_sfzzm, "field 'authSfzzm'", RelativeLayout.class);
    view2f51 = view;
    // Debounced listener: clicks arriving in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_sfzfm, "field 'authSfzfm' and method 'onViewClicked'");
    target.authSfzfm = Utils.castView(view, R.id.auth_sfzfm, "field 'authSfzfm'", RelativeLayout.class);
    view2f4a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2df4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are looked up after the clickable ones; the order does not matter because
    // each lookup is independent.
    target.authSfzzmTv = Utils.findRequiredViewAsType(source, R.id.auth_sfzzm_tv, "field 'authSfzzmTv'", TextView.class);
    target.authSfzfmTv = Utils.findRequiredViewAsType(source, R.id.auth_sfzfm_tv, "field 'authSfzfmTv'", TextView.class);
    target.authSfzzmImg = Utils.findRequiredViewAsType(source, R.id.iv_identity_card_front, "field 'authSfzzmImg'", ImageView.class);
    target.authSfzfmImg = Utils.findRequiredViewAsType(source, R.id.auth_sfzfm_img, "field 'authSfzfmImg'", ImageView.class);
    target.isauth = Utils.findRequiredViewAsType(source, R.id.isauth, "field 'isauth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompleteAuthActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are cleared, so the activity holds no view references after unbinding.
    target.authName = null;
    target.authIdcard = null;
    target.authSfzzm = null;
    target.authSfzfm = null;
    target.submit = null;
    target.authSfzzmTv = null;
    target.authSfzfmTv = null;
    target.authSfzzmImg = null;
    target.authSfzfmImg = null;
    target.isauth = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view2f51.setOnClickListener(null);
    view2f51 = null;
    view2f4a.setOnClickListener(null);
    view2f4a = null;
    view2df4.setOnClickListener(null);
    view2df4 = null;
  }
}
