/*
 * Shows a pull-to-refresh list of deal records built on RefreshActivity, with a title-bar action
 * that opens the filter screen. loadListData builds the row data and hands it to setListData. The
 * base class then creates rows through getViewHolder and fills each one through BindViewHolder.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.ui.brand.mine.wallet.model.DealModel;
import com.garvetra.app_brand.ui.brand.mine.wallet.viewholder.DealHistoryViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * description ：交易历史
 */
public class DealHistoryActivity extends RefreshActivity {
	@Override
	public void loadListData() {
		// Each call builds a new list of five blank DealModel entries, with i running from 0 to 4,
		// and passes the whole list to setListData.
		ArrayList<DealModel> list = new ArrayList<>();
		for (int i = 0; i<5;i++){
			list.add(new DealModel());
		}
		setListData(list);
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder getViewHolder(int viewType) {
		// viewType is ignored, so every row is a DealHistoryViewHolder inflated from
		// item_deal_layout.
		return new DealHistoryViewHolder(inflateContentView(R.layout.item_deal_layout));
	}

	@Override
	protected int getSpacingInPixels() {
		// The gap between rows is the dp_1 dimension, converted to whole pixels for the current
		// screen density.
		return getResources().getDimensionPixelSize(R.dimen.dp_1);
	}

	/**
	 * Both casts hold only because getViewHolder always returns DealHistoryViewHolder and
	 * loadListData supplies only DealModel objects.
	 */
	@Override
	public void BindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, int viewType, Object data) {
		((DealHistoryViewHolder) viewHolder).updateUI(this,(DealModel) data);
	}


	@Override
	protected void setTitleBar() {
		// The right-hand text opens DealRecordFiltrateActivity through IntentHelper, and its
		// colour is resolved from color_ff6582.
		NavigationBar.getInstance(this).setTitle("交易记录")
				.setRightText("筛选")
				.setRightClickListener(v -> IntentHelper.startActivity(this, DealRecordFiltrateActivity.class))
				.setRightTextColor(ContextCompat.getColor(this, R.color.color_ff6582))
				.builder();
	}

	@Override
	protected void initData() {

	}
}
