/*
 * Shows a list of investment-amount ranges attached to an anchor view. Tapping a row hands the
 * chosen model and its shown label to an optional callback, then dismisses the popup. onCreate
 * sets a vertical LinearLayoutManager on the RecyclerView and then builds the adapter over the
 * list given to the constructor. The first and last rows get open-ended labels.
 */
package com.garvetra.app_brand.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.model.InvestAmountModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.callback.ICallback2;

import java.util.ArrayList;
import java.util.List;

public class SelectMoneyPop extends AttachPopupView {
    private ArrayList<InvestAmountModel> investAmountModels;
    /**
     * Receives the tapped InvestAmountModel together with the exact label text shown on its row.
     * It is set through setICallback and may stay null.
     */
    private ICallback2<InvestAmountModel, String> callback1;
    private Context context;
    BaseRecyclerViewAdapter baseRecyclerViewAdapter;
    private RecyclerView recyclerView;

    public SelectMoneyPop(Context context, ArrayList<InvestAmountModel> investAmountModels) {
        super(context);
        this.investAmountModels = investAmountModels;
        this.context = context;
    }

    public void setICallback(ICallback2<InvestAmountModel, String> callback) {
        callback1 = callback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(com.garvetra.app_brand.R.id.recyclerview_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        initList();
    }

    /**
     * Public wrapper for dismiss, so callers can close the popup from outside.
     */
    public void hide() {
        dismiss();
    }

    private void initList() {
        // The label uses investAmountModels.size(), so the list must not change while the popup is
        // shown, or the first and last suffixes land on the wrong rows.
        baseRecyclerViewAdapter = new BaseRecyclerViewAdapter<InvestAmountModel>(context, investAmountModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, InvestAmountModel item, List<Object> data) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                InvestAmountModel bean = item;
                TextView ck_select = (TextView) baseViewHolder.findViewById(com.garvetra.app_brand.R.id.ck_select);
                // The first row gets the "以下" suffix and the last row the "以上" suffix. For example,
                // range "10" shows "10万元以下" first, "10万元以上" last and "10万元" in between. With a
                // single item, row 0 is treated as the first row.
                if (position == 0) {
                    ck_select.setText(String.format("%s万元以下", bean.getRange()));
                } else if (position == investAmountModels.size() - 1) {
                    ck_select.setText(String.format("%s万元以上", bean.getRange()));
                } else {
                    ck_select.setText(String.format("%s万元", bean.getRange()));
                }
                // The label is read after it is set, so the callback gets the full text, for
                // example "10万元以下" for the first row.
                String string = ck_select.getText().toString();
                baseViewHolder.itemView.setOnClickListener((v -> {
                    if (callback1 != null) {
                        callback1.callback(bean, string);
                    }
                    dismiss();
                }));
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row inflates item_select_money, which must contain the ck_select view used
                // above.
                return new BaseViewHolder(inflateItemView(com.garvetra.app_brand.R.layout.item_select_money, parent));
            }
        };
        // Single-choice mode is set on the adapter, but a tap dismisses the popup right away.
        baseRecyclerViewAdapter.setChoiceMode(BaseRecyclerViewAdapter.CHOICE_MODE_SINGLE);
        recyclerView.setAdapter(baseRecyclerViewAdapter);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_money;
    }
}
