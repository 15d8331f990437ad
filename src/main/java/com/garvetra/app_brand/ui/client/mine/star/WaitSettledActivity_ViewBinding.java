/*
 * Wires the two TextViews of WaitSettledActivity to their layout ids with ButterKnife and clears
 * them again on unbind.
 */
package com.garvetra.app_brand.ui.client.mine.star;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class WaitSettledActivity_ViewBinding implements Unbinder {
  private WaitSettledActivity target;

  public WaitSettledActivity_ViewBinding(WaitSettledActivity target) {
    // Given only the activity, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public WaitSettledActivity_ViewBinding(WaitSettledActivity target, View source) {
    this.target = target;

    target.txtWait = Utils.findRequiredViewAsType(source, R.id.txt_wait, "field 'txtWait'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitSettledActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtWait = null;
    target.txtNumber = null;
  }
}
