/*
 * Shows the goods entries of an order detail as rows with a title, price, quantity, usage rule,
 * per-use limit and the first image. The caller's list is held directly and read by index on each
 * bind. refreshDataList replaces the list and redraws, while setList only replaces it. A click on
 * a row is passed to the OrderGoodAdapter.OnItemClickListener with the bound item and the row's
 * current adapter position.
 */
package com.garvetra.app_shop.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.wb.base.R;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodAdapter extends RecyclerView.Adapter<com.garvetra.app_shop.order.adapter.OrderGoodAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor overwrites this with its argument, so a null list makes getItemCount throw
     * on the first layout.
     */
    private List<OrderDetailModel.GoodsInfoListBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private int selectMax = 9;
    private int mMoreType = 0;

    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;
    public static final int TYPE_ADD_IMAGE = 1;
    public static final int TYPE_PICTURE = 2;


    public OrderGoodAdapter(Context context, List<OrderDetailModel.GoodsInfoListBean> list) {
        this.context = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    /**
     * 设置添加图片点击事件
     */
    public void setonAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setList(List<OrderDetailModel.GoodsInfoListBean> list) {
        this.mList = list;
    }

    public void refreshDataList(List<OrderDetailModel.GoodsInfoListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public OrderGoodAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_store_order_list_shop, parent, false);
        OrderGoodAdapter.ViewHolder viewHolder = new OrderGoodAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderGoodAdapter.ViewHolder holder, int position) {
        OrderDetailModel.GoodsInfoListBean item = mList.get(position);
        // A null or empty goodsName becomes an empty title instead of leaving a recycled row's old
        // title in place.
        if (TextUtils.isEmpty(item.goodsName)) {
            holder.tv_order_title.setText("");
        } else {
            holder.tv_order_title.setText(item.goodsName);
        }
        // Price and count are concatenated without formatting, so goodsMoney 30 and goodsCount 2
        // show as "¥30" and "x2".
        holder.tv_order_price.setText("¥" + item.goodsMoney);
        holder.tv_order_num.setText("x" + item.goodsCount);
        holder.tv_service_info.setText(item.useRule);
        // For useCount 3, the limit text reads "单次可用3张".
        holder.tv_limit_info.setText("单次可用" + item.useCount + "张");

        // Only the first image is shown. A null or empty list still calls the loader, with an
        // empty URL and the same default drawable, so every bind updates iv_good.
        if (item.images != null && item.images.size() > 0) {
            ImageLoader.loadImage(context, holder.iv_good, item.images.get(0), R.mipmap.icon_default_image);
        } else {
            ImageLoader.loadImage(context, holder.iv_good, "", R.mipmap.icon_default_image);
        }

        // Rows bound before a listener is set get no click handler until they are bound again; the
        // position is read when the click happens, not at bind time.
        if(mItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                int pos = holder.getAdapterPosition();
                mItemClickListener.onItemClick(pos, view, item);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order_title, tv_order_price, tv_order_num, tv_service_info, tv_limit_info;
        ImageView iv_good;

        public ViewHolder(View view) {
            super(view);
            tv_order_title = (TextView) view.findViewById(R.id.tv_order_title);
            tv_order_price = (TextView) view.findViewById(R.id.tv_order_price);
            tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            tv_service_info = (TextView) view.findViewById(R.id.tv_service_info);
            tv_limit_info = (TextView) view.findViewById(R.id.tv_limit_info);
            // The field iv_good is looked up by the id iv_order in the row layout.
            iv_good = (ImageView) view.findViewById(R.id.iv_order);
        }
    }

    protected OrderGoodAdapter.OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position, View v, OrderDetailModel.GoodsInfoListBean item);
    }

    public void setOnItemClickListener(OrderGoodAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
