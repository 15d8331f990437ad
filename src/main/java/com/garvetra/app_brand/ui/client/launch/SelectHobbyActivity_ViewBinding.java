/*
 * Wires SelectHobbyActivity to its layout with ButterKnife. The constructor finds each annotated
 * view, casts it into the activity's field, and routes clicks on the four clickable views to
 * target.onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it can run only once per instance.
 */
package com.garvetra.app_brand.ui.client.launch;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class SelectHobbyActivity_ViewBinding implements Unbinder {
  private SelectHobbyActivity target;

  private View textSkipView;

  private View txtChangeIndustryView;

  private View tvChangeHobbyView;

  private View btnFinishView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public SelectHobbyActivity_ViewBinding(SelectHobbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectHobbyActivity_ViewBinding(final SelectHobbyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.text_skip, "field 'textSkip' and method 'onClick'");
    target.textSkip = Utils.castView(view, R.id.text_skip, "field 'textSkip'", TextView.class);
    textSkipView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap on skip or
    // finish reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_industry, "field 'txtChangeIndustry' and method 'onClick'");
    target.txtChangeIndustry = Utils.castView(view, R.id.txt_change_industry, "field 'txtChangeIndustry'", TextView.class);
    txtChangeIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.industryList = Utils.findRequiredViewAsType(source, R.id.industry_list, "field 'industryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_hobby, "field 'tvChangeHobby' and method 'onClick'");
    target.tvChangeHobby = Utils.castView(view, R.id.tv_change_hobby, "field 'tvChangeHobby'", TextView.class);
    tvChangeHobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hobbyList = Utils.findRequiredViewAsType(source, R.id.hobby_list, "field 'hobbyList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_industry_title = Utils.findRequiredViewAsType(source, R.id.tv_industry_title, "field 'tv_industry_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectHobbyActivity target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSkip = null;
    target.txtChangeIndustry = null;
    target.industryList = null;
    target.tvChangeHobby = null;
    target.hobbyList = null;
    target.btnFinish = null;
    target.tv_industry_title = null;

    // Removing the listeners drops the views' references to these listeners and, through them, to
    // the activity.
    textSkipView.setOnClickListener(null);
    textSkipView = null;
    txtChangeIndustryView.setOnClickListener(null);
    txtChangeIndustryView = null;
    tvChangeHobbyView.setOnClickListener(null);
    tvChangeHobbyView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
