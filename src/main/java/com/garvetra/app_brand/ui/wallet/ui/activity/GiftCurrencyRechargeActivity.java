/*
 * Shows gift-coin recharge packages from the server in a three-column grid, lets the user pick one
 * package and a payment method, then posts a recharge request. initDatas starts two independent
 * requests. The package list request preselects the first entry. The user profile request is kept
 * in userModel and saved to app preferences. The selected package lives in mDictGiftCoinVO and in
 * each item's choose flag, and both the list load and a cell tap copy its amount, gift id and
 * total into the shared mDto. The pay-method radios only set mDto's pay type, and the confirm
 * button checks the selection and binding state before doRecharge sends mDto.
 */
package com.garvetra.app_brand.ui.wallet.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.set.alipay.UpdateAliPayActivity;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.garvetra.app_brand.ui.wallet.bean.param.GiftCurrencyRechargeDTO;
import com.garvetra.app_brand.ui.wallet.bean.vo.DictGiftCoinVO;
import com.garvetra.app_brand.ui.wallet.ui.vh.GiftCurrencyRechargeVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.MoneyUtils;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseActivity;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.widget.ILinearLayout;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.request.IRequest;

import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值礼物币
 */
public class GiftCurrencyRechargeActivity extends BaseActivity<GiftCurrencyRechargeVH> {

    /**
     * Request body filled step by step across handlers: created in initDatas, updated by selection
     * and pay-method clicks, and sent wrapped in a BaseDTO by doRecharge.
     */
    private GiftCurrencyRechargeDTO mDto;
    private CommonAdapter<DictGiftCoinVO> mAdapter;
    /**
     * Backing list handed to the adapter; it is refilled in place so the adapter keeps pointing at
     * the same instance.
     */
    private List<DictGiftCoinVO> mData = new ArrayList<>();
    /**
     * Currently selected package. It stays null until the list loads with at least one entry, and
     * the confirm button refuses to submit while it is null.
     */
    private DictGiftCoinVO mDictGiftCoinVO;
    /**
     * Null until the profile request succeeds; while null, the binding prompts on confirm are
     * skipped.
     */
    private UserModel userModel;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_gift_currency_recharge;
    }

    @Override
    protected void initDatas() {
        setTitle("充值礼物币");
        mDto = new GiftCurrencyRechargeDTO();
        //加载列表
        doLoadGiftCurrencyList();
        //加载支付宝和微信信息
        doLoadUserInfo();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.rv_list.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new CommonAdapter<DictGiftCoinVO>(R.layout.activity_gift_currency_recharge_item, mData) {
            @Override
            protected void convert(BaseViewHolder holder, DictGiftCoinVO item) {
                ILinearLayout ll_root = holder.getView(R.id.ll_root);
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_name = holder.getView(R.id.tv_name);
                // The item's choose flag drives both the selected background and the
                // white-versus-pink text colour, so a refresh is enough to redraw selection.
                ll_root.selectedState(item.isChoose());
                tv_title.setTextColor(item.isChoose() ? Color.parseColor("#FFFFFF") : Color.parseColor("#FF6582"));
                tv_name.setTextColor(item.isChoose() ? Color.parseColor("#FFFFFF") : Color.parseColor("#FF6582"));
                tv_title.setText(MoneyUtils.getDoubleInt(item.getTotalAmount()) + "礼物币");
                // A bonus of 10 appends "送10币" after the price; a bonus of zero or less appends
                // nothing.
                tv_name.setText(MoneyUtils.getDoubleMoneyRoundDown(item.getAmount()) + (item.getGiveAmount() <= 0 ? ("") : ("送" + item.getGiveAmount() + "币")));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unflagging the previous choice keeps at most one item chosen; the full
                        // refresh then redraws both the old and the new cell.
                        if (mDictGiftCoinVO != null) {
                            mDictGiftCoinVO.setChoose(false);
                        }
                        mDictGiftCoinVO = item;
                        item.setChoose(true);
                        mAdapter.notifyDataSetChanged();
                        mVH.tv_sure.setText("确认充值" + MoneyUtils.getDoubleMoneyRoundDown(mDictGiftCoinVO.getAmount()));
                        // Same three fields the list loader sets for the preselected entry, so
                        // mDto always matches the highlighted package.
                        mDto.setAmount(mDictGiftCoinVO.getAmount());
                        mDto.setGiftId(mDictGiftCoinVO.getGiftId());
                        mDto.setNum(mDictGiftCoinVO.getTotalAmount());
                    }
                });
            }
        };
        mVH.rv_list.setAdapter(mAdapter);
        // The package list is not paged, so automatic and manual load-more are both off.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        mVH.radio_wxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radios only record the pay type; nothing is sent until the confirm button.
                mDto.setPayType(BaseEnumManager.GiftCurrencyPayType.微信.type);
            }
        });
        mVH.radio_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDto.setPayType(BaseEnumManager.GiftCurrencyPayType.支付宝.type);
            }
        });
        mVH.radio_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDto.setPayType(BaseEnumManager.GiftCurrencyPayType.余额.type);
            }
        });
        mVH.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDictGiftCoinVO == null) {
                    IShowToast("请选择充值金额");
                    return;
                }
                // Alipay chosen, profile loaded and not bound: the two-button prompt's confirm
                // opens UpdateAliPayActivity, and the recharge is abandoned for this tap.
                if (mDto.getPayType() == BaseEnumManager.GiftCurrencyPayType.支付宝.type && userModel != null && userModel.getAliBind() == 0) {
                    new HintTwoBtnDialog.Builder(mContext)
                            .okContent("是")
                            .cancleContent("否")
                            .content("请绑定支付宝")
                            .callback(new Callback() {
                                @Override
                                public void ok(Object data) {
                                    IntentHelper.startActivity(GiftCurrencyRechargeActivity.this, UpdateAliPayActivity.class);
                                }
                            })
                            .build();
                    return;
                }
                // The WeChat branch shows a prompt whose confirm only toasts, and it also returns
                // without recharging.
                if (mDto.getPayType() == BaseEnumManager.GiftCurrencyPayType.微信.type && userModel != null && userModel.getAliBind() == 0) {
                    new HintTwoBtnDialog.Builder(mContext)
                            .okContent("是")
                            .cancleContent("否")
                            .content("请绑定微信")
                            .callback(new Callback() {
                                @Override
                                public void ok(Object data) {
                                    IShowToast("请绑定微信");
                                }
                            })
                            .build();
                    return;
                }
                // Reached only with a package selected and no binding prompt shown.
                doRecharge();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void doLoadGiftCurrencyList() {
        IRequest.post(mContext, ApiConstants.我的礼物币列表.getUrl())
                .loading(false)
                .execute(new AbstractResponse<RSBaseList<DictGiftCoinVO>>() {
                    @Override
                    public void onSuccess(RSBaseList<DictGiftCoinVO> baseArrayRsp) {
                        // On a non-empty result the first package is preselected and mDto filled,
                        // so confirm works without a tap. An empty list leaves the selection null,
                        // and a failed response shows the server message.
                        if (baseArrayRsp.isSuccess()) {
                            if (baseArrayRsp.getData() != null && baseArrayRsp.getData().size() > 0) {
                                baseArrayRsp.getData().get(0).setChoose(true);
                                mDictGiftCoinVO = baseArrayRsp.getData().get(0);
                                mData.clear();
                                mData.addAll(baseArrayRsp.getData());
                                mAdapter.notifyDataSetChanged();
                                mVH.tv_sure.setText("确认充值" + MoneyUtils.getDoubleMoneyRoundDown(mDictGiftCoinVO.getAmount()));
                                mDto.setAmount(mDictGiftCoinVO.getAmount());
                                mDto.setGiftId(mDictGiftCoinVO.getGiftId());
                                mDto.setNum(mDictGiftCoinVO.getTotalAmount());
                            }
                        } else
                            IShowToast(baseArrayRsp.getMsg());
                    }
                });
    }

    private void doRecharge() {
        // The result is only toasted; the list, selection and mDto are left unchanged, so confirm
        // can be pressed again.
        IRequest.post(mContext, ApiConstants.我的礼物币充值.getUrl(), new BaseDTO(mDto))
                .loading(false)
                .execute(new AbstractResponse<RSBase>() {
                    @Override
                    public void onSuccess(RSBase baseArrayRsp) {
                        if (baseArrayRsp.isSuccess())
                            IShowToast("充值成功");
                        else
                            IShowToast(baseArrayRsp.getMsg());
                    }
                });
    }

    private void doLoadUserInfo() {
        UserApi userApi = new UserApi(this, api -> {
            // Only a response that passes filterError is parsed, cached in the field and
            // persisted; otherwise userModel keeps its previous value.
            if (ApiHelper.filterError(api)) {
                UserModel resp = JSONUtils.getObject(api.responseData, UserModel.class);
                userModel = resp;
                AppContext.getInstance().getAppPref().saveUserInfo(resp);
            }
        });
        userApi.getUserData(false);
    }
}
