/*
 * Binds StoreInfoExtraActivity's layout into its fields and connects the license image, both card
 * images and the complete button to the activity's onClick; unbind undoes both. Lookups go through
 * ButterKnife's Utils, which throws an IllegalStateException naming the field when an id is
 * missing or the view has the wrong type. The image list, its title view and the two card hint
 * images are bound as fields only, with no listener. The binder keeps the activity and the four
 * clickable views so that unbind can clear them, and a second unbind call throws.
 */
package com.garvetra.app_brand.ui.shop.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.HintTextView;

public class StoreInfoExtraActivity_ViewBinding implements Unbinder {
  private StoreInfoExtraActivity target;

  private View licenseClickView;
  private View cardFrontClickView;
  private View cardBackClickView;
  private View completeClickView;

  public StoreInfoExtraActivity_ViewBinding(StoreInfoExtraActivity target) {
    // The search starts from the window's decor view, so any view in the window can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  public StoreInfoExtraActivity_ViewBinding(final StoreInfoExtraActivity target, View source) {
    this.target = target;

    View view;
    target.htvStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_pic_name, "field 'htvStoreName'", HintTextView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    // The plain View is cast into the field and is also kept for its listener, which unbind needs
    // to remove.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    licenseClickView = view;
    // All four listeners call the same onClick, which switches on the view id. A tap that arrives
    // before the re-enable step posted by the previous click has run is ignored by the debouncing
    // base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    cardFrontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardFrontHint = Utils.findRequiredViewAsType(source, R.id.iv_card_front_hint, "field 'ivCardFrontHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    cardBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCardBackHint = Utils.findRequiredViewAsType(source, R.id.iv_card_back_hint, "field 'ivCardBackHint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onClick'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoExtraActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views. Activity code that runs
    // after unbind sees null here.
    target.htvStoreName = null;
    target.imageList = null;
    target.ivLicense = null;
    target.ivCardFront = null;
    target.ivCardFrontHint = null;
    target.ivCardBack = null;
    target.ivCardBackHint = null;
    target.buttonComplete = null;

    // Removing the listeners breaks the reference from each view back to the activity, which each
    // anonymous listener holds through target.
    licenseClickView.setOnClickListener(null);
    licenseClickView = null;
    cardFrontClickView.setOnClickListener(null);
    cardFrontClickView = null;
    cardBackClickView.setOnClickListener(null);
    cardBackClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
  }
}
