/*
 * Shows the usage rules of an order goods entry as name/value rows, one row per
 * UseRuleDescListBean. The constructor's type, kept in mFromType, chooses the color of the name
 * text, with the same 0/1 meaning as TYPE_FROM_ORDER and TYPE_FROM_COUPON. For the list on screen
 * to update, data changes must go through refreshDataList, or through setList followed by a notify
 * call.
 */
package com.garvetra.app_shop.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.garvetra.app_shop.bean.OrderDetailModel;
import com.wb.base.R;

import java.util.ArrayList;
import java.util.List;

public class OrderUseRuleAdapter extends RecyclerView.Adapter<com.garvetra.app_shop.order.adapter.OrderUseRuleAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this with its argument; the list must be non-null because
     * getItemCount reads its size.
     */
    private List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> mList = new ArrayList<>();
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

    public static final int TYPE_FROM_ORDER = 0;//商品种类
    public static final int TYPE_FROM_COUPON = 1;//优惠券

    public OrderUseRuleAdapter(Context context, List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> list, int type) {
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
     * Does not notify the RecyclerView, so call a notify method afterwards or use refreshDataList
     * instead.
     */
    public void setList(List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> list) {
        this.mList = list;
    }

    public void refreshDataList(List<OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public OrderUseRuleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_store_order_time_exprie_key_value, parent, false);
        OrderUseRuleAdapter.ViewHolder viewHolder = new OrderUseRuleAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderUseRuleAdapter.ViewHolder holder, int position) {
        OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean item = mList.get(position);
        // The name and value are set straight from the bean. The value goes to a view whose id,
        // tv_order_content_good_price, is the same id the single-goods layout uses for prices.
        holder.tv_order_exprie_time.setText(item.name);
        holder.tv_order_content_good_price.setText(item.value);
        // Types other than 0 and 1 set no color, so the text keeps whatever color the view already
        // had, including one left by an earlier bind.
        if (mFromType == 0) {
            holder.tv_order_exprie_time.setTextColor(Color.parseColor("#999999"));
        } else if (mFromType == 1) {
            holder.tv_order_exprie_time.setTextColor(Color.parseColor("#333333"));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_exprie_time, tv_order_content_good_price;

        public ViewHolder(View view) {
            super(view);
            tv_order_exprie_time = (TextView) view.findViewById(R.id.tv_order_exprie_time);
            tv_order_content_good_price = (TextView) view.findViewById(R.id.tv_order_content_good_price);
        }
    }

    protected OrderUseRuleAdapter.OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position, View v, OrderDetailModel.GoodsInfoListBean.UseRuleDescListBean item);
    }

    public void setOnItemClickListener(OrderUseRuleAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
