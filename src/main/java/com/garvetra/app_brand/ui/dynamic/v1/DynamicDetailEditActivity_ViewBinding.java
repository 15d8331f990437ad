/*
 * Connects the detail-edit activity's views to its fields by resource id and sends clicks on the
 * head image, the attention toggle and the edit text to its onClick. The root view must be a
 * ConstraintLayout. Construction throws if any required id is missing or its view has an
 * unexpected class. unbind clears the fields and listeners once; a second call throws.
 */
package com.garvetra.app_brand.ui.dynamic.v1;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.stx.xhb.xbanner.XBanner;

import function.widget.imageview.CircleImageView;

public class DynamicDetailEditActivity_ViewBinding implements Unbinder {
  private DynamicDetailEditActivity target;

  private View ivUserHeadView;

  private View ckAttentionView;

  private View tvEditView;

  /**
   * Searches under the window's decor view, so call it only after the activity's layout has been
   * set.
   */
  public DynamicDetailEditActivity_ViewBinding(DynamicDetailEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DynamicDetailEditActivity_ViewBinding(final DynamicDetailEditActivity target,
      View source) {
    this.target = target;

    // A root of any class other than ConstraintLayout makes construction fail with the
    // 'rootLayout' description.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    // Clicks are debounced, so a rapid second tap while the first is still being dispatched is
    // ignored. All three listeners call the same onClick with the clicked view.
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
  }

  @Override
  public void unbind() {
    DynamicDetailEditActivity target = this.target;
    // this.target is nulled just below, so a repeated unbind arrives here with null and throws.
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

    // The stored views are used because the activity fields were just cleared. Removing the
    // listeners drops their hold on the activity.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    ckAttentionView.setOnClickListener(null);
    ckAttentionView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
  }
}
