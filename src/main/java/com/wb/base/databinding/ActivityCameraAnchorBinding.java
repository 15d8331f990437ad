/*
 * Describes the data-binding class for the layout activity_camera_anchor. Each view with an id
 * becomes a public final non-null field, and the included layout_live_pusher_info layout becomes a
 * nested binding. A subclass finds the views and passes them all to the protected constructor. The
 * static inflate and bind methods either inflate that layout or attach to a view already inflated
 * from it, and they return the concrete binding through ViewDataBinding's helpers. The overloads
 * without a component argument use DataBindingUtil's default component.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.RTextView;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.R;

import function.widget.drawable.RoundImageView;
import function.widget.drawable.RoundTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

public abstract class ActivityCameraAnchorBinding extends ViewDataBinding {
  @NonNull
  public final AudioEffectPanel anchorAudioControl;

  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final RelativeLayout anchorRlControllLayer;

  @NonNull
  public final RecyclerView anchorRvAvatar;

  @NonNull
  public final TextView anchorTvMemberCounts;

  /**
   * Main video surface for the anchor, separate from the three numbered videoPlayer views.
   */
  @NonNull
  public final TXCloudVideoView anchorVideoView;

  @NonNull
  public final Button beautyBtn;

  @NonNull
  public final BeautyPanel beautyPanel;

  @NonNull
  public final SeekBar beautySeekbar;

  @NonNull
  public final Button btnAudioCtrl;

  @NonNull
  public final Button btnKickOut1;

  @NonNull
  public final Button btnKickOut2;

  @NonNull
  public final Button btnKickOut3;

  @NonNull
  public final Button btnMessageInput;

  /**
   * Fields ending in 1, 2 and 3 form three parallel slots: a frame layout, a card, a video view, a
   * loading background and image, an RTextView and a kick-out button each. The Impl's id map gives
   * each group a consecutive run of indexes: 5–11, 12–18 and 19–25.
   */
  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  /**
   * The first slot's container is a ConstraintLayout, while frameLayout2 and frameLayout3 are
   * FrameLayouts, so code that treats the three alike must use a common supertype.
   */
  @NonNull
  public final ConstraintLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final ListView imMsgListview;

  @NonNull
  public final RoundImageView ivCloseLive;

  @NonNull
  public final LinearLayout layoutFaceBeauty;

  /**
   * A child binding for the included layout_live_pusher_info layout, not a view; the views inside
   * it are reached through this object.
   */
  @NonNull
  public final LayoutLivePusherInfoBinding layoutLivePusherInfo;

  @NonNull
  public final LinearLayout llAnchorContainer;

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
  public final RelativeLayout rlRoot;

  @NonNull
  public final RTextView rt1;

  @NonNull
  public final RTextView rt2;

  @NonNull
  public final RTextView rt3;

  @NonNull
  public final Button switchCam;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvFlashClose;

  @NonNull
  public final RoundTextView tvMsgHint;

  @NonNull
  public final TextView tvReversal;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView txtLiveId;

  @NonNull
  public final TXCloudVideoView videoPlayer1;

  @NonNull
  public final TXCloudVideoView videoPlayer2;

  @NonNull
  public final TXCloudVideoView videoPlayer3;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks. The remaining
   * arguments must come in exactly this order, because each one is assigned to the field of the
   * same name.
   */
  protected ActivityCameraAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioEffectPanel anchorAudioControl, DanmakuView anchorDanmakuView,
      RelativeLayout anchorRlControllLayer, RecyclerView anchorRvAvatar,
      TextView anchorTvMemberCounts, TXCloudVideoView anchorVideoView, Button beautyBtn,
      BeautyPanel beautyPanel, SeekBar beautySeekbar, Button btnAudioCtrl, Button btnKickOut1,
      Button btnKickOut2, Button btnKickOut3, Button btnMessageInput, CardView cv1, CardView cv2,
      CardView cv3, ConstraintLayout frameLayout1, FrameLayout frameLayout2,
      FrameLayout frameLayout3, ListView imMsgListview, RoundImageView ivCloseLive,
      LinearLayout layoutFaceBeauty, LayoutLivePusherInfoBinding layoutLivePusherInfo,
      LinearLayout llAnchorContainer, LinearLayout llGiftGroup, FrameLayout loadingBackground1,
      FrameLayout loadingBackground2, FrameLayout loadingBackground3, ImageView loadingImageview1,
      ImageView loadingImageview2, ImageView loadingImageview3, RelativeLayout rlRoot, RTextView rt1,
      RTextView rt2, RTextView rt3, Button switchCam, LinearLayout toolBar, TextView tvBeauty,
      TextView tvFlashClose, RoundTextView tvMsgHint, TextView tvReversal, TextView tvShare,
      TextView txtLiveId, TXCloudVideoView videoPlayer1, TXCloudVideoView videoPlayer2,
      TXCloudVideoView videoPlayer3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorAudioControl = anchorAudioControl;
    this.anchorDanmakuView = anchorDanmakuView;
    this.anchorRlControllLayer = anchorRlControllLayer;
    this.anchorRvAvatar = anchorRvAvatar;
    this.anchorTvMemberCounts = anchorTvMemberCounts;
    this.anchorVideoView = anchorVideoView;
    this.beautyBtn = beautyBtn;
    this.beautyPanel = beautyPanel;
    this.beautySeekbar = beautySeekbar;
    this.btnAudioCtrl = btnAudioCtrl;
    this.btnKickOut1 = btnKickOut1;
    this.btnKickOut2 = btnKickOut2;
    this.btnKickOut3 = btnKickOut3;
    this.btnMessageInput = btnMessageInput;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.imMsgListview = imMsgListview;
    this.ivCloseLive = ivCloseLive;
    this.layoutFaceBeauty = layoutFaceBeauty;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    // Registering the included binding as contained ties it to this binding, so its rebind
    // requests go through this binding's rebind cycle.
    setContainedBinding(this.layoutLivePusherInfo);
    this.llAnchorContainer = llAnchorContainer;
    this.llGiftGroup = llGiftGroup;
    this.loadingBackground1 = loadingBackground1;
    this.loadingBackground2 = loadingBackground2;
    this.loadingBackground3 = loadingBackground3;
    this.loadingImageview1 = loadingImageview1;
    this.loadingImageview2 = loadingImageview2;
    this.loadingImageview3 = loadingImageview3;
    this.rlRoot = rlRoot;
    this.rt1 = rt1;
    this.rt2 = rt2;
    this.rt3 = rt3;
    this.switchCam = switchCam;
    this.toolBar = toolBar;
    this.tvBeauty = tvBeauty;
    this.tvFlashClose = tvFlashClose;
    this.tvMsgHint = tvMsgHint;
    this.tvReversal = tvReversal;
    this.tvShare = tvShare;
    this.txtLiveId = txtLiveId;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  /**
   * Inflates with the default binding component. root supplies layout parameters, and attachToRoot
   * decides whether the inflated tree is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.activity_camera_anchor through DataBindingUtil and returns
   * the binding that the component-aware path creates for it.
   */
  @NonNull
  @Deprecated
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCameraAnchorBinding>inflateInternal(inflater, R.layout.activity_camera_anchor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout parameters apply to the
   * root view.
   */
  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false matches the single-argument overload above.
    return ViewDataBinding.<ActivityCameraAnchorBinding>inflateInternal(inflater, R.layout.activity_camera_anchor, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating; view must be the root of an
   * activity_camera_anchor layout.
   */
  public static ActivityCameraAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (ActivityCameraAnchorBinding)bind(component, view, R.layout.activity_camera_anchor);
  }
}
