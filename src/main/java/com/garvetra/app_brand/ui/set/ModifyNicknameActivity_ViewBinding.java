/*
 * Looks up the nickname EditText, the counter TextView and the save Button in a view tree, stores
 * them in a ModifyNicknameActivity's fields, and forwards save-button clicks to the activity's
 * onClick through a debouncing listener. The constructor fills the fields; unbind clears them,
 * detaches the listener, and may be called only once.
 */
package com.garvetra.app_brand.ui.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class ModifyNicknameActivity_ViewBinding implements Unbinder {
  private ModifyNicknameActivity target;

  private View view2131296586;

  /**
   * Binds against the window decor view, so the activity's content must already be set or the
   * required lookups throw.
   */
  public ModifyNicknameActivity_ViewBinding(ModifyNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNicknameActivity_ViewBinding(final ModifyNicknameActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    // The counter's id comes from the com.wb.base resource class rather than the app's own R.
    target.mTvNum = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onClick'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNicknameActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNickname = null;
    target.mTvNum = null;
    target.bt_save = null;

    view2131296586.setOnClickListener(null);
    view2131296586 = null;
  }
}
