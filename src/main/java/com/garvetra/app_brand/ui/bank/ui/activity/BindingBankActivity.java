/*
 * Screen for binding a bank card. It loads the bank list from the server, lets the user pick a
 * bank and a card type from list dialogs, sends an SMS code to the entered phone, and posts the
 * filled BindingBankDTO. The cardholder name and card number come from intent extras and seed mDto
 * in initDatas. The click callbacks then write bank code, type, phone and code into that same
 * object, and doSubmit checks them before sending.
 */
package com.garvetra.app_brand.ui.bank.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.bean.GetMessageCodeDTO;
import com.garvetra.app_brand.dialog.StringListSelectDialog;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.bank.bean.param.BindingBankDTO;
import com.garvetra.app_brand.ui.bank.bean.vo.BankCardTypeListVO;
import com.garvetra.app_brand.ui.bank.ui.vh.BindingBankVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.GetRequest;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.JudgeInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class BindingBankActivity extends BaseActivity<BindingBankVH> {

    /**
     * Intent extra keys read in initIntentExtras; the screen that starts this one must put the
     * holder name and card number under these keys.
     */
    public static final String RESULT_NAME = "name";
    public static final String RESULT_BANK_NO = "bankNo";
    private BindingBankDTO mDto;
    private StringListSelectDialog mDialog;
    private StringListSelectDialog mTypeDialog;
    private ArrayList<String> bankNameList = new ArrayList<>();
    /**
     * Maps each bank name shown in the dialog to its full entry, so a picked name can be turned
     * back into its sub code; with duplicate names the last entry loaded wins.
     */
    private HashMap<String, BankCardTypeListVO> map = new HashMap<>();
    private ArrayList<String> bankTypeList = new ArrayList<>();
    private String query_name;//    查询添加的银行卡所需字段
    private String query_bankNo;//    查询添加的银行卡所需字段(银行卡号)

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // A missing extra yields null, which initDatas then copies into mDto as is.
        query_name = getIntent().getStringExtra(RESULT_NAME);
        query_bankNo = getIntent().getStringExtra(RESULT_BANK_NO);
    }


    @Override
    protected void initDatas() {
        setTitle("添加银行卡");

        mDto = new BindingBankDTO();
        mDto.setBankNo(query_bankNo);
        mDto.setName(query_name);
        // The dialog shows the enum constant names, and the type callback matches the picked
        // string against these same names to find the numeric type.
        bankTypeList.add(BaseEnumManager.BankType.储蓄卡.name());
        bankTypeList.add(BaseEnumManager.BankType.信用卡.name());
        doLoadList();
    }

    @Override
    protected void initEvents() {
        mVH.addbank_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until doLoadList has filled the list, clicks on the bank label do nothing.
                if (bankNameList != null && bankNameList.size() > 0) {
                    // The dialog is created once from the builder with bankNameList; later clicks
                    // reuse it through show().
                    if (mDialog == null) {
                        mDialog = new StringListSelectDialog.Builder(mContext)
                                .setTitle("请选择银行")
                                .setData(bankNameList)
                                .setCallback(new Callback<String>() {
                                    @Override
                                    public void ok(String s) {
                                        // Only names present in map set the bank code, and the
                                        // label text changes together with it, so label and mDto
                                        // stay in step.
                                        if (map.containsKey(s)) {
                                            mDto.setBankCode(map.get(s).getSubCode());
                                            mVH.addbank_name.setText(s);
                                        }
                                    }
                                }).build();
                    } else {
                        mDialog.show();
                    }
                }
            }
        });

        mVH.addbank_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mTypeDialog == null) {
                    mTypeDialog = new StringListSelectDialog.Builder(mContext)
                            .setTitle("请选择银行卡类型")
                            .setData(bankTypeList)
                            .setCallback(new Callback<String>() {
                                @Override
                                public void ok(String s) {
                                    mVH.addbank_type.setText(s);
                                    // A string that matches neither name leaves the earlier type
                                    // in mDto.
                                    if (BaseEnumManager.BankType.储蓄卡.name().equals(s)) {
                                        mDto.setType(BaseEnumManager.BankType.储蓄卡.type);
                                    } else if (BaseEnumManager.BankType.信用卡.name().equals(s)) {
                                        mDto.setType(BaseEnumManager.BankType.信用卡.type);
                                    }
                                }
                            }).build();
                } else {
                    mTypeDialog.show();
                }
            }
        });

        //        获取验证码
        mVH.tv_getCode.setCountDownText("重新获取(", "s)")
                .setIntervalUnit(TimeUnit.SECONDS);
        mVH.tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is validated before a code is requested and only then stored in mDto,
                // so the submitted phone is the one a code was sent to, even if the field is
                // edited later.
                if (!JudgeInfoUtils.isMobilePhoneVerify(mVH.addbank_phone.getText().toString())) {
                    IShowToast("请输入正确的手机号");
                    mVH.addbank_phone.requestFocus();
                    return;
                }
                mDto.setPhone(mVH.addbank_phone.getText().toString());
                doMessageCode(mVH.addbank_phone.getText().toString());
            }
        });

        mVH.addbank_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_binding_bank;
    }


    /**
     * Fills bankNameList and map together from the server list. An empty or null list leaves both
     * as they were, and a failed response only shows its message.
     */
    private void doLoadList() {
        GetRequest request = IRequest.get(this, ApiConstants.获取银行卡列表.getUrl())
                .loading(true);
        request.execute(new AbstractResponse<RSBaseList<BankCardTypeListVO>>() {
            @Override
            public void onSuccess(RSBaseList<BankCardTypeListVO> response) {
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        map.clear();
                        bankNameList.clear();
                        for (BankCardTypeListVO item : response.getData()) {
                            bankNameList.add(item.getName());
                            map.put(item.getName(), item);
                        }
                    }
                } else {
                    IShowToast(response.getMsg());
                }
            }
        });
    }

    //获取消息验证码
    private void doMessageCode(String phone) {
        GetMessageCodeDTO param = new GetMessageCodeDTO();
        param.setPhone(phone);
        // The app type and the bound-bank message type are sent along with the phone, wrapped in
        // BaseDTO.
        param.setUserType(AppManager.getInstance().getAppType());
        param.setSmsType(BaseEnumManager.MessageType.BOUND_BAND.type);
        PostRequest request = IRequest.post(this, ApiConstants.发送验证码.getUrl(), new BaseDTO(param))
                .loading(true);
        request.execute(new AbstractResponse<RSBase>() {

            @Override
            public void onSuccess(RSBase response) {
                if (response.isSuccess()) {
                    // The reply can arrive after the screen is closed; this check keeps the
                    // countdown from starting on a destroyed view. The 60 is counted in seconds,
                    // per the interval unit set in initEvents.
                    if (isDestroyed()) return;
                    mVH.tv_getCode.startCountDown(60);
                    IShowToast("发送成功，注意接收");
                } else {
                    IShowToast(response.getMsg());
                }
            }
        });
    }

    /**
     * Checks run in the order bank, phone, code, type, and stop at the first missing one with a
     * toast. Phone is only non-empty after a code request whose number passed validation.
     */
    private void doSubmit() {
        if (Utils.isEmpty(mDto.getBankCode())) {
            IShowToast("请选择银行卡");
            return;
        }
        if (Utils.isEmpty(mDto.getPhone())) {
            IShowToast("请输入手机号");
            return;
        }
        if (Utils.isEmpty(mVH.addbank_code.getText().toString())) {
            IShowToast("请输入验证码");
            return;
        }
        // The code is copied into mDto before the type check, so it is stored even when submission
        // stops there.
        mDto.setCode(mVH.addbank_code.getText().toString());
        // A type of zero or below means no card type has been chosen yet.
        if (mDto.getType() <= 0) {
            IShowToast("请选择银行卡类型");
            return;
        }
        PostRequest request = IRequest.post(this, ApiConstants.绑定银行卡.getUrl(), new BaseDTO(mDto))
                .loading(true);
        request.execute(new AbstractResponse<RSBase>() {

            @Override
            public void onSuccess(RSBase response) {
                if (response.isSuccess()) {
                    IShowToast("绑定成功");
                    // On success the screen closes; on failure it stays open with the server
                    // message so the user can try again.
                    finish();
                } else {
                    IShowToast(response.getMsg());
                }
            }
        });
    }
}
