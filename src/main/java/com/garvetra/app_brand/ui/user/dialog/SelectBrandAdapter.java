/*
 * Shows brands as a single-choice list. The row whose position equals mSelection shows its
 * iv_select image and colours the name #ff6582. Every other row hides that image and uses #666666.
 * A tap on a row hands the position, the bound UploadBrandParam and the adapter's list to
 * OnItemClickListener. The selection changes only when the caller passes a new index to
 * refreshDataList.
 */
package com.garvetra.app_brand.ui.user.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;

import function.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectBrandAdapter extends RecyclerView.Adapter<SelectBrandAdapter.ViewHolder> {

    /**
     * @param context  上下文
     * @param list 品牌列表
     * @param selection 选中的位置
     */
    public SelectBrandAdapter(Context context, List<UploadBrandParam> list,int selection) {
        this.context = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
        this.mSelection = selection;
    }

    //不同的recyclerView 标记
    public static final int PAGE_ONE_RECYCLER = 0;
    public static final int PAGE_TWO_RECYCLER = 1;
    public static final int PAGE_THREE_RECYCLER = 2;

    //返回的类型
    public static final int TYPE_PICTURE = 2;//图片/视频
    public static final int TYPE_ADD_IMAGE = 1;//添加图片按钮

    private LayoutInflater mInflater;
    private List<UploadBrandParam> mList = new ArrayList<>();
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;//有/无添加图片按钮
    private int mMoreType = 0;//判断recyclerView是不同的列表

    private Context context;

    /**
     * Only the constructor and refreshDataList change this value; a tap on a row does not.
     */
    private  int mSelection = 0;//选择的那个item


    /**
     * 更新图片最大可选数
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    //设置添加图片按钮的点击监听
    public void setonAddPicClickListener(onAddPicClickListener mAddPicClickListener) {
        this.mOnAddPicClickListener = mAddPicClickListener;
    }

    /**
     * Replaces the list without notifyDataSetChanged, so rows show old data until something
     * redraws them.
     */
    public void setList(List<UploadBrandParam> list) {
        this.mList = list;
    }

    /**
     * Setting the list and the selection, then redrawing everything, moves the mark from the old
     * row to the new one in one pass.
     */
    public void refreshDataList(List<UploadBrandParam> list,int selection) {
        this.mList = list;
        this.mSelection = selection;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    @NonNull
    public SelectBrandAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_dialog_select_brand, parent, false);
        return new SelectBrandAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBrandAdapter.ViewHolder holder, int position) {
        UploadBrandParam t = mList.get(position);
        String phoneCorrect = "13000000000";
        StringUtil.replacePhone(phoneCorrect);

        holder.tv_name.setText(t.getBrandName());
        // Both branches set the icon visibility and the text colour, because a recycled row would
        // otherwise keep the previous row's selected look.
        if (mSelection == position){
            holder.iv_select.setVisibility(View.VISIBLE);
            holder.tv_name.setTextColor(Color.parseColor("#ff6582"));
        }else{
            holder.iv_select.setVisibility(View.INVISIBLE);
            holder.tv_name.setTextColor(Color.parseColor("#666666"));
        }



        //条目点击事件
        if (mItemClickListener != null) {
            // The position is read at click time and passed unchecked, so it can be
            // RecyclerView.NO_POSITION (-1). t is the brand bound here.
            holder.itemView.setOnClickListener(v -> {
                int adapterP = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterP, v,t,mList);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;

        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_select = itemView.findViewById(R.id.iv_select);
        }
    }

    //条目回调接口
    public interface OnItemClickListener {
        /**
         * items is the adapter's current list, not a copy, so a listener can pass it straight back
         * to refreshDataList with the new position.
         */
        void onItemClick(int position, View view, UploadBrandParam t,List<UploadBrandParam> items);
    }

    protected OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
