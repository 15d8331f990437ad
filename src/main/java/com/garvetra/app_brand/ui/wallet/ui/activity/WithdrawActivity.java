/*
 * Screen for requesting a withdrawal from the wallet. When it starts, it fetches the withdrawal
 * fee rate and reads the cached user profile, and it reloads that profile from the server on every
 * resume. Typing an amount updates a fee and net-amount preview. Picking a method in a popup fills
 * the shared WithdrawDTO with the type and, for bank cards, the chosen card. The confirm button
 * checks the amount and the method's binding before posting that DTO.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.popup.SelectFunctionPop;
import com.garvetra.app_brand.ui.bank.bean.param.WithdrawDTO;
import com.garvetra.app_brand.ui.bank.bean.vo.BankCardListVO;
import com.garvetra.app_brand.ui.bank.ui.activity.BankCardListActivity;
import com.garvetra.app_brand.ui.brand.model.FunctionModel;
import com.garvetra.app_brand.ui.set.alipay.UpdateAliPayActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.ui.wallet.bean.vo.LisSingleConfigVO;
import com.garvetra.app_brand.ui.wallet.ui.vh.WithdrawVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.yuanshenbin.basic.AvoidOnResult.AvoidOnResult;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

public class WithdrawActivity extends BaseActivity<WithdrawVH> {
    /**
     * Collects the amount, withdrawal type, bank id and fee as the user interacts, and doSubmit
     * posts it unchanged.
     */
    WithdrawDTO mDto;
    private ArrayList<FunctionModel> mModels=new ArrayList<>();
    /**
     * Stays null until the rate request succeeds, and while it is null the fee preview stays
     * blank.
     */
    private LisSingleConfigVO mLisSingleConfigVO;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initDatas() {
        setTitle("申请提现");
        mDto = new WithdrawDTO();
        getDictDatacolt();
        // Cached profile that the submit checks and updatePayLayout use until doLoadUserInfo
        // replaces it with fresh data.
        userInfo = AppContext.getInstance().getAppPref().getUserInfo();
    }

    @Override
    protected void initEvents() {
        mVH.et_inputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The preview needs a positive amount and a loaded rate. For example, a rate of
                // 0.25 and an input of 100 give a fee of 25.0 and a net amount of 75.0.
                if (editable != null && Utils.strToDouble(editable.toString()) > 0 && mLisSingleConfigVO != null) {
                    mDto.setWithdrawCharge(mLisSingleConfigVO.getDictDatacol() * Utils.strToDouble(editable.toString()));
                    mVH.txt_service_charge.setText("手续费:" + mDto.getWithdrawCharge() + "元,  实际到账:"
                            + (Utils.strToDouble(editable.toString()) - mDto.getWithdrawCharge()) + "元");
                } else mVH.txt_service_charge.setText("");
            }
        });

        mVH.iv_wx_authorization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order: non-empty and positive, at least 10, then a multiple of
                // 10. For example, 10 and 30 pass, while 25 fails the modulo check because 25 % 10
                // = 5.
                if (Utils.isEmpty(mVH.et_inputMoney.getText().toString()) || Utils.strToDouble(mVH.et_inputMoney.getText().toString()) <= 0) {
                    IShowToast("请输入金额");
                    return;
                }
                if (Utils.strToDouble(mVH.et_inputMoney.getText().toString()) < 10) {
                    IShowToast("提现金额必须大于10");
                    return;
                }
                if (Utils.strToDouble(mVH.et_inputMoney.getText().toString()) % 10 != 0) {
                    IShowToast("提现金额必须是10倍数");
                    return;
                }
                // The amount is stored before the method checks, so mDto always carries the latest
                // valid amount even when a later check stops the submit.
                mDto.setAmount(Utils.strToDouble(mVH.et_inputMoney.getText().toString()));
                // withdrawType is empty until a method has been picked in the popup.
                if (Utils.isEmpty(mDto.getWithdrawType())) {
                    IShowToast("请选择提现方式");
                    return;
                }
                // A bank withdrawal needs a card chosen through layout_select_card, which sets
                // bankId.
                if (mDto.getWithdrawType().equals(BaseEnumManager.RechargeType.银行卡.type) && Utils.isEmpty(mDto.getBankId())) {
                    IShowToast("请选择银行卡");
                    return;
                }
                // WeChat is treated as bound only when the profile has a non-empty wxKey.
                if (mDto.getWithdrawType().equals(BaseEnumManager.RechargeType.微信.type) && (userInfo == null || Utils.isEmpty(userInfo.getWxKey()))) {
                    IShowToast("请先绑定微信");
                    return;
                }
                // Alipay counts as unbound when aliBind is 0, and a null profile also blocks the
                // submit.
                if (mDto.getWithdrawType().equals(BaseEnumManager.RechargeType.支付宝.type) && (userInfo == null || userInfo.getAliBind() == 0)) {
                    IShowToast("请先绑定支付宝");
                    return;
                }
                doSubmit();
            }
        });
        mVH.bt_bind_alipay.setOnClickListener(view -> {
            IntentHelper.startActivity(this, UpdateAliPayActivity.class);
        });

        mVH.layout_select_card.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, BankCardListActivity.class);
            intent.putExtra("isChoose",true);
            // Opens the card list in choose mode and handles its result in this callback.
            new AvoidOnResult(mContext).startForResult(intent, new AvoidOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(requestCode, resultCode, data);
                    // A result with no "data" extra, such as a backed-out list, leaves the earlier
                    // card and bankId as they were.
                    if (data != null && data.getSerializableExtra("data") != null) {
                        BankCardListVO bankCard = (BankCardListVO) data.getSerializableExtra("data");
                        mVH.iv_bank_image.setVisibility(View.VISIBLE);
                        mVH.txt_bank_name.setVisibility(View.VISIBLE);
                        mVH.txt_bank_info.setVisibility(View.VISIBLE);
                        ImageLoader.loadImage(mContext, mVH.iv_bank_image, bankCard.getIcon());
                        mVH.txt_bank_name.setText(bankCard.getName());
                        if (!Utils.isEmpty(bankCard.getBankNo())) {
                            // show only the last four digits of the card number
                            if (bankCard.getBankNo().length() > 4) {
                                // For example, the card number "6222021234" shows as its last four
                                // characters, "1234".
                                mVH.txt_bank_info.setText("尾号" + bankCard.getBankNo().substring(bankCard.getBankNo().length() - 4, bankCard.getBankNo().length()));
                            } else {
                                mVH.txt_bank_info.setText("尾号" + bankCard.getBankNo());
                            }
                        }
                        // This bankId is cleared again if the user switches to Alipay or WeChat.
                        mDto.setBankId(bankCard.getBankId());
                    }
                }
            });
        });

        mVH.rl_withdraw_way.setOnClickListener(view -> {
            selectWithdrawWay();
        });
        mVH.layout_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 提交提现申请
     */
    private void doSubmit() {
        // Posts mDto with a loading dialog. On success it opens the success screen and finishes,
        // so Back does not return to this form; a failed result only shows the server message.
        IRequest.post(mContext, ApiConstants.提现.getUrl(), mDto).loading(true).execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase result) {
                if (result.isSuccess()) {
                    IShowToast("提现成功");
                    IStartActivity(WithDrawSuccessActivity.class);
                    finish();
                } else IShowToast(result.getMsg());
            }
        });
    }

    /**
     * 选择提现方式
     */
    private void selectWithdrawWay() {
        ArrayList<FunctionModel> list = new ArrayList<>();
        // The bank card option is offered only when the app type is USER; Alipay and WeChat are
        // always listed.
        if (AppManager.getInstance().getAppType()==BaseEnumManager.AppType.USER.type)
            list.add(new FunctionModel(R.mipmap.icon_bank,"银行卡"));
        list.add(new FunctionModel(R.mipmap.icon_alipay,"支付宝"));
        list.add(new FunctionModel(R.mipmap.ic_wechat_pay,"微    信"));
        // The popup hands back the chosen FunctionModel, which then drives the layout and the DTO.
        SelectFunctionPop pop = new SelectFunctionPop(this, list, new ICallback1<FunctionModel>() {
            @Override
            public void callback(FunctionModel model) {
                updatePayLayout(model);
            }
        });
        new XPopup.Builder(this).asCustom(pop).show();
    }

    /**
     * 更新布局
     *
     * @param model
     */
    private void updatePayLayout(FunctionModel model) {
        // Hides every method-specific view first, so only the section for the new choice is shown
        // afterwards.
        mVH.layout_alipay.setVisibility(View.GONE);
        mVH.layout_wechat.setVisibility(View.GONE);
        mVH.layout_select_card.setVisibility(View.GONE);
        mVH.bt_bind_alipay.setVisibility(View.GONE);
        String name = model.getName();
        mVH.iv_bank_image.setVisibility(View.GONE);
        mVH.txt_bank_name.setVisibility(View.GONE);
        mVH.txt_bank_info.setVisibility(View.GONE);
        // The choice is matched by its label text, so these strings must match the labels built in
        // selectWithdrawWay. Any label other than the bank and Alipay ones, including the spaced
        // WeChat label, falls to the WeChat branch.
        if (name.equals("银行卡")){
            mDto.setWithdrawType(BaseEnumManager.RechargeType.银行卡.type);
            mVH.layout_select_card.setVisibility(View.VISIBLE);
        }else if (name.equals("支付宝")){
            mDto.setWithdrawType(BaseEnumManager.RechargeType.支付宝.type);
            // Clears any card picked earlier so that a non-bank withdrawal does not send a stale
            // bankId.
            mDto.setBankId(null);
            // A bound Alipay account shows its account and real name; otherwise the bind button is
            // shown.
            if (userInfo!=null && userInfo.getAliBind()==1){
                mVH.txt_aliPay_account.setText(Utils.noNull(userInfo.getAliAccount()));
                mVH.txt_alipay_name.setText(Utils.noNull(userInfo.getAliRealName()));
                mVH.layout_alipay.setVisibility(View.VISIBLE);
                mVH.bt_bind_alipay.setVisibility(View.GONE);
            }else{
                mVH.layout_alipay.setVisibility(View.GONE);
                mVH.bt_bind_alipay.setVisibility(View.VISIBLE);
            }
        }else{
            mDto.setWithdrawType(BaseEnumManager.RechargeType.微信.type);
            mDto.setBankId(null);
            // The WeChat section is shown only while no wxKey is bound.
            if (userInfo!=null &&!Utils.isEmpty(userInfo.getWxKey())){
                mVH.layout_wechat.setVisibility(View.GONE);
            }else{
                mVH.layout_wechat.setVisibility(View.VISIBLE);
            }
        }

        // The header shows the chosen method's label and icon.
        mVH.txt_platform_name.setText(model.getName());
        mVH.iv_platform_image.setImageResource(model.getImage());
    }

    /**
     * 获取提现的利率
     */
    private void getDictDatacolt() {
        // Loads the fee rate without a loading dialog. On failure it shows the server message and
        // leaves the rate null, so the preview stays empty.
        IRequest.get(mContext, ApiConstants.查询提现比例.getUrl()).loading(false).execute(new AbstractResponse<RSBase<LisSingleConfigVO>>() {
            @Override
            public void onSuccess(RSBase<LisSingleConfigVO> result) {
                if (result.isSuccess()) {
                    mLisSingleConfigVO = result.getData();
                } else
                    IShowToast(result.getMsg());
            }
        });
    }

    private UserModel userInfo;
    /**
     * Refreshes userInfo from the server and writes it back to preferences, but only when
     * ApiHelper.filterError accepts the response.
     */
    private void doLoadUserInfo() {
        new UserApi(this, baseApi -> {
            if (ApiHelper.filterError(baseApi)) {
                // Replaces the profile field that the submit checks read, so binding status
                // refreshed here takes effect on the next confirm tap.
                userInfo = JSONUtils.getObject(baseApi.responseData, UserModel.class);
                AppContext.getInstance().getAppPref().saveUserInfo(userInfo);
            }
        }).getUserData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, for example after returning from the Alipay binding screen. The
        // method section itself is redrawn only when updatePayLayout runs again.
        doLoadUserInfo();

    }

    @Override
    protected int initLayoutId() {
        // The layout resource whose views WithdrawVH exposes as mVH.
        return R.layout.activity_withdraw_layout;
    }
}
