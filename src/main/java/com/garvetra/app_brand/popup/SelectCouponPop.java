/*
 * Shows a bottom sheet listing the coupons it was given and lets the user tick at most one of
 * them. onCreate runs initView, which binds the views, applies the optional title and hands the
 * list to initCoupon to build the adapter. The list is shared by reference, so ticking a row
 * changes the CouponModel objects themselves. The popup passes no result back; a caller can only
 * see the choice in those same objects after the sheet closes.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.CouponModel;
import com.garvetra.app_brand.ui.client.shop.viewholder.SelectCouponViewHolder;

import function.adapter.BaseRecyclerViewAdapter;
import function.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**********************************
 * 选择优惠券
 **********************************/

public class SelectCouponPop extends BottomPopupView {

    /**
     * Coupons to display; may be null, in which case no adapter is attached and the list stays
     * empty.
     */
    private ArrayList<CouponModel> couponModels;
    private ImageView ivClose;
    private TextView txtTitle;
    /**
     * Optional heading; null or empty keeps whatever text the layout defines for txt_title.
     */
    private String title;
    private RecyclerView recyclerviewList;
    /**
     * Kept as a field so the checkbox listener can call notifyDataSetChanged on it after changing
     * the selection.
     */
    BaseRecyclerViewAdapter adapter;

    /**
     * Builds the popup without a title, so the layout's own heading is shown.
     */
    public SelectCouponPop(Context context, ArrayList<CouponModel> couponModels) {
        super(context);
        this.couponModels=couponModels;
    }

    public SelectCouponPop(Context context,String title,ArrayList<CouponModel> couponModels) {
        super(context);
        this.couponModels=couponModels;
        this.title=title;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        recyclerviewList=findViewById(R.id.recyclerview_list);
        recyclerviewList.setLayoutManager(new LinearLayoutManager(getContext()));
        txtTitle=findViewById(R.id.txt_title);
        if (StringUtil.isNotEmpty(title)){
            txtTitle.setText(title);
        }
        ivClose=findViewById(R.id.iv_close);
        ivClose.setOnClickListener(view -> dismiss());
        initCoupon(couponModels);
    }
    /**
     * Creates an adapter over the given list whose rows are SelectCouponViewHolder instances
     * filled by updateUI; a null list leaves the RecyclerView without an adapter.
     */
    private void  initCoupon(ArrayList<CouponModel> couponModels){
        if (couponModels!=null){
            adapter = new BaseRecyclerViewAdapter(getContext(),couponModels) {
                @Override
                public void setUpData(RecyclerView.ViewHolder holder, int position, int type, Object obj, List list) {
                    SelectCouponViewHolder viewHolder=(SelectCouponViewHolder) holder;
                    CouponModel couponModel=(CouponModel) obj;
                    viewHolder.updateUI(SelectCouponPop.this.getContext(),couponModel);
                    // The listener is set again on every bind. Tapping flips the model's own
                    // selected state and clears every other coupon's, so one coupon at most is
                    // picked; all rows are rebound.
                    viewHolder.findViewById(R.id.iv_checkbox).setOnClickListener(view -> {
                        for (CouponModel other : couponModels) {
                            if (other != couponModel) {
                                other.setChecked(false);
                            }
                        }
                        couponModel.toggle();
                        adapter.notifyDataSetChanged();
                    });
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Item views are inflated without a parent, so every row uses the single
                    // list-item layout whatever the viewType.
                    return new SelectCouponViewHolder( inflateItemView(R.layout.dialog_goods_pay_select_coupon_list_item, null));
                }
            };
            // Single-choice mode is set on the adapter as well as the manual clearing done in the
            // checkbox listener.
            adapter.setChoiceMode(BaseRecyclerViewAdapter.CHOICE_MODE_SINGLE);

            recyclerviewList.setAdapter(adapter);
        }
    }

    /**
     * Body layout for this sheet; it must contain recyclerview_list, txt_title and iv_close, since
     * initView looks them up and uses them directly.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_coupon;
    }
}
