/*
 * Shows a list of UploadBrandParam entries, one row per entry with its brand name and a delete
 * icon. Taps on the row or on the icon go to one OnItemClickListener, together with the entry and
 * its position at the time of the tap. The adapter keeps the caller's list object itself rather
 * than a copy. After that list is replaced or changed, refreshDataList must be called for the rows
 * to redraw.
 */
package com.garvetra.app_brand.ui.brand.store.v1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;

import java.util.ArrayList;
import java.util.List;

public class BrandTitleAdapter extends RecyclerView.Adapter<BrandTitleAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<UploadBrandParam> mList = new ArrayList<>();

    public final static int TYPE_ADD_IMAGE = 1; // 添加图片按钮类型
    public final static int TYPE_PICTURE = 2; // 普通图片

    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    private int selectMax = 9;
    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;
    private int mMoreType = 0;


    public BrandTitleAdapter(Context context, List<UploadBrandParam> list) {
        this.context = context;
        // The caller's list becomes the backing list, and getItemCount calls size() on it, so it
        // must not be null.
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setonAddPicClickListener(onAddPicClickListener listener) {
        mOnAddPicClickListener = listener;
    }

    public void setList(List<UploadBrandParam> list) {
        // Swaps the backing list without notifying RecyclerView, so the old rows stay on screen
        // until some later notify; refreshDataList does both steps.
        this.mList = list;
    }

    public void refreshDataList(List<UploadBrandParam> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_entrance_datum_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UploadBrandParam list = mList.get(position);

        // A null or empty brand name is shown as empty text.
        holder.item_class_title.setText((TextUtils.isEmpty(list.getBrandName()) ? "" : list.getBrandName()));

        // Click handlers are attached only if a listener was set before this row was bound; a
        // listener set later reaches a row only when it is bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens rather than captured at bind time, so
                // it reflects inserts or removals made since binding; while the row is being
                // removed it can be RecyclerView.NO_POSITION (-1).
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterPosition, v, list);
            });

            holder.item_delete.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemDeleteClick(adapterPosition, view, list);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_class_title;
        ImageView item_delete;

        public ViewHolder(View view) {
            super(view);
            item_class_title = view.findViewById(R.id.item_class_title);
            item_delete = view.findViewById(R.id.item_delete);
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Each callback receives the entry captured at bind time, which may differ from the entry now
     * at the given position if the list changed without a notify.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v, UploadBrandParam list);

        void onItemDeleteClick(int position, View v, UploadBrandParam list);
    }

}
