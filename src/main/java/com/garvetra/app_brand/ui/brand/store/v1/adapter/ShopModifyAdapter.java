/*
 * Lets the user edit the price and stock of each SKU in a GoodsManagerDetailBean, one row per
 * GoodsSkusBean. Edits are written straight into the beans, so the caller reads the results back
 * through getAdapterList. Each row shows the SKU name, market price, sale price and stock, plus a
 * foldable panel. The panel holds two exclusive options, stored in bean.type, and fields for a
 * price and a stock count. When a row is bound, any defaults the bean still lacks are filled in
 * and the row's TextWatchers are moved to the current bean. A typed price above the market price
 * is rejected.
 */
package com.garvetra.app_brand.ui.brand.store.v1.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.goosmanager.GoodsManagerDetailBean;
import com.garvetra.app_brand.ui.user.adapter.onAddPicClickListener;
import com.tencent.qcloud.ugckit.utils.ToastUtil;

import function.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 编辑价格库存
 */
public class ShopModifyAdapter extends RecyclerView.Adapter<ShopModifyAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater mInflater;
    private List<GoodsManagerDetailBean.GoodsSkusBean> mList = new ArrayList<>();

    public final static int TYPE_ADD_IMAGE = 1; // 添加图片按钮类型
    public final static int TYPE_PICTURE = 2; // 普通图片

    protected OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    private int selectMax = 9;
    public final static int PAGE_ONE_RECYCLER = 0;
    public final static int PAGE_TWO_RECYCLER = 1;
    public final static int PAGE_THREE_RECYCLER = 2;
    private int mMoreType = 0;


    public ShopModifyAdapter(Context context, List<GoodsManagerDetailBean.GoodsSkusBean> list) {
        this.context = context;
        // The caller's list object is kept as it is, so every edit made in a row lands in the
        // caller's own beans.
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setonAddPicClickListener(onAddPicClickListener listener) {
        mOnAddPicClickListener = listener;
    }

    public void setList(List<GoodsManagerDetailBean.GoodsSkusBean> list) {
        // Swaps the list without any notify and without the defaults that refreshDataList sets;
        // each bean here gets them only when its row is first bound.
        this.mList = list;
    }

    public void refreshDataList(List<GoodsManagerDetailBean.GoodsSkusBean> list) {
        // Each SKU handed over starts at type 1 and at its sale price as setPrice (the bean's "0"
        // until then), so the SKUs of rows never scrolled to are sent with them too.
        for (GoodsManagerDetailBean.GoodsSkusBean bean : list) {
            if (bean.type == 0) {
                bean.type = 1;
            }
            if ("0".equals(bean.setPrice)) {
                bean.setPrice = bean.realPrice;
            }
        }
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the rows edit, so it holds each SKU's type, setPrice and num as last
     * set by the user or by the defaults.
     */
    public List<GoodsManagerDetailBean.GoodsSkusBean> getAdapterList() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_all_goos_modify_price, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GoodsManagerDetailBean.GoodsSkusBean bean = mList.get(position);
        holder.tv_size_color.setText(bean.skuName);
        // bean.price is also the ceiling that the price watcher checks typed prices against.
        holder.tv_price_market.setText("市场价：¥" + bean.price);
        // A null or empty sale price leaves only the label.
        if (!TextUtils.isEmpty(bean.realPrice)) {
            holder.tv_price_sale.setText("销售价：¥" + bean.realPrice);
        } else {
            holder.tv_price_sale.setText("销售价：¥");
        }

        if (!TextUtils.isEmpty(bean.stock)) {
            holder.tv_stock.setText("库存: " + bean.stock);
        } else {
            holder.tv_stock.setText("库存: ");
        }

        String price = holder.edt_legal_price.getText().toString().trim();
        String store = holder.edt_store_num.getText().toString().trim();


        // The bean keeps no panel state, so a bound row starts folded, as a new one does.
        holder.rl_price_store_total.setVisibility(View.GONE);
        holder.img_more.setImageDrawable(context.getDrawable(R.drawable.ic_weizhankai));
        // Each tap reads the panel's current visibility, so the toggle needs no stored state; the
        // arrow icon is swapped to match.
        holder.img_more.setOnClickListener(v -> {
            if (holder.rl_price_store_total.getVisibility() == View.VISIBLE) {
                holder.rl_price_store_total.setVisibility(View.GONE);
                holder.img_more.setImageDrawable(context.getDrawable(R.drawable.ic_weizhankai));
            } else {
                holder.rl_price_store_total.setVisibility(View.VISIBLE);
                holder.img_more.setImageDrawable(context.getDrawable(R.drawable.ic_zhankai));
            }
        });


        // A SKU not handed over through refreshDataList (the constructor's or setList's) gets type 1
        // at its first bind. It becomes 2 only after a tap on the second option, and a later bind
        // keeps the one chosen.
        if (bean.type == 0) {
            bean.type = 1;
        }
        // The marks show the bean's type.
        holder.iv_brand_oneself.setImageDrawable(context.getResources().getDrawable(bean.type == 1 ? R.drawable.oval_bg_main_layer2 : R.drawable.oval_bg_main_round));
        holder.iv_brand_other.setImageDrawable(context.getResources().getDrawable(bean.type == 2 ? R.drawable.oval_bg_main_layer2 : R.drawable.oval_bg_main_round));
        // A tap repaints both marks directly instead of rebinding the row, and the choice written
        // into the bean is what the next bind shows.
        holder.ll_brand_oneself.setOnClickListener(v -> {
            holder.iv_brand_oneself.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_bg_main_layer2));
            holder.iv_brand_other.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_bg_main_round));
            bean.type = 1;
        });

        holder.ll_brand_other.setOnClickListener(v -> {
            holder.iv_brand_oneself.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_bg_main_round));
            holder.iv_brand_other.setImageDrawable(context.getResources().getDrawable(R.drawable.oval_bg_main_layer2));
            bean.type = 2;
        });


        // Likewise its first bind sets setPrice (the bean's "0" until then) to the current sale
        // price, so a row with no valid input keeps that price. A later bind keeps the price typed.
        if ("0".equals(bean.setPrice)) {
            bean.setPrice = bean.realPrice;
        }
        // A reused row drops the watchers of the SKU it showed before, so typing edits only this
        // row's bean, and shows this SKU's price (empty while it keeps the sale price) and stock.
        holder.edt_legal_price.removeTextChangedListener(holder.priceWatcher);
        // setText runs while no watcher is attached, so filling the field never writes back into
        // the bean. For example, with realPrice "99", setPrice "99" shows an empty field and
        // setPrice "80" shows 80.
        holder.edt_legal_price.setText(TextUtils.equals(bean.setPrice, bean.realPrice) ? "" : bean.setPrice);
        // Each bind makes a new watcher that closes over this bean, so edits always reach the SKU
        // the row currently shows.
        holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text, as after deleting every digit or after the field is cleared below,
                // leaves setPrice as it was.
                if (!TextUtils.isEmpty(s.toString())) {
                    String numStr = s.toString();
                    // The typed text must parse as a number for the comparison below. A lone
                    // point, as ".5" starts, is no number yet and leaves setPrice unchanged. A
                    // market price that is missing or no number sets no ceiling.
                    Double newCurr;
                    try {
                        newCurr = Double.valueOf(numStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    Double marketPrice;
                    try {
                        marketPrice = Double.valueOf(bean.price);
                    } catch (NumberFormatException | NullPointerException e) {
                        marketPrice = null;
                    }

                    // With market price "100", typing 120 clears the field and shows a toast,
                    // while typing 80 is stored. Clearing the field runs this watcher again with
                    // empty text, which the check above skips, so setPrice keeps its last accepted
                    // value.
                    if (newCurr != null && marketPrice != null && newCurr > marketPrice) {
                        holder.edt_legal_price.setText("");
                        int len = 0;
                        if (!TextUtils.isEmpty(numStr)) {
                            int length = numStr.length();
                            len = length;
                        }
                        ToastUtil.toastShortMessage("不能高于市场价");
                    } else {
                        // newCurr is set here, since parsing succeeded. The result of
                        // DoubleUtils.formatDouble1 goes through String.valueOf(double), so a
                        // whole value such as 80.0 is stored as "80.0". That text no longer equals
                        // a sale price of "80", so a later bind shows it in the field.
                        double formatDouble = DoubleUtils.formatDouble1(newCurr);
                        bean.setPrice = String.valueOf(formatDouble);
                    }

                }
            }
        };
        holder.edt_legal_price.addTextChangedListener(holder.priceWatcher);

        holder.edt_store_num.removeTextChangedListener(holder.stockWatcher);
        // A num of 0 shows as an empty field, so a stock count of 0 and no input look the same.
        holder.edt_store_num.setText(bean.num == 0 ? "" : String.valueOf(bean.num));
        holder.stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text leaves num unchanged, so clearing the field keeps the last count
                // entered.
                if (!TextUtils.isEmpty(s.toString())) {
                    int newCurrent = Integer.valueOf(s.toString().trim());
                    bean.num = newCurrent;
                }
            }
        };
        holder.edt_store_num.addTextChangedListener(holder.stockWatcher);

        // The handler is attached only if a listener was set before binding. The position is read
        // when the tap happens, and it can be RecyclerView.NO_POSITION (-1) during a removal.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int adapterPosition = holder.getAdapterPosition();
                mItemClickListener.onItemClick(adapterPosition, v, bean);
            });
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_size_color;
        TextView tv_price_market;
        TextView tv_price_sale;
        TextView tv_stock;

        LinearLayout ll_brand_oneself;
        ImageView iv_brand_oneself;
        LinearLayout ll_brand_other;
        ImageView iv_brand_other;
        AppCompatEditText edt_legal_price;
        AppCompatEditText edt_store_num;
        AppCompatImageView img_more;

        RelativeLayout rl_price_store_total;

        /**
         * These are the watchers now attached to this row's two fields, kept so the next bind can
         * remove them before it shows another SKU.
         */
        TextWatcher priceWatcher;
        TextWatcher stockWatcher;

        public ViewHolder(View view) {
            super(view);
            tv_size_color = view.findViewById(R.id.tv_size_color);
            tv_price_market = view.findViewById(R.id.tv_price_market);
            tv_price_sale = view.findViewById(R.id.tv_price_sale);
            tv_stock = view.findViewById(R.id.tv_stock);
            ll_brand_oneself = view.findViewById(R.id.ll_brand_oneself);
            iv_brand_oneself = view.findViewById(R.id.iv_brand_oneself);
            ll_brand_other = view.findViewById(R.id.ll_brand_other);
            iv_brand_other = view.findViewById(R.id.iv_brand_other);
            edt_legal_price = view.findViewById(R.id.edt_legal_price);
            edt_store_num = view.findViewById(R.id.edt_store_num);
            img_more = view.findViewById(R.id.img_more);
            rl_price_store_total = view.findViewById(R.id.rl_price_store_total);
        }
    }

    /**
     * 设置Item点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * This adapter itself calls only onItemClick, passing the bean bound to the row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v, GoodsManagerDetailBean.GoodsSkusBean entry);

        void onItemDeleteClick(int position, View v, GoodsManagerDetailBean.GoodsSkusBean entry);
    }
}
