/*
 * Binds one grid cell of a user's video list. initView caches the child views once. updateUI sizes
 * the cell to a third of the screen width, fills the play count and cover image, and picks the
 * status label. The draft check runs after the audit check, so a draft label replaces any audit
 * label.
 */
package com.garvetra.app_brand.ui.dynamic.video.vh;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.VideoModel;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

public class UserVideoVH extends CommonViewHolder<VideoModel> {
    private ImageView mIvVideoImage;
    private TextView mTvPlayCount;
    private RelativeLayout mLayoutRoot;
    private LinearLayout mLlPlayCount;
    private ImageView mIvDownload;
    private ImageView mIvDeleteVideo;

    private TextView mTvVideoReviewState;

    public UserVideoVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        mIvVideoImage = view.findViewById(R.id.iv_video_image);
        mTvPlayCount = view.findViewById(R.id.tv_play_count);
        mTvVideoReviewState = view.findViewById(R.id.tv_video_review_state);
        mLlPlayCount = view.findViewById(R.id.ll_play_count);

        mIvDeleteVideo = view.findViewById(R.id.iv_delete_video);
        mIvDownload = view.findViewById(R.id.iv_download);
        mLayoutRoot = view.findViewById(R.id.layout_root);
    }

    @Override
    public void updateUI(Context mContext, VideoModel data) {
        // Despite its name, app_h holds the screen width in pixels.
        float app_h = (float) ScreenUtils.getScreenWidth(mContext);
        float dp2 = ScreenUtils.dp2px(mContext, 4.0F);
        // Divides the width minus 4dp into three columns. For example, a 1080px screen with 4dp
        // equal to 12px gives (1080 - 12) / 3 = 356px wide, and 356 * 165 / 124 ≈ 473.7 gives a
        // height of 473px.
        int widthDiff = (int) ((app_h - dp2) / 3);
        // three columns, height kept at 165:124 of the column width
        int heightDiff = (int) ((app_h - dp2) / 3 * 165 / 124);

        // The params are typed for a FrameLayout parent and are set again on every bind.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(widthDiff, heightDiff);
        mLayoutRoot.setLayoutParams(layoutParams);
        // Live entries always show "N观看", even when N is 0. Other entries show the bare count only
        // when it is above 0 and an empty text otherwise.
        if (data.isLive()) {
            mTvPlayCount.setText(String.format("%s观看", data.getViewCount()));
        } else {
            mTvPlayCount.setText(data.getViewCount() > 0 ? data.getViewCount() + "" : "");
        }
        ImageLoader.loadImage(mContext, mIvVideoImage, data.getCover());
        mTvVideoReviewState.setVisibility(View.VISIBLE);
        // equals is called on the model's auditState, so it must be non-null here. Any state other
        // than the two listed hides the label.
        if (data.getAuditState().equals(BaseEnumManager.VideoAuditState.待审核.state)) {
            mTvVideoReviewState.setText("审核中");
        } else if (data.getAuditState().equals(BaseEnumManager.VideoAuditState.未通过.state)) {
            mTvVideoReviewState.setText("查看失败原因");
        } else {
            mTvVideoReviewState.setVisibility(View.GONE);
        }

        // Status 1 overrides the audit result: it shows "草稿" and hides the play-count row. Any
        // other status shows that row again, which undoes a hide left over from a recycled cell.
        if (data.getStatus() == 1) {
            mTvVideoReviewState.setVisibility(View.VISIBLE);
            mTvVideoReviewState.setText("草稿");
            mLlPlayCount.setVisibility(View.GONE);
        } else {
            mLlPlayCount.setVisibility(View.VISIBLE);
        }

        // The download and delete listeners are assigned on every bind, replacing whatever a
        // recycled holder had before.
        mIvDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mIvDeleteVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
