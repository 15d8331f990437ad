/*
 * Connects UserMetaExtraActivity to its layout. The constructor finds each required view by ID and
 * stores it in the activity's fields. Taps on the licence, both ID card images and the complete
 * button are sent to the activity's onClick. The four clickable views are also kept here so that
 * unbind can remove their listeners. unbind clears the activity fields and the listeners, and a
 * second call throws.
 */
package com.garvetra.app_brand.ui.brand.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class UserMetaExtraActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UserMetaExtraActivity target;

  private View mLicenseView;
  private View mCardFrontView;
  private View mCardBackView;
  private View mCompleteView;

  public UserMetaExtraActivity_ViewBinding(UserMetaExtraActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserMetaExtraActivity_ViewBinding(final UserMetaExtraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the view is absent or of the
    // wrong type.
    target.mImageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'mImageList'", RecyclerView.class);

    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvlicense' and method 'onClick'");
    target.mIvlicense = Utils.castView(view, R.id.iv_license, "field 'mIvlicense'", ImageView.class);
    mLicenseView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onClick once
    // instead of opening the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onClick'");
    target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
    mCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'mIvCardBack' and method 'onClick'");
    target.mIvCardBack = Utils.castView(view, R.id.iv_card_back, "field 'mIvCardBack'", ImageView.class);
    mCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The hint images are bound without click listeners.
    target.mIvCardFrontHint = Utils.findRequiredViewAsType(source, R.id.iv_card_front_hint, "field 'mIvCardFrontHint'", ImageView.class);

    target.mIvCardBackHint = Utils.findRequiredViewAsType(source, R.id.iv_card_back_hint, "field 'mIvCardBackHint'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.button_complete, "field 'mButtonComplete' and method 'onClick'");
    target.mButtonComplete = Utils.castView(view, R.id.button_complete, "field 'mButtonComplete'", Button.class);
    mCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserMetaExtraActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from referencing its views after unbinding.
    this.target = null;

    target.mImageList = null;
    target.mIvlicense = null;
    target.mIvCardFront = null;
    target.mIvCardBack = null;
    target.mIvCardFrontHint = null;
    target.mIvCardBackHint = null;
    target.mButtonComplete = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity.
    mLicenseView.setOnClickListener(null);
    mLicenseView = null;
    mCardFrontView.setOnClickListener(null);
    mCardFrontView = null;
    mCardBackView.setOnClickListener(null);
    mCardBackView = null;
    mCompleteView.setOnClickListener(null);
    mCompleteView = null;
  }
}
