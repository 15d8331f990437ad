/*
 * Shows the goods groups of an order's group ticket as a list, where each row holds a group name
 * and its own nested RecyclerView filled by OrderContentSingleAdapter. The type given to the
 * constructor is kept in mFromType and passed to every inner adapter, which uses it only to pick
 * the text color of goods names. Row clicks go to an OrderContentAdapter.OnItemClickListener,
 * which must be set before rows are bound to take effect. The data list must be non-null, and a
 * change made through setList needs a notify call from the caller.
 */
package com.garvetra.app_shop.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.wb.base.R;

import java.util.ArrayList;
import java.util.List;

public class OrderContentAdapter extends RecyclerView.Adapter<com.garvetra.app_shop.order.adapter.OrderContentAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this empty initial list, so the caller's list is what getItemCount
     * reads; passing null makes the first getItemCount call throw.
     */
    private List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private int selectMax = 9;
    private int mMoreType = 0;
    private int mFromType = 0;//0商品种类，1优惠券
    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;
    public static final int TYPE_ADD_IMAGE = 1;
    public static final int TYPE_PICTURE = 2;

    /**
     * TYPE_FROM_ORDER and TYPE_FROM_COUPON are the two values the inner adapter compares mFromType
     * against; any other value sets no text color there.
     */
    public static final int TYPE_FROM_ORDER = 0;//商品种类
    public static final int TYPE_FROM_COUPON = 1;//优惠券

    public OrderContentAdapter(Context context, List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean> list, int type) {
        this.context = context;
        this.mList = list;
        this.mInflater = LayoutInflater.from(context);
        this.mFromType = type;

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

    /**
     * Swaps the list without telling the RecyclerView, so the caller must call a notify method
     * afterwards; refreshDataList does both in one step.
     */
    public void setList(List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean> list) {
        this.mList = list;
    }

    public void refreshDataList(List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public OrderContentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_store_order_detail_good_class, parent, false);
        OrderContentAdapter.ViewHolder viewHolder = new OrderContentAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderContentAdapter.ViewHolder holder, int position) {
        OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean item = mList.get(position);
        // A null or empty name is written as an empty string, so a recycled row never keeps the
        // previous group's name.
        if (TextUtils.isEmpty(item.name)) {
            holder.tv_order_good_class_name.setText("");
        } else {
            holder.tv_order_good_class_name.setText(item.name);
        }
        // A fresh layout manager and inner adapter are built on every bind. A null goodsDetailList
        // clears the adapter.
        holder.order_class_recycler.setLayoutManager(new LinearLayoutManager(context));

        if (item.goodsDetailList != null) {
            // The inner list gets the same type as this adapter, so all nested rows follow one
            // color rule.
            OrderContentSingleAdapter adapter = new OrderContentSingleAdapter(context, item.goodsDetailList, mFromType);
            holder.order_class_recycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new OrderContentSingleAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v, OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean item) {

                }
            });
        } else {
            holder.order_class_recycler.setAdapter(null);
        }

        // The click handler is attached only if a listener exists at bind time; rows bound before
        // setOnItemClickListener get no handler until they are bound again.
        if(mItemClickListener != null) {
            holder.itemView.setOnClickListener(view -> {
                // The position is read at click time rather than captured at bind, so it follows
                // moves made since binding. It can be RecyclerView.NO_POSITION (-1) while the row
                // is being removed, and item is still the object bound earlier.
                int pos = holder.getAdapterPosition();
                mItemClickListener.onItemClick(pos, view, item);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_order_good_class_name;
        RecyclerView order_class_recycler;

        public ViewHolder(View view) {
            super(view);
            tv_order_good_class_name = (TextView) view.findViewById(R.id.tv_order_good_class_name);
            order_class_recycler = (RecyclerView) view.findViewById(R.id.order_class_recycler);
        }
    }

    protected OrderContentAdapter.OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position, View v, OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean item);
    }

    public void setOnItemClickListener(OrderContentAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
