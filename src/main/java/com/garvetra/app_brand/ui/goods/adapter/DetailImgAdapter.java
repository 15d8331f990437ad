/*
 * Shows a vertical list of goods detail images, each stretched to the full screen width with a
 * height scaled from the image's own width and height. The adapter renders whatever list it
 * currently holds. The constructor or refreshDataList sets that list, and getItemCount reads its
 * size. onBindViewHolder sizes the ImageView, loads the URL through ImageLoader and wires the
 * optional item click listener. Every row uses the same single layout.
 */
package com.garvetra.app_brand.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.goosmanager.GoodImgBean;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.tencent.qcloud.ugckit.utils.ScreenUtils;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DetailImgAdapter extends RecyclerView.Adapter<DetailImgAdapter.ViewHolder> {
    public static final int TYPE_ADD_IMAGE = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list reference itself, not a copy, so later changes to that list show up
     * on the next rebind or notify.
     */
    private List<GoodImgBean> mList = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    protected OnItemClickListener mItemClickListener;
    private int mMoreType = PAGE_ONE_RECYCLER;
    public static final int PAGE_ONE_RECYCLER = 0;
    public static final int PAGE_TWO_RECYCLER = 1;
    public static final int PAGE_THREE_RECYCLER = 2;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setonAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public DetailImgAdapter(Context context, List<GoodImgBean> list) {
        this.context = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list without notifying, so the caller must call a notify method afterwards;
     * refreshDataList does both steps.
     */
    public void setList(List<GoodImgBean> list) {
        this.mList = list;
    }

    public void refreshDataList(List<GoodImgBean> recommendList) {
        mList=recommendList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_detail_img_layout, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final DetailImgAdapter.ViewHolder holder, final int position) {
        final GoodImgBean bean = mList.get(position);
        // Width and height arrive as strings and must parse as integers, or Integer.valueOf throws
        // while the row binds.
        int pictureWidth = Integer.valueOf(bean.getWidth());
        int pictureHeight = Integer.valueOf(bean.getHeight());
        // Example: screen width 1080 and a 750 by 1500 image give 1080 * 1500 / 750 = 2160 pixels;
        // the float cast keeps the ratio from being truncated by integer division before the final
        // cast.
        int realHeight = (int) ((float) ScreenUtils.getScreenWidth(context) * pictureHeight / pictureWidth);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ScreenUtils.getScreenWidth(context), realHeight);
        // Also records the image's aspect ratio as a ConstraintLayout constraint, e.g.
        // "h,750:1500" for the image above.
        params.dimensionRatio = "h," + pictureWidth + ":" + pictureHeight;
        holder.img_detail_item.setLayoutParams(params);
        ImageLoader.loadImage(context, holder.img_detail_item, bean.getUrl(), R.mipmap.icon_default_image);
        // The listener is attached only if one is set when the row binds, so
        // setOnItemClickListener must come before binding to affect existing rows.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Position is read at click time so it reflects moves since binding, while bean is
                // the item captured at bind time.
                int position1 = holder.getAdapterPosition();
                mItemClickListener.onItemClick(position1, v, bean);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img_detail_item;

        public ViewHolder(View itemView) {
            super(itemView);
            img_detail_item = itemView.findViewById(R.id.img_detail_item);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v, GoodImgBean bean);
    }

}
