/*
 * Collects the terms for joining a gift pack and posts them as an ApplyJoinDTO. The gift id comes
 * from the incoming bundle. The total field is recomputed as unit price times free-gift count
 * whenever either input changes. The submit button checks four fields in order, copies the values
 * into the DTO and sends it. A successful reply closes the screen.
 */
package com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.bean.param.ApplyJoinDTO;
import com.garvetra.app_brand.ui.shop.goodsDiscountCoupon.vh.ApplyJoinVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

/**
 * 描述: 申请加入大礼包
 */
public class ApplyJoinActivity extends BaseActivity<ApplyJoinVH> {

    /**
     * One DTO instance is reused for every submit. The gift id is set once, and the other fields
     * are overwritten on each valid tap.
     */
    private ApplyJoinDTO mDto = new ApplyJoinDTO();
    private String query_id;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle savedInstanceState) {
        super.initIntentExtras(savedInstanceState);
        // initDatas copies this id into the DTO, so it has to be read before that call.
        query_id = savedInstanceState.getString("id");
    }

    @Override
    protected void initDatas() {
        setTitle("申请加入大礼包");
        mDto.setGiftId(query_id);

    }

    @Override
    protected void initEvents() {
        // Recomputes the total only when both unit price and count are non-empty. Clearing either
        // one leaves the last total in place.
        mVH.et_univalence.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utils.isEmpty(s.toString()) &&
                        !Utils.isEmpty(mVH.et_send.getText().toString())) {
                    // For example, count 4 and unit price 12.5 give the text "50.0", because the
                    // double product is concatenated onto an empty string.
                    mVH.et_all.setText("" + Utils.strToDouble(mVH.et_send.getText().toString())
                            * Utils.strToDouble(s.toString()));
                }
            }
        });
        // This mirrors the unit-price watcher, so the total stays current whichever field is
        // edited last.
        mVH.et_send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utils.isEmpty(s.toString()) &&
                        !Utils.isEmpty(mVH.et_univalence.getText().toString())) {
                    mVH.et_all.setText("" + Utils.strToDouble(mVH.et_univalence.getText().toString())
                            * Utils.strToDouble(s.toString()));
                }
            }
        });
        mVH.tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: free gift, unit price, count, conditions. The first
                // empty field stops the submit with its own toast. The total field is not checked.
                if (Utils.isEmpty(mVH.et_can_send.getText().toString())) {
                    IShowToast("请输入可免费赠送");
                } else if (Utils.isEmpty(mVH.et_univalence.getText().toString())) {
                    IShowToast("请输入单价");
                } else if (Utils.isEmpty(mVH.et_send.getText().toString())) {
                    IShowToast("请输入免费赠送次数");
                } else if (Utils.isEmpty(mVH.et_msg.getText().toString())) {
                    IShowToast("请输入使用条件");
                } else {
                    mDto.setConditions(mVH.et_msg.getText().toString());
                    mDto.setGaveGift(mVH.et_can_send.getText().toString());
                    // Count, price and total are parsed from the field text at submit time. The
                    // total therefore reflects whatever et_all shows, including a manual edit.
                    mDto.setGaveNum(Utils.strToInt(mVH.et_send.getText().toString()));
                    mDto.setPrice(Utils.strToDouble(mVH.et_univalence.getText().toString()));
                    mDto.setTotalPrice(Utils.strToDouble(mVH.et_all.getText().toString()));
                    doSubmit();
                }
            }
        });
    }

    private void doSubmit() {
        IRequest.post(mContext, ApiConstants.申请商圈礼包.getUrl(), new BaseDTO(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase result) {
                        // A reply that is not successful shows its own message and keeps the
                        // screen open, so the user can edit and resubmit.
                        if (result.isSuccess()) {
                            IShowToast("申请成功");
                            finish();
                        } else {
                            IShowToast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_apply_join;
    }
}
