/*
 * Shows a list of UploadBrandParam.MainProject entries, one row per entry, with its three industry
 * names on one line and a delete icon. Taps on the row or on the icon go to one
 * OnItemClickListener, together with the entry and its position at the time of the tap. The
 * adapter keeps the caller's list object itself, not a copy. After that list is replaced or
 * changed, refreshDataList must be called for the rows to redraw; setList only swaps the
 * reference.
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

public class BusinessClassAdapter extends RecyclerView.Adapter<BusinessClassAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<UploadBrandParam.MainProject> mList = new ArrayList<>();

    public final static int TYPE_ADD_IMAGE = 1; // 添加图片按钮类型
    public final static int TYPE_PICTURE = 2; // 普通图片

    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    private int selectMax = 9;
    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;
    private int mMoreType = 0;


    public BusinessClassAdapter(Context context, List<UploadBrandParam.MainProject> list) {
        this.context = context;
        // getItemCount calls size() on this list, so it must not be null.
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setonAddPicClickListener(onAddPicClickListener listener) {
        mOnAddPicClickListener = listener;
    }

    public void setList(List<UploadBrandParam.MainProject> list) {
        // No notify happens here, so RecyclerView keeps the old rows until another notify is made.
        this.mList = list;
    }

    public void refreshDataList(List<UploadBrandParam.MainProject> list) {
        this.mList = list;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_business_class_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UploadBrandParam.MainProject list = mList.get(position);

        // The three names are joined with single spaces, and each missing name becomes empty while
        // its space stays. For example, names A, null and C give "A  C" with a double space, and
        // three missing names give two spaces.
        holder.item_class_title.setText((TextUtils.isEmpty(list.getIndustryOneName()) ? "" : list.getIndustryOneName())
                + " " + (TextUtils.isEmpty(list.getIndustryTwoName()) ? "" : list.getIndustryTwoName())
                + " " + (TextUtils.isEmpty(list.getIndustryThreeName()) ? "" : list.getIndustryThreeName())
        );

        // Handlers are attached only if a listener was already set when the row was bound; a
        // listener set later reaches a row only after it is bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is taken when the tap happens, so it follows inserts and removals
                // made since binding; it can be RecyclerView.NO_POSITION (-1) while the row is
                // being removed.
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
     * Both callbacks get the entry captured at bind time along with the position at the time of
     * the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v, UploadBrandParam.MainProject list);

        void onItemDeleteClick(int position, View v, UploadBrandParam.MainProject list);
    }

}
