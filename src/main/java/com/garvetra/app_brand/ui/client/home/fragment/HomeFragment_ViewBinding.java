/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up the search image, the
 * tab layout and the publish image, stores them in the fragment's fields, and routes clicks on the
 * two images to onViewClicked() through debouncing listeners. unbind() undoes this and may succeed
 * only once.
 */
package com.garvetra.app_brand.ui.client.home.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.garvetra.app_brand.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0904dd;

  private View view7f0904d3;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup is required, so a layout without this id fails here instead of leaving the field
    // null. The view is kept so that unbind() can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view7f0904dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_publish, "field 'mIvPublish' and method 'onViewClicked'");
    target.mIvPublish = Utils.castView(view, R.id.iv_publish, "field 'mIvPublish'", ImageView.class);
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.tabLayout = null;
    target.mIvPublish = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reach the fragment.
    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
  }
}
