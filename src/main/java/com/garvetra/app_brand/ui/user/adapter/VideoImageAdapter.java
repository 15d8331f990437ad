/*
 * Shows media tiles from a list of VideoImageBean, where each bean's videoType string picks one of
 * four view types: picture, video, add-image button or add-video button. Every type inflates the
 * same row layout, and onBindViewHolder decides which image views in it are visible. The add
 * buttons forward clicks to an onAddVideoPicClickListener along with mMoreType, so one listener
 * can tell several lists apart. Content tiles load their URL through ImageLoader and mark videos
 * with an icon. They report taps and deletions through OnItemClickListener and OnDeleteListener.
 * The adapter keeps the caller's list reference and removes items from it on delete, so the caller
 * and the adapter share one list.
 */
package com.garvetra.app_brand.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_shop.bean.VideoImageBean;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VideoImageAdapter extends RecyclerView.Adapter<VideoImageAdapter.ViewHolder> {

    /**
     * @param context  上下文
     * @param selectMax 选择图片的最大数量
     * @param list 图片列表
     */
    public VideoImageAdapter(Context context, int selectMax, List<VideoImageBean> list) {
        // mMoreType keeps its default of 0 here, so the add-button callbacks report
        // PAGE_ONE_RECYCLER.
        this.context = context;
        this.selectMax = selectMax;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * @param context  上下文
     * @param selectMax 选择图片的最大数量
     * @param list 图片列表
     * @param moreType 判断列表recyclerView的类型 0、1、2 分别是3个不同的recyclerView
     */
    public VideoImageAdapter(Context context, int selectMax, List<VideoImageBean> list, int moreType) {
        this.context = context;
        this.selectMax = selectMax;
        this.list = list;
        // moreType is passed back unchanged to onAddPicClick and onAddVideoClick; the
        // PAGE_*_RECYCLER constants give the values 0, 1 and 2.
        this.mMoreType = moreType;
        mInflater = LayoutInflater.from(context);
    }

    //不同的recyclerView 标记
    public static final int PAGE_ONE_RECYCLER = 0;
    public static final int PAGE_TWO_RECYCLER = 1;
    public static final int PAGE_THREE_RECYCLER = 2;

    //返回的类型
    public static final int TYPE_PICTURE = 1;//图片
    public static final int TYPE_VIDEO = 2;//视频
    public static final int TYPE_ADD_IMAGE = 3;//添加图片按钮
    public static final int TYPE_ADD_VIDEO = 4;//添加视频按钮

    private LayoutInflater mInflater;
    /**
     * setList and refreshDataList replace this reference rather than copy it. getItemCount reads
     * its size directly, so it must not be null.
     */
    private List<VideoImageBean> list = new ArrayList<>();
    private int selectMax = 9;
    /**
     * This listener is only read in onBindViewHolder. Tiles already bound before it is set get no
     * click handler until they are bound again.
     */
    private onAddVideoPicClickListener mOnAddPicClickListener;//有/无添加图片按钮
    private int mMoreType = 0;//判断recyclerView是不同的列表

    private Context context;

    /**
     * 删除
     */
    public void setOnDeleteListener(OnDeleteListener onItemClickListener) {
        onDeleteListener = onItemClickListener;
    }
    private OnDeleteListener onDeleteListener;

    /**
     * 更新图片最大可选数
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    //设置添加图片/视频按钮的点击监听
    public void setonAddPicClickListener(onAddVideoPicClickListener mAddPicClickListener) {
        this.mOnAddPicClickListener = mAddPicClickListener;
    }

    /**
     * Swaps the backing list without notifying RecyclerView. Use refreshDataList when the screen
     * must redraw.
     */
    public void setList(List<VideoImageBean> list) {
        this.list = list;
    }

    public void refreshDataList(List<VideoImageBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Tests the bean's videoType string in turn; for example, "3" gives TYPE_ADD_IMAGE. Any other
     * string falls back to TYPE_PICTURE. A null videoType throws, because equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.get(position).getVideoType().equals("1")) {//图片
            return TYPE_PICTURE;
        } else if (list.get(position).getVideoType().equals("2")) {//视频
            return TYPE_VIDEO;
        }else if (list.get(position).getVideoType().equals("3")) {//添加图片按钮
            return TYPE_ADD_IMAGE;
        }else if (list.get(position).getVideoType().equals("4")) {//添加视频按钮
            return TYPE_ADD_VIDEO;
        }
        return TYPE_PICTURE;
    }

    /**
     * No branch on viewType: the bind step shows or hides the image, add, delete and video-icon
     * views instead.
     */
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_image_video_layout, parent, false);
        return new ViewHolder(view);
    }

    private boolean isShowAddItem(int position) {
        return position == list.size();//当position等于list.size()的时候显示加号图片
    }

    /**
     * Each branch sets the visibility of the views it uses, because a recycled holder arrives with
     * the previous item's state.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == VideoImageAdapter.TYPE_ADD_IMAGE) {
            holder.mImg.setVisibility(View.GONE);
            holder.mIvAddPhoto.setVisibility(View.VISIBLE);
            holder.mIvAddPhoto.setImageDrawable(context.getResources().getDrawable(R.mipmap.upload_img));
            //如果有点击事件设置监听
            if (mOnAddPicClickListener != null) {
                // Reports which list asked for a new picture, using mMoreType rather than the
                // position.
                holder.mIvAddPhoto.setOnClickListener(v -> {
                    mOnAddPicClickListener.onAddPicClick(mMoreType);
                });
            }
            // INVISIBLE, unlike GONE, keeps the delete icon's space in the layout.
            holder.imgDelete.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == VideoImageAdapter.TYPE_ADD_VIDEO) {
            holder.mImg.setVisibility(View.GONE);
            holder.mIvAddPhoto.setVisibility(View.VISIBLE);
            holder.mIvAddPhoto.setImageDrawable(context.getResources().getDrawable(R.mipmap.upload_video));
            //如果有点击事件设置监听
            if (mOnAddPicClickListener != null) {
                holder.mIvAddPhoto.setOnClickListener(v -> {
                    mOnAddPicClickListener.onAddVideoClick(mMoreType);
                });
            }
            holder.imgDelete.setVisibility(View.INVISIBLE);
        } else if (getItemViewType(position) == VideoImageAdapter.TYPE_PICTURE || getItemViewType(position) == VideoImageAdapter.TYPE_VIDEO) {
            // Types "1" and "2" reach this branch, and so does any unknown videoType through the
            // TYPE_PICTURE fallback.
            VideoImageBean media = list.get(position);
            holder.mImg.setVisibility(View.VISIBLE);
            holder.mIvAddPhoto.setVisibility(View.GONE);
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(context,holder.mImg,media.getUrl(), R.mipmap.icon_default_image);

            // Same string test as in getItemViewType: only "2" shows the video marker icon over
            // the thumbnail.
            if(media.getVideoType().equals("2")){//视频
                holder.iv_video_icon.setVisibility(View.VISIBLE);
            }else{
                holder.iv_video_icon.setVisibility(View.GONE);
            }

            holder.imgDelete.setVisibility(View.VISIBLE);
            //删除大图标
            holder.imgDelete.setOnClickListener(v -> {
                int adapterP = holder.getAdapterPosition();
                //防止删除当前条闪退
                if (adapterP != RecyclerView.NO_POSITION) {
                    notifyItemRemoved(adapterP);// 刷新被删除的地方
                    if (list.size() > 0) {
                        notifyItemRangeChanged(adapterP, list.size());// 刷新被删除数据，以及其后面的数据
                        list.remove(adapterP);
                    } else {
                        notifyDataSetChanged();
                    }
                    if (onDeleteListener != null) {
                        onDeleteListener.onItemDelete(list, adapterP,media);
                    }
                }
            });
            //条目点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterP = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterP, v);
                });
            }
        }
    }

    /**
     * Looks up the four image views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvAddPhoto;
        ImageView imgDelete;
        ImageView iv_video_icon;

        public ViewHolder(View view) {
            super(view);
            mImg = itemView.findViewById(R.id.iv_image);//内容图片
            mIvAddPhoto = itemView.findViewById(R.id.iv_add_image);//添加图片
            imgDelete = itemView.findViewById(R.id.iv_del);//删除
            iv_video_icon = itemView.findViewById(R.id.iv_video_icon);//标识视频的图标
        }
    }

    /**
     * 删除回调
     */
    public interface OnDeleteListener {
        /**
         * list is the adapter's own shared list after the removal, and t is the bean that was
         * removed.
         */
        void onItemDelete(List<VideoImageBean> list, int position,VideoImageBean t);
    }

    //条目回调接口
    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
