/*
 * Binds StoreDetailActivity's annotated fields to views by id and routes clicks on the back, chat
 * and follow views to its onClick. The constructor looks up every view under one root and fails
 * with the described field name if a view is missing or has the wrong type. The three clickable
 * views are kept so unbind can detach their listeners. unbind nulls every field it set and may run
 * only once.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.garvetra.app_brand.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private StoreDetailActivity target;

  /**
   * These three view fields are kept only so unbind can remove the click listeners they hold.
   */
  private View ivBackView;

  private View ivChatView;

  private View ckAttentionView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content can be found.
   */
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing or the view's
    // type does not match.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second tap that arrives before clicks are re-enabled. For
    // example, a quick double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Combines the lookup and the cast for fields that have no click handler.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_attention, "field 'ckAttention' and method 'onClick'");
    target.ckAttention = Utils.castView(view, R.id.ck_attention, "field 'ckAttention'", CheckedTextView.class);
    ckAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.txtPrizeCount = Utils.findRequiredViewAsType(source, R.id.txt_prize_count, "field 'txtPrizeCount'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabs'", XTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.txtGetMethod = Utils.findRequiredViewAsType(source, R.id.txt_get_method, "field 'txtGetMethod'", TextView.class);
    target.mLayoutLiveStatus = Utils.findRequiredViewAsType(source, R.id.layout_live_status, "field 'mLayoutLiveStatus'", LinearLayout.class);
    target.ivLiveStatus = Utils.findRequiredViewAsType(source, R.id.iv_live_status, "field 'ivLiveStatus'", ImageView.class);
    target.llKf = Utils.findRequiredViewAsType(source, R.id.ll_kf, "field 'llKf'", LinearLayout.class);
    target.tvOpenStyte = Utils.findRequiredViewAsType(source, R.id.tv_open_styte, "field 'tvOpenStyte'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.ivChat = null;
    target.ivShopLogo = null;
    target.txtStoreName = null;
    target.ratingBar = null;
    target.txtScore = null;
    target.ckAttention = null;
    target.tvFansCount = null;
    target.txtPrizeCount = null;
    target.tabs = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.txtGetMethod = null;
    target.mLayoutLiveStatus = null;
    target.ivLiveStatus = null;
    target.llKf = null;
    target.tvOpenStyte = null;

    // Removing the listeners drops the click listeners that still refer to the activity through
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    ckAttentionView.setOnClickListener(null);
    ckAttentionView = null;
  }
}
