/*
 * Binds the views of StoreInfoActivity's layout into the activity's fields and sends clicks on
 * seven of them to the activity's single onClick method. unbind later undoes both. All binding
 * happens in the constructor. Each lookup goes through ButterKnife's Utils, which throws an
 * IllegalStateException naming the field when a required id is missing or the view has the wrong
 * type. The binder keeps the activity and every clickable view so that unbind can clear the fields
 * and detach each listener. A second unbind call throws.
 */
package com.garvetra.app_brand.ui.shop.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class StoreInfoActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private StoreInfoActivity target;

  /**
   * These seven references exist only so unbind can remove the listener from each clickable view.
   * For left_image, which has no field on the activity, this is the only handle kept.
   */
  private View industryClickView;
  private View timeClickView;
  private View lifeTypeClickView;
  private View addressClickView;
  private View nextClickView;
  private View titleRightClickView;
  private View leftImageClickView;

  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // The search root is the window's decor view, so any view in the window can be found by id,
    // not only those in the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    this.target = target;

    View view;
    target.txtHintTitle = Utils.findRequiredViewAsType(source, R.id.txt_hint_title, "field 'txtHintTitle'", TextView.class);
    target.txtHintInfo = Utils.findRequiredViewAsType(source, R.id.txt_hint_info, "field 'txtHintInfo'", TextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtLegalPerson = Utils.findRequiredViewAsType(source, R.id.edt_legal_person, "field 'edtLegalPerson'", EditText.class);
    target.edtIdentityCard = Utils.findRequiredViewAsType(source, R.id.edt_identity_card, "field 'edtIdentityCard'", EditText.class);
    // A clickable view takes two steps. The plain View is cast into the field and is also given a
    // listener, and the description names both uses so an error for a missing id reports each of
    // them.
    view = Utils.findRequiredView(source, R.id.txt_select_profession_type, "field 'txtSelectIndustry' and method 'onClick'");
    target.txtSelectIndustry = Utils.castView(view, R.id.txt_select_profession_type, "field 'txtSelectIndustry'", TextView.class);
    industryClickView = view;
    // Every listener forwards to the same target.onClick, which must tell the views apart by id.
    // With the debouncing base class, a tap that arrives before the main thread runs the re-enable
    // step posted by the previous click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_open_time, "field 'txtSelectTime' and method 'onClick'");
    target.txtSelectTime = Utils.castView(view, R.id.txt_select_open_time, "field 'txtSelectTime'", TextView.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_select_life_type, "field 'txtLifeType' and method 'onClick'");
    target.txtLifeType = Utils.castView(view, R.id.txt_select_life_type, "field 'txtLifeType'", TextView.class);
    lifeTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_select_address, "field 'txtSelectAddress' and method 'onClick'");
    target.txtSelectAddress = Utils.castView(view, R.id.txt_select_address, "field 'txtSelectAddress'", TextView.class);
    addressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_desc, "field 'edtDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'onClick'");
    target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_title, "field 'mTxtSelect' and method 'onClick'");
    target.mTxtSelect = Utils.castView(view, R.id.right_title, "field 'mTxtSelect'", TextView.class);
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound for its click only. The activity has no field for it, so it is held only
    // in leftImageClickView.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer refers to its views, and activity code that runs after
    // unbind sees null in these fields.
    target.txtHintTitle = null;
    target.txtHintInfo = null;
    target.edtUserName = null;
    target.edtLegalPerson = null;
    target.edtIdentityCard = null;
    target.txtSelectIndustry = null;
    target.txtSelectTime = null;
    target.txtLifeType = null;
    target.edtPhone = null;
    target.txtSelectAddress = null;
    target.edtAddress = null;
    target.edtDesc = null;
    target.buttonNext = null;
    target.mTxtSelect = null;

    // Removing each listener breaks the path from the view back to the activity, because each
    // anonymous listener captures target.
    industryClickView.setOnClickListener(null);
    industryClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    lifeTypeClickView.setOnClickListener(null);
    lifeTypeClickView = null;
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    leftImageClickView.setOnClickListener(null);
    leftImageClickView = null;
  }
}
