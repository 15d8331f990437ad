/*
 * Connects CounponCodeActivity's three bound view fields to the views in the given source. It also
 * routes clicks on the QR icon and the search button to the activity's onClick through debouncing
 * listeners. unbind undoes all of this, and a second call throws IllegalStateException.
 */
package com.garvetra.app_shop.hexiao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.base.R;

public class CounponCodeActivity_ViewBinding implements Unbinder {
  private CounponCodeActivity target;

  private View ivQrcodeView;
  private View btnSearchView;

  /**
   * Uses the window's decor view as the source, so the layout must already be set; a required view
   * that cannot be found makes the lookup throw.
   */
  public CounponCodeActivity_ViewBinding(CounponCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounponCodeActivity_ViewBinding(final CounponCodeActivity target, View source) {
    this.target = target;

    View view;
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode' and method 'onClick'");
    target.iv_qrcode = Utils.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    ivQrcodeView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click has
    // been handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onClick'");
    target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CounponCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.et_code = null;
    target.iv_qrcode = null;
    target.btn_search = null;

    // The click listeners are removed so the views no longer hold a reference to the activity.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
