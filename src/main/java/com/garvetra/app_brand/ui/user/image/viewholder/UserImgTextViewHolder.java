/*
 * Fills one row from an ImageTextModel. initView caches the views by id, and updateUI writes the
 * first image, a live-preview title shown only for live trailers, and the comment and praise
 * counts.
 */
package com.garvetra.app_brand.ui.user.image.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.image.model.ImageTextModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class UserImgTextViewHolder extends CommonViewHolder<ImageTextModel> {

    public UserImgTextViewHolder(View itemView) {
        super(itemView);
    }

    private ImageView ivImage;
    private CheckedTextView ckPrize;
    private TextView txtComment;
    private TextView txtLiveTitle;
    private TextView txtTitle;

    @Override
    protected void initView(View itemView) {
        ivImage = findViewById(R.id.iv_image);
        ckPrize = findViewById(R.id.ck_prize);
        txtComment = findViewById(R.id.txt_comment);
        txtLiveTitle = findViewById(R.id.txt_live_title);
    }

    @Override
    public void updateUI(Context context, ImageTextModel model) {
        ArrayList<String> images = model.getImages();
        // With an empty image list no load is made, so the image view is left as it was.
        if (images.size() > 0)
            ImageLoader.loadImage(context, ivImage, images.get(0));
        boolean liveTrailer = model.isLiveTrailer();
        txtLiveTitle.setVisibility(liveTrailer ? View.VISIBLE : View.GONE);
        // The title text is written whatever the visibility chosen just above.
        txtLiveTitle.setText("直播预告:" + model.getLiveTime());
        // Concatenating with an empty string turns the count into text, so 0 shows as "0".
        txtComment.setText("" + model.getCommentCount());
        ckPrize.setText("" + model.getPraiseCount());
    }

}
