/*
 * Collects filters for gift-coin trade records and opens GiftCurrencyRecordChooseListActivity with
 * them in a bundle. The filters are trade type, start date, end date and order number. initDatas
 * fills the type names used by a selection dialog that is built on first use. The date fields use
 * a year-month-day picker that writes back into the tapped TextView. The confirm button reads
 * every TextView back into a GiftCurrencyRecordListDTO.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.ui.wallet.bean.param.GiftCurrencyRecordListDTO;
import com.garvetra.app_brand.ui.wallet.ui.vh.GiftCurrencyRecordChooseVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;

import function.utils.DateUtils;
import function.widget.pickerview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物币交易记录筛选
 */
public class GiftCurrencyRecordChooseActivity extends BaseActivity<GiftCurrencyRecordChooseVH> {

    private StringListSelectDialog mTypeDialog;
    /**
     * Names of two TradeType constants offered in the type dialog; the chosen name is later mapped
     * back to a code on confirm.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency_record_choose;
    }

    @Override
    protected void initDatas() {
        setTitle("交易记录筛选");
        list.add(BaseEnumManager.TradeType.充值.name());
        list.add(BaseEnumManager.TradeType.直播打赏.name());
    }

    @Override
    protected void initEvents() {
        //交易类型
        mVH.tv_type.setOnClickListener(v -> {
            // The dialog is created on the first tap and kept; later taps call show on the same
            // instance.
            if (mTypeDialog == null) {
                mTypeDialog = new StringListSelectDialog.Builder(mContext)
                        .setTitle("请选择交易类型")
                        .setData(list)
                        .setCallback(new Callback<String>() {
                            @Override
                            public void ok(String s) {
                                mVH.tv_type.setText(s);
                            }
                        })
                        .build();
            } else {
                mTypeDialog.show();
            }
        });
        //开始时间
        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(mVH.tv_start_time);
            }
        });
        //结束时间
        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTime(mVH.tv_end_time);
            }
        });
        //重置
        mVH.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVH.clean();
            }
        });
        //确定
        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                GiftCurrencyRecordListDTO giftCurrencyRecordListDTO = new GiftCurrencyRecordListDTO();
                // The placeholder "请选择" means no date was picked and becomes null; otherwise the
                // picker's yyyyMMdd text is sent as is.
                giftCurrencyRecordListDTO.setBeginTime("请选择".equals(mVH.tv_start_time.getText().toString()) ? null : mVH.tv_start_time.getText().toString());
                giftCurrencyRecordListDTO.setEndTime("请选择".equals(mVH.tv_end_time.getText().toString()) ? null : mVH.tv_end_time.getText().toString());
                // The displayed type name is turned back into a trade code through
                // TradeType.getType.
                giftCurrencyRecordListDTO.setTradeCode(BaseEnumManager.TradeType.getType(mVH.tv_type.getText().toString()));
                giftCurrencyRecordListDTO.setOrderNo(mVH.et_num.getText().toString());
                // The list screen receives the filters as a serializable extra under the key
                // "data".
                bundle.putSerializable("data", giftCurrencyRecordListDTO);
                IStartActivity(bundle, GiftCurrencyRecordChooseListActivity.class);
            }
        });
    }

    private void selectTime(TextView textview) {
        //选中事件回调
        TimePickerBuilder builder = new TimePickerBuilder(this,
                (date, v) -> textview.setText(DateUtils.getTDate(date, "yyyyMMdd"))).isDialog(true);
        // Only year, month and day columns are enabled; hour, minute and second are hidden,
        // matching the yyyyMMdd output.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.build().show();
    }
}
