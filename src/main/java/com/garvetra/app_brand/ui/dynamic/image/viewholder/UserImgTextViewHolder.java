/*
 * Binds one image-text post to a list row. initView stores the row's child views once, and
 * updateUI fills them from an ImageTextModel each time the row is bound, so initView has to run
 * before updateUI. A row shows a cover image, the content text, an optional live-preview line, and
 * the comment and praise counts.
 */
package com.garvetra.app_brand.ui.dynamic.image.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.dynamic.image.model.ImageTextModel;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class UserImgTextViewHolder extends CommonViewHolder<ImageTextModel> {

    private ImageView ivImage;
    private TextView txtTitle,txtPreview,txtComment,txtDelete,txtLiveTitle;
    private CheckedTextView ckPrize;

    public UserImgTextViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The status view is stored as txtLiveTitle. The preview and delete views are looked up here,
     * but updateUI never fills them.
     */
    @Override
    protected void initView(View view) {
        ivImage = findViewById(R.id.iv_image);
        txtTitle = findViewById(R.id.txt_title);
        txtLiveTitle = findViewById(R.id.txt_status);
        ckPrize = findViewById(R.id.ck_prize);
        txtPreview = findViewById(R.id.txt_preview);
        txtComment = findViewById(R.id.txt_comment);
        txtDelete = findViewById(R.id.txt_delete);
    }

    @Override
    public void updateUI(Context context, ImageTextModel model) {
        // Only the first image is loaded as the cover. When the list is empty, the image view
        // is cleared.
        ArrayList<String> imageUrls = model.getImages();
        // size() is called directly, so getImages must not return null.
        int size = imageUrls.size();
        if(size > 0){
            ImageLoader.loadImage(context,ivImage,imageUrls.get(0));
        }else{
            ivImage.setImageDrawable(null);
        }
        txtTitle.setText(model.getContent());
        boolean isLiving = model.isLiveTrailer();
        // For posts that are not trailers, the live-preview line is hidden rather than emptied;
        // its text is still set on the next line in both cases.
        txtLiveTitle.setVisibility(isLiving?View.VISIBLE:View.GONE);
        txtLiveTitle.setText("直播预告:"+model.getLiveTime());
        // Counts are turned into text by concatenating with an empty string, so 12 becomes "12".
        // Passing the int straight to setText would make Android read it as a resource id.
        txtComment.setText(model.getCommentCount()+"");
        ckPrize.setText(model.getPraiseCount()+"");
    }
}
