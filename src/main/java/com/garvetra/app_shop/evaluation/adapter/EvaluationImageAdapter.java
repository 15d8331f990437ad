/*
 * Shows a list of image URLs in a RecyclerView, one item_image_evaluation row per URL, each loaded
 * into its ImageView through ImageLoader with icon_default_image as the fallback image.
 * getItemCount and onBindViewHolder both read the list the adapter holds. refreshDataList replaces
 * that list and redraws, while setList replaces it without redrawing. A tap on a row goes to the
 * optional OnItemClickListener with the row's current position and its URL.
 */
package com.garvetra.app_shop.evaluation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.wb.base.R;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价图片adapter
 */
public class EvaluationImageAdapter extends RecyclerView.Adapter<EvaluationImageAdapter.ViewHolder> {
    public static final int TYPE_ADD_IMAGE = 1;
    public static final int TYPE_PICTURE = 2;
    public static final int PAGE_ONE_RECYCLER=0;
    public static final int PAGE_TWO_RECYCLER=1;
    public static final int PAGE_THREE_RECYCLER=2;

    private int selectMax = 9;
    private List<String> mList = new ArrayList<>();
    private LayoutInflater mInflater;

    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private int mMoreType=PAGE_ONE_RECYCLER;
    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show up at the next
     * count or bind.
     */
    public EvaluationImageAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setonAddPicClickListener(onAddPicClickListener o) {
        this.mOnAddPicClickListener = o;
    }
    /**
     * Unlike refreshDataList, this sends no notify call, so the RecyclerView keeps its old rows
     * until something else makes it rebind.
     */
    public void setList(List<String> list) {
        this.mList = list;
    }

    public void refreshDataList(List<String> list) {
        this.mList=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = mInflater.inflate(R.layout.item_image_evaluation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final  ViewHolder holder, int position) {
       final String item = mList.get(position);

        // A null or empty URL is passed on as the empty string, so the loader still runs for this
        // view and can fall back to the default image.
        if (!TextUtils.isEmpty(item)) {
            ImageLoader.loadImage(context, holder.iv_good, item, R.mipmap.icon_default_image);
        } else {
            ImageLoader.loadImage(context, holder.iv_good, "", R.mipmap.icon_default_image);
        }

        // The listener is read at bind time, so a listener set after rows are bound only reaches
        // rows bound later.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the tap happens rather than taken from position,
                // because the row may have moved since it was bound; the URL is the one captured
                // at bind time.
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterPosition, v,item);
            });
        }
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_good;

        public ViewHolder(View view) {
            super(view);
            iv_good= view.findViewById(R.id.iv_image);
        }
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, View view,String imageUrl);
    }
}
