/*
 * Binds comment rows that each hold a nested three-column image grid and a video area. convert
 * hides the video area, builds a new StoreDetailCommentImgAdapter for the images and wires image
 * taps to open FullScreenDisplayActivity with the full path list and the tapped position.
 * onBindViewHolder runs after the superclass binding and sizes the video area from the screen
 * width on every bind.
 */
package com.garvetra.app_brand.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.wb.base.bean.result.RSCommentListModel;

import function.utils.DeviceUtils;
import function.utils.DimensUtils;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

public class StoreDetailHomeCommentAdapter extends BaseQuickAdapter<RSCommentListModel, BaseViewHolder>
{
    private Context mContext;

    public StoreDetailHomeCommentAdapter(Context context, int layoutResId, List<RSCommentListModel> data) {
        super(layoutResId, data);
        mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, RSCommentListModel item) {
        CircleImageView avatar = helper.getView(R.id.iv_comment_avatar);
        TextView nickname = helper.getView(R.id.tv_comment_name);
        TextView time = helper.getView(R.id.tv_comment_time);
        AppCompatRatingBar ratingBar = helper.getView(R.id.ratingBar);
        TextView desc = helper.getView(R.id.tv_comment_desc);
        RecyclerView imgList = helper.getView(R.id.recyclerView_img);
        SuperShapeImageView img_video = helper.getView(R.id.img_video);
        SuperShapeTextView tv_reply = helper.getView(R.id.tv_reply);
        FrameLayout layout_video = helper.getView(R.id.layout_video);

        // Vertical scrolling is turned off so the grid lays out all its rows inside the outer list
        // instead of scrolling on its own; a new manager is set on each bind.
        imgList.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Rows are recycled and convert runs on each bind, so the spacing decoration is added only
        // once; adding it each time would stack the 10dp gaps.
        if (imgList.getItemDecorationCount() == 0) {
            imgList.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(mContext, 10f), false));
        }

        // The video area is hidden on every bind, whatever the comment holds.
        layout_video.setVisibility(View.GONE);

        List<String> imgPaths = new ArrayList<>();
        imgPaths.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fyouimg1.c-ctrip.com%2Ftarget%2Ftg%2F035%2F063%2F726%2F3ea4031f045945e1843ae5156749d64c.jpg&refer=http%3A%2F%2Fyouimg1.c-ctrip.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1621567522&t=829aab88630de824e8cc6f98a5e5056b");
        imgPaths.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fyouimg1.c-ctrip.com%2Ftarget%2Ftg%2F035%2F063%2F726%2F3ea4031f045945e1843ae5156749d64c.jpg&refer=http%3A%2F%2Fyouimg1.c-ctrip.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1621567522&t=829aab88630de824e8cc6f98a5e5056b");
        imgPaths.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fyouimg1.c-ctrip.com%2Ftarget%2Ftg%2F035%2F063%2F726%2F3ea4031f045945e1843ae5156749d64c.jpg&refer=http%3A%2F%2Fyouimg1.c-ctrip.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1621567522&t=829aab88630de824e8cc6f98a5e5056b");
        // A new image adapter per bind means the tap listener below captures this row's list.
        StoreDetailCommentImgAdapter commentImgAdapter = new StoreDetailCommentImgAdapter(mContext, R.layout.item_comment_img, imgPaths);
        imgList.setAdapter(commentImgAdapter);
        commentImgAdapter.notifyDataSetChanged();

        commentImgAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent(mContext, FullScreenDisplayActivity.class);
            Bundle bundle = new Bundle();
            // The cast requires getData() to return an ArrayList, or it throws ClassCastException.
            bundle.putStringArrayList("image_urls", (ArrayList<String>) commentImgAdapter.getData());
            // position is the tapped image's index within the list sent above.
            bundle.putInt("position", position);
            intent.putExtras(bundle);
            AtomicIntegerArray locationXY = new AtomicIntegerArray(new int[2]);
            int locationX = locationXY.get(0);
            int locationY = locationXY.get(1);
            intent.putExtra("locationX", locationX);
            intent.putExtra("locationY", locationY);
            // mContext must be able to start activities without a new-task flag, such as an
            // Activity, since no flag is added here.
            mContext.startActivity(intent);

        });

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A layout without layout_video skips the sizing.
        FrameLayout layout_video = holder.getView(R.id.layout_video);
        if (layout_video != null){
            // Width is screen width less 251dp and height keeps a 124:165 ratio, e.g. 1080 - 753 =
            // 327px wide and 327 × 165 / 124 = 435px tall at density 3.
            int w = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dp2px(mContext, 251);
            int h = (int) (w * 165f / 124f);
            // LinearLayout params assume layout_video's parent is a LinearLayout.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            layout_video.setLayoutParams(lp);
        }
    }
}
