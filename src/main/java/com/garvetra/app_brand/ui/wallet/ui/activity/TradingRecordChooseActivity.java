/*
 * Filter form for trading records: transaction type, start and end date, and order number. Type
 * names come from BaseEnumManager.PayType into a one-column options picker. The date views use a
 * time picker that writes the date as text. On confirm, the displayed texts become a
 * TradingRecordListDTO. That DTO goes under "data" to TradingRecordChooseListActivity.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.wallet.bean.param.TradingRecordListDTO;
import com.garvetra.app_brand.ui.wallet.ui.vh.TradingRecordChooseVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

import function.utils.DateUtils;
import function.widget.pickerview.builder.OptionsPickerBuilder;
import function.widget.pickerview.builder.TimePickerBuilder;
import function.widget.pickerview.listener.OnOptionsSelectChangeListener;
import function.widget.pickerview.listener.OnOptionsSelectListener;
import function.widget.pickerview.view.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class TradingRecordChooseActivity extends BaseActivity<TradingRecordChooseVH> {


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录筛选");

        // List order sets the picker index: index 0 is 充值, and index 5 is 直播场次收益.
        list.add(BaseEnumManager.PayType.充值.name());
        list.add(BaseEnumManager.PayType.购买商品.name());
        list.add(BaseEnumManager.PayType.购买礼物币.name());
        list.add(BaseEnumManager.PayType.提现.name());
        list.add(BaseEnumManager.PayType.提现失败退款.name());
        list.add(BaseEnumManager.PayType.直播场次收益.name());
        list.add(BaseEnumManager.PayType.佣金收益.name());
        list.add(BaseEnumManager.PayType.带货收益.name());
        list.add(BaseEnumManager.PayType.商品退款.name());
        list.add(BaseEnumManager.PayType.推广礼包收益.name());
        list.add(BaseEnumManager.PayType.售出商品.name());
        list.add(BaseEnumManager.PayType.核销本地生活券.name());

    }

    /**
     * Built once in initEvents and reused each time the type view is tapped.
     */
    OptionsPickerView mEducationPickView;
    private List<String> list=new ArrayList<>();
    private void initEducationPicker() {
        // The builder also preselects options (5, 1); in the one-column list above, index 5 is
        // 直播场次收益.
        mEducationPickView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list.get(options1);
                // Only the first-column index is used, and it maps straight into list; for
                // example, 2 shows 购买礼物币.
                mVH.tv_type.setText(tx);
            }
        }).setTitleText("交易类型").setTitleSize(17).setContentTextSize(18)
                .setDividerColor(Color.LTGRAY).setSelectOptions(5, 1)
                .setCancelColor(getResources().getColor(R.color.color_666)).setSubmitColor(getResources().getColor(R.color.color_ff6582))
                .isRestoreItem(true).isCenterLabel(false).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        mEducationPickView.setPicker(list);//一级选择器
    }

    @Override
    protected void initEvents() {
        initEducationPicker();
        // Shows the picker built just above; it must exist before the first tap.
        mVH.tv_type.setOnClickListener(v -> {
            mEducationPickView.show();
        });
        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(mVH.tv_start_time);
            }
        });
        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(mVH.tv_end_time);
            }
        });
        mVH.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clearing is left to the view holder's clean method.
                mVH.clean();
            }
        });
        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                TradingRecordListDTO dto=new TradingRecordListDTO();
                // "请选择" is the placeholder text, so an untouched date becomes null rather than
                // that text.
                dto.setStartTime("请选择".equals(mVH.tv_start_time.getText().toString())?null:mVH.tv_start_time.getText().toString());
                dto.setEndTime("请选择".equals(mVH.tv_end_time.getText().toString())?null:mVH.tv_end_time.getText().toString());
                String type=mVH.tv_type.getText().toString();
                // Both tradeCode and tradeType are derived from the displayed type name.
                dto.setTradeCode(BaseEnumManager.PayType.getType(type));
                // The order number is sent as typed, so an empty field gives an empty string, not
                // null.
                dto.setOrderNo(mVH.et_num.getText().toString());
                dto.setTradeType(BaseEnumManager.PayType.getTradeType(type));
                bundle.putSerializable("data",dto);
                IStartActivity(bundle,TradingRecordChooseListActivity.class);
            }
        });

    }


    private void selectTime(TextView view) {
        TimePickerBuilder timePickerView = new TimePickerBuilder(this, (date, v) -> {
            // The chosen date is written as eight digits, year, month and day, with no separators.
            view.setText(DateUtils.getTDate(date, "yyyyMMdd"));
        }).isDialog(false);
        // The hour and minute columns are shown, but the "yyyyMMdd" text keeps only the date part.
        timePickerView.setType(new boolean[]{true, true, true, true, true, false});
        timePickerView.build().show();

    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_trading_record_choose;
    }
}
