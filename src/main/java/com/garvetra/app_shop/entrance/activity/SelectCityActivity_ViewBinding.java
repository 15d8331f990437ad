/*
 * Connects SelectCityActivity's annotated fields to views found in a layout, and routes
 * back-button clicks to onViewClicked. Construction does all lookups at once; unbind nulls the
 * fields and detaches the click listener. After unbind, the object cannot be used again.
 */
package com.garvetra.app_shop.entrance.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wb.base.R;
import com.wb.base.view.ClearAbleEditText;
import com.wb.base.view.index.suspension.IndexBar;

public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private SelectCityActivity target;

  private View imgBackView;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSideBarHint = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, com.garvetra.app_brand.R.id.recyclerView_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", ClearAbleEditText.class);
    view = Utils.findRequiredView(source, com.garvetra.app_brand.R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // Debouncing drops rapid repeated clicks so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mTvSideBarHint = null;
    target.mRecyclerViewSearch = null;
    target.mEtSearch = null;

    // Detaching the listener drops its reference to the activity through target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
