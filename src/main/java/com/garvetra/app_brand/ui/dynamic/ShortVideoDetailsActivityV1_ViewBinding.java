/*
 * Connects ShortVideoDetailsActivityV1's back image and vertical pager fields to the layout and
 * sends back-image taps to the activity's onClick. unbind clears both fields and the listener, and
 * it can only be called once.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class ShortVideoDetailsActivityV1_ViewBinding implements Unbinder {
  private ShortVideoDetailsActivityV1 target;

  private View viewImgBack;

  @UiThread
  public ShortVideoDetailsActivityV1_ViewBinding(ShortVideoDetailsActivityV1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoDetailsActivityV1_ViewBinding(final ShortVideoDetailsActivityV1 target,
      View source) {
    this.target = target;

    View view;
    // The back image is looked up once, then cast to ImageView for the field and reused for the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    viewImgBack = view;
    // Debounced, so taps landing in quick succession reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vertical_view_pager, "field 'mVerticalViewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoDetailsActivityV1 target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.mVerticalViewPager = null;

    // Removing the listener drops its reference to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
