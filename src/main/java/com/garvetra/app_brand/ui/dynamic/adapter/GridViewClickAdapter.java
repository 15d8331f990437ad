/*
 * Handles a tap on a nine-image grid. For every image in the list it records the size and window
 * position of the grid cell that shows it. It then opens DynamicImagePreviewActivity with the list
 * and the tapped index. The geometry is stored in the NineGridItem objects, so it reaches the
 * preview screen inside the same serialized list.
 */
package com.garvetra.app_brand.ui.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garvetra.app_brand.ui.dynamic.DynamicImagePreviewActivity;

import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridView;
import function.widget.ninegridview.NineGridViewClickAdapter;

import java.io.Serializable;
import java.util.List;

public class GridViewClickAdapter extends NineGridViewClickAdapter {
    private int statusHeight;

    public GridViewClickAdapter(Context context, List<NineGridItem> imageInfo) {
        super(context, imageInfo);
        // The status bar height is computed once here and subtracted from every y position in
        // onNineGridItemClick.
        statusHeight = getStatusHeight(context);
    }

    @Override
    public ImageView generateImageView(Context context) {
        return super.generateImageView(context);
    }

    @Override
    public void onNineGridItemClick(Context context, NineGridView nineGridView, int index, List<NineGridItem> imageInfo) {
        for (int i = 0; i < imageInfo.size(); i++) {
            NineGridItem info = imageInfo.get(i);
            View iv;
            // Items past the grid's maximum have no cell of their own, so they take the last
            // cell's geometry: with a maximum of 9 and 12 images, items 9 to 11 all use child 8.
            if (i < nineGridView.getMaxSize()) {
                iv = nineGridView.getChildAt(i);
            } else {
                iv = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }
            info.imageViewWidth = iv.getWidth();
            info.imageViewHeight = iv.getHeight();
            int[] points = new int[2];
            iv.getLocationInWindow(points);
            info.imageViewX = points[0];
            // getLocationInWindow gives window coordinates; subtracting the status height makes y
            // measured from below the status bar, for example 400 - 60 = 340.
            info.imageViewY = points[1] - statusHeight;
        }
        Intent intent = new Intent(context, DynamicImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast fails at runtime unless the list is Serializable, which ArrayList is.
        bundle.putSerializable("MEDIA_INFO", (Serializable) imageInfo);
        bundle.putInt("CURRENT_ITEM", index);
        intent.putExtras(bundle);
        // The transition is then turned off, and that call casts the context, so it must be an
        // Activity.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }
}
