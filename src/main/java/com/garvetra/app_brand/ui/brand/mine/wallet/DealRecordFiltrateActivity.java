/*
 * Provides a filter form for deal records, with an order-number field, a type selector, start and
 * end time buttons, and reset and confirm texts. DealRecordFiltrateActivity_ViewBinding fills the
 * view fields from activity_deal_record and sends clicks on five of them to onClick. onClick then
 * opens an XPopup type picker or a date-time picker, and the picker writes its result back onto
 * the start or end button.
 */
package com.garvetra.app_brand.ui.brand.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.popup.SelectDealTypePop;

import function.base.activity.BaseActivity;
import function.utils.DateUtils;
import function.utils.navigationbar.NavigationBar;
import function.widget.pickerview.builder.TimePickerBuilder;

/**
 * description ：交易记录 筛选
 *
 */
public class DealRecordFiltrateActivity extends BaseActivity {

	/**
	 * These fields are set by DealRecordFiltrateActivity_ViewBinding. They are null before binding
	 * and again after unbind.
	 */
	@BindView(R.id.edt_order_number)
	EditText edtOrderNumber;
	@BindView(R.id.txt_deal_type)
	TextView txtDealType;
	@BindView(R.id.layout_select_type)
	RelativeLayout layoutSelectType;
	@BindView(R.id.bt_start_time)
	SuperButton btStartTime;
	@BindView(R.id.bt_end_time)
	SuperButton btEndTime;
	@BindView(R.id.txt_reset)
	TextView txtReset;
	@BindView(R.id.txt_sure)
	TextView txtSure;

	@Override
	protected int getLayoutId() {
		// This layout must contain every id bound below, or binding fails when a required view is
		// missing.
		return R.layout.activity_deal_record;
	}


	@Override
	protected void initView() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void setTitleBar() {
		NavigationBar.getInstance(this).setTitle("交易记录筛选")
				.builder();
	}

	@Override
	@OnClick({R.id.bt_end_time, R.id.layout_select_type, R.id.bt_start_time, R.id.txt_reset, R.id.txt_sure})
	public void onClick(View view) {
		// One handler serves all five bound views and picks its action by view id. Only the start
		// button passes isStart as true.
		switch (view.getId()) {
			case R.id.bt_end_time:
				selectTime(false);
				break;
			case R.id.bt_start_time:
				selectTime(true);

				break;
			case R.id.layout_select_type:
				selectType();
				break;
		}
	}

	private void selectType() {
		// The lambda receives the type chosen in SelectDealTypePop.
		SelectDealTypePop selectDealTypePop = new SelectDealTypePop(this,type->{

		});
		new XPopup.Builder(this).asCustom(selectDealTypePop).show();
	}

	private void selectTime(boolean isStart) {
		// isStart is captured from the caller, so the same callback writes the chosen date,
		// formatted as yyyy-MM-dd HH:mm, onto either the start or the end button.
		TimePickerBuilder dialog = new TimePickerBuilder(this, (date, v) ->
		{
			if(isStart)
			{
				btStartTime.setText(DateUtils.getTDate(date, "yyyy-MM-dd HH:mm"));
			}else {

				btEndTime.setText(DateUtils.getTDate(date, "yyyy-MM-dd HH:mm"));
			}
		}
		).isDialog(true);

		// Of the six column flags, the first five are on and the last is off.
		dialog.setType(new boolean[]{true, true, true, true, true, false});
		dialog.build().show();
	}
}
