/*
 * Connects UserHomeActivity's view fields to the views in its layout by id and sends clicks on
 * five of them to its onClick; unbind undoes both. The constructor finds each view under a root
 * view, casts it to the field's type and assigns it. The five click targets also get a listener
 * and are kept in fields of their own. unbind clears the activity's fields and those listeners and
 * can succeed only once.
 */
package com.garvetra.app_brand.ui.user.userinfo;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.widget.ITextView;

public class UserHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private UserHomeActivity target;

  /**
   * Views that carry click listeners, kept so that unbind can remove the listeners.
   */
  private View tvChatView;
  private View tvFollowView;
  private View llFansView;
  private View llFollowView;
  private View llBackView;

  /**
   * Uses the activity window's decor view as the root, so any view id in the content layout can be
   * found.
   */
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the field's description if the id is missing or the view has a
   * different type. A layout change that drops or retypes a bound view therefore fails here, at
   * bind time, instead of leaving a null field.
   */
  public UserHomeActivity_ViewBinding(final UserHomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onClick'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", ITextView.class);
    tvChatView = view;
    // Forwards the click to the activity's single onClick, which branches on the view id. The
    // debouncing listener ignores a click that arrives too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", CheckedTextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.rlUserHead = Utils.findRequiredViewAsType(source, R.id.rl_user_head, "field 'rlUserHead'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tvUserDesc'", TextView.class);
    target.tvUserCity = Utils.findRequiredViewAsType(source, R.id.tv_user_city, "field 'tvUserCity'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvUserAge = Utils.findRequiredViewAsType(source, R.id.tv_user_age, "field 'tvUserAge'", TextView.class);
    target.layoutLocation = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'layoutLocation'", LinearLayout.class);
    target.tvUserFabulousCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fabulous_count, "field 'tvUserFabulousCount'", TextView.class);
    target.llFabulous = Utils.findRequiredViewAsType(source, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
    target.tvUserFansCount = Utils.findRequiredViewAsType(source, R.id.tv_user_fans_count, "field 'tvUserFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fans, "field 'llFans' and method 'onClick'");
    target.llFans = Utils.castView(view, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_user_follow_count, "field 'tvUserFollowCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_follow, "field 'llFollow' and method 'onClick'");
    target.llFollow = Utils.castView(view, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", ITextView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  /**
   * Clears every binding; target is nulled first so that a later call hits the check below.
   */
  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views; code that reads these fields afterwards
    // gets null.
    target.tvChat = null;
    target.tvFollow = null;
    target.tvRecommend = null;
    target.ivUserHead = null;
    target.ivBg = null;
    target.tvTag = null;
    target.rlUserHead = null;
    target.tvUserName = null;
    target.tvUserId = null;
    target.tvUserDesc = null;
    target.tvUserCity = null;
    target.ivSex = null;
    target.tvUserAge = null;
    target.layoutLocation = null;
    target.tvUserFabulousCount = null;
    target.llFabulous = null;
    target.tvUserFansCount = null;
    target.llFans = null;
    target.tvUserFollowCount = null;
    target.llFollow = null;
    target.tvEdit = null;
    target.rlBg = null;
    target.llBack = null;
    target.toolbarLayout = null;
    target.tab = null;
    target.appBar = null;
    target.vpContent = null;

    // Removes the forwarding listeners so the views no longer refer back to the activity, then
    // drops the views.
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
