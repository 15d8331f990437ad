/*
 * Connects a GiftDetailActivity to its views. The two-argument constructor finds twelve views
 * under the source root and writes them into the activity's @BindView fields. For seven of them it
 * also attaches a debounced listener that calls the activity's onViewClicked with the tapped view.
 * Those seven views are kept in fields of their own so unbind can clear their listeners after
 * nulling the activity's fields. A binding supports one construction and one unbind.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;

import function.widget.shapeview.view.SuperShapeTextView;

public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value marks a binding already torn
   * down.
   */
  private GiftDetailActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views; each points to the same
   * object as the matching activity field.
   */
  private View giftHowtousedClickView;
  private View giftStoreClickView;
  private View giftQunliaoClickView;
  private View giftShareClickView;
  private View giftYuyueClickView;
  private View giftRecordClickView;
  private View giftTousedClickView;

  /**
   * Searches from the window decor view, so call it only once the activity's content view exists.
   */
  public GiftDetailActivity_ViewBinding(GiftDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in a fixed order. A missing id or wrong view class throws
   * IllegalStateException at that step, leaving earlier fields assigned and later ones null.
   */
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    // One lookup feeds both the field and the listener, so the description names both the field
    // and the method for error messages.
    View view = Utils.findRequiredView(source, R.id.gift_howtoused, "field 'giftHowtoused' and method 'onViewClicked'");
    target.giftHowtoused = Utils.castView(view, R.id.gift_howtoused, "field 'giftHowtoused'", SuperShapeTextView.class);
    giftHowtousedClickView = view;
    // The anonymous listener captures target, so the activity stays reachable from this view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so unbind only has to null their fields.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.giftAmount = Utils.findRequiredViewAsType(source, R.id.gift_amount, "field 'giftAmount'", TextView.class);
    target.giftNumber = Utils.findRequiredViewAsType(source, R.id.gift_number, "field 'giftNumber'", TextView.class);
    target.giftTime = Utils.findRequiredViewAsType(source, R.id.gift_time, "field 'giftTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_store, "field 'giftStore' and method 'onViewClicked'");
    // The TextView cast here must agree with the giftStore field's declared type in
    // GiftDetailActivity, or the lookup throws.
    target.giftStore = Utils.castView(view, R.id.gift_store, "field 'giftStore'", TextView.class);
    giftStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_qunliao, "field 'giftQunliao' and method 'onViewClicked'");
    target.giftQunliao = Utils.castView(view, R.id.gift_qunliao, "field 'giftQunliao'", TextView.class);
    giftQunliaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_share, "field 'giftShare' and method 'onViewClicked'");
    target.giftShare = Utils.castView(view, R.id.gift_share, "field 'giftShare'", LinearLayout.class);
    giftShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above: find, cast to SuperShapeTextView, keep the view, then route debounced
    // clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.gift_yuyue, "field 'giftYuyue' and method 'onViewClicked'");
    target.giftYuyue = Utils.castView(view, R.id.gift_yuyue, "field 'giftYuyue'", SuperShapeTextView.class);
    giftYuyueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_record, "field 'giftRecord' and method 'onViewClicked'");
    target.giftRecord = Utils.castView(view, R.id.gift_record, "field 'giftRecord'", SuperShapeTextView.class);
    giftRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_toused, "field 'giftToused' and method 'onViewClicked'");
    target.giftToused = Utils.castView(view, R.id.gift_toused, "field 'giftToused'", SuperShapeTextView.class);
    giftTousedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind twice throws, because the first call nulls target before anything else.
   */
  @Override
  public void unbind() {
    GiftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order.
    target.explain = null;
    target.giftHowtoused = null;
    target.recyclerview = null;
    target.giftAmount = null;
    target.giftNumber = null;
    target.giftTime = null;
    target.giftStore = null;
    target.giftQunliao = null;
    target.giftShare = null;
    target.giftYuyue = null;
    target.giftRecord = null;
    target.giftToused = null;

    // Each listener is set to null before the reference is dropped, so the views no longer reach
    // the activity through the listeners.
    giftHowtousedClickView.setOnClickListener(null);
    giftHowtousedClickView = null;
    giftStoreClickView.setOnClickListener(null);
    giftStoreClickView = null;
    giftQunliaoClickView.setOnClickListener(null);
    giftQunliaoClickView = null;
    giftShareClickView.setOnClickListener(null);
    giftShareClickView = null;
    giftYuyueClickView.setOnClickListener(null);
    giftYuyueClickView = null;
    giftRecordClickView.setOnClickListener(null);
    giftRecordClickView = null;
    giftTousedClickView.setOnClickListener(null);
    giftTousedClickView = null;
  }
}
