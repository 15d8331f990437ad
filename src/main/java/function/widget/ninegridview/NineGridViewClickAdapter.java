/*
 * On a cell tap, writes each item's cell size and window position, less the status bar height,
 * into the items themselves. It then opens NineGridPreviewActivity with a copy of the list and the
 * tapped index, and turns off the transition animation. statusHeight is looked up once, in the
 * constructor.
 */
package function.widget.ninegridview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Opens the tapped image in NineGridPreviewActivity, with every cell's bounds recorded. */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    private final int statusHeight;

    public NineGridViewClickAdapter(Context context, List<NineGridItem> imageInfo) {
        super(context, imageInfo);
        statusHeight = getStatusHeight(context);
    }

    @Override
    public void onNineGridItemClick(Context context, NineGridView nineGridView, int index, List<NineGridItem> imageInfo) {
        for (int i = 0; i < imageInfo.size(); i++) {
            NineGridItem info = imageInfo.get(i);
            // Items past the shown cells take the bounds of the last shown cell; e.g. with 12
            // items and 9 cells, items 9 to 11 all use cell 8.
            View cell = nineGridView.getChildAt(Math.min(i, nineGridView.getChildCount() - 1));
            info.imageViewWidth = cell.getWidth();
            info.imageViewHeight = cell.getHeight();
            int[] points = new int[2];
            cell.getLocationInWindow(points);
            info.imageViewX = points[0];
            // Subtracting the status bar height makes the y position relative to the area below
            // the bar.
            info.imageViewY = points[1] - statusHeight;
        }
        Intent intent = new Intent(context, NineGridPreviewActivity.class);
        Bundle bundle = new Bundle();
        // The items were changed in place above, so the caller's list holds the same bounds. The
        // ArrayList copy is the list that is put into the bundle.
        bundle.putSerializable(NineGridPreviewActivity.IMAGE_INFO, (Serializable) new ArrayList<>(imageInfo));
        bundle.putInt(NineGridPreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // The transition can only be turned off when the context is an Activity.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /** The status bar height in px. */
    public int getStatusHeight(Context context) {
        // Looks up the platform's status bar dimension by name, and returns 0 when no such
        // resource exists.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
