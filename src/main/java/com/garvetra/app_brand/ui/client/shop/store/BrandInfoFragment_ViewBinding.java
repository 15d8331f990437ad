/*
 * Connects BrandInfoFragment's annotated fields and click handler to the views of an inflated
 * layout, then later disconnects them. The constructor looks up each id under source, checks its
 * type, assigns it to the matching fragment field, and gives four views a debounced click listener
 * that calls onViewClicked. Those four views are also kept here so unbind can remove their
 * listeners. unbind nulls every field and listener and can succeed only once per binding.
 */
package com.garvetra.app_brand.ui.client.shop.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.garvetra.app_brand.R;
import com.tencent.smtt.sdk.WebView;

import function.widget.shapeview.view.SuperShapeTextView;

public class BrandInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private BrandInfoFragment target;

  /**
   * These four views are the click targets, held only so unbind can detach their listeners.
   */
  private View infoCountView;
  private View infoFansAddView;
  private View zydCountLlView;
  private View jmdCountLlView;

  public BrandInfoFragment_ViewBinding(final BrandInfoFragment target, View source) {
    this.target = target;

    // Reused as a scratch variable for each view that needs both a lookup and a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted description names the field in that error.
    target.infoPrice = Utils.findRequiredViewAsType(source, R.id.info_price, "field 'infoPrice'", TextView.class);
    target.infoPriceTv = Utils.findRequiredViewAsType(source, R.id.info_price_tv, "field 'infoPriceTv'", TextView.class);
    target.infoConsult = Utils.findRequiredViewAsType(source, R.id.info_consult, "field 'infoConsult'", SuperShapeTextView.class);
    target.infoRenzheng = Utils.findRequiredViewAsType(source, R.id.info_renzheng, "field 'infoRenzheng'", SuperShapeTextView.class);
    target.infoRenzhengTv = Utils.findRequiredViewAsType(source, R.id.info_renzheng_tv, "field 'infoRenzhengTv'", TextView.class);
    target.infoZyd = Utils.findRequiredViewAsType(source, R.id.info_zyd, "field 'infoZyd'", TextView.class);
    target.infoJmd = Utils.findRequiredViewAsType(source, R.id.info_jmd, "field 'infoJmd'", TextView.class);
    target.infoSqjm = Utils.findRequiredViewAsType(source, R.id.info_sqjm, "field 'infoSqjm'", TextView.class);
    target.infoCsfgl = Utils.findRequiredViewAsType(source, R.id.info_csfgl, "field 'infoCsfgl'", TextView.class);
    target.infoTags = Utils.findRequiredViewAsType(source, R.id.info_tags, "field 'infoTags'", TagContainerLayout.class);
    target.infoPpm = Utils.findRequiredViewAsType(source, R.id.info_ppm, "field 'infoPpm'", TextView.class);
    target.infoZyxm = Utils.findRequiredViewAsType(source, R.id.info_zyxm, "field 'infoZyxm'", TextView.class);
    target.infoPpzcsj = Utils.findRequiredViewAsType(source, R.id.info_ppzcsj, "field 'infoPpzcsj'", TextView.class);
    target.infoAddress = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'infoAddress'", TextView.class);
    // The view is found and cast in separate steps because the uncast view is also needed as a
    // click target.
    view = Utils.findRequiredView(source, R.id.info_count, "field 'infoCount' and method 'onViewClicked'");
    target.infoCount = Utils.castView(view, R.id.info_count, "field 'infoCount'", TextView.class);
    infoCountView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the switch on its id in onViewClicked picks the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_fans_add, "field 'infoFansAdd' and method 'onViewClicked'");
    target.infoFansAdd = Utils.castView(view, R.id.info_fans_add, "field 'infoFansAdd'", TextView.class);
    infoFansAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoFans = Utils.findRequiredViewAsType(source, R.id.info_fans, "field 'infoFans'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.mTxWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mTxWebView'", WebView.class);
    // This row has no field in the fragment, so the view is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.zyd_count_ll, "method 'onViewClicked'");
    zydCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jmd_count_ll, "method 'onViewClicked'");
    jmdCountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local variable before the field is cleared, so the fields below
    // can still be reset through it.
    BrandInfoFragment target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the old view hierarchy, and any
    // later use of them throws NullPointerException.
    target.infoPrice = null;
    target.infoPriceTv = null;
    target.infoConsult = null;
    target.infoRenzheng = null;
    target.infoRenzhengTv = null;
    target.infoZyd = null;
    target.infoJmd = null;
    target.infoSqjm = null;
    target.infoCsfgl = null;
    target.infoTags = null;
    target.infoPpm = null;
    target.infoZyxm = null;
    target.infoPpzcsj = null;
    target.infoAddress = null;
    target.infoCount = null;
    target.infoFansAdd = null;
    target.infoFans = null;
    target.scrollview = null;
    target.mTxWebView = null;

    // Removing each listener drops the anonymous class's reference back to the fragment.
    infoCountView.setOnClickListener(null);
    infoCountView = null;
    infoFansAddView.setOnClickListener(null);
    infoFansAddView = null;
    zydCountLlView.setOnClickListener(null);
    zydCountLlView = null;
    jmdCountLlView.setOnClickListener(null);
    jmdCountLlView = null;
  }
}
