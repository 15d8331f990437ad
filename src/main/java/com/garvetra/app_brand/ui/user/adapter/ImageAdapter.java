/*
 * RecyclerView adapter that shows image paths in grid tiles followed by an add tile. While fewer
 * than selectMax paths are held, getItemCount adds one position after the last path.
 * getItemViewType marks that position as the add tile, whose click reports mMoreType to the
 * onAddPicClickListener. Picture tiles load their path through ImageLoader and carry a delete
 * button. The button removes the entry from the shared list, sends RecyclerView the matching
 * change notices and then informs the OnDeleteListener. setList swaps the list silently, while
 * refreshDataList swaps it and redraws everything.
 */
package com.garvetra.app_brand.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传适配器
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;

    /**
     * Returned by getItemViewType; both types inflate one layout and differ only in which child
     * views are visible.
     */
    public final static int TYPE_ADD_IMAGE = 1;
    public final static int TYPE_PICTURE = 2;
    private List<String> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    protected OnItemClickListener mItemClickListener;
    private int selectMax = 9;
    /**
     * Echoed unchanged to onAddPicClick; it stays 0 unless the four-argument constructor sets it.
     */
    private int mMoreType = 0;
    private Context context;
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public interface OnDeleteListener {
        void onItemDelete(List<String> list, int position, String item);
    }

    public ImageAdapter(Context context, int selectMax, List<String> list) {
        this.context = context;
        this.selectMax = selectMax;
        // Kept by reference, so the delete button removes entries from the caller's own list.
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    public ImageAdapter(Context context, int selectMax, List<String> list, int MoreType) {
        this.context = context;
        this.selectMax = selectMax;
        this.list = list;
        this.mMoreType = MoreType;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect on the next count query; no notify is sent, so the visible tiles update only
     * after one.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setonAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void refreshDataList(List<String> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: no paths give 1 tile (the add tile), 8 paths give 9 tiles, and 9 paths
        // give 9 tiles with no add tile.
        if (list.size() < selectMax)
            return list.size() + 1;
        else
            return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_ADD_IMAGE : TYPE_PICTURE;
    }

    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_layout, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size();

        // The add tile sits just past the last path; when the list is full, the count stops before
        // that position.
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD_IMAGE) {
            holder.mImg.setVisibility(View.GONE);
            holder.mIvAddPhoto.setVisibility(View.VISIBLE);
            if (mOnAddPicClickListener != null) {
                holder.mIvAddPhoto.setOnClickListener(view -> {
                    mOnAddPicClickListener.onAddPicClick(mMoreType);
                });
            }
            // INVISIBLE rather than GONE keeps the icon's space, so add and picture tiles keep the
            // same layout.
            holder.imgDelete.setVisibility(View.INVISIBLE);
        } else {
            final String item = list.get(position);
            holder.mImg.setVisibility(View.VISIBLE);
            holder.mIvAddPhoto.setVisibility(View.GONE);
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(context, holder.mImg, item, R.mipmap.icon_default_image);

            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setOnClickListener(view -> {
                // Read at click time because the position from bind time goes stale once earlier
                // tiles are deleted.
                int position1 = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界异常
                if (position1 != RecyclerView.NO_POSITION) {
                    // Example with 5 paths, deleting position 2: the removal of 2 is announced,
                    // positions from 2 on are marked changed, then the list drops to 4.
                    notifyItemRemoved(position1);
                    if (list.size() > 0) {
                        notifyItemRangeChanged(position1, list.size());
                        list.remove(position1);
                        // A full grid had no add tile; it comes back after the last picture.
                        if (list.size() == selectMax - 1) {
                            // With selectMax 9, deleting from 9 paths leaves 8, so the add tile is
                            // announced at position 8.
                            notifyItemInserted(list.size());
                        }
                    } else {
                        notifyDataSetChanged();
                    }
                    if (onDeleteListener != null) {
                        // Receives the already shortened list together with the removed position
                        // and path.
                        onDeleteListener.onItemDelete(list, position1, item);
                    }
                }

            });

            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    // Read at click time; NO_POSITION (-1) is passed on as it is if the holder has
                    // lost its place.
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, view);
                });
            }
        }
    }

    /**
     * Finds the picture, add and delete image views once per inflated tile; all three exist in
     * both view types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg, imgDelete;
        ImageView mIvAddPhoto;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_image);
            mIvAddPhoto = view.findViewById(R.id.iv_add_image);
            imgDelete = view.findViewById(R.id.iv_del);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
