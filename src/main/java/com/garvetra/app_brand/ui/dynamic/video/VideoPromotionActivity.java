/*
 * Shows a promotion screen with a three-column grid of audience-size choices, then takes the user
 * through choosing a payment method and paying. initRecycle builds six choices: five fixed tiers
 * and a last "自定义" (custom) entry. Tapping a cell makes it the only selected one, and tapping the
 * last cell also opens a popup for a custom count. The pay view and the agreement view both start
 * the same chain: showPayWay, then PayCheckHelper.checkPayInfo, then showInputPayPassword, then
 * payOrder, which shows a toast and closes the activity.
 */
package com.garvetra.app_brand.ui.dynamic.video;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.PayCheckHelper;
import com.garvetra.app_brand.popup.CustomPeoplePop;
import com.garvetra.app_brand.popup.PayPasswordPop;
import com.garvetra.app_brand.popup.PayWayPopup;
import com.garvetra.app_brand.ui.dynamic.model.PromotionEffectModel;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.callback.ICallback;
import function.callback.ICallback1;
import function.utils.DimensUtils;
import function.utils.ToastUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VideoPromotionActivity extends BaseActivity {
    @BindView(R.id.tv_goods_img)
    ImageView tvGoodsImg;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Kept as a field so each cell's click listener can read the adapter's current list through
     * getData when the click happens.
     */
    private BaseRecyclerViewAdapter baseRecyclerViewAdapter = null;

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("推广").builder();
    }

    @Override
    protected void initView() {
        initRecycle();
    }

    private void initRecycle() {
        // Three columns, matching the column count given to the spacing decoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // The decoration is added only when none is present, so running initRecycle again does not
        // stack a second 10dp spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dp2px(mContext, 10.0F), true));
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        ArrayList<PromotionEffectModel> list = new ArrayList<>();
        // Builds five fixed tiers titled (i + 1) * 1000 + "人+". For example, i = 0 gives "1000人+"
        // and i = 4 gives "5000人+".
        for (int i = 0; i < 5; i++) {
            PromotionEffectModel promotionEffectModel = new PromotionEffectModel();
            promotionEffectModel.setTitle((i + 1) * 1000 + "人+");
            list.add(promotionEffectModel);
        }
        // The custom entry is appended last, at index 5. The click handler treats the last
        // position as the custom choice, so new tiers must be inserted before it.
        PromotionEffectModel promotionEffectModel = new PromotionEffectModel();
        promotionEffectModel.setTitle("自定义");
        list.add(promotionEffectModel);
        baseRecyclerViewAdapter = new BaseRecyclerViewAdapter(mContext, list) {


            @Override
            public void setUpData(RecyclerView.ViewHolder holder, final int position, int layoutId, final Object data, List payloads) {
                final BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                final PromotionEffectModel promotionEffectModel = (PromotionEffectModel) data;
                TextView tv_peopleNum = (TextView) baseViewHolder.findViewById(R.id.tv_peopleNum);
                tv_peopleNum.setText(promotionEffectModel.getTitle());
                // The model's select flag drives the text view's selected state, so a rebind after
                // a click redraws the highlight.
                tv_peopleNum.setSelected(promotionEffectModel.getSelect());
                baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<PromotionEffectModel> data_list = baseRecyclerViewAdapter.getData();
                        if (data_list == null || data_list.size() == 0) {
                            return;
                        }
                        // Sets the flag to true only at the tapped position and false everywhere
                        // else, so at most one choice is selected. notifyDataSetChanged then
                        // rebinds the cells so the highlight moves.
                        for (int i = 0; i < data_list.size(); i++) {
                            PromotionEffectModel promotionEffectModel = data_list.get(i);
                            promotionEffectModel.setSelect(i == position ? true : false);
                            notifyDataSetChanged();
                        }
                        // Only the last cell opens CustomPeoplePop. With six items, that is
                        // position 5. The popup's callback casts its parameter to String and shows
                        // it in a toast.
                        if (position == data_list.size() - 1) {
                            new XPopup.Builder(VideoPromotionActivity.this).asCustom(new CustomPeoplePop(VideoPromotionActivity.this, new ICallback1() {
                                @Override
                                public void callback(Object param) {
                                    ToastUtils.show((String) param + "    success");
                                }
                            })).show();
                        }

                    }
                });

            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each cell is inflated from item_promotion_people_num through the activity's
                // inflateContentView.
                return new BaseViewHolder(VideoPromotionActivity.this.inflateContentView(R.layout.item_promotion_people_num));

            }
        };
        recyclerView.setAdapter(baseRecyclerViewAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_promotion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind on an activity searches the window's decor view, so it only finds the
        // @BindView targets once the layout is in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_pay, R.id.tv_promotionServer})
    public void onViewClicked(View view) {
        // Both views start the same payment chain. Only the string passed along differs, and it is
        // carried through to payOrder.
        switch (view.getId()) {
            case R.id.tv_pay:
                showPayWay("2345465");
                break;
            case R.id.tv_promotionServer:
                showPayWay("推广协议");
                break;
        }
    }

    private BaseEnumManager.PaymentType paymentType = null;

    //支付方式选择弹窗
    private void showPayWay(final String s) {
        // Opens the payment-method popup with the amount 345.76. After a type is chosen,
        // checkPayInfo runs, and only its callback opens the password input.
        new XPopup.Builder(this).
                asCustom(new PayWayPopup(this, 345.76, new ICallback1<BaseEnumManager.PaymentType>() {
                    @Override
                    public void callback(@Nullable BaseEnumManager.PaymentType type) {
                        paymentType = type;
                        //初始化支付
                        PayCheckHelper.getInstance().checkPayInfo(mContext , new ICallback() {
                            @Override
                            public void callback() {
                                showInputPayPassword(s);
                            }
                        });
                    }
                })).show();
    }

    //显示密码输入框
    final void showInputPayPassword(final String s) {
        // When the password popup returns the entered password, it goes to payOrder together with
        // the string from the clicked view.
        new XPopup.Builder(this).asCustom(new PayPasswordPop(this, new ICallback1<String>() {
            @Override
            public void callback(String pwd) {
                //去支付
                payOrder(s, pwd);
            }
        })).show();
    }

    /**
     * Ends the flow: it shows a toast and finishes the activity, so the user leaves this screen
     * after paying.
     */
    private void payOrder(String s, String pwd) {
        ToastUtils.show("支付订单");
        VideoPromotionActivity.this.finish();
    }
}
