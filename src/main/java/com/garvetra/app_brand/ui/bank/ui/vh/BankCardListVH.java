/*
 * View holder for the bank card list screen, exposing the add-bank row, the recycler view and the
 * swipe-to-load container around it.
 */
package com.garvetra.app_brand.ui.bank.ui.vh;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_brand.R;
import com.yuanshenbin.basic.base.BasicViewHolder;

public class BankCardListVH extends BasicViewHolder {
    public LinearLayout addbank;
    public RecyclerView swipe_target;
    public SwipeToLoadLayout swipe_to_load_layout;

    public BankCardListVH(ViewGroup mRoot) {
        super(mRoot);
        addbank = mRoot.findViewById(R.id.addbank);
        // SwipeToLoadLayout looks up its content view by the id swipe_target, so this id must stay
        // unchanged in the layout.
        swipe_target = mRoot.findViewById(R.id.swipe_target);
        swipe_to_load_layout = mRoot.findViewById(R.id.swipe_to_load_layout);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_card_list;
    }
}
