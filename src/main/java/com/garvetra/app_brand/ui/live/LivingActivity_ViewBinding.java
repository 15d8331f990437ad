/*
 * Connects LivingActivity to its layout. The constructor finds each required view under a root
 * view and assigns it to the matching activity field. It gives five views click listeners that all
 * forward to the activity's single onClick, and unbind reverses all of this. The binding keeps the
 * activity and those five clicked views so that unbind can detach the listeners later. It has to
 * be created after the activity's content view is set, and it can be unbound only once.
 */
package com.garvetra.app_brand.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;
  /**
   * These references exist so unbind can remove the click listeners. For the coupon, goods-count,
   * share and more views they are the only stored reference, because the activity has no field for
   * them.
   */
  private View view7f080085;
  private View view7f080081;
  private View view7f080080;
  private View view7f080082;
  private View view7f08007f;

  /**
   * Uses the window's decor view as the root, so an id anywhere in the activity's window can be
   * found. Calling this before the layout is inflated makes every required lookup fail.
   */
  public LivingActivity_ViewBinding(LivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivingActivity_ViewBinding(final LivingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException carrying the quoted description if the
    // id is absent from source or the view is not of the requested type. A layout change that
    // drops or retypes one of these views fails here, when the binding is created.
    target.mCaptureView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mCaptureView'", TXCloudVideoView.class);
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.live_user_header_img, "field 'mPlayerView'", TXCloudVideoView.class);
    // The close button is looked up once and used twice: it is cast into mIvClose and also kept in
    // view7f080085 so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.live_close_btn, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.live_close_btn, "field 'mIvClose'", ImageView.class);
    view7f080085 = view;
    // DebouncingOnClickListener ignores rapid repeated taps. The anonymous listener captures
    // target, so the view keeps the activity reachable until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLiveZbUsernameTv = Utils.findRequiredViewAsType(source, R.id.live_zb_username_tv, "field 'mLiveZbUsernameTv'", TextView.class);
    target.mLiveTimeTv = Utils.findRequiredViewAsType(source, R.id.live_time_tv, "field 'mLiveTimeTv'", TextView.class);
    target.mLiveLikeCountTv = Utils.findRequiredViewAsType(source, R.id.live_like_count_tv, "field 'mLiveLikeCountTv'", TextView.class);
    target.mLiveLookerCountTv = Utils.findRequiredViewAsType(source, R.id.live_looker_count_tv, "field 'mLiveLookerCountTv'", TextView.class);
    target.mLiveIdTv = Utils.findRequiredViewAsType(source, R.id.live_id_tv, "field 'mLiveIdTv'", TextView.class);
    target.mLiveGoodsImg = Utils.findRequiredViewAsType(source, R.id.live_goods_img, "field 'mLiveGoodsImg'", ImageView.class);
    target.mLiveGoodsPriceTv = Utils.findRequiredViewAsType(source, R.id.live_goods_price_tv, "field 'mLiveGoodsPriceTv'", TextView.class);
    target.mLiveGoodsCount = Utils.findRequiredViewAsType(source, R.id.live_goods_count, "field 'mLiveGoodsCount'", TextView.class);
    // Views bound only for clicks have no field description. The activity tells them apart by view
    // id inside onClick, so all five listeners can share one handler.
    view = Utils.findRequiredView(source, R.id.live_send_coupon_btn, "method 'onClick'");
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_goods_count_rl, "method 'onClick'");
    view7f080080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_share_btn, "method 'onClick'");
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_more_btn, "method 'onClick'");
    view7f08007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LivingActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views of a layout that is being torn
    // down.
    target.mCaptureView = null;
    target.mPlayerView = null;
    target.mIvClose = null;
    target.mLiveZbUsernameTv = null;
    target.mLiveTimeTv = null;
    target.mLiveLikeCountTv = null;
    target.mLiveLookerCountTv = null;
    target.mLiveIdTv = null;
    target.mLiveGoodsImg = null;
    target.mLiveGoodsPriceTv = null;
    target.mLiveGoodsCount = null;

    // Clearing each listener breaks the view-to-activity link held by the captured target. Each
    // view reference is then released from this binding.
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f080080.setOnClickListener(null);
    view7f080080 = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f08007f.setOnClickListener(null);
    view7f08007f = null;
  }
}
