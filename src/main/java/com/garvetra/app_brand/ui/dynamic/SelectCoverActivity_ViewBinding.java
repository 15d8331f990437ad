/*
 * Wires SelectCoverActivity's layout to its fields and click handler. The constructor looks up the
 * four annotated views and routes both the next and close buttons to onClick, and unbind clears
 * all of them again. Each instance binds once, and a second unbind throws.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.view.ChoiceCover;

public class SelectCoverActivity_ViewBinding implements Unbinder {
  private SelectCoverActivity target;

  private View viewTvNextStep;

  private View viewImgClose;

  @UiThread
  public SelectCoverActivity_ViewBinding(SelectCoverActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCoverActivity_ViewBinding(final SelectCoverActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", TXCloudVideoView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.choiceCover = Utils.findRequiredViewAsType(source, R.id.choiceCover, "field 'choiceCover'", ChoiceCover.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
    viewTvNextStep = view;
    // Both buttons use debouncing listeners, so a rapid repeat tap does not reach onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCoverActivity target = this.target;
    // Clearing target first makes any later unbind fail fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mRecyclerview = null;
    target.choiceCover = null;
    target.img = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    viewTvNextStep.setOnClickListener(null);
    viewTvNextStep = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
