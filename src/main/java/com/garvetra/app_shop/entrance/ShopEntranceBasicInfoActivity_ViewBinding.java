/*
 * Binds the views of a shop entrance basic-info form onto fields of the activity and sends clicks
 * from four of them to the activity's onClick. The one-argument constructor searches the whole
 * window. The two-argument constructor looks up each view by id, and ButterKnife's Utils throws if
 * a view is missing or of the wrong type. It keeps the four clickable views so unbind can detach
 * their listeners. unbind may run only once: it nulls every bound field on the activity and then
 * clears the four listeners.
 */
package com.garvetra.app_shop.entrance;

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

import com.lxj.xpopupext.R;

public class ShopEntranceBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private ShopEntranceBasicInfoActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; views bound without a
   * listener need no such handle.
   */
  private View mButtonNextView;

  private View mTvBasicTypeView;

  private View mTvBasicBusClassView;

  private View mTxtBasicAddressView;

  @UiThread
  public ShopEntranceBasicInfoActivity_ViewBinding(ShopEntranceBasicInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set on the window before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEntranceBasicInfoActivity_ViewBinding(final ShopEntranceBasicInfoActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each of the four views that get both a field and a click
    // listener.
    View view;
    target.mTxtCenter = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtCenter'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, com.wb.base.R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.nestedscrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // Looked up as a plain View first so the same object can be cast into the typed field and also
    // given the listener.
    view = Utils.findRequiredView(source, com.wb.base.R.id.button_next, "field 'mButtonNext' and method 'onClick'");
    target.mButtonNext = Utils.castView(view, com.wb.base.R.id.button_next, "field 'mButtonNext'", Button.class);
    mButtonNextView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run, so a
    // quick burst of taps reaches onClick once. The tapped view is passed on so the shared onClick
    // can tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_basic_brand_code = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_basic_brand_code, "field 'll_basic_brand_code'", LinearLayout.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mTvOneName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_one_name, "field 'mTvOneName'", TextView.class);
    target.mTvTwoName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_two_name, "field 'mTvTwoName'", TextView.class);
    target.mTvThreeName = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_three_name, "field 'mTvThreeName'", TextView.class);
    // The three vv views are stored as plain View with no cast, so any widget type at these ids is
    // accepted.
    target.mVvOne = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_one, "field 'mVvOne'");
    target.mVvTwo = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_two, "field 'mVvTwo'");
    target.mVvThree = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.vv_three, "field 'mVvThree'");
    target.cl_one = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_one, "field 'cl_one'", ConstraintLayout.class);
    target.cl_two = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_two, "field 'cl_two'", ConstraintLayout.class);
    target.cl_three = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.cl_three, "field 'cl_three'", ConstraintLayout.class);
    target.mImgRecycler = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.basic_img_recycler, "field 'mImgRecycler'", RecyclerView.class);
    // Second clickable view; it follows the same find, cast, keep and listen sequence as the next
    // button, and unbind depends on mTvBasicTypeView being kept.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_basic_type, "field 'tv_basic_type' and method 'onClick'");
    target.tv_basic_type = Utils.castView(view, com.garvetra.app_brand.R.id.tv_basic_type, "field 'tv_basic_type'", TextView.class);
    mTvBasicTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Editable inputs are bound without listeners, so unbind only has to null their fields.
    target.edt_basic_brand_num = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_basic_brand_num, "field 'edt_basic_brand_num'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_basic_bus_class, "field 'tv_basic_bus_class' and method 'onClick'");
    target.tv_basic_bus_class = Utils.castView(view, com.garvetra.app_brand.R.id.tv_basic_bus_class, "field 'tv_basic_bus_class'", TextView.class);
    mTvBasicBusClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_basic_person = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_basic_person, "field 'edt_basic_person'", AppCompatEditText.class);
    target.edt_basic_phone = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_basic_phone, "field 'edt_basic_phone'", AppCompatEditText.class);
    target.edt_basic_name = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_basic_name, "field 'edt_basic_name'", AppCompatEditText.class);
    // Fourth and last clickable view; every view kept in a field here must have a matching
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.txt_basic_address, "field 'txt_basic_address' and method 'onClick'");
    target.txt_basic_address = Utils.castView(view, com.garvetra.app_brand.R.id.txt_basic_address, "field 'txt_basic_address'", TextView.class);
    mTxtBasicAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edt_basic_address_num = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.edt_basic_address_num, "field 'edt_basic_address_num'", AppCompatEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEntranceBasicInfoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing, because the target was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity; the
    // remaining steps work on the local copy.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references afterwards; a binding added to the constructor needs a matching line here.
    target.mTxtCenter = null;
    target.mIvBack = null;
    target.mNestedScrollView = null;
    target.mButtonNext = null;
    target.ll_basic_brand_code = null;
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
    target.tv_basic_type = null;
    target.edt_basic_brand_num = null;
    target.tv_basic_bus_class = null;
    target.edt_basic_person = null;
    target.edt_basic_phone = null;
    target.edt_basic_name = null;
    target.txt_basic_address = null;
    target.edt_basic_address_num = null;

    // Removes each listener because the anonymous listeners capture the activity; the view handles
    // are then dropped as well.
    mButtonNextView.setOnClickListener(null);
    mButtonNextView = null;
    mTvBasicTypeView.setOnClickListener(null);
    mTvBasicTypeView = null;
    mTvBasicBusClassView.setOnClickListener(null);
    mTvBasicBusClassView = null;
    mTxtBasicAddressView.setOnClickListener(null);
    mTxtBasicAddressView = null;
  }
}
