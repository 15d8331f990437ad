/*
 * Connects PublishLivActivity to its layout. The constructor finds each required view under a root
 * view, stores it in the matching activity field, and attaches debounced click listeners to five
 * views that forward to the activity's onClick. unbind clears those fields and listeners, and can
 * run only once.
 */
package com.garvetra.app_brand.ui.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

public class PublishLivActivity_ViewBinding implements Unbinder {
  private PublishLivActivity target;
  /**
   * These references let unbind detach the listeners. The sticker and cover choosers have no
   * activity field, so these are the only references kept to them.
   */
  private View view7f080350;
  private View view7f080213;
  private View view7f08015c;
  private View view7f080303;
  private View view7f080302;

  /**
   * Searches the whole window through the decor view, so the activity's content view must already
   * be set.
   */
  public PublishLivActivity_ViewBinding(PublishLivActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishLivActivity_ViewBinding(final PublishLivActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the required lookup throw, with the quoted
    // description in the message. A layout change that breaks one of these views fails when the
    // binding is built.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    target.ivDelCover = Utils.findRequiredViewAsType(source, R.id.iv_del_cover, "field 'ivDelCover'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    // Clickable views that also have a field are looked up once, cast into the field, and kept in
    // a binding field for their listener.
    view = Utils.findRequiredView(source, R.id.layout_select_goods, "field 'layoutSelectGoods' and method 'onClick'");
    target.layoutSelectGoods = Utils.castView(view, R.id.layout_select_goods, "field 'layoutSelectGoods'", RelativeLayout.class);
    view7f080350 = view;
    // Each debounced listener ignores rapid repeat taps and captures target. onClick tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLiveType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTvLiveType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand' and method 'onClick'");
    target.layoutBrand = Utils.castView(view, R.id.layout_brand, "field 'layoutBrand'", RelativeLayout.class);
    view7f080213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvStickers = Utils.findRequiredViewAsType(source, R.id.iv_live_tags, "field 'mIvStickers'", ImageView.class);
    target.ivDelTags = Utils.findRequiredViewAsType(source, R.id.iv_del_tags, "field 'ivDelTags'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onClick'");
    target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", Button.class);
    view7f08015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cover and sticker choosers are bound only for clicks. onClick maps them to chooseImage
    // with their own request codes.
    view = Utils.findRequiredView(source, R.id.rl_choose_stickers, "method 'onClick'");
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_cover, "method 'onClick'");
    view7f080302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishLivActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the old layout's views.
    target.edtContent = null;
    target.ivLiveCover = null;
    target.ivDelCover = null;
    target.txtGoodsName = null;
    target.layoutSelectGoods = null;
    target.mTvLiveType = null;
    target.layoutBrand = null;
    target.mIvStickers = null;
    target.ivDelTags = null;
    target.btPublish = null;

    // Removing each listener breaks the link from the view back to the captured activity, and the
    // binding then releases its own reference.
    view7f080350.setOnClickListener(null);
    view7f080350 = null;
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f080302.setOnClickListener(null);
    view7f080302 = null;
  }
}
