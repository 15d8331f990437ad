/*
 * Holds typed references to the views of the activity_audience layout, so callers reach each view
 * as a field instead of looking it up by id. A static inflate or bind call hands the layout id to
 * ViewDataBinding. That produces a concrete subclass, whose constructor passes every view, already
 * cast, to the protected constructor here. Every field is final and set once, in that constructor.
 * One field is the binding of an included layout rather than a view, and it is registered as a
 * child of this binding, so its state is handled together with this one.
 */
package com.wb.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.R;

import function.widget.drawable.RoundTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class ActivityAudienceBinding extends ViewDataBinding {
  @NonNull
  public final DanmakuView anchorDanmakuView;

  /**
   * Parent view of the included layout_live_pusher_info; in the Impl it is slot 1, the slot named
   * as the include's container.
   */
  @NonNull
  public final RelativeLayout anchorRlControllLayer;

  @NonNull
  public final RecyclerView anchorRvAvatar;

  @NonNull
  public final TextView anchorTvMemberCounts;

  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final ImageView audienceBackground;

  @NonNull
  public final Button audienceBtnLinkmic;

  @NonNull
  public final Button audienceBtnSwitchCam;

  /**
   * Root view of the inflated layout; the Impl fills it from slot 0 of the bindings array.
   */
  @NonNull
  public final RelativeLayout audiencePlayRoot;

  @NonNull
  public final BeautyPanel beautyPanel;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnKickOut1;

  @NonNull
  public final Button btnKickOut2;

  @NonNull
  public final Button btnKickOut3;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnLog;

  @NonNull
  public final ImageView btnMessageInput;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ConstraintLayout clJion;

  @NonNull
  public final ImageView closeRecord;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  /**
   * The fields ending in 1, 2 and 3 form three parallel groups (frameLayout, cv, videoPlayer,
   * loadingBackground, loadingImageview, rt, btnKickOut). In the Impl, each group fills
   * consecutive slots: 6 to 12, 13 to 19 and 20 to 26.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * The Impl's binding pass sets this list's height to one third of the screen height.
   */
  @NonNull
  public final ListView imMsgListview;

  @NonNull
  public final ImageView imgJiameng;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseLive;

  /**
   * This is the binding of the included layout, not a plain view. It is the only field marked
   * nullable, and whatever arrives here is passed to setContainedBinding in the constructor.
   */
  @Nullable
  public final LayoutLivePusherInfoBinding layoutLivePusherInfo;

  @NonNull
  public final LinearLayout llGiftGroup;

  @NonNull
  public final FrameLayout loadingBackground1;

  @NonNull
  public final FrameLayout loadingBackground2;

  @NonNull
  public final FrameLayout loadingBackground3;

  @NonNull
  public final ImageView loadingImageview1;

  @NonNull
  public final ImageView loadingImageview2;

  @NonNull
  public final ImageView loadingImageview3;

  @NonNull
  public final ImageView record;

  @NonNull
  public final ImageView retryRecord;

  @NonNull
  public final RTextView rt1;

  @NonNull
  public final RTextView rt2;

  @NonNull
  public final RTextView rt3;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final RoundTextView tvMsgHint;

  @NonNull
  public final TextView txtLiveId;

  @NonNull
  public final TXCloudVideoView videoPlayer1;

  @NonNull
  public final TXCloudVideoView videoPlayer2;

  @NonNull
  public final TXCloudVideoView videoPlayer3;

  /**
   * Each view arrives already found and cast by the subclass, in the same order as the fields.
   * _localFieldCount tells the base class how many observable local fields to track; the Impl
   * passes 1, for the included binding.
   */
  protected ActivityAudienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DanmakuView anchorDanmakuView, RelativeLayout anchorRlControllLayer,
      RecyclerView anchorRvAvatar, TextView anchorTvMemberCounts, TXCloudVideoView anchorVideoView,
      ImageView audienceBackground, Button audienceBtnLinkmic, Button audienceBtnSwitchCam,
      RelativeLayout audiencePlayRoot, BeautyPanel beautyPanel, Button btnBack, Button btnKickOut1,
      Button btnKickOut2, Button btnKickOut3, ImageView btnLike, ImageView btnLog,
      ImageView btnMessageInput, ImageView btnShare, ConstraintLayout clJion, ImageView closeRecord,
      CardView cv1, CardView cv2, CardView cv3, FrameLayout frameLayout1, FrameLayout frameLayout2,
      FrameLayout frameLayout3, ListView imMsgListview, ImageView imgJiameng, ImageView ivClose,
      ImageView ivCloseLive, LayoutLivePusherInfoBinding layoutLivePusherInfo,
      LinearLayout llGiftGroup, FrameLayout loadingBackground1, FrameLayout loadingBackground2,
      FrameLayout loadingBackground3, ImageView loadingImageview1, ImageView loadingImageview2,
      ImageView loadingImageview3, ImageView record, ImageView retryRecord, RTextView rt1,
      RTextView rt2, RTextView rt3, RelativeLayout toolBar, RoundTextView tvMsgHint,
      TextView txtLiveId, TXCloudVideoView videoPlayer1, TXCloudVideoView videoPlayer2,
      TXCloudVideoView videoPlayer3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRlControllLayer = anchorRlControllLayer;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorTvMemberCounts = anchorTvMemberCounts;
    this.anchorVideoView = anchorVideoView;
    this.audienceBackground = audienceBackground;
    this.audienceBtnLinkmic = audienceBtnLinkmic;
    this.audienceBtnSwitchCam = audienceBtnSwitchCam;
    this.audiencePlayRoot = audiencePlayRoot;
    this.beautyPanel = beautyPanel;
    this.btnBack = btnBack;
    this.btnKickOut1 = btnKickOut1;
    this.btnKickOut2 = btnKickOut2;
    this.btnKickOut3 = btnKickOut3;
    this.btnLike = btnLike;
    this.btnLog = btnLog;
    this.btnMessageInput = btnMessageInput;
    this.btnShare = btnShare;
    this.clJion = clJion;
    this.closeRecord = closeRecord;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.imMsgListview = imMsgListview;
    this.imgJiameng = imgJiameng;
    this.ivClose = ivClose;
    this.ivCloseLive = ivCloseLive;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    // Links the included binding to this one as its containing binding, right after the field is
    // assigned and before the constructor finishes.
    setContainedBinding(this.layoutLivePusherInfo);
    this.llGiftGroup = llGiftGroup;
    this.loadingBackground1 = loadingBackground1;
    this.loadingBackground2 = loadingBackground2;
    this.loadingBackground3 = loadingBackground3;
    this.loadingImageview1 = loadingImageview1;
    this.loadingImageview2 = loadingImageview2;
    this.loadingImageview3 = loadingImageview3;
    this.record = record;
    this.retryRecord = retryRecord;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rt3 = rt3;
    this.toolBar = toolBar;
    this.tvMsgHint = tvMsgHint;
    this.txtLiveId = txtLiveId;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. Both this overload and the three-argument one end in
   * inflateInternal with the activity_audience layout id, and the result is cast to this abstract
   * type.
   */
  @Deprecated
  @NonNull
  public static ActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAudienceBinding)ViewDataBinding.<ActivityAudienceBinding>inflateInternal(inflater, R.layout.activity_audience, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the resulting view tree is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same detached inflation with an explicit component: root is passed as null and attachToRoot as
   * false.
   */
  @Deprecated
  @NonNull
  public static ActivityAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAudienceBinding)ViewDataBinding.<ActivityAudienceBinding>inflateInternal(inflater, R.layout.activity_audience, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_audience, using the default component.
   */
  public static ActivityAudienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base bind with the activity_audience layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static ActivityAudienceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAudienceBinding)bind(component, view, R.layout.activity_audience);
  }
}
