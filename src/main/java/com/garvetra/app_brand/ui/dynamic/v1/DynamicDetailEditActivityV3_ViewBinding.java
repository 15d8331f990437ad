/*
 * Wires the detail-edit screen's views into its activity's fields by resource id and routes clicks
 * on three of them to the activity's onClick, then undoes both in unbind. The one-argument
 * constructor searches under the window's decor view, the two-argument one under any given root.
 * Each required lookup fails during construction if the id is missing or the view has the wrong
 * class, so the layout and the field types must agree. unbind works once: it clears every field it
 * set and detaches the three listeners, and a second call throws.
 */
package com.garvetra.app_brand.ui.dynamic.v1;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.stx.xhb.xbanner.XBanner;

import function.widget.imageview.CircleImageView;

public class DynamicDetailEditActivityV3_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared. unbind sets it to null first, which is how a
   * second call is detected.
   */
  private DynamicDetailEditActivityV3 target;

  /**
   * The clickable views are kept apart from the activity fields because unbind clears those fields
   * before it removes the listeners. It reaches the views through these references.
   */
  private View ivUserHeadView;

  private View ckAttentionView;

  private View tvEditView;

  /**
   * The decor view is the search root, so the activity's content view must already be set when
   * this runs, or the required lookups fail.
   */
  public DynamicDetailEditActivityV3_ViewBinding(DynamicDetailEditActivityV3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailEditActivityV3_ViewBinding(final DynamicDetailEditActivityV3 target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the given description, if the
    // id is absent under source. It also fails with that description if the view is not the stated
    // class.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    View view;
    // The click-bound views are fetched untyped first so the same instance can be cast into the
    // field and also receive the listener. The description names both uses so an error message
    // points at either one.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main thread, so a fast double tap reaches onClick once. The activity tells the three
    // sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layoutFirst'", LinearLayout.class);
    target.mLayoutPoint = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mLayoutPoint'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_attention, "field 'ckAttention' and method 'onClick'");
    target.ckAttention = Utils.castView(view, R.id.ck_attention, "field 'ckAttention'", CheckedTextView.class);
    ckAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.mTvPointCounter = Utils.findRequiredViewAsType(source, R.id.tv_point_counter, "field 'mTvPointCounter'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", RelativeLayout.class);
    target.txtDynamicContent = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_content, "field 'txtDynamicContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_head_view = Utils.findRequiredViewAsType(source, R.id.ll_head_view, "field 'll_head_view'", LinearLayout.class);
    target.ll_comment_list = Utils.findRequiredViewAsType(source, R.id.ll_comment_list, "field 'll_comment_list'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_icon_love = Utils.findRequiredViewAsType(source, R.id.ll_icon_love, "field 'll_icon_love'", LinearLayout.class);
    target.iv_icon_love = Utils.findRequiredViewAsType(source, R.id.iv_icon_love, "field 'iv_icon_love'", ImageView.class);
    target.tv_icon_love_num = Utils.findRequiredViewAsType(source, R.id.tv_icon_love_num, "field 'tv_icon_love_num'", TextView.class);
    target.ll_icon_comment = Utils.findRequiredViewAsType(source, R.id.ll_icon_comment, "field 'll_icon_comment'", LinearLayout.class);
    target.tv_icon_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_icon_comment_num, "field 'tv_icon_comment_num'", TextView.class);
    target.ll_icon_share = Utils.findRequiredViewAsType(source, R.id.ll_icon_share, "field 'll_icon_share'", LinearLayout.class);
    target.tv_icon_share_num = Utils.findRequiredViewAsType(source, R.id.tv_icon_share_num, "field 'tv_icon_share_num'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicDetailEditActivityV3 target = this.target;
    // this.target is already null after a first unbind, so a repeated call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.ivUserHead = null;
    target.txtUserName = null;
    target.txtStatus = null;
    target.layoutFirst = null;
    target.mLayoutPoint = null;
    target.banner = null;
    target.txtCreateTime = null;
    target.ckAttention = null;
    target.txtPoint = null;
    target.mTvPointCounter = null;
    target.imageLayout = null;
    target.txtDynamicContent = null;
    target.mTvEdit = null;
    target.ll_head_view = null;
    target.ll_comment_list = null;
    target.mNestedScrollView = null;
    target.ll_icon_love = null;
    target.iv_icon_love = null;
    target.tv_icon_love_num = null;
    target.ll_icon_comment = null;
    target.tv_icon_comment_num = null;
    target.ll_icon_share = null;
    target.tv_icon_share_num = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity,
    // from views that may outlive this binding.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    ckAttentionView.setOnClickListener(null);
    ckAttentionView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
