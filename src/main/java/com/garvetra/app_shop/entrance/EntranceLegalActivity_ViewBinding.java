/*
 * Finds the views of the EntranceLegalActivity layout under a root view and assigns them to the
 * activity's fields. It also routes clicks on eight of them to the activity's single onClick
 * method through debounced listeners. Private view fields mirror those eight views, so unbind can
 * detach the listeners after the activity's fields have been cleared. Binding runs once in the
 * constructor, and unbind reverses it once, throwing if called again. Ids come from three R
 * classes: the title from the imported one, the rest from com.wb.base.R and
 * com.garvetra.app_brand.R, so each id must exist in the class named.
 */
package com.garvetra.app_shop.entrance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.wb.base.custom.RoundAngleImageView;

public class EntranceLegalActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulling it in unbind marks the binding as cleared.
   */
  private EntranceLegalActivity target;

  /**
   * One raw View per click-bound view; these keep the listener registrations reachable after the
   * typed fields on the activity have been set to null.
   */
  private View viewButtonNext;

  private View viewTvLegalBirthday;

  private View viewTvCardFrontClick;

  private View viewTvCardHintClick;

  private View viewEdtLegalSex;

  private View viewEdtLegalAddress;

  private View viewEdtLegalExpire;

  private View viewTvCardType;

  /**
   * Uses the decor view as the root, so the content layout must be inflated before this runs, or
   * the first missing required view throws.
   */
  public EntranceLegalActivity_ViewBinding(EntranceLegalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding follows the order of the statements, so a failed lookup partway through leaves the
   * earlier fields assigned and their listeners set, while the later ones stay unset.
   */
  public EntranceLegalActivity_ViewBinding(final EntranceLegalActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only feeds the exception message if the view is missing or has the wrong
    // type.
    target.mTxtCenter = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtCenter'", TextView.class);
    // Looked up untyped and cast separately, so the same object can also be stored in
    // viewButtonNext.
    view = Utils.findRequiredView(source, com.wb.base.R.id.button_next, "field 'mButtonNext' and method 'onClick'");
    target.mButtonNext = Utils.castView(view, com.wb.base.R.id.button_next, "field 'mButtonNext'", Button.class);
    viewButtonNext = view;
    // Debounced: a click that arrives before the last debounced click's re-enable post has run on
    // the main thread is ignored, and that gate is shared by every such listener in the app.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onClick, which must branch on the clicked view.
        target.onClick(p0);
      }
    });
    target.mTvOne = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mTvOneName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_one_name, "field 'mTvOneName'", TextView.class);
    target.mTvTwoName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_two_name, "field 'mTvTwoName'", TextView.class);
    target.mTvThreeName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_three_name, "field 'mTvThreeName'", TextView.class);
    // Typed as plain View, so no cast is done and any view class under these ids matches.
    target.mVvOne = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_one, "field 'mVvOne'");
    target.mVvTwo = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_two, "field 'mVvTwo'");
    target.mVvThree = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_three, "field 'mVvThree'");
    target.cl_one = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_one, "field 'cl_one'", ConstraintLayout.class);
    target.cl_two = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_two, "field 'cl_two'", ConstraintLayout.class);
    target.cl_three = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_three, "field 'cl_three'", ConstraintLayout.class);
    // The recycler is found by the id image_list from com.wb.base.R, not by an id named after the
    // field.
    target.mImgRecycler = Utils.findRequiredViewAsType(source, com.wb.base.R.id.image_list, "field 'mImgRecycler'", RecyclerView.class);
    // Cast to RoundAngleImageView; a view of another class under this id makes the lookup throw
    // IllegalStateException.
    target.iv_card_front = Utils.findRequiredViewAsType(source, com.wb.base.R.id.iv_card_front, "field 'iv_card_front'", RoundAngleImageView.class);
    target.iv_card_back = Utils.findRequiredViewAsType(source, com.wb.base.R.id.iv_card_back, "field 'iv_card_back'", RoundAngleImageView.class);
    // The birthday, card-click and card-type views are cast to TextView, so the layout may declare
    // any TextView subclass for them.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_legal_birthday, "field 'tv_legal_birthday' and method 'onClick'");
    target.tv_legal_birthday = Utils.castView(view, com.garvetra.app_brand.R.id.tv_legal_birthday, "field 'tv_legal_birthday'", TextView.class);
    viewTvLegalBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_card_front_click, "field 'tv_card_front_click' and method 'onClick'");
    target.tv_card_front_click = Utils.castView(view, com.garvetra.app_brand.R.id.tv_card_front_click, "field 'tv_card_front_click'", TextView.class);
    viewTvCardFrontClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_card_hint_click, "field 'tv_card_hint_click' and method 'onClick'");
    target.tv_card_hint_click = Utils.castView(view, com.garvetra.app_brand.R.id.tv_card_hint_click, "field 'tv_card_hint_click'", TextView.class);
    viewTvCardHintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_legal_name = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_legal_name, "field 'edt_legal_name'", AppCompatEditText.class);
    // Cast to TextView rather than AppCompatEditText like the neighbouring edt_ fields, and bound
    // to onClick.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.edt_legal_sex, "field 'edt_legal_sex' and method 'onClick'");
    target.edt_legal_sex = Utils.castView(view, com.garvetra.app_brand.R.id.edt_legal_sex, "field 'edt_legal_sex'", TextView.class);
    viewEdtLegalSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address and expiry fields are edit texts that are also bound to onClick.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.edt_legal_address, "field 'edt_legal_address' and method 'onClick'");
    target.edt_legal_address = Utils.castView(view, com.garvetra.app_brand.R.id.edt_legal_address, "field 'edt_legal_address'", AppCompatEditText.class);
    viewEdtLegalAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Card number and the two other-card inputs get no listener, so the activity reads them
    // directly.
    target.edt_legal_cardnum = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_legal_cardnum, "field 'edt_legal_cardnum'", AppCompatEditText.class);
    target.edt_legal_card_other = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_legal_card_other, "field 'edt_legal_card_other'", AppCompatEditText.class);
    target.edt_legal_name_other = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_legal_name_other, "field 'edt_legal_name_other'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.edt_legal_expire, "field 'edt_legal_expire' and method 'onClick'");
    target.edt_legal_expire = Utils.castView(view, com.garvetra.app_brand.R.id.edt_legal_expire, "field 'edt_legal_expire'", AppCompatEditText.class);
    viewEdtLegalExpire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_card_type, "field 'tv_card_type' and method 'onClick'");
    target.tv_card_type = Utils.castView(view, com.garvetra.app_brand.R.id.tv_card_type, "field 'tv_card_type'", TextView.class);
    viewTvCardType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five LinearLayout containers and the hint text are plain lookups with no listener, so
    // unbind only nulls them.
    target.ll_idcard = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    target.ll_legal_card = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_legal_card, "field 'll_legal_card'", LinearLayout.class);
    target.ll_legal_card_other = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_legal_card_other, "field 'll_legal_card_other'", LinearLayout.class);
    target.ll_card_name_other = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_card_name_other, "field 'll_card_name_other'", LinearLayout.class);
    target.ll_card_name = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_card_name, "field 'll_card_name'", LinearLayout.class);
    target.tv_card_type_hint = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_card_type_hint, "field 'tv_card_type_hint'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is checked and cleared before
   * anything else.
   */
  @Override
  public void unbind() {
    EntranceLegalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled independently, so the order here has no effect.
    target.mTxtCenter = null;
    target.mButtonNext = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvThree = null;
    target.mTvOneName = null;
    target.mTvTwoName = null;
    target.mTvThreeName = null;
    target.mVvOne = null;
    target.mVvTwo = null;
    target.mVvThree = null;
    target.cl_one = null;
    target.cl_two = null;
    target.cl_three = null;
    target.mImgRecycler = null;
    target.iv_card_front = null;
    target.iv_card_back = null;
    target.tv_legal_birthday = null;
    target.tv_card_front_click = null;
    target.tv_card_hint_click = null;
    target.edt_legal_name = null;
    target.edt_legal_sex = null;
    target.edt_legal_address = null;
    target.edt_legal_cardnum = null;
    target.edt_legal_card_other = null;
    target.edt_legal_name_other = null;
    target.edt_legal_expire = null;
    target.tv_card_type = null;
    target.ll_idcard = null;
    target.ll_legal_card = null;
    target.ll_legal_card_other = null;
    target.ll_card_name_other = null;
    target.ll_card_name = null;
    target.tv_card_type_hint = null;

    // Removing the listeners drops the anonymous classes that capture the activity. None of these
    // fields is null here, because the constructor either sets all eight or throws.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewTvLegalBirthday.setOnClickListener(null);
    viewTvLegalBirthday = null;
    viewTvCardFrontClick.setOnClickListener(null);
    viewTvCardFrontClick = null;
    viewTvCardHintClick.setOnClickListener(null);
    viewTvCardHintClick = null;
    viewEdtLegalSex.setOnClickListener(null);
    viewEdtLegalSex = null;
    viewEdtLegalAddress.setOnClickListener(null);
    viewEdtLegalAddress = null;
    viewEdtLegalExpire.setOnClickListener(null);
    viewEdtLegalExpire = null;
    viewTvCardType.setOnClickListener(null);
    viewTvCardType = null;
  }
}
