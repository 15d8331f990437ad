/*
 * Binds StarIntroducerActivity's web view and submit button under a root view and sends submit
 * clicks to its no-argument onClick. unbind clears both fields and the submit listener.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.base.webview.SimpleWebView;

public class StarIntroducerActivity_ViewBinding implements Unbinder {
  private StarIntroducerActivity target;

  private View btSubmitView;

  public StarIntroducerActivity_ViewBinding(StarIntroducerActivity target) {
    // The default lookup root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StarIntroducerActivity_ViewBinding(final StarIntroducerActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", SimpleWebView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", TextView.class);
    btSubmitView = view;
    // The clicked view is dropped, because the activity's onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StarIntroducerActivity target = this.target;
    // Unbinding twice throws; the target reference is released before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.btSubmit = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
