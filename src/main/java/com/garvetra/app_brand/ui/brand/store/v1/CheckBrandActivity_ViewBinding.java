/*
 * Binds the widgets of the brand-check screen to fields on CheckBrandActivity and routes taps on
 * twelve of them to that activity's single onClick method. The constructor looks each widget up by
 * resource id under a root view, casts it to the field's declared type and stores it on the
 * activity. For each clickable widget it also keeps its own reference and installs a debouncing
 * listener that forwards the tapped view. unbind reverses that work once: it clears the activity's
 * fields and detaches every listener so the views no longer hold the callbacks.
 */
package com.garvetra.app_brand.ui.brand.store.v1;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.labels.LabelsView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding keeps it and calls unbind
 * when the activity's views are being torn down.
 */
public class CheckBrandActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private CheckBrandActivity target;

  /**
   * Each of these twelve fields holds a widget that received a click listener, kept so unbind can
   * remove that listener even after the activity's own field has been cleared.
   */
  private View buttonNextView;
  private View ivBrandLogoView;
  private View ivLicenseView;
  private View ivAuthorizationView;
  private View tvAutherLevelView;
  private View tvAutherExpireView;
  private View tvBrandExpireView;
  private View tvBusinessClassView;
  private View llBrandOneselfView;
  private View llBrandOtherView;
  private View llSupportSureView;
  private View llSupportNoneView;

  /**
   * Convenience form that searches the whole window, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public CheckBrandActivity_ViewBinding(CheckBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a widget of the wrong class makes ButterKnife
   * throw an IllegalStateException carrying the quoted field description, so the layout and the
   * activity's field types must stay in step.
   */
  public CheckBrandActivity_ViewBinding(final CheckBrandActivity target, View source) {
    this.target = target;

    // Temporary reused for each clickable widget, holding the untyped view between the lookup and
    // the cast so the same reference can also be saved and given a listener.
    View view;
    target.mTxtCenter = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTxtCenter'", TextView.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollView, "field 'mNestScrollView'", NestedScrollView.class);
    // The description names both the field and onClick, so a failed lookup message points at both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mButtonNext' and method 'onClick'");
    target.mButtonNext = Utils.castView(view, R.id.button_next, "field 'mButtonNext'", Button.class);
    // Saved separately from mButtonNext because unbind nulls the activity field before it detaches
    // listeners.
    buttonNextView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap on Next runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All twelve listeners call the same target.onClick, so that method has to tell the
        // sources apart, for example by the clicked view's id.
        target.onClick(clickedView);
      }
    });
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'mTvOneName'", TextView.class);
    target.mTvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'mTvTwoName'", TextView.class);
    // These two are bound as plain View with no cast, so any widget type in the layout is accepted
    // for vv_one and vv_two.
    target.mVvOne = Utils.findRequiredView(source, R.id.vv_one, "field 'mVvOne'");
    target.mVvTwo = Utils.findRequiredView(source, R.id.vv_two, "field 'mVvTwo'");
    target.cl_one = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'cl_one'", ConstraintLayout.class);
    target.cl_two = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'cl_two'", ConstraintLayout.class);
    // The logo, license and authorization images follow the same find, cast, save and listen
    // sequence as the Next button.
    view = Utils.findRequiredView(source, R.id.iv_brand_logo, "field 'mIvBrandLogo' and method 'onClick'");
    target.mIvBrandLogo = Utils.castView(view, R.id.iv_brand_logo, "field 'mIvBrandLogo'", ImageView.class);
    ivBrandLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onClick'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authorization, "field 'mIvAuthorization' and method 'onClick'");
    target.mIvAuthorization = Utils.castView(view, R.id.iv_authorization, "field 'mIvAuthorization'", ImageView.class);
    ivAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The three recycler fields are looked up only; any adapter or layout manager has to be
    // attached by the activity after binding.
    target.mOtherImageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'mOtherImageRecycler'", RecyclerView.class);
    target.mBrandAuthorizationRecycler = Utils.findRequiredViewAsType(source, R.id.book_image_recycler, "field 'mBrandAuthorizationRecycler'", RecyclerView.class);
    target.mIndustryQualificationRecycler = Utils.findRequiredViewAsType(source, R.id.image_list_industry, "field 'mIndustryQualificationRecycler'", RecyclerView.class);
    target.mLLAutherDate = Utils.findRequiredViewAsType(source, R.id.ll_auther_date, "field 'mLLAutherDate'", LinearLayout.class);
    target.ll_auther_level = Utils.findRequiredViewAsType(source, R.id.ll_auther_level, "field 'll_auther_level'", LinearLayout.class);
    // Field named tv_auther_level keeps the underscore style of the activity, and the lookup
    // string must match that exact name for error messages to read correctly.
    view = Utils.findRequiredView(source, R.id.tv_auther_level, "field 'tv_auther_level' and method 'onClick'");
    target.tv_auther_level = Utils.castView(view, R.id.tv_auther_level, "field 'tv_auther_level'", TextView.class);
    tvAutherLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Text inputs such as the brand name get no listener here, so reading or watching their text
    // is left to the activity.
    target.mEdtBrandName = Utils.findRequiredViewAsType(source, R.id.edt_brand_name, "field 'mEdtBrandName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auther_expire, "field 'mTvAutherExpire' and method 'onClick'");
    target.mTvAutherExpire = Utils.castView(view, R.id.tv_auther_expire, "field 'mTvAutherExpire'", TextView.class);
    tvAutherExpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The two expiry text views and the business class view are clickable rather than editable
    // inputs, each sending its tap to onClick.
    view = Utils.findRequiredView(source, R.id.tv_brand_expire, "field 'mTvBrandExpire' and method 'onClick'");
    target.mTvBrandExpire = Utils.castView(view, R.id.tv_brand_expire, "field 'mTvBrandExpire'", TextView.class);
    tvBrandExpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_class, "field 'mTvBusinessClass' and method 'onClick'");
    target.mTvBusinessClass = Utils.castView(view, R.id.tv_business_class, "field 'mTvBusinessClass'", TextView.class);
    tvBusinessClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEdtProject = Utils.findRequiredViewAsType(source, R.id.edt_project, "field 'mEdtProject'", EditText.class);
    target.mEdtShopNum = Utils.findRequiredViewAsType(source, R.id.edt_shop_num, "field 'mEdtShopNum'", EditText.class);
    target.mEdtBeginMoney = Utils.findRequiredViewAsType(source, R.id.edt_begin_money, "field 'mEdtBeginMoney'", TextView.class);
    target.mEdtEndMoney = Utils.findRequiredViewAsType(source, R.id.edt_end_money, "field 'mEdtEndMoney'", TextView.class);
    target.mEdtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
    // LabelsView comes from the project's own widget package; the cast only succeeds if the layout
    // element at R.id.label is that class or a subclass.
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'mLabel'", LabelsView.class);
    // Each oneself/other and sure/none pair has an icon bound without a listener next to a row
    // bound with one, so taps land on the row while the icon is reached only through its field.
    target.mIvBrandOneself = Utils.findRequiredViewAsType(source, R.id.iv_brand_oneself, "field 'mIvBrandOneself'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_oneself, "field 'mLlBrandOneself' and method 'onClick'");
    target.mLlBrandOneself = Utils.castView(view, R.id.ll_brand_oneself, "field 'mLlBrandOneself'", LinearLayout.class);
    llBrandOneselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlBrandBook = Utils.findRequiredViewAsType(source, R.id.ll_brand_book, "field 'mLlBrandBook'", LinearLayout.class);
    target.mLlJoinMoney = Utils.findRequiredViewAsType(source, R.id.ll_join_money, "field 'mLlJoinMoney'", LinearLayout.class);
    // The field is named mLlJoinTotal but is bound to R.id.ll_join_view; renaming either side
    // means updating this lookup.
    target.mLlJoinTotal = Utils.findRequiredViewAsType(source, R.id.ll_join_view, "field 'mLlJoinTotal'", LinearLayout.class);
    target.mIvBrandOther = Utils.findRequiredViewAsType(source, R.id.iv_brand_other, "field 'mIvBrandOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_other, "field 'mLlBrandOther' and method 'onClick'");
    target.mLlBrandOther = Utils.castView(view, R.id.ll_brand_other, "field 'mLlBrandOther'", LinearLayout.class);
    llBrandOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvSupportSure = Utils.findRequiredViewAsType(source, R.id.iv_support_sure, "field 'mIvSupportSure'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_support_sure, "field 'mLlSupportSure' and method 'onClick'");
    target.mLlSupportSure = Utils.castView(view, R.id.ll_support_sure, "field 'mLlSupportSure'", LinearLayout.class);
    llSupportSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_support_none, "field 'mLlSupportNone' and method 'onClick'");
    target.mLlSupportNone = Utils.castView(view, R.id.ll_support_none, "field 'mLlSupportNone'", LinearLayout.class);
    llSupportNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound last, after its paired row; order matters only in that any thrown lookup failure
    // leaves the fields after it unset.
    target.mIvSupportNone = Utils.findRequiredViewAsType(source, R.id.iv_support_none, "field 'mIvSupportNone'", ImageView.class);
  }

  /**
   * Must run once per binding, after which the activity's widget fields are null and any use of
   * them throws NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    CheckBrandActivity target = this.target;
    // A second call finds target already null and fails fast instead of touching views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the binding itself stops referring to the activity even
    // if a later line throws.
    this.target = null;

    // Each field the constructor assigned is set back to null, so the activity no longer points at
    // views from the discarded layout.
    target.mTxtCenter = null;
    target.mNestScrollView = null;
    target.mButtonNext = null;
    target.mTvOne = null;
    target.mTvTwo = null;
    target.mTvOneName = null;
    target.mTvTwoName = null;
    target.mVvOne = null;
    target.mVvTwo = null;
    target.cl_one = null;
    target.cl_two = null;
    target.mIvBrandLogo = null;
    target.mIvLicense = null;
    target.mIvAuthorization = null;
    target.mOtherImageRecycler = null;
    target.mBrandAuthorizationRecycler = null;
    target.mIndustryQualificationRecycler = null;
    target.mLLAutherDate = null;
    target.ll_auther_level = null;
    target.tv_auther_level = null;
    target.mEdtBrandName = null;
    target.mTvAutherExpire = null;
    target.mTvBrandExpire = null;
    target.mTvBusinessClass = null;
    target.mEdtProject = null;
    target.mEdtShopNum = null;
    target.mEdtBeginMoney = null;
    target.mEdtEndMoney = null;
    target.mEdtDesc = null;
    target.mLabel = null;
    target.mIvBrandOneself = null;
    target.mLlBrandOneself = null;
    target.mLlBrandBook = null;
    target.mLlJoinMoney = null;
    target.mLlJoinTotal = null;
    target.mIvBrandOther = null;
    target.mLlBrandOther = null;
    target.mIvSupportSure = null;
    target.mLlSupportSure = null;
    target.mLlSupportNone = null;
    target.mIvSupportNone = null;

    // The listeners are anonymous classes capturing the final target, so removing them stops each
    // view from holding the activity through its callback.
    buttonNextView.setOnClickListener(null);
    // Each saved view is nulled after its listener is removed; these twelve pairs must match the
    // twelve views that the constructor gave listeners to.
    buttonNextView = null;
    ivBrandLogoView.setOnClickListener(null);
    ivBrandLogoView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivAuthorizationView.setOnClickListener(null);
    ivAuthorizationView = null;
    tvAutherLevelView.setOnClickListener(null);
    tvAutherLevelView = null;
    tvAutherExpireView.setOnClickListener(null);
    tvAutherExpireView = null;
    tvBrandExpireView.setOnClickListener(null);
    tvBrandExpireView = null;
    tvBusinessClassView.setOnClickListener(null);
    tvBusinessClassView = null;
    llBrandOneselfView.setOnClickListener(null);
    llBrandOneselfView = null;
    llBrandOtherView.setOnClickListener(null);
    llBrandOtherView = null;
    llSupportSureView.setOnClickListener(null);
    llSupportSureView = null;
    // The support-none row is the last of the twelve; once this runs the binding holds no view or
    // activity references.
    llSupportNoneView.setOnClickListener(null);
    llSupportNoneView = null;
  }
}
