/*
 * Renders the goods of one group as rows of name, count and price, and serves as the nested list
 * inside OrderContentAdapter rows. The type passed to the constructor, stored in mFromType,
 * decides only the color of the name text: 0 and 1 each set a fixed color, and other values set
 * none. Each bind reads the list by index, so the list must be non-null and must not shrink
 * without a notify call.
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

public class OrderContentSingleAdapter extends RecyclerView.Adapter<OrderContentSingleAdapter.ViewHolder> {
    private Context context;
    private List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean> mList = new ArrayList<>();
    private LayoutInflater mInflater;
    private onAddPicClickListener mOnAddPicClickListener;
    private int selectMax = 9;
    private int mMoreType = 0;
    private int mFromType = 0;//0商品种类，1优惠券

    public OrderContentSingleAdapter(Context context, List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean> list, int type) {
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
     * Unlike refreshDataList, this does not notify, so a bound RecyclerView keeps showing the old
     * rows until the caller notifies it.
     */
    public void setList(List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean> list) {
        this.mList = list;
    }

    public void refreshDataList(List<OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public OrderContentSingleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_store_order_detail_good_class_good, parent, false);
        OrderContentSingleAdapter.ViewHolder viewHolder = new OrderContentSingleAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(OrderContentSingleAdapter.ViewHolder holder, int position) {
        OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean item = mList.get(position);
        // The text is built by string concatenation, so goodsName "Tea" and count 2 give "·Tea
        // (2份)", and a null goodsName shows as the word null.
        holder.tv_order_good_name.setText("·" + item.goodsName + " (" + item.count + "份)");
        // The price is appended as it is, with no rounding or formatting, so its own string form
        // decides how many decimals show.
        holder.tv_order_content_good_price.setText("¥" + item.price);
        // A color is set on every bind so a recycled row does not keep the color of an earlier
        // item. With a type other than 0 or 1, the color is left as the view already had it.
        if (mFromType == 0) {
            holder.tv_order_good_name.setTextColor(Color.parseColor("#999999"));
        } else if (mFromType == 1) {
            holder.tv_order_good_name.setTextColor(Color.parseColor("#333333"));
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_good_name, tv_order_content_good_price;

        public ViewHolder(View view) {
            super(view);
            tv_order_good_name = (TextView) view.findViewById(R.id.tv_order_good_name);
            tv_order_content_good_price = (TextView) view.findViewById(R.id.tv_order_content_good_price);
        }
    }

    protected OrderContentSingleAdapter.OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {

        void onItemClick(int position, View v, OrderDetailModel.GoodsInfoListBean.GroupTicketBean.GoodsListBean.GoodsDetailListBean item);
    }

    public void setOnItemClickListener(OrderContentSingleAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;
    public static final int TYPE_ADD_IMAGE = 1;
    public static final int TYPE_PICTURE = 2;
}
