/*
 * Finds the publish screen's views by resource id, stores them in fields of a PublishActivity, and
 * sends clicks from five of them to that activity's single onClick method. The constructor
 * searches a source view hierarchy, casts each match to its field's type and keeps each clickable
 * view so its listener can be removed later. unbind reverses this: it clears the activity's fields
 * and detaches every listener, and it works only once per instance.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.switchview.SwitchView;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PublishActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; view7f090b12 has no
   * activity field, so this is its only reference.
   */
  private View view7f090577;

  private View view7f090581;

  private View view7f090149;

  private View view7f090b1b;

  private View view7f090b12;

  public PublishActivity_ViewBinding(PublishActivity target) {
    // Passing the decor view means the whole window's hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the id is absent or the view is of a different type; the quoted description
    // names the field in that failure.
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.image_list, "field 'imageList'", RecyclerView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    // Finding and casting in two steps lets one View both fill the field and receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.layout_select_goods, "field 'layoutSelectGoods' and method 'onClick'");
    target.layoutSelectGoods = Utils.castView(view, R.id.layout_select_goods, "field 'layoutSelectGoods'", LinearLayout.class);
    view7f090577 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap runs
    // onClick once; all five listeners call the same method and pass the clicked view so it can
    // tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.openLive = Utils.findRequiredViewAsType(source, R.id.open_live, "field 'openLive'", SwitchView.class);
    target.txtSelectTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtSelectTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onClick'");
    target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", RelativeLayout.class);
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onClick'");
    target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", Button.class);
    view7f090149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This id comes from com.wb.base's R class, not the app's own R.
    target.mTvNum = Utils.findRequiredViewAsType(source, com.wb.base.R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_brand, "field 'tv_select_brand' and method 'onClick'");
    target.tv_select_brand = Utils.castView(view, R.id.tv_select_brand, "field 'tv_select_brand'", TextView.class);
    view7f090b1b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_select_brand = Utils.findRequiredViewAsType(source, R.id.ll_select_brand, "field 'll_select_brand'", LinearLayout.class);
    target.rl_recommend_shop = Utils.findRequiredViewAsType(source, R.id.rl_recommend_shop, "field 'rl_recommend_shop'", RelativeLayout.class);
    target.mSwitchRecommendShop = Utils.findRequiredViewAsType(source, R.id.switch_recommend_shop, "field 'mSwitchRecommendShop'", Switch.class);
    // Only a listener is bound here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_save_draft_box, "method 'onClick'");
    view7f090b12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // Since target was cleared by the first call, calling unbind again throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after unbinding.
    target.mEdtContent = null;
    target.imageList = null;
    target.txtGoodsName = null;
    target.layoutSelectGoods = null;
    target.openLive = null;
    target.txtSelectTime = null;
    target.layoutTime = null;
    target.btPublish = null;
    target.mTvNum = null;
    target.tv_select_brand = null;
    target.ll_select_brand = null;
    target.rl_recommend_shop = null;
    target.mSwitchRecommendShop = null;

    // Each anonymous listener captures target, so removing the listeners cuts that link from the
    // views back to the activity.
    view7f090577.setOnClickListener(null);
    view7f090577 = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090149.setOnClickListener(null);
    view7f090149 = null;
    view7f090b1b.setOnClickListener(null);
    view7f090b1b = null;
    view7f090b12.setOnClickListener(null);
    view7f090b12 = null;
  }
}
