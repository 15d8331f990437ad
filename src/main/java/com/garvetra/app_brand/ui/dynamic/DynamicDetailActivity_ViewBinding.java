/*
 * Binds the view fields of a DynamicDetailActivity to views found under a source view, sends
 * clicks on seven of them to the activity's onClick, and undoes both in unbind. The constructor
 * looks up each of the 22 fields by resource id and casts it to the declared type. For each
 * clickable view it also keeps the view in a private View field and attaches a debouncing
 * listener. unbind may be called only once: it nulls the activity's fields, detaches the seven
 * listeners and drops the kept views.
 */
package com.garvetra.app_brand.ui.dynamic;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_brand.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeTextView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DynamicDetailActivity target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener later; the
   * activity's typed field is nulled separately, so both references are needed.
   */
  private View view7f090501;

  private View view7f090207;

  private View view7f09020a;

  private View view7f090bfe;

  private View view7f090bab;

  private View view7f090b96;

  private View view7f0904a2;

  /**
   * Binds against the activity's window decor view, so every id is searched in the whole window;
   * the content view must already be set, or the required lookups below fail.
   */
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is missing from source, ButterKnife throws an
   * IllegalStateException that quotes the field description string. A view of the wrong class
   * fails the cast, so the layout and these field types must agree.
   */
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
    View view;
    // A view that is both a field and a click target is fetched untyped first, so the same
    // reference can be cast into the field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    view7f090501 = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a rapid
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, and one onClick serves all seven views, so the
        // activity has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", SuperShapeTextView.class);
    target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layoutFirst'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_attention, "field 'ckAttention' and method 'onClick'");
    target.ckAttention = Utils.castView(view, R.id.ck_attention, "field 'ckAttention'", CheckedTextView.class);
    view7f090207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtLiveNotice = Utils.findRequiredViewAsType(source, R.id.txt_live_notice, "field 'txtLiveNotice'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", FrameLayout.class);
    target.txtDynamicContent = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_content, "field 'txtDynamicContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ck_prize, "field 'ckPrize' and method 'onClick'");
    target.ckPrize = Utils.castView(view, R.id.ck_prize, "field 'ckPrize'", CheckedTextView.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_msg, "field 'txtMsg' and method 'onClick'");
    target.txtMsg = Utils.castView(view, R.id.txt_msg, "field 'txtMsg'", TextView.class);
    view7f090bfe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
    target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'mGoodsList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_comment_count, "field 'txtCommentCount' and method 'onClick'");
    target.txtCommentCount = Utils.castView(view, R.id.txt_comment_count, "field 'txtCommentCount'", TextView.class);
    view7f090bab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_all_comment, "field 'txtAllComment' and method 'onClick'");
    target.txtAllComment = Utils.castView(view, R.id.txt_all_comment, "field 'txtAllComment'", TextView.class);
    view7f090b96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // smartRefresh and etCommend are bound as fields only, with no listener, so unbind just nulls
    // them.
    target.etCommend = Utils.findRequiredViewAsType(source, R.id.et_commend, "field 'etCommend'", EmojiconEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_expression, "field 'ivExpression' and method 'onClick'");
    target.ivExpression = Utils.castView(view, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, using a local copy of target for the remaining
   * steps.
   */
  @Override
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds these views, and any later use of the fields
    // sees null.
    target.rootLayout = null;
    target.ivUserHead = null;
    target.txtUserName = null;
    target.txtStatus = null;
    target.layoutFirst = null;
    target.banner = null;
    target.txtCreateTime = null;
    target.ckAttention = null;
    target.txtLiveNotice = null;
    target.txtPoint = null;
    target.imageLayout = null;
    target.txtDynamicContent = null;
    target.ckPrize = null;
    target.txtMsg = null;
    target.layoutGoods = null;
    target.mGoodsList = null;
    target.txtCommentCount = null;
    target.commentList = null;
    target.txtAllComment = null;
    target.smartRefresh = null;
    target.etCommend = null;
    target.ivExpression = null;

    // Listeners are removed as well, because each anonymous listener captures the activity and the
    // view would otherwise keep it reachable.
    view7f090501.setOnClickListener(null);
    view7f090501 = null;
    view7f090207.setOnClickListener(null);
    view7f090207 = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f090bfe.setOnClickListener(null);
    view7f090bfe = null;
    view7f090bab.setOnClickListener(null);
    view7f090bab = null;
    view7f090b96.setOnClickListener(null);
    view7f090b96 = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
