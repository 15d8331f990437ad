/*
 * Gives the preview pager one page per NineGridItem, each a full-size PhotoView loaded through
 * NineGridView's shared image loader. A tap on the photo goes to the listener set with
 * setClickImageListener; with none set, it finishes the hosting activity. The list is held by
 * reference as passed in.
 */
package function.widget.ninegridview;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/** The pages of the preview: one zoomable big image each. */
public class NineGridPreviewAdapter extends RecyclerView.Adapter<NineGridPreviewAdapter.Holder> {

    /**
     * Receives the item of the tapped page in place of the default close.
     */
    public interface OnClickImageListener {
        void onClickImage(NineGridItem item);
    }

    private final List<NineGridItem> items;
    private OnClickImageListener clickImageListener;

    public NineGridPreviewAdapter(List<NineGridItem> items) {
        this.items = items;
    }

    public void setClickImageListener(OnClickImageListener listener) {
        clickImageListener = listener;
    }

    OnClickImageListener getClickImageListener() {
        return clickImageListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PhotoView photoView = new PhotoView(parent.getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(photoView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        NineGridItem item = items.get(position);
        // Falls back to the thumbnail when there is no big url, so a page still shows an image.
        // When both are null, the loader is given null.
        String url = item.bigImageUrl != null ? item.bigImageUrl : item.thumbnailUrl;
        NineGridView.getImageLoader().onDisplayImage(holder.itemView.getContext(), (ImageView) holder.itemView, url);
        ((PhotoView) holder.itemView).setOnPhotoTapListener((view, x, y) -> {
            if (clickImageListener != null) {
                clickImageListener.onClickImage(item);
            } else if (view.getContext() instanceof android.app.Activity) {
                ((android.app.Activity) view.getContext()).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull PhotoView itemView) {
            super(itemView);
        }
    }
}
