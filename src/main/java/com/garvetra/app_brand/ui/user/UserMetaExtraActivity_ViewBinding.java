/*
 * Connects UserMetaExtraActivity's bound fields and click handlers to the views of a layout. The
 * constructor finds each required view by id and casts it into the matching activity field. For
 * clickable views it also installs a debouncing listener that forwards to onClick or goMain. Views
 * that received listeners are kept here so unbind can detach them; unbind clears everything and
 * works only once per binding.
 */
package com.garvetra.app_brand.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class UserMetaExtraActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as released.
   */
  private UserMetaExtraActivity target;

  /**
   * Kept only so unbind can remove the click listeners; imageList gets no listener and so has no
   * such field.
   */
  private View ivLicenseView;
  private View ivCardFrontView;
  private View ivCardFrontHintView;
  private View ivCardBackView;
  private View ivCardBackHintView;
  private View buttonCompleteView;

  @UiThread
  public UserMetaExtraActivity_ViewBinding(UserMetaExtraActivity target) {
    // Searches from the window's decor view, so an id anywhere in the activity's window is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMetaExtraActivity_ViewBinding(final UserMetaExtraActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    // The description names both the field and onClick, since one missing view breaks both
    // bindings.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClick'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    // Ignores a second click that arrives before the listener re-enables itself, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'ivCardFront' and method 'onClick'");
    target.ivCardFront = Utils.castView(view, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
    ivCardFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_front_hint, "field 'ivCardFrontHint' and method 'onClick'");
    target.ivCardFrontHint = Utils.castView(view, R.id.iv_card_front_hint, "field 'ivCardFrontHint'", ImageView.class);
    ivCardFrontHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'ivCardBack' and method 'onClick'");
    target.ivCardBack = Utils.castView(view, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back_hint, "field 'ivCardBackHint' and method 'onClick'");
    target.ivCardBackHint = Utils.castView(view, R.id.iv_card_back_hint, "field 'ivCardBackHint'", ImageView.class);
    ivCardBackHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This button forwards to goMain instead of onClick, matching its own @OnClick.
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'goMain'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    buttonCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is nulled; a second unbind finds null and throws.
    UserMetaExtraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageList = null;
    target.ivLicense = null;
    target.ivCardFront = null;
    target.ivCardFrontHint = null;
    target.ivCardBack = null;
    target.ivCardBackHint = null;
    target.buttonComplete = null;

    // Each listener captures target, so removing the listeners releases the activity from these
    // views.
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivCardFrontView.setOnClickListener(null);
    ivCardFrontView = null;
    ivCardFrontHintView.setOnClickListener(null);
    ivCardFrontHintView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    ivCardBackHintView.setOnClickListener(null);
    ivCardBackHintView = null;
    buttonCompleteView.setOnClickListener(null);
    buttonCompleteView = null;
  }
}
