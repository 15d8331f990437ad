/*
 * View holder for the publish-video detail screen: it binds the back image and the vertical pager
 * from the passed ViewGroup and gives BasicViewHolder its layout id.
 */
package com.garvetra.app_brand.ui.video.vh;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class PublishVideoDetailVH extends BasicViewHolder {


    public ImageView img_back;
    public VerticalViewPager vertical_view_pager;

    public PublishVideoDetailVH(ViewGroup view) {
        super(view);
        img_back = (ImageView) view.findViewById(R.id.img_back);
        vertical_view_pager = (VerticalViewPager) view.findViewById(R.id.vertical_view_pager);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_publish_videodetail;
    }

    /**
     * Puts the given drawable resource on top of the button and returns it. The bounds are set to
     * the drawable's minimum size because setCompoundDrawables draws with the bounds as they are,
     * and a drawable with empty bounds would not show.
     */
    public Drawable changeBtnTop(TextView btn, int resource) {
        Drawable drawable = mContext.getResources().getDrawable(resource);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btn.setCompoundDrawables(null, drawable, null, null);
        return drawable;
    }
}
