/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each view
 * by id under the given root, casts it to the type of the matching fragment field, stores it in
 * that field, and attaches a click listener that forwards to the fragment's single onClick method.
 * It also keeps its own reference to every view that got a listener, so that unbind can detach
 * those listeners later. The call order is fixed: construct once after the layout exists, then
 * call unbind exactly once when the fragment's views are being torn down; a second unbind throws.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.CircleImageView;
import com.garvetra.app_brand.R;

import function.widget.shapeview.view.SuperShapeTextView;

/**
 * Acts as the Unbinder the fragment keeps for its view lifetime; one instance owns one set of
 * bindings and cannot be reused after unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in; it stays non-null between construction and unbind,
   * and its nullness is how unbind detects a repeated call.
   */
  private MineFragment target;

  /**
   * Each of these fields holds a view that received a click listener, kept only so unbind can
   * remove it; the fragment fields cannot serve this purpose because unbind nulls them first and
   * mine_info has no fragment field at all.
   */
  private View view7f090a7c;

  private View view7f090a7b;

  private View view7f090408;

  private View view7f090a7e;

  private View view7f090a7d;

  private View view7f090a7a;

  private View view7f0906e0;

  private View view7f090599;

  private View view7f090bfb;

  private View view7f090bcd;

  private View view7f090bae;

  private View view7f090bc9;

  private View view7f090bf9;

  private View view7f090bcc;

  private View view7f090bb9;

  private View view7f090c52;

  private View view7f090c31;

  private View view7f090bfa;

  private View view7f090bcb;

  private View view7f090be7;

  private View view7f090c51;

  private View view7f090bb8;

  private View view7f090682;

  /**
   * Runs every lookup eagerly, so a layout missing any of these ids or holding a view of another
   * type fails here, at bind time, rather than at the first click or field access.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused as a scratch reference for each lookup in turn; its value matters only until it is
    // copied into the matching field below.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, using the quoted
    // description in the message so the failing field and method can be identified.
    view = Utils.findRequiredView(source, R.id.tv_mine_set, "field 'tvMineSet' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch, so the fragment field is never left holding a view of the wrong type.
    target.tvMineSet = Utils.castView(view, R.id.tv_mine_set, "field 'tvMineSet'", ImageView.class);
    // Saved before the listener is attached so that unbind holds the exact view instance that
    // carries this listener.
    view7f090a7c = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself on the
    // main thread, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clicked view is routed to the same onClick, passing the view itself, so the
        // fragment must tell the sources apart, for example by the view's id; adding a new
        // clickable id here means adding a branch there.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_message, "field 'tvMineMessage' and method 'onClick'");
    target.tvMineMessage = Utils.castView(view, R.id.tv_mine_message, "field 'tvMineMessage'", ImageView.class);
    view7f090a7b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The avatar is cast to CircleImageView, not a plain ImageView, so the layout must declare
    // that exact class or a subclass for the cast to pass.
    view = Utils.findRequiredView(source, R.id.img_mine_avatar, "field 'imgMineAvatar' and method 'onClick'");
    target.imgMineAvatar = Utils.castView(view, R.id.img_mine_avatar, "field 'imgMineAvatar'", CircleImageView.class);
    view7f090408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_userName, "field 'tvMineUserName' and method 'onClick'");
    target.tvMineUserName = Utils.castView(view, R.id.tv_mine_userName, "field 'tvMineUserName'", TextView.class);
    view7f090a7e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_userLable, "field 'tvMineUserLable' and method 'onClick'");
    // Cast to SuperShapeTextView; an ordinary TextView in the layout under this id would fail the
    // cast at bind time.
    target.tvMineUserLable = Utils.castView(view, R.id.tv_mine_userLable, "field 'tvMineUserLable'", SuperShapeTextView.class);
    view7f090a7d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_detail, "field 'tvMineDetail' and method 'onClick'");
    target.tvMineDetail = Utils.castView(view, R.id.tv_mine_detail, "field 'tvMineDetail'", TextView.class);
    view7f090a7a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The order and life sections are bound as RelativeLayout containers, so the whole container
    // is the click target rather than a child inside it.
    view = Utils.findRequiredView(source, R.id.order_more, "field 'orderMore' and method 'onClick'");
    target.orderMore = Utils.castView(view, R.id.order_more, "field 'orderMore'", RelativeLayout.class);
    view7f0906e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.life_more, "field 'lifeMore' and method 'onClick'");
    target.lifeMore = Utils.castView(view, R.id.life_more, "field 'lifeMore'", RelativeLayout.class);
    view7f090599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only bound to its field with a type check; it gets no click listener and so has no saved
    // view field for unbind to clear.
    target.toolRecyclerview = Utils.findRequiredViewAsType(source, R.id.tool_recyclerview, "field 'toolRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_mine_wallet, "field 'txtMineWallet' and method 'onClick'");
    target.txtMineWallet = Utils.castView(view, R.id.txt_mine_wallet, "field 'txtMineWallet'", TextView.class);
    view7f090bfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift_icon, "field 'txtGiftIcon' and method 'onClick'");
    target.txtGiftIcon = Utils.castView(view, R.id.txt_gift_icon, "field 'txtGiftIcon'", TextView.class);
    view7f090bcd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_coupon, "field 'txtCoupon' and method 'onClick'");
    target.txtCoupon = Utils.castView(view, R.id.txt_coupon, "field 'txtCoupon'", TextView.class);
    view7f090bae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift_bad, "field 'txtGiftBad' and method 'onClick'");
    target.txtGiftBad = Utils.castView(view, R.id.txt_gift_bad, "field 'txtGiftBad'", TextView.class);
    view7f090bc9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The same find, cast, store and listen sequence repeats for each remaining text entry; the
    // names are used exactly as they appear in the layout and fragment.
    view = Utils.findRequiredView(source, R.id.txt_mine_dfh, "field 'txtMineDfh' and method 'onClick'");
    target.txtMineDfh = Utils.castView(view, R.id.txt_mine_dfh, "field 'txtMineDfh'", TextView.class);
    view7f090bf9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift_dsh, "field 'txtGiftDsh' and method 'onClick'");
    target.txtGiftDsh = Utils.castView(view, R.id.txt_gift_dsh, "field 'txtGiftDsh'", TextView.class);
    view7f090bcc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dpj, "field 'txtDpj' and method 'onClick'");
    target.txtDpj = Utils.castView(view, R.id.txt_dpj, "field 'txtDpj'", TextView.class);
    view7f090bb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ywc, "field 'txtYwc' and method 'onClick'");
    target.txtYwc = Utils.castView(view, R.id.txt_ywc, "field 'txtYwc'", TextView.class);
    view7f090c52 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sh, "field 'txtSh' and method 'onClick'");
    target.txtSh = Utils.castView(view, R.id.txt_sh, "field 'txtSh'", TextView.class);
    view7f090c31 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_mine_dsy, "field 'txtMineDsy' and method 'onClick'");
    target.txtMineDsy = Utils.castView(view, R.id.txt_mine_dsy, "field 'txtMineDsy'", TextView.class);
    view7f090bfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gift_dpj, "field 'txtGiftDpj' and method 'onClick'");
    target.txtGiftDpj = Utils.castView(view, R.id.txt_gift_dpj, "field 'txtGiftDpj'", TextView.class);
    view7f090bcb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_life_ywc, "field 'txtLifeYwc' and method 'onClick'");
    target.txtLifeYwc = Utils.castView(view, R.id.txt_life_ywc, "field 'txtLifeYwc'", TextView.class);
    view7f090be7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ygq, "field 'txtYgq' and method 'onClick'");
    target.txtYgq = Utils.castView(view, R.id.txt_ygq, "field 'txtYgq'", TextView.class);
    view7f090c51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dkhlb, "field 'txtDkhlb' and method 'onClick'");
    target.txtDkhlb = Utils.castView(view, R.id.txt_dkhlb, "field 'txtDkhlb'", TextView.class);
    view7f090bb8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only a listener is bound for mine_info, with no fragment field, so unbind detaches its
    // listener but has no field to null for it.
    view = Utils.findRequiredView(source, R.id.mine_info, "method 'onClick'");
    view7f090682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Releases what the constructor set up so the fragment and its views stop referencing each other
   * once the view hierarchy is gone.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second call: after the first unbind target is null, so calling again throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that any later call hits the guard above even if
    // a step below were to fail.
    this.target = null;

    // Nulling the fragment fields stops the fragment from holding views of a destroyed layout;
    // code in the fragment that reads these fields after unbind will see null.
    target.tvMineSet = null;
    target.tvMineMessage = null;
    target.imgMineAvatar = null;
    target.tvMineUserName = null;
    target.tvMineUserLable = null;
    target.tvMineDetail = null;
    target.orderMore = null;
    target.lifeMore = null;
    target.toolRecyclerview = null;
    target.txtMineWallet = null;
    target.txtGiftIcon = null;
    target.txtCoupon = null;
    target.txtGiftBad = null;
    target.txtMineDfh = null;
    target.txtGiftDsh = null;
    target.txtDpj = null;
    target.txtYwc = null;
    target.txtSh = null;
    target.txtMineDsy = null;
    target.txtGiftDpj = null;
    target.txtLifeYwc = null;
    target.txtYgq = null;
    target.txtDkhlb = null;

    // Each anonymous listener captures the fragment, so removing it breaks the path from a
    // surviving view back to the fragment and stops late clicks from reaching onClick after
    // teardown.
    view7f090a7c.setOnClickListener(null);
    view7f090a7c = null;
    view7f090a7b.setOnClickListener(null);
    view7f090a7b = null;
    view7f090408.setOnClickListener(null);
    view7f090408 = null;
    view7f090a7e.setOnClickListener(null);
    view7f090a7e = null;
    view7f090a7d.setOnClickListener(null);
    view7f090a7d = null;
    view7f090a7a.setOnClickListener(null);
    view7f090a7a = null;
    view7f0906e0.setOnClickListener(null);
    view7f0906e0 = null;
    view7f090599.setOnClickListener(null);
    view7f090599 = null;
    view7f090bfb.setOnClickListener(null);
    view7f090bfb = null;
    view7f090bcd.setOnClickListener(null);
    view7f090bcd = null;
    view7f090bae.setOnClickListener(null);
    view7f090bae = null;
    view7f090bc9.setOnClickListener(null);
    view7f090bc9 = null;
    view7f090bf9.setOnClickListener(null);
    view7f090bf9 = null;
    view7f090bcc.setOnClickListener(null);
    view7f090bcc = null;
    view7f090bb9.setOnClickListener(null);
    view7f090bb9 = null;
    view7f090c52.setOnClickListener(null);
    view7f090c52 = null;
    view7f090c31.setOnClickListener(null);
    view7f090c31 = null;
    view7f090bfa.setOnClickListener(null);
    view7f090bfa = null;
    view7f090bcb.setOnClickListener(null);
    view7f090bcb = null;
    view7f090be7.setOnClickListener(null);
    view7f090be7 = null;
    view7f090c51.setOnClickListener(null);
    view7f090c51 = null;
    view7f090bb8.setOnClickListener(null);
    view7f090bb8 = null;
    // These fields were all assigned in the constructor, so none is null here unless unbind has
    // already run, and that case was rejected by the guard at the top.
    view7f090682.setOnClickListener(null);
    view7f090682 = null;
  }
}
