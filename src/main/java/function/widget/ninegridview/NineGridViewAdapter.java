package function.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** Feeds a NineGridView its images and answers taps on them. */
public abstract class NineGridViewAdapter {

    protected Context context;
    private List<NineGridItem> imageInfo;

    public NineGridViewAdapter(Context context, List<NineGridItem> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /** A tap on the cell {@code index}. */
    public abstract void onNineGridItemClick(Context context, NineGridView nineGridView, int index, List<NineGridItem> imageInfo);

    /** The view of one cell. */
    public ImageView generateImageView(Context context) {
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public List<NineGridItem> getImageInfo() {
        return imageInfo;
    }

}
