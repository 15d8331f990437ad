/*
 * Binds the views of the music-selection activity to its fields by id, and clears them again. The
 * one-argument constructor looks views up from the window's decor view, so the activity's content
 * view must already be set. The two-argument form accepts any root view. Every lookup is required:
 * Utils.findRequiredViewAsType throws if the id is absent or the view has a different type, and it
 * names the quoted field in the error. unbind nulls every field it set.
 */
package com.garvetra.app_brand.ui.video;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectVideoMusicListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value here marks the bindings as already cleared.
   */
  private SelectVideoMusicListActivity target;

  public SelectVideoMusicListActivity_ViewBinding(SelectVideoMusicListActivity target) {
    // The decor view contains the inflated layout, so every id below is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectVideoMusicListActivity_ViewBinding(SelectVideoMusicListActivity target,
      View source) {
    this.target = target;

    // The stated class must match the view in the layout, for example ImageView for ll_back, or
    // the lookup fails at bind time.
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", ImageView.class);
    target.search_search = Utils.findRequiredViewAsType(source, R.id.search_search, "field 'search_search'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.one_rl = Utils.findRequiredViewAsType(source, R.id.one_rl, "field 'one_rl'", RelativeLayout.class);
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", RecyclerView.class);
    target.smallLabel = Utils.findRequiredViewAsType(source, R.id.smallLabel, "field 'smallLabel'", SmartRefreshLayout.class);
    target.two_rl = Utils.findRequiredViewAsType(source, R.id.two_rl, "field 'two_rl'", RelativeLayout.class);
    target.swipe_target2 = Utils.findRequiredViewAsType(source, R.id.swipe_target2, "field 'swipe_target2'", RecyclerView.class);
    target.smallLabel2 = Utils.findRequiredViewAsType(source, R.id.smallLabel2, "field 'smallLabel2'", SmartRefreshLayout.class);
    target.radi_group = Utils.findRequiredViewAsType(source, R.id.radi_group, "field 'radi_group'", RadioGroup.class);
    target.music_radio = Utils.findRequiredViewAsType(source, R.id.music_radio, "field 'music_radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectVideoMusicListActivity target = this.target;
    // A second call to unbind throws instead of silently clearing fields of an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before nulling the fields.
    this.target = null;

    target.ll_back = null;
    target.search_search = null;
    target.et_search = null;
    target.one_rl = null;
    target.swipe_target = null;
    target.smallLabel = null;
    target.two_rl = null;
    target.swipe_target2 = null;
    target.smallLabel2 = null;
    target.radi_group = null;
    target.music_radio = null;
  }
}
