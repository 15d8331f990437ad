/*
 * Declares, as final fields, every view of the anchor live layout that the binding exposes, and
 * static factories that inflate or bind that layout. Besides the anchor video view and its control
 * layer, the fields include three sets numbered 1 to 3 of video player, card, frame, loading
 * background and image, kick-out button and RTextView, the gift views, the message list and the
 * beauty and audio panels. No bindable variables are declared, so the class only gives typed
 * access to views. The constructor stores each view and links the included pusher-info binding as
 * a contained binding.
 */
package com.garvetra.app_brand.databinding;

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

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.live.view.GiftItemLayout;
import com.garvetra.app_brand.ui.live.view.GiftRootLayout;
import com.ruffian.library.RTextView;
import com.tencent.liteav.audiosettingkit.AudioEffectPanel;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.wb.base.databinding.LayoutLivePusherInfoBinding;

import function.widget.drawable.RoundImageView;
import function.widget.drawable.RoundTextView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Binding for the app's activity_camera_anchor (the anchor's live screen, with the gift items);
 * layoutLivePusherInfo is the included pusher-info header.
 */
public abstract class ActivityCameraAnchorBinding extends ViewDataBinding {
  /**
   * Panel type from the Tencent audio settings kit.
   */
  @NonNull
  public final AudioEffectPanel anchorAudioControl;

  /**
   * View type from the master.flame.danmaku library.
   */
  @NonNull
  public final DanmakuView anchorDanmakuView;

  @NonNull
  public final RelativeLayout anchorRlControllLayer;

  @NonNull
  public final RecyclerView anchorRvAvatar;

  @NonNull
  public final TextView anchorTvMemberCounts;

  /**
   * A Tencent TXCloudVideoView; videoPlayer1 to videoPlayer3 use the same type.
   */
  @NonNull
  public final TXCloudVideoView anchorVideoView;

  /**
   * beautyBtn and tvBeauty are separate views, a Button and a TextView.
   */
  @NonNull
  public final Button beautyBtn;

  /**
   * BeautyPanel comes from the Tencent beauty kit, and beautySeekbar is a plain SeekBar.
   */
  @NonNull
  public final BeautyPanel beautyPanel;

  @NonNull
  public final SeekBar beautySeekbar;

  @NonNull
  public final Button btnAudioCtrl;

  /**
   * btnKickOut1 to btnKickOut3 match the numbered slot views by suffix only; nothing in this class
   * links a button to its slot.
   */
  @NonNull
  public final Button btnKickOut1;

  @NonNull
  public final Button btnKickOut2;

  @NonNull
  public final Button btnKickOut3;

  @NonNull
  public final Button btnMessageInput;

  /**
   * cv1 to cv3 are CardViews, one for each numbered set.
   */
  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final CardView cv3;

  /**
   * firstItemLayout and lastItemLayout are both GiftItemLayout, held inside the app's own gift
   * views next to giftRootLayout.
   */
  @NonNull
  public final GiftItemLayout firstItemLayout;

  /**
   * frameLayout1 is a ConstraintLayout despite its name, while frameLayout2 and frameLayout3 are
   * FrameLayouts; code that casts them or builds layout params for them must use the real types.
   */
  @NonNull
  public final ConstraintLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final GiftRootLayout giftRootLayout;

  /**
   * A plain ListView, not a RecyclerView like anchorRvAvatar.
   */
  @NonNull
  public final ListView imMsgListview;

  /**
   * RoundImageView from the function.widget.drawable package.
   */
  @NonNull
  public final RoundImageView ivCloseLive;

  @NonNull
  public final GiftItemLayout lastItemLayout;

  @NonNull
  public final LinearLayout layoutFaceBeauty;

  /**
   * Typed as the included layout's own binding from the com.wb.base module; its inner views are
   * reached through it and have no fields here.
   */
  @NonNull
  public final LayoutLivePusherInfoBinding layoutLivePusherInfo;

  @NonNull
  public final LinearLayout llAnchorContainer;

  @NonNull
  public final LinearLayout llGiftGroup;

  /**
   * loadingBackground1 to 3 and loadingImageview1 to 3 complete the numbered sets.
   */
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

  /**
   * rt1 to rt3 are RTextView from the com.ruffian.library package.
   */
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
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvFlashClose;

  /**
   * tvLiveTime and tvMsgHint are RoundTextView, not plain TextView.
   */
  @NonNull
  public final RoundTextView tvLiveTime;

  @NonNull
  public final RoundTextView tvMsgHint;

  @NonNull
  public final TextView tvReversal;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvShare;

  /**
   * txtLiveId uses the txt prefix where the other text views use tv.
   */
  @NonNull
  public final TextView txtLiveId;

  @NonNull
  public final TXCloudVideoView videoPlayer1;

  @NonNull
  public final TXCloudVideoView videoPlayer2;

  @NonNull
  public final TXCloudVideoView videoPlayer3;

  /**
   * The parameters follow the alphabetical order of the field names. Seven are Buttons and several
   * are TextViews, so a caller that swaps two arguments of the same type still compiles but stores
   * the wrong view in a field.
   */
  protected ActivityCameraAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioEffectPanel anchorAudioControl,
      DanmakuView anchorDanmakuView,
      RelativeLayout anchorRlControllLayer,
      RecyclerView anchorRvAvatar,
      TextView anchorTvMemberCounts,
      TXCloudVideoView anchorVideoView,
      Button beautyBtn,
      BeautyPanel beautyPanel,
      SeekBar beautySeekbar,
      Button btnAudioCtrl,
      Button btnKickOut1,
      Button btnKickOut2,
      Button btnKickOut3,
      Button btnMessageInput,
      CardView cv1,
      CardView cv2,
      CardView cv3,
      GiftItemLayout firstItemLayout,
      ConstraintLayout frameLayout1,
      FrameLayout frameLayout2,
      FrameLayout frameLayout3,
      GiftRootLayout giftRootLayout,
      ListView imMsgListview,
      RoundImageView ivCloseLive,
      GiftItemLayout lastItemLayout,
      LinearLayout layoutFaceBeauty,
      LayoutLivePusherInfoBinding layoutLivePusherInfo,
      LinearLayout llAnchorContainer,
      LinearLayout llGiftGroup,
      FrameLayout loadingBackground1,
      FrameLayout loadingBackground2,
      FrameLayout loadingBackground3,
      ImageView loadingImageview1,
      ImageView loadingImageview2,
      ImageView loadingImageview3,
      RelativeLayout rlRoot,
      RTextView rt1,
      RTextView rt2,
      RTextView rt3,
      Button switchCam,
      LinearLayout toolBar,
      TextView tvBeauty,
      TextView tvCountDownTime,
      TextView tvFlashClose,
      RoundTextView tvLiveTime,
      RoundTextView tvMsgHint,
      TextView tvReversal,
      TextView tvSet,
      TextView tvShare,
      TextView txtLiveId,
      TXCloudVideoView videoPlayer1,
      TXCloudVideoView videoPlayer2,
      TXCloudVideoView videoPlayer3) {
    // Passed on unchanged; this class declares no bindable variables of its own.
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
    this.firstItemLayout = firstItemLayout;
    this.frameLayout1 = frameLayout1;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.giftRootLayout = giftRootLayout;
    this.imMsgListview = imMsgListview;
    this.ivCloseLive = ivCloseLive;
    this.lastItemLayout = lastItemLayout;
    this.layoutFaceBeauty = layoutFaceBeauty;
    this.layoutLivePusherInfo = layoutLivePusherInfo;
    // Links the included pusher-info binding as a contained binding, so its changes reach this
    // binding.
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
    this.tvCountDownTime = tvCountDownTime;
    this.tvFlashClose = tvFlashClose;
    this.tvLiveTime = tvLiveTime;
    this.tvMsgHint = tvMsgHint;
    this.tvReversal = tvReversal;
    this.tvSet = tvSet;
    this.tvShare = tvShare;
    this.txtLiveId = txtLiveId;
    this.videoPlayer1 = videoPlayer1;
    this.videoPlayer2 = videoPlayer2;
    this.videoPlayer3 = videoPlayer3;
  }

  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_camera_anchor and builds the binding through the given
    // component; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityCameraAnchorBinding>inflateInternal(inflater, R.layout.activity_camera_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view is attached nowhere.
    return ViewDataBinding.<ActivityCameraAnchorBinding>inflateInternal(inflater, R.layout.activity_camera_anchor, null, false, component);
  }

  public static ActivityCameraAnchorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCameraAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_camera_anchor; the result is cast to this type.
    return (ActivityCameraAnchorBinding) bind(component, view, R.layout.activity_camera_anchor);
  }
}
