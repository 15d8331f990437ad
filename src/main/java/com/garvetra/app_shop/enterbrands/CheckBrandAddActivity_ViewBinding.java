/*
 * Looks up the widgets of the brand-entry activity's layout by resource id and stores each one
 * into a field of the target activity. It also attaches a debounced click listener to twelve of
 * them, and each listener forwards the click to the activity's single onClick method. All binding
 * happens in the constructor, so the layout must already be in place when the binding is built. A
 * missing id or a wrong widget type fails there with an exception that names the field. The
 * instance keeps the target and each clickable view so that unbind can later null the activity's
 * fields and detach every listener, after which the binding cannot be used again.
 */
package com.garvetra.app_shop.enterbrands;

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
 * The caller keeps the returned instance as an Unbinder and calls unbind once, when the activity's
 * views are being torn down.
 */
public class CheckBrandAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second unbind call.
   */
  private CheckBrandAddActivity target;

  /**
   * Each clickable view is also held here, apart from the target's fields, because unbind nulls
   * those fields before it removes the listeners.
   */
  private View mButtonNextView;
  private View mIvBrandLogoView;
  private View mIvLicenseView;
  private View mIvAuthorizationView;
  private View mTvAutherLevelView;
  private View mTvAutherExpireView;
  private View mTvBrandExpireView;
  private View mTvBusinessClassView;
  private View mLlBrandOneselfView;
  private View mLlBrandOtherView;
  private View mLlSupportSureView;
  private View mLlSupportNoneView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or every required lookup below throws.
   */
  public CheckBrandAddActivity_ViewBinding(CheckBrandAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below searches only the given source view's tree. If any lookup throws,
   * construction aborts and no Unbinder is returned.
   */
  public CheckBrandAddActivity_ViewBinding(final CheckBrandAddActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: it holds the raw view long enough to cast it, keep it in a
    // field and attach its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class, and the quoted field text appears in that message.
    target.title_bar_layout = Utils.findRequiredViewAsType(source, R.id.title_bar_layout, "field 'title_bar_layout'", LinearLayout.class);
    // The id comes from another library's R class, so the inflated layout must contain a view
    // carrying that library's id rather than one from the app's own resources.
    target.mTxtCenter = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'mTxtCenter'", TextView.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.nestedscrollView, "field 'mNestScrollView'", NestedScrollView.class);
    // Clickable widgets take two steps, an untyped find and then castView. The plain View is
    // needed for the listener and for unbind, while the cast result fills the typed field. The
    // description names both the field and the handler so a failure points at either.
    view = Utils.findRequiredView(source, com.wb.base.R.id.button_next, "field 'mButtonNext' and method 'onClick'");
    target.mButtonNext = Utils.castView(view, com.wb.base.R.id.button_next, "field 'mButtonNext'", Button.class);
    mButtonNextView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. The anonymous class captures the
    // final target, so the view holds a reference to the activity until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same method with the clicked view, so onClick has to
        // branch on that view's id to tell the buttons, images and rows apart.
        target.onClick(p0);
      }
    });
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mTvOneName = Utils.findRequiredViewAsType(source, R.id.tv_one_name, "field 'mTvOneName'", TextView.class);
    target.mTvTwoName = Utils.findRequiredViewAsType(source, R.id.tv_two_name, "field 'mTvTwoName'", TextView.class);
    // Bound as a plain View with no type check, so any widget with this id is accepted.
    target.mVvOne = Utils.findRequiredView(source, R.id.vv_one, "field 'mVvOne'");
    target.mVvTwo = Utils.findRequiredView(source, R.id.vv_two, "field 'mVvTwo'");
    // These two containers are bound as ConstraintLayout, so a layout that swaps them for another
    // container type fails the cast here.
    target.cl_one = Utils.findRequiredViewAsType(source, R.id.cl_one, "field 'cl_one'", ConstraintLayout.class);
    target.cl_two = Utils.findRequiredViewAsType(source, R.id.cl_two, "field 'cl_two'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_brand_logo, "field 'mIvBrandLogo' and method 'onClick'");
    target.mIvBrandLogo = Utils.castView(view, R.id.iv_brand_logo, "field 'mIvBrandLogo'", ImageView.class);
    mIvBrandLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.wb.base.R.id.iv_license, "field 'mIvLicense' and method 'onClick'");
    target.mIvLicense = Utils.castView(view, com.wb.base.R.id.iv_license, "field 'mIvLicense'", ImageView.class);
    mIvLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authorization, "field 'mIvAuthorization' and method 'onClick'");
    target.mIvAuthorization = Utils.castView(view, R.id.iv_authorization, "field 'mIvAuthorization'", ImageView.class);
    mIvAuthorizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the RecyclerView instances are bound here; adapters and layout managers are not set, so
    // the activity has to supply them before the lists show anything.
    target.mOtherImageRecycler = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'mOtherImageRecycler'", RecyclerView.class);
    target.mBrandAuthorizationRecycler = Utils.findRequiredViewAsType(source, R.id.book_image_recycler, "field 'mBrandAuthorizationRecycler'", RecyclerView.class);
    target.mIndustryQualificationRecycler = Utils.findRequiredViewAsType(source, R.id.image_list_industry, "field 'mIndustryQualificationRecycler'", RecyclerView.class);
    target.mLLAutherDate = Utils.findRequiredViewAsType(source, R.id.ll_auther_date, "field 'mLLAutherDate'", LinearLayout.class);
    target.ll_auther_level = Utils.findRequiredViewAsType(source, R.id.ll_auther_level, "field 'll_auther_level'", LinearLayout.class);
    // The target field is snake_case here, unlike most others, and both the id and the field text
    // keep that spelling; the field text only matters in the exception message.
    view = Utils.findRequiredView(source, R.id.tv_auther_level, "field 'tv_auther_level' and method 'onClick'");
    target.tv_auther_level = Utils.castView(view, R.id.tv_auther_level, "field 'tv_auther_level'", TextView.class);
    mTvAutherLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtBrandName = Utils.findRequiredViewAsType(source, R.id.edt_brand_name, "field 'mEdtBrandName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_auther_expire, "field 'mTvAutherExpire' and method 'onClick'");
    target.mTvAutherExpire = Utils.castView(view, R.id.tv_auther_expire, "field 'mTvAutherExpire'", TextView.class);
    mTvAutherExpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_brand_expire, "field 'mTvBrandExpire' and method 'onClick'");
    target.mTvBrandExpire = Utils.castView(view, R.id.tv_brand_expire, "field 'mTvBrandExpire'", TextView.class);
    mTvBrandExpireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_class, "field 'mTvBusinessClass' and method 'onClick'");
    target.mTvBusinessClass = Utils.castView(view, R.id.tv_business_class, "field 'mTvBusinessClass'", TextView.class);
    mTvBusinessClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEdtProject = Utils.findRequiredViewAsType(source, R.id.edt_project, "field 'mEdtProject'", EditText.class);
    target.mEdtShopNum = Utils.findRequiredViewAsType(source, R.id.edt_shop_num, "field 'mEdtShopNum'", EditText.class);
    // These money fields are typed as TextView even though their names suggest an EditText. An
    // EditText in the layout still passes the cast because it extends TextView.
    target.mEdtBeginMoney = Utils.findRequiredViewAsType(source, com.wb.base.R.id.edt_begin_money, "field 'mEdtBeginMoney'", TextView.class);
    target.mEdtEndMoney = Utils.findRequiredViewAsType(source, com.wb.base.R.id.edt_end_money, "field 'mEdtEndMoney'", TextView.class);
    target.mEdtDesc = Utils.findRequiredViewAsType(source, com.wb.base.R.id.edt_desc, "field 'mEdtDesc'", EditText.class);
    // LabelsView is a custom widget, so the layout must use exactly that class (or a subclass) at
    // this id or the cast check throws.
    target.mLabel = Utils.findRequiredViewAsType(source, com.wb.base.R.id.label, "field 'mLabel'", LabelsView.class);
    // The image itself gets no listener. Clicks are taken by the surrounding row bound next, and
    // the activity presumably updates this image to show the selection.
    target.mIvBrandOneself = Utils.findRequiredViewAsType(source, R.id.iv_brand_oneself, "field 'mIvBrandOneself'", ImageView.class);
    view = Utils.findRequiredView(source, com.wb.base.R.id.ll_brand_oneself, "field 'mLlBrandOneself' and method 'onClick'");
    target.mLlBrandOneself = Utils.castView(view, com.wb.base.R.id.ll_brand_oneself, "field 'mLlBrandOneself'", LinearLayout.class);
    mLlBrandOneselfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three containers are bound without listeners, so the activity can only change them,
    // for example their visibility, in code.
    target.mLlBrandBook = Utils.findRequiredViewAsType(source, R.id.ll_brand_book, "field 'mLlBrandBook'", LinearLayout.class);
    target.mLlJoinMoney = Utils.findRequiredViewAsType(source, R.id.ll_join_money, "field 'mLlJoinMoney'", LinearLayout.class);
    target.mLlJoinTotal = Utils.findRequiredViewAsType(source, R.id.ll_join_view, "field 'mLlJoinTotal'", LinearLayout.class);
    target.mIvBrandOther = Utils.findRequiredViewAsType(source, R.id.iv_brand_other, "field 'mIvBrandOther'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand_other, "field 'mLlBrandOther' and method 'onClick'");
    target.mLlBrandOther = Utils.castView(view, R.id.ll_brand_other, "field 'mLlBrandOther'", LinearLayout.class);
    mLlBrandOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both support options follow the same pattern: a plain image field plus a clickable row whose
    // click reaches the shared onClick.
    target.mIvSupportSure = Utils.findRequiredViewAsType(source, R.id.iv_support_sure, "field 'mIvSupportSure'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_support_sure, "field 'mLlSupportSure' and method 'onClick'");
    target.mLlSupportSure = Utils.castView(view, R.id.ll_support_sure, "field 'mLlSupportSure'", LinearLayout.class);
    mLlSupportSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_support_none, "field 'mLlSupportNone' and method 'onClick'");
    target.mLlSupportNone = Utils.castView(view, R.id.ll_support_none, "field 'mLlSupportNone'", LinearLayout.class);
    mLlSupportNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after its row. The order of lookups does not matter, since each one searches the same
    // source tree independently.
    target.mIvSupportNone = Utils.findRequiredViewAsType(source, R.id.iv_support_none, "field 'mIvSupportNone'", ImageView.class);
  }

  /**
   * Releases every reference this binding created: first the activity's widget fields, then the
   * listeners on the twelve clickable views.
   */
  @Override
  public void unbind() {
    CheckBrandAddActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even if a later step throws, the next call still
    // fails fast instead of working on a half-cleared activity.
    this.target = null;

    // Nulling these fields lets the destroyed activity drop its references to the view tree.
    // Afterwards, any code in the activity that touches these fields sees null.
    target.title_bar_layout = null;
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

    // The kept View references are used because the target fields are already null. Each is
    // non-null here, because a constructor that completed set all twelve. Removing the listener
    // breaks the view-to-activity link held by the captured target.
    mButtonNextView.setOnClickListener(null);
    mButtonNextView = null;
    mIvBrandLogoView.setOnClickListener(null);
    mIvBrandLogoView = null;
    mIvLicenseView.setOnClickListener(null);
    mIvLicenseView = null;
    mIvAuthorizationView.setOnClickListener(null);
    mIvAuthorizationView = null;
    mTvAutherLevelView.setOnClickListener(null);
    mTvAutherLevelView = null;
    mTvAutherExpireView.setOnClickListener(null);
    mTvAutherExpireView = null;
    mTvBrandExpireView.setOnClickListener(null);
    mTvBrandExpireView = null;
    mTvBusinessClassView.setOnClickListener(null);
    mTvBusinessClassView = null;
    mLlBrandOneselfView.setOnClickListener(null);
    mLlBrandOneselfView = null;
    mLlBrandOtherView.setOnClickListener(null);
    mLlBrandOtherView = null;
    mLlSupportSureView.setOnClickListener(null);
    mLlSupportSureView = null;
    // Once the last listener is detached and its field nulled, the instance holds no views and no
    // target, and further unbind calls only throw.
    mLlSupportNoneView.setOnClickListener(null);
    mLlSupportNoneView = null;
  }
}
