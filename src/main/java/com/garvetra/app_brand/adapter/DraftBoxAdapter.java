/*
 * Binds saved drafts into a two-column grid, one row per ImageVideoDetailBean, showing the text, a
 * publish time, a video marker and a cover whose height follows the image's aspect ratio. Tapping
 * a row reopens the draft in the video publish screen or the image-text publish screen, chosen by
 * item.isVideo. The cover is fetched twice: first as a bitmap only to learn its size and resize
 * the row, then through ImageLoader into the image view.
 */
package com.garvetra.app_brand.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_brand.ui.dynamic.PublishActivity;
import com.garvetra.app_brand.ui.user.image.model.v1.ImageVideoDetailBean;

import function.utils.TimeUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;

public class DraftBoxAdapter extends BaseQuickAdapter<ImageVideoDetailBean, BaseViewHolder> {
    /**
     * Context used by Glide and ImageLoader, and for starting the publish screens.
     */
    private Context mContext;

    public DraftBoxAdapter(Context context) {
        // Starts with no data; the list is supplied later through the base adapter.
        super(R.layout.item_draft_box, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageVideoDetailBean item) {
        RelativeLayout allLl = holder.getView(R.id.all_ll);
        ImageView ivBgImage = holder.getView(R.id.iv_bg_image);
        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvTime = holder.getView(R.id.tv_time);
        // A null item leaves the recycled row exactly as it was.
        if (item != null) {
            holder.setVisible(R.id.img_video_type, item.isVideo);
            // Empty or null content hides the text view and also clears it, so no text from a
            // previously bound draft survives.
            if (!TextUtils.isEmpty(item.content)) {
                tvContent.setText(item.content);
                tvContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setText("");
                tvContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(item.publishTime)) {
                // The stored string is parsed with a year-month-day hour:minute pattern into a
                // timestamp. The timestamp is used only for the current-year check and the short
                // display.
                long publishTime = TimeUtils.getStringToDate(item.publishTime, "yyyy年MM月dd日 HH:mm");
                if (TimeUtils.isCurrentYear(publishTime)) {
                    //表示是今年的 直接这样
                    tvTime.setText(TimeUtils.getTime(publishTime));
                } else {
                    //表示不是今年的
                    tvTime.setText(item.publishTime);
                }
            } else {
                // Cleared so that a recycled row never shows another draft's time.
                tvTime.setText("");
            }
            // With no cover, the row keeps whatever size and image it already has.
            if (!TextUtils.isEmpty(item.cover)) {
                Glide.with(mContext).asBitmap().load(item.cover).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        // Each column's width in pixels is the screen width minus 24dp of spacing,
                        // halved, and the height keeps the bitmap's aspect ratio. For example,
                        // with a 1080px screen and dip2px(24) returning 72, itemW is 504, and a
                        // 600x800 bitmap gives itemH = 800 * 504 / 600 = 672.
                        int itemW = (UiUtil.getScreenWidth() - UiUtil.dip2px(24)) / 2;
                        int itemH = (int) ((float) height * (float) itemW / (float) width);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemW, itemH);
                        allLl.setLayoutParams(layoutParams);
                        Log.d("onResourceReady=====>", "width====>" + width + "====height=====" + height);

                        // Loaded only after the row has its final size, with icon_default_image as
                        // the default image.
                        ImageLoader.loadImage(mContext, ivBgImage, item.cover, R.mipmap.icon_default_image);
                    }
                });
            }

            // The listener is replaced on every bind, so a tap always acts on the item currently
            // shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isVideo) {
                        //跳转视频
                        PublishVideoActiviy.startActivity(mContext,item);
                    } else {
                        //跳转图文
                        PublishActivity.startActivity(mContext,item);
                    }
                }
            });


        }
    }

    /**
     * Returning the position makes every position its own view type, so RecyclerView reuses a
     * holder only for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
