/*
 * Looks up CommentActivity's input box, expression icon and title by id, failing on a missing or
 * wrongly typed view, and assigns them to its fields; unbind clears those fields.
 */
package com.garvetra.app_brand.ui.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // With no explicit root, views are searched from the window's decor view, so this must run
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.etCommend = Utils.findRequiredViewAsType(source, R.id.et_commend, "field 'etCommend'", EmojiconEditText.class);
    target.ivExpression = Utils.findRequiredViewAsType(source, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'mTxtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommend = null;
    target.ivExpression = null;
    target.mTxtTitle = null;
  }
}
