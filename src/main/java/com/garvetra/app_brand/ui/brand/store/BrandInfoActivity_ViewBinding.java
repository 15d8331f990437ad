/*
 * Binds BrandInfoActivity's fields to views in its layout and routes clicks on five views to the
 * activity's single onClick(View). The one-argument constructor searches the window's decor view,
 * so it must run after the content view is set. The two-argument constructor looks up each
 * required id, casts it to the field's type and attaches a DebouncingOnClickListener to the
 * clickable ones, keeping those views in its own fields. unbind nulls every activity field,
 * detaches the five listeners, and may run only once.
 */
package com.garvetra.app_brand.ui.brand.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.labels.LabelsView;

public class BrandInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as released.
   */
  private BrandInfoActivity target;

  /**
   * The five clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View selectIndustryView;

  private View selectLifeView;

  private View selectTimeView;

  private View selectAddressView;

  private View buttonNextView;

  public BrandInfoActivity_ViewBinding(BrandInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandInfoActivity_ViewBinding(final BrandInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: findRequiredView fetches the view once, castView checks
    // its type for the field, and the same instance then gets the listener.
    View view;
    target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", ImageView.class);
    target.txtHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_hint_title, "field 'txtHintTitle'", TextView.class);
    target.txtHintInfo = Utils.findRequiredViewAsType(source, R.id.txt_hint_info, "field 'txtHintInfo'", TextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", AppCompatEditText.class);
    target.edtLegalPerson = Utils.findRequiredViewAsType(source, R.id.edt_legal_person, "field 'edtLegalPerson'", AppCompatEditText.class);
    target.edtIdentityCard = Utils.findRequiredViewAsType(source, R.id.edt_identity_card, "field 'edtIdentityCard'", AppCompatEditText.class);
    // The description names both the field and the method, so the exception thrown when
    // txt_select_industry is missing says which binding needed it.
    view = Utils.findRequiredView(source, R.id.txt_select_industry, "field 'txtSelectIndustry' and method 'onClick'");
    target.txtSelectIndustry = Utils.castView(view, R.id.txt_select_industry, "field 'txtSelectIndustry'", TextView.class);
    selectIndustryView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable has been posted
    // back to the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick and passes itself, so the activity must tell
        // them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_life, "field 'txtSelectLife' and method 'onClick'");
    target.txtSelectLife = Utils.castView(view, R.id.txt_select_life, "field 'txtSelectLife'", TextView.class);
    selectLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtOpen = Utils.findRequiredViewAsType(source, R.id.edt_open, "field 'edtOpen'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_select_time, "field 'txtSelectTime' and method 'onClick'");
    target.txtSelectTime = Utils.castView(view, R.id.txt_select_time, "field 'txtSelectTime'", TextView.class);
    selectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'txtSelectAddress' and method 'onClick'");
    target.txtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'txtSelectAddress'", TextView.class);
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", AppCompatEditText.class);
    target.edtBeginMoney = Utils.findRequiredViewAsType(source, R.id.edt_begin_money, "field 'edtBeginMoney'", AppCompatEditText.class);
    target.edtEndMoney = Utils.findRequiredViewAsType(source, R.id.edt_end_money, "field 'edtEndMoney'", AppCompatEditText.class);
    // label must be a LabelsView; a view of another class at this id makes the lookup throw.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", LabelsView.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", AppCompatEditText.class);
    // buttonNext is cast to Button, unlike the four selectors, which are bound as TextView.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onClick'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandInfoActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_status = null;
    target.txtHintTitle = null;
    target.txtHintInfo = null;
    target.edtUserName = null;
    target.edtLegalPerson = null;
    target.edtIdentityCard = null;
    target.txtSelectIndustry = null;
    target.txtSelectLife = null;
    target.edtOpen = null;
    target.txtSelectTime = null;
    target.edtPhone = null;
    target.txtSelectAddress = null;
    target.edtAddress = null;
    target.edtBeginMoney = null;
    target.edtEndMoney = null;
    target.label = null;
    target.edtDesc = null;
    target.buttonNext = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity.
    selectIndustryView.setOnClickListener(null);
    selectIndustryView = null;
    selectLifeView.setOnClickListener(null);
    selectLifeView = null;
    selectTimeView.setOnClickListener(null);
    selectTimeView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
  }
}
