/*
 * Wires the mine fragment's widgets to its fields and its clickable views to one onClick method,
 * and later undoes that wiring. The constructor looks up each id in source once. It stores the
 * typed widgets on the fragment and attaches a debouncing listener to every clickable view,
 * keeping that view in a private field. unbind must come after the constructor and may run only
 * once. It nulls the fragment's fields and detaches every stored listener.
 */
package com.garvetra.app_shop.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.base.R;
import com.wb.base.custom.RoundAngleImageView;

/**
 * Nine clickable views are tracked here. Four of them (both avatars, layout_code and
 * layout_busniess_info) are also fields on the fragment; the other five are bound only for clicks.
 */
public class HomeMineFragmentV13_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private HomeMineFragmentV13 target;

  /**
   * Each click field holds the view its listener was set on, so unbind can remove that listener.
   * For the five click-only views this field is the only reference the binding keeps.
   */
  private View avatarClick;
  private View storeAvatarClick;
  private View codeLayoutClick;
  private View businessInfoClick;
  private View accountMoneyClick;
  private View userInfoClick;
  private View userInfoStoreClick;
  private View dataClick;
  private View settingClick;

  /**
   * Every lookup is required. If an id is missing from source, Utils throws at once and the fields
   * after it stay unset. Ids come from both com.wb.base.R and com.garvetra.app_brand.R, so the
   * inflated layout must contain views from both.
   */
  public HomeMineFragmentV13_ViewBinding(final HomeMineFragmentV13 target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener, and castView fails unless the view
    // is a RoundAngleImageView.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'img_avatar' and method 'onClick'");
    target.img_avatar = Utils.castView(view, R.id.iv_user_head, "field 'img_avatar'", RoundAngleImageView.class);
    avatarClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap reaches onClick once. Every listener in this constructor forwards
    // the clicked view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the brand avatar and the store avatar are bound together, so one layout has to carry
    // both header variants.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.iv_user_head_store, "field 'img_avatar_store' and method 'onClick'");
    target.img_avatar_store = Utils.castView(view, com.garvetra.app_brand.R.id.iv_user_head_store, "field 'img_avatar_store'", RoundAngleImageView.class);
    storeAvatarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain field bindings with no click handler; each lookup also fails if the view
    // found is not a TextView.
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_nickname_store = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_nickname_store, "field 'tv_nickname_store'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_phone_store = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_user_phone_store, "field 'tv_user_phone_store'", TextView.class);
    target.tv_user_money_store = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_user_money_store, "field 'tv_user_money_store'", TextView.class);
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.layout_code, "field 'layout_code' and method 'onClick'");
    target.layout_code = Utils.castView(view, com.garvetra.app_brand.R.id.layout_code, "field 'layout_code'", LinearLayout.class);
    codeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.layout_busniess_info, "field 'layout_busniess_info' and method 'onClick'");
    target.layout_busniess_info = Utils.castView(view, com.garvetra.app_brand.R.id.layout_busniess_info, "field 'layout_busniess_info'", LinearLayout.class);
    businessInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The store header is bound as a RelativeLayout and the brand header as a LinearLayout, so
    // changing either view's type in the layout makes this cast throw.
    target.ll_store_user_head = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_store_user_head, "field 'll_store_user_head'", RelativeLayout.class);
    target.ll_brand_user_head = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.ll_brand_user_head, "field 'll_brand_user_head'", LinearLayout.class);
    target.tv_worktime_info = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tv_worktime_info, "field 'tv_worktime_info'", TextView.class);
    // From here on the lookups set no field on the fragment; the only thing attached to each view
    // is the click listener.
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.ll_accout_money, "method 'onClick'");
    accountMoneyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_user_info, "method 'onClick'");
    userInfoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.tv_user_info_store, "method 'onClick'");
    userInfoStoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.layout_data, "method 'onClick'");
    dataClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.layout_setting, "method 'onClick'");
    settingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeMineFragmentV13 target = this.target;
    // A second call throws, because the first call nulls target before it does any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the views of the old layout.
    target.img_avatar = null;
    target.img_avatar_store = null;
    target.tv_nickname = null;
    target.tv_nickname_store = null;
    target.tv_user_phone = null;
    target.tv_user_phone_store = null;
    target.tv_user_money_store = null;
    target.layout_code = null;
    target.layout_busniess_info = null;
    target.ll_store_user_head = null;
    target.ll_brand_user_head = null;
    target.tv_worktime_info = null;

    // Listeners are removed before the holder fields are nulled. Each anonymous listener captures
    // target, so leaving them attached would keep the fragment reachable from the old views.
    avatarClick.setOnClickListener(null);
    avatarClick = null;
    storeAvatarClick.setOnClickListener(null);
    storeAvatarClick = null;
    codeLayoutClick.setOnClickListener(null);
    codeLayoutClick = null;
    businessInfoClick.setOnClickListener(null);
    businessInfoClick = null;
    accountMoneyClick.setOnClickListener(null);
    accountMoneyClick = null;
    userInfoClick.setOnClickListener(null);
    userInfoClick = null;
    userInfoStoreClick.setOnClickListener(null);
    userInfoStoreClick = null;
    dataClick.setOnClickListener(null);
    dataClick = null;
    settingClick.setOnClickListener(null);
    settingClick = null;
  }
}
