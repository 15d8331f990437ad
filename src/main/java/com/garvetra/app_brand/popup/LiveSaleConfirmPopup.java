/*
 * Shows a centered confirmation dialog for a live-stream flash sale: a time label, a striped list
 * of goods specs, and an optional bottom bar with ignore and submit buttons. Constructor values
 * are only stored; onCreate applies them once the layout exists, binding views, wiring the three
 * buttons to onClick and building the list adapter. onClick turns the pressed button into an
 * action code for the registered BtnClickListener and then closes the dialog.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.shop.model.GoodsNormsModel;
import com.yuanshenbin.basic.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveSaleConfirmPopup extends CenterPopupView  implements View.OnClickListener {

    private RecyclerView mRecyclevView;
    private Button mIgnoreBtn;
    private Button mSubmitBtn;

    private TextView mTimeTV;//直播倒计时

    private ImageButton mCloseBtn;

    private LinearLayout mBottomBtnLL;
    /**
     * Read in onCreate to show the ignore/submit bar or set it to GONE, so a hidden bar takes no
     * space in the dialog.
     */
    private boolean showBottom;


    private String tTime;
    private List<GoodsNormsModel> tGoodsNormsModels;

    public LiveSaleConfirmPopup(@NonNull Context context) {
        // Defaults are bottom bar shown, empty time text and an empty list, so this path never
        // hands the adapter a null list.
        this(context, true, "", new ArrayList<GoodsNormsModel>());
    }



    public LiveSaleConfirmPopup(@NonNull Context context, boolean showBottom) {
        this(context, showBottom, "", new ArrayList<GoodsNormsModel>());
    }


    /**
     * Values are only kept here; the views they feed do not exist until onCreate runs.
     */
    public LiveSaleConfirmPopup(@NonNull Context context, boolean showBottom, String tTime, List<GoodsNormsModel> tGoodsNormsModels) {
        super(context);
        this.showBottom = showBottom;
        this.tTime = tTime;
        this.tGoodsNormsModels = tGoodsNormsModels;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTimeTV = findViewById(R.id.time_tv);
        mCloseBtn = findViewById(R.id.close_btn);
        mRecyclevView = findViewById(R.id.recycleView);
        mIgnoreBtn = findViewById(R.id.ignore_btn);
        mSubmitBtn = findViewById(R.id.submit_btn);
        mBottomBtnLL = findViewById(R.id.bottom_btn_ll);
        if(showBottom){
            mBottomBtnLL.setVisibility(View.VISIBLE);
        }else{
            mBottomBtnLL.setVisibility(View.GONE);
        }

        mCloseBtn.setOnClickListener(this);
        mIgnoreBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);

        // With the default empty tTime the label shows the prefix and nothing after the colon.
        mTimeTV.setText("直播秒杀时间:"+tTime);
        mRecyclevView.setLayoutManager(new LinearLayoutManager(getContext()));

        CommonAdapter<GoodsNormsModel> adapter = new CommonAdapter<GoodsNormsModel>(R.layout.item_local_sale_confirm,tGoodsNormsModels) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsNormsModel item) {
                LinearLayout contentLL = helper.getView(R.id.content_ll);
                TextView colorTV = helper.getView(R.id.color_tv);
                TextView priceTV = helper.getView(R.id.price_tv);
                TextView discountPriceTV = helper.getView(R.id.discount_price_tv);
                // Rows are striped by layout position: positions 0, 2, 4 get white and 1, 3, 5 get
                // the pale pink, so the pattern follows on-screen order.
                if(helper.getLayoutPosition() % 2 == 0){
                    contentLL.setBackgroundColor(Color.WHITE);
                }else{
                    contentLL.setBackgroundColor(Color.parseColor("#FFF8F9"));
                }

            }
        };
        // Both load-more switches are off, so reaching the end of the list never asks for another
        // page.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        mRecyclevView.setAdapter(adapter);

    }

    @Override
    protected  int getImplLayoutId() {
        return R.layout.live_sale_confirm_coupon;
    }

    @Override
    public void onClick(View v) {
        // Ignore reports 1 and submit reports 2; any other clicked view, such as the close button,
        // reports nothing. Every path ends in dismiss, so the dialog closes even when no listener
        // is set.
        switch (v.getId()){
            case R.id.ignore_btn:
                if(btnClickListener != null){
                    btnClickListener.onSelect(1);
                }
                break;
            case R.id.submit_btn:
                if(btnClickListener != null){
                    btnClickListener.onSelect(2);
                }
                break;
        }
        dismiss();
    }

    public interface BtnClickListener{
        void onSelect(int action);
    }

    /**
     * Read at click time, so it may be set any time before the user taps; null is allowed and then
     * clicks only dismiss.
     */
    private BtnClickListener btnClickListener;


    public void setBtnClickListener(BtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

}
