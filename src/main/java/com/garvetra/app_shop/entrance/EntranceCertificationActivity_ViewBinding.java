/*
 * Looks up the certification screen's views under a root view and stores each one in a field of
 * the activity. It also routes clicks on four of those views to the activity's onClick through
 * debounced listeners. The constructor does all the binding in one pass and unbind undoes it, so
 * an instance goes from bound to cleared once. The four clickable views are also held in private
 * fields here, because unbind needs them to remove the listeners after the activity's own fields
 * have been set to null.
 */
package com.garvetra.app_shop.entrance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class EntranceCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private EntranceCertificationActivity target;

  /**
   * Raw clickable view kept apart from the activity's typed field, so unbind can still reach it to
   * detach the listener after that field is nulled.
   */
  private View viewButtonNext;

  private View viewIvLicense;

  private View viewTvCerExpire;

  private View viewEdtCerAddress;

  /**
   * Binds against the window's decor view, so the layout must already be set on the activity; any
   * view missing from it makes a required lookup throw.
   */
  public EntranceCertificationActivity_ViewBinding(EntranceCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntranceCertificationActivity_ViewBinding(final EntranceCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The title id comes from the imported com.lxj.xpopupext.R, while the other ids use fully
    // qualified R classes. The quoted text is only used in the exception message when the view is
    // missing or has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtCenter'", TextView.class);
    target.nestedscrollView = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.nestedscrollView, "field 'mNestScrollView'", NestedScrollView.class);
    // Fetched as a plain View first and cast afterward, so the same object can also be stored in
    // viewButtonNext for listener removal.
    view = Utils.findRequiredView(source, com.wb.base.R.id.button_next, "field 'mButtonNext' and method 'onClick'");
    target.mButtonNext = Utils.castView(view, com.wb.base.R.id.button_next, "field 'mButtonNext'", Button.class);
    viewButtonNext = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // re-enable post has run on the main thread, and that gate is shared by all such listeners, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same target.onClick, which has to tell the sources
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    target.mTvOne = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mTvOneName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_one_name, "field 'mTvOneName'", TextView.class);
    target.mTvTwoName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_two_name, "field 'mTvTwoName'", TextView.class);
    target.mTvThreeName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_three_name, "field 'mTvThreeName'", TextView.class);
    // No type is given, so these are held as plain View and any view class under the id is
    // accepted.
    target.mVvOne = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_one, "field 'mVvOne'");
    target.mVvTwo = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_two, "field 'mVvTwo'");
    target.mVvThree = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_three, "field 'mVvThree'");
    target.cl_one = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_one, "field 'cl_one'", ConstraintLayout.class);
    target.cl_two = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_two, "field 'cl_two'", ConstraintLayout.class);
    target.cl_three = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_three, "field 'cl_three'", ConstraintLayout.class);
    // The quoted text names mImgRecycler, but the value is stored in basic_img_recycler; the text
    // only affects error messages.
    target.basic_img_recycler = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.basic_img_recycler, "field 'mImgRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.wb.base.R.id.iv_license, "field 'iv_license' and method 'onClick'");
    target.iv_license = Utils.castView(view, com.wb.base.R.id.iv_license, "field 'iv_license'", ImageView.class);
    viewIvLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Although it is typed as an edit text, this view is also bound to onClick, as is the address
    // field below.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_cer_expire, "field 'tv_cer_expire' and method 'onClick'");
    target.tv_cer_expire = Utils.castView(view, com.garvetra.app_brand.R.id.tv_cer_expire, "field 'tv_cer_expire'", AppCompatEditText.class);
    viewTvCerExpire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_cer_socialcode = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_cer_socialcode, "field 'edt_cer_socialcode'", AppCompatEditText.class);
    target.edt_cer_businesstitle = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_cer_businesstitle, "field 'edt_cer_businesstitle'", AppCompatEditText.class);
    target.edt_cer_name = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_cer_name, "field 'edt_cer_name'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.edt_cer_address, "field 'edt_cer_address' and method 'onClick'");
    target.edt_cer_address = Utils.castView(view, com.garvetra.app_brand.R.id.edt_cer_address, "field 'edt_cer_address'", AppCompatEditText.class);
    viewEdtCerAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is read and nulled before any field
   * is touched.
   */
  @Override
  public void unbind() {
    EntranceCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.nestedscrollView = null;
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
    target.basic_img_recycler = null;
    target.iv_license = null;
    target.tv_cer_expire = null;
    target.edt_cer_socialcode = null;
    target.edt_cer_businesstitle = null;
    target.edt_cer_name = null;
    target.edt_cer_address = null;

    // The anonymous listeners capture the activity, so detaching them stops these views from
    // referencing it after unbind.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewIvLicense.setOnClickListener(null);
    viewIvLicense = null;
    viewTvCerExpire.setOnClickListener(null);
    viewTvCerExpire = null;
    viewEdtCerAddress.setOnClickListener(null);
    viewEdtCerAddress = null;
  }
}
