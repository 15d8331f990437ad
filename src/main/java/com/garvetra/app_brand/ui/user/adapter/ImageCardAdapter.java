/*
 * Adapter for a grid of image paths ending in an add tile, built the same way as ImageAdapter but
 * inflating item_image_layout_card for every tile. getItemCount reports one extra slot after the
 * paths until selectMax is reached, and getItemViewType treats that slot as the add tile.
 * onBindViewHolder either wires the add tile to onAddPicClick with mMoreType, or loads a picture
 * through ImageLoader and adds a delete button. Deleting edits the list passed in, notifies
 * RecyclerView, then calls OnDeleteListener. refreshDataList replaces the list and redraws all
 * tiles, while setList replaces it without notice.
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
public class ImageCardAdapter extends RecyclerView.Adapter<ImageCardAdapter.ViewHolder> {
    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;

    /**
     * Two view types share one layout; binding picks which of the image and add views is shown.
     */
    public final static int TYPE_ADD_IMAGE = 1;
    public final static int TYPE_PICTURE = 2;
    private List<String> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    protected OnItemClickListener mItemClickListener;
    private int selectMax = 9;
    /**
     * Handed back to onAddPicClick as its type argument; it stays 0 with the three-argument
     * constructor.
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

    public ImageCardAdapter(Context context, int selectMax, List<String> list) {
        this.context = context;
        this.selectMax = selectMax;
        // The caller's list object itself is stored, so its owner sees every deletion made here.
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    public ImageCardAdapter(Context context, int selectMax, List<String> list, int MoreType) {
        this.context = context;
        this.selectMax = selectMax;
        this.list = list;
        this.mMoreType = MoreType;
        mInflater = LayoutInflater.from(context);
    }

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
        // Example with selectMax 3: 2 paths give 3 tiles with the add tile last, and 3 paths give
        // 3 tiles with no add tile.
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
    public ImageCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_layout_card, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        int size = list.size();

        // True only for the slot after the last path, which exists only while the list is under
        // selectMax.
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
            // Hidden but still laid out, so the add tile measures like a picture tile.
            holder.imgDelete.setVisibility(View.INVISIBLE);
        } else {
            final String item = list.get(position);
            holder.mImg.setVisibility(View.VISIBLE);
            holder.mIvAddPhoto.setVisibility(View.GONE);
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(context, holder.mImg, item, R.mipmap.icon_default_image);

            holder.imgDelete.setVisibility(View.VISIBLE);
            holder.imgDelete.setOnClickListener(view -> {
                // Taken from the holder at click time, since positions from bind time shift after
                // deletions earlier in the grid.
                int position1 = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界异常
                if (position1 != RecyclerView.NO_POSITION) {
                    // Example with 4 paths, deleting position 1: the removal at 1 is announced, 4
                    // tiles from 1 are marked changed, then the list keeps 3.
                    notifyItemRemoved(position1);
                    if (list.size() > 0) {
                        notifyItemRangeChanged(position1, list.size());
                        list.remove(position1);
                        // A full grid had no add tile; it comes back after the last picture.
                        if (list.size() == selectMax - 1) {
                            // With selectMax 3 and 3 paths, one deletion leaves 2, so the add tile
                            // reappears at position 2.
                            notifyItemInserted(list.size());
                        }
                    } else {
                        notifyDataSetChanged();
                    }
                    if (onDeleteListener != null) {
                        // Called after the list has shrunk; item is the path captured at bind
                        // time.
                        onDeleteListener.onItemDelete(list, position1, item);
                    }
                }

            });

            // Only holders bound after setOnItemClickListener get this handler.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(view -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, view);
                });
            }
        }
    }

    /**
     * Looks up its three image views once per inflated tile; binding toggles their visibility.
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
