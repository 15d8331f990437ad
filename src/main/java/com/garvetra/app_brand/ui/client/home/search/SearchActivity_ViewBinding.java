/*
 * Binds SearchActivity's back button, search field, search button and delete-all icon from the
 * given root, and sends clicks on the three clickable views to onViewClicked. Lookups fail at once
 * when an id is missing or a view has the wrong type. unbind clears the activity's fields and the
 * stored views' listeners, and can be called only once.
 */
package com.garvetra.app_brand.ui.client.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131297391;

  private View view2131298352;

  private View view2131297431;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the root, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131297391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound as a field only; taps on it are not sent to onViewClicked.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_search, "field 'searchSearch' and method 'onViewClicked'");
    target.searchSearch = Utils.castView(view, R.id.search_search, "field 'searchSearch'", TextView.class);
    view2131298352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131297431 = view;
    // Each listener forwards the tapped view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.etSearch = null;
    target.searchSearch = null;
    target.mIvDelete = null;

    // Removing the listeners releases the anonymous classes' reference to the activity.
    view2131297391.setOnClickListener(null);
    view2131297391 = null;
    view2131298352.setOnClickListener(null);
    view2131298352 = null;
    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}
