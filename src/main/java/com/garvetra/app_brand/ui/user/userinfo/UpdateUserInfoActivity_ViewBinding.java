/*
 * Connects UpdateUserInfoActivity to its views. The constructor finds each field by id, checking
 * its type, and gives the avatar, sex, birthday and city views a debouncing click listener that
 * calls the activity's onClick. Those four views are kept in fields so unbind can remove their
 * listeners. unbind clears every view field in the activity and may run only once.
 */
package com.garvetra.app_brand.ui.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  private View view7f090501;

  private View view7f090b24;

  private View view7f0909bc;

  private View view7f0909e0;

  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if an id is missing, naming the quoted field in the
    // message, so a layout that lacks any of these views fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    view7f090501 = view;
    // Extra clicks in quick succession are dropped, so a double tap does not open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sex_choose, "field 'tvSexChoose' and method 'onClick'");
    target.tvSexChoose = Utils.castView(view, R.id.tv_sex_choose, "field 'tvSexChoose'", TextView.class);
    view7f090b24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday_choose, "field 'tvBirthdayChoose' and method 'onClick'");
    target.tvBirthdayChoose = Utils.castView(view, R.id.tv_birthday_choose, "field 'tvBirthdayChoose'", TextView.class);
    view7f0909bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city_choose, "field 'tvCityChoose' and method 'onClick'");
    target.tvCityChoose = Utils.castView(view, R.id.tv_city_choose, "field 'tvCityChoose'", TextView.class);
    view7f0909e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivUserHead = null;
    target.etName = null;
    target.tvSexChoose = null;
    target.tvBirthdayChoose = null;
    target.tvCityChoose = null;
    target.etMsg = null;

    // Each listener holds the activity, so clearing them lets the views let go of it.
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090b24.setOnClickListener(null);
    view7f090b24 = null;
    view7f0909bc.setOnClickListener(null);
    view7f0909bc = null;
    view7f0909e0.setOnClickListener(null);
    view7f0909e0 = null;
  }
}
