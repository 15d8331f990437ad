/*
 * Supplies the pages of a ViewPager that shows full-size images from a list of NineGridItem
 * entries, one page per item. Each page inflates a photo layout and at once shows any cached big
 * or thumbnail bitmap, then asks the NineGridView image loader for the big image. The pager
 * reports the visible page through setPrimaryItem, and the adapter keeps it so callers can reach
 * that page's view and image. A tap on any photo closes the hosting DynamicImagePreviewActivity,
 * and a long press passes the item to the callback set through setItemLongClickCallBack.
 */
package com.garvetra.app_brand.ui.dynamic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.dynamic.DynamicImagePreviewActivity;

import function.callback.ICallback1;
import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridView;

import java.util.List;

public class DynamicImagePreviewAdapter extends PagerAdapter implements OnPhotoTapListener {

    private Context context;
    private List<NineGridItem> imageInfo;
    /**
     * The view the pager last marked primary. It is null until setPrimaryItem first runs, so
     * getPrimaryImageView throws if it is called before then.
     */
    private View currentView;
    private ICallback1<NineGridItem> callback1;

    public DynamicImagePreviewAdapter(Context context,List<NineGridItem> imageInfo) {
        this.imageInfo = imageInfo;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count follows the list the constructor received, which is stored as passed in rather
        // than copied.
        return imageInfo.size();
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = (View) object;
    }

    public View getPrimaryItem() {
        return currentView;
    }

    public ImageView getPrimaryImageView() {
        return currentView.findViewById(R.id.iv_photo);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page's key object, so a plain
        // identity check matches a page to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        final ProgressBar progressBar = view.findViewById(R.id.progress);
        PhotoView photoView = view.findViewById(R.id.iv_photo);
        NineGridItem info = imageInfo.get(position);
        photoView.setOnPhotoTapListener(this);
        // Fills the view from the cache before the loader call, so a cached bitmap shows at once
        // instead of an empty page.
        showExcessPic(info, photoView);
        NineGridView.getImageLoader().onDisplayImage(view.getContext(), photoView, info.bigImageUrl);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (callback1 != null)
                    callback1.callback(info);
                // Returning false leaves the long press unconsumed, so other handling of the event
                // can still run.
                return false;
            }
        });
        container.addView(view);
        return view;
    }

    private void showExcessPic(NineGridItem info, ImageView imageView) {
        // Tries the cached big image first, then the cached thumbnail, and shows the default
        // drawable when neither is cached.
        Bitmap loadedImage = NineGridView.getImageLoader().getCacheImage(info.bigImageUrl);
        if (loadedImage == null) {
            loadedImage = NineGridView.getImageLoader().getCacheImage(info.thumbnailUrl);
        }
        if (loadedImage == null) {
            imageView.setImageResource(R.drawable.ic_default_img);
        } else {
            imageView.setImageBitmap(loadedImage);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, so removing it undoes that step.
        container.removeView((View) object);
    }

    public void setItemLongClickCallBack(ICallback1<NineGridItem> callback1) {
        this.callback1 = callback1;
    }

    /**
     * The cast requires the constructor's context to be a DynamicImagePreviewActivity; any other
     * context throws ClassCastException on the first tap.
     */
    @Override
    public void onPhotoTap(ImageView view, float x, float y) {
        ((DynamicImagePreviewActivity)context).finishActivityAnim();
    }

}
