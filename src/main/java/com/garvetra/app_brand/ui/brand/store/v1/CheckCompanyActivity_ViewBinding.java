/*
 * Binds the company-check screen's views to fields on a CheckCompanyActivity and sends taps on
 * nine of them to its onClick. The constructor looks up every view by id under a source view and
 * assigns it to the matching activity field. For each clickable view it also keeps the View in a
 * private field of this class. unbind later clears both sets: it nulls the activity fields and
 * detaches the listeners. Both calls are meant for the UI thread, and unbind may run only once per
 * instance.
 */
package com.garvetra.app_brand.ui.brand.store.v1;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

/**
 * Implements Unbinder so the owner can release every reference made here through a single unbind
 * call.
 */
public class CheckCompanyActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private CheckCompanyActivity target;

  /**
   * Each of these nine View fields keeps one clickable view, so unbind can still remove its
   * listener after the activity's own field has been nulled.
   */
  private View mButtonNextView;

  private View mIvLicenseView;

  private View mIvCardFrontView;

  private View mIvCardBackView;

  private View mTvCardFrontClickView;

  private View mTvCardHintClickView;

  private View mTxtSelectIndustryView;

  private View mTxtSelectAddressView;

  private View mTvCardTypeView;

  @UiThread
  public CheckCompanyActivity_ViewBinding(CheckCompanyActivity target) {
    // Binds against the window's decor view, so lookups search the whole window hierarchy; the
    // activity's content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckCompanyActivity_ViewBinding(final CheckCompanyActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view: it holds the untyped lookup result through
    // the cast, the local save and the listener registration.
    View view;
    // Each lookup passes a description that Utils puts into the IllegalStateException it throws
    // when the id is missing or the view has the wrong type. A failure stops the constructor with
    // the earlier fields already assigned.
    target.mTxtCenter = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtCenter'", TextView.class);
    target.title_bar_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'title_bar_layout'", LinearLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // Clickable views follow four steps: fetch untyped, cast into the activity field, keep
    // locally, then attach the listener to that same instance.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'onClick'");
    target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
    mButtonNextView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables it,
    // and forwards the others to doClick. All nine listeners call the same target.onClick, which
    // has to switch on the view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final parameter so the anonymous listener can capture it; that capture is
        // why unbind must clear the listeners.
        target.onClick(p0);
      }
    });
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'mTvOneName'", TextView.class);
    target.mTvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'mTvTwoName'", TextView.class);
    // Unlike the lookups around them, these two have no type check, so any View subclass in the
    // layout satisfies them.
    target.mVvOne = Utils.findRequiredView(source, R.id.vv_one, "field 'mVvOne'");
    target.mVvTwo = Utils.findRequiredView(source, R.id.vv_two, "field 'mVvTwo'");
    target.cl_one = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'cl_one'", ConstraintLayout.class);
    target.cl_two = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'cl_two'", ConstraintLayout.class);
    target.mImageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvlicense' and method 'onClick'");
    target.mIvlicense = Utils.castView(view, R.id.iv_license, "field 'mIvlicense'", ImageView.class);
    mIvLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onClick'");
    target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
    mIvCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onClick'");
    target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
    mIvCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_front_click, "field 'tv_card_front_click' and method 'onClick'");
    target.tv_card_front_click = Utils.castView(view, R.id.tv_card_front_click, "field 'tv_card_front_click'", TextView.class);
    mTvCardFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_hint_click, "field 'tv_card_hint_click' and method 'onClick'");
    target.tv_card_hint_click = Utils.castView(view, R.id.tv_card_hint_click, "field 'tv_card_hint_click'", TextView.class);
    mTvCardHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input fields are plain lookups; this class attaches no listener or watcher to them.
    target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'mEdtCompanyName'", AppCompatEditText.class);
    target.mEdtSocialCredit = Utils.findRequiredViewAsType(source, R.id.edt_social_credit, "field 'mEdtSocialCredit'", AppCompatEditText.class);
    target.mEdtLegalName = Utils.findRequiredViewAsType(source, R.id.edt_legal_name, "field 'mEdtLegalName'", AppCompatEditText.class);
    target.mEdtLegalCard = Utils.findRequiredViewAsType(source, R.id.edt_legal_card, "field 'mEdtLegalCard'", AppCompatEditText.class);
    target.edt_legal_card_other = Utils.findRequiredViewAsType(source, R.id.edt_legal_card_other, "field 'edt_legal_card_other'", AppCompatEditText.class);
    target.mEdtPerson = Utils.findRequiredViewAsType(source, R.id.edt_person, "field 'mEdtPerson'", AppCompatEditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", AppCompatEditText.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.txt_select_industry, "field 'mTxtSelectIndustry' and method 'onClick'");
    target.mTxtSelectIndustry = Utils.castView(view, R.id.txt_select_industry, "field 'mTxtSelectIndustry'", TextView.class);
    mTxtSelectIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'mTxtSelectAddress' and method 'onClick'");
    target.mTxtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'mTxtSelectAddress'", TextView.class);
    mTxtSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'tv_card_type' and method 'onClick'");
    target.tv_card_type = Utils.castView(view, R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    mTvCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last four lookups are independent of the listener-bearing views above, so their
    // position in the sequence only matters for which fields are already set if an earlier lookup
    // throws.
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    target.ll_legal_card = Utils.findRequiredViewAsType(source, R.id.ll_legal_card, "field 'll_legal_card'", LinearLayout.class);
    target.ll_legal_card_other = Utils.findRequiredViewAsType(source, R.id.ll_legal_card_other, "field 'll_legal_card_other'", LinearLayout.class);
    target.tv_card_type_hint = Utils.findRequiredViewAsType(source, R.id.tv_card_type_hint, "field 'tv_card_type_hint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before any clearing, so a repeat call hits
    // the IllegalStateException instead of running again.
    CheckCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity no longer holds the
    // view tree after unbinding.
    target.mTxtCenter = null;
    target.title_bar_layout = null;
    target.mIvBack = null;
    target.mNestedScrollView = null;
    target.mButtonNext = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvOneName = null;
    target.mTvTwoName = null;
    target.mVvOne = null;
    target.mVvTwo = null;
    target.cl_one = null;
    target.cl_two = null;
    target.mImageList = null;
    target.mIvlicense = null;
    target.mIvCardFront = null;
    target.mIvCardBack = null;
    target.tv_card_front_click = null;
    target.tv_card_hint_click = null;
    target.mEdtCompanyName = null;
    target.mEdtSocialCredit = null;
    target.mEdtLegalName = null;
    target.mEdtLegalCard = null;
    target.edt_legal_card_other = null;
    target.mEdtPerson = null;
    target.mEdtPhone = null;
    target.mEdtAddress = null;
    target.mTxtSelectIndustry = null;
    target.mTxtSelectAddress = null;
    target.tv_card_type = null;
    target.ll_idcard = null;
    target.ll_legal_card = null;
    target.ll_legal_card_other = null;
    target.tv_card_type_hint = null;

    // Listeners are removed through the locally kept views because the activity fields are already
    // null. Each anonymous listener captured target, so leaving one attached would keep the
    // activity reachable from its view.
    mButtonNextView.setOnClickListener(null);
    mButtonNextView = null;
    mIvLicenseView.setOnClickListener(null);
    mIvLicenseView = null;
    mIvCardFrontView.setOnClickListener(null);
    mIvCardFrontView = null;
    mIvCardBackView.setOnClickListener(null);
    mIvCardBackView = null;
    mTvCardFrontClickView.setOnClickListener(null);
    mTvCardFrontClickView = null;
    mTvCardHintClickView.setOnClickListener(null);
    mTvCardHintClickView = null;
    mTxtSelectIndustryView.setOnClickListener(null);
    mTxtSelectIndustryView = null;
    mTxtSelectAddressView.setOnClickListener(null);
    mTxtSelectAddressView = null;
    mTvCardTypeView.setOnClickListener(null);
    mTvCardTypeView = null;
  }
}
