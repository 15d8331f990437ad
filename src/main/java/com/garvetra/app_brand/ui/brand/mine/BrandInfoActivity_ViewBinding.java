/*
 * Wires BrandInfoActivity's fields and click handler to its layout. The constructor looks up each
 * id under the source view, casts it to the field's type and assigns it to the activity. For the
 * four clickable ids it also keeps the view and attaches a debouncing listener that forwards to
 * onViewClicked. unbind then nulls every field and detaches each listener.
 */
package com.garvetra.app_brand.ui.brand.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.tag.TagCloudLayout;

public class BrandInfoActivity_ViewBinding implements Unbinder {
  private BrandInfoActivity target;

  /**
   * These four fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f090a4f;

  private View view7f090ad3;

  private View view7f090a47;

  private View view7f090a93;

  public BrandInfoActivity_ViewBinding(BrandInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BrandInfoActivity_ViewBinding(final BrandInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the message names the field.
    target.etBrandName = Utils.findRequiredViewAsType(source, R.id.et_brandName, "field 'etBrandName'", EditText.class);
    target.etFrdb = Utils.findRequiredViewAsType(source, R.id.et_frdb, "field 'etFrdb'", EditText.class);
    target.etFrdbSfzh = Utils.findRequiredViewAsType(source, R.id.et_frdb_sfzh, "field 'etFrdbSfzh'", EditText.class);
    // Clickable fields follow a fixed order: find the view, cast it into the field, store it for
    // unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_hylx, "field 'tvHylx' and method 'onViewClicked'");
    target.tvHylx = Utils.castView(view, R.id.tv_hylx, "field 'tvHylx'", TextView.class);
    view7f090a4f = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etZyxm = Utils.findRequiredViewAsType(source, R.id.et_zyxm, "field 'etZyxm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ppzcsj, "field 'tvPpzcsj' and method 'onViewClicked'");
    target.tvPpzcsj = Utils.castView(view, R.id.tv_ppzcsj, "field 'tvPpzcsj'", TextView.class);
    view7f090ad3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPpdh = Utils.findRequiredViewAsType(source, R.id.et_ppdh, "field 'etPpdh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gsszd, "field 'tvGsszd' and method 'onViewClicked'");
    target.tvGsszd = Utils.castView(view, R.id.tv_gsszd, "field 'tvGsszd'", TextView.class);
    view7f090a47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXxdz = Utils.findRequiredViewAsType(source, R.id.et_xxdz, "field 'etXxdz'", EditText.class);
    target.etJmfyStart = Utils.findRequiredViewAsType(source, R.id.et_jmfy_start, "field 'etJmfyStart'", EditText.class);
    target.etJmfyEnd = Utils.findRequiredViewAsType(source, R.id.et_jmfy_end, "field 'etJmfyEnd'", EditText.class);
    // The tag container is bound as TagCloudLayout, the type initView needs to set its adapter.
    target.tagBrand = Utils.findRequiredViewAsType(source, R.id.tag_brand, "field 'tagBrand'", TagCloudLayout.class);
    target.etPpjs = Utils.findRequiredViewAsType(source, R.id.et_ppjs, "field 'etPpjs'", EditText.class);
    // tv_next has a click method but no field, so the view is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f090a93 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandInfoActivity target = this.target;
    // Throws on a second call because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen field assignments are undone so the activity no longer refers to the views.
    target.etBrandName = null;
    target.etFrdb = null;
    target.etFrdbSfzh = null;
    target.tvHylx = null;
    target.etZyxm = null;
    target.tvPpzcsj = null;
    target.etPpdh = null;
    target.tvGsszd = null;
    target.etXxdz = null;
    target.etJmfyStart = null;
    target.etJmfyEnd = null;
    target.tagBrand = null;
    target.etPpjs = null;

    // Each listener is removed and its stored view released, in the same order they were attached.
    view7f090a4f.setOnClickListener(null);
    view7f090a4f = null;
    view7f090ad3.setOnClickListener(null);
    view7f090ad3 = null;
    view7f090a47.setOnClickListener(null);
    view7f090a47 = null;
    view7f090a93.setOnClickListener(null);
    view7f090a93 = null;
  }
}
