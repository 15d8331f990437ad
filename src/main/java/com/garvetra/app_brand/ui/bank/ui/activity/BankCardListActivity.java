/*
 * Shows the user's bank cards as a paged list, loaded by POST with the current page number, with
 * pull-to-refresh and load-more. A long press offers unbinding behind two confirmation dialogs;
 * unbinding posts the card's bankId and reloads on success. When opened with isChoose true,
 * tapping a card returns it as a Serializable extra under DATA with RESULT_OK and closes the
 * screen. The add button refreshes user info, runs the pay check and asks for the pay password
 * before opening AddBankActivity. onResume reloads every time, so the list is refreshed on return
 * from adding a card.
 */
package com.garvetra.app_brand.ui.bank.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.helper.PayCheckHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.popup.PayPasswordPop;
import com.garvetra.app_brand.ui.bank.bean.param.RemoveBindCardDTO;
import com.garvetra.app_brand.ui.bank.bean.vo.BankCardListVO;
import com.garvetra.app_brand.ui.bank.ui.vh.BankCardListVH;
import com.garvetra.app_brand.ui.user.api.UserApi;
import com.garvetra.app_brand.ui.user.model.UserModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.vo.BottomListChooseModel;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.dialog.BottomListChooseDialog;
import com.wb.base.dialog.HintTwoBtnDialog;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.call.Callback;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.util.Utils;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 我的银行卡
 */
public class BankCardListActivity extends BaseListActivity<BankCardListVH, BankCardListVO> {
    /**
     * Set from the IS_CHOOSE extra, defaulting to false; when false, tapping a card does nothing.
     */
    private boolean isChoose;
    public static final String IS_CHOOSE = "isChoose";
    public static final String DATA = "data";

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle paramBundle) {
        super.initIntentExtras(paramBundle);
        isChoose = paramBundle.getBoolean(IS_CHOOSE,false);
    }

    @Override
    protected void initDatas() {
        setTitle("我的银行卡");
        // Assigns the inherited refresh-layout field to this screen's own layout.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<BankCardListVO>(R.layout.activity_bank_card_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardListVO model) {
                // Every row gets the same avatar and background images, whatever the card.
                ImageLoader.loadImage(mContext, helper.getView(R.id.iv_user_head), R.mipmap.ic_launcher);
                ImageLoader.loadImage(mContext, helper.getView(R.id.iv_bg), R.mipmap.bg_jsyh);
                // A type of 2 is labelled credit card; any other value, including null, is
                // labelled savings card.
                helper.setText(R.id.tv_type,model.getType()!=null&&model.getType()==2?"信用卡":"储蓄卡");
                helper.setText(R.id.name, Utils.noNull(model.getName()));
                helper.setText(R.id.tv_number, Utils.noNull(model.getBankNo()));

                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Cancel carries value "0" and unbind carries "1", with unbind listed
                        // first. Only a choice with value 1 opens the confirmation; cancel or a
                        // null choice does nothing.
                        ArrayList<BottomListChooseModel> list = new ArrayList<>();
                        BottomListChooseModel m0 = new BottomListChooseModel();
                        m0.setTitle("取消");
                        m0.setValue("0");
                        BottomListChooseModel m1 = new BottomListChooseModel();
                        m1.setTitle("解绑银行卡");
                        m1.setValue("1");
                        list.add(m1);
                        list.add(m0);
                        BottomListChooseDialog dialog = new BottomListChooseDialog(v.getContext());
                        dialog.setData(list);
                        dialog.setCallback(new Callback<BottomListChooseModel>() {
                            @Override
                            public void ok(BottomListChooseModel value) {
                                if(value != null && Utils.strToInt(value.getValue()) == 1) {
                                    // The ok callback of this second dialog sends the unbind
                                    // request for this row's bankId.
                                    new HintTwoBtnDialog.Builder(mContext)
                                            .okContent("是").cancleContent("否").content("确认要解绑银行卡么？")
                                            .callback(new Callback() {
                                                @Override
                                                public void ok(Object value) {
                                                    if(model != null) {
                                                        doUnBind(model.getBankId());
                                                    }
                                                }
                                            }).build();

                                }
                            }
                        });
                        dialog.show();
                        // Returning true consumes the long press, so the row's click listener is
                        // not also fired.
                        return true;
                    }
                });
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only in choose mode does a tap return the card to the caller.
                        if(isChoose) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(DATA,model);
                            ISetResult(Activity.RESULT_OK, bundle);
                            finish();
                        }
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        // Load-more requests the next page with loading mode 2, so a failure never shows the state
        // layout.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });

        mVH.addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getUserInfo();
            }
        });
    }

    /**
     * With loading 1, response-state errors replace the list with the state layout. Other values
     * only reach isLoading and setFill, and setFill also receives the number 10.
     */
    private void doLoadList(final int loading) {
        BaseListDTO baseParam = new BaseListDTO();
        baseParam.setPage(mPage);
        PostRequest request = IRequest.post(this, ApiConstants.我的银行卡.getUrl(), new BaseDTO(baseParam)).loading(isLoading(loading));
        request.execute(new AbstractResponse<RSBaseList<BankCardListVO>>() {
            @Override
            public void onSuccess(RSBaseList<BankCardListVO> data) {
                setFill(data, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // A network failure is reported to the base list class through setListLoadFail.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel e) {
                super.onResponseState(e);
                if (1 == loading)
                    setStateLayout(e);
            }
        });
    }

    private void doUnBind(String bankId) {
        RemoveBindCardDTO baseParam = new RemoveBindCardDTO();
        baseParam.setBankId(bankId);
        PostRequest request = IRequest.post(this, ApiConstants.解绑银行卡.getUrl(), new BaseDTO(baseParam)).loading(true);
        request.execute(new AbstractResponse<RSBase>() {
            @Override
            public void onSuccess(RSBase data) {
                // The server's success flag decides the outcome: on success the list is reloaded,
                // otherwise the server's message is shown.
                if(data.isSuccess()) {
                    IShowToast("解绑成功");
                    onReload();
                } else {
                    IShowToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Uses mode 1 when the list is empty, so errors can show the state layout. Otherwise it
        // uses mode 2, which never calls setStateLayout.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well as on every return to the screen, such as after the
        // add-card flow.
        onReload();
    }

    private void getUserInfo(){
        // Saves the refreshed user info before the pay check runs. If filterError rejects the
        // response, no pay check or popup follows.
        UserApi userApi = new UserApi(this, api -> {
            if(ApiHelper.filterError(api)){
                UserModel userInfo = JSONUtils.getObject(api.responseData, UserModel.class);
                AppContext.getInstance().getAppPref().saveUserInfo(userInfo);
                PayCheckHelper.getInstance().checkPayInfo(mContext, ()->{
                    showInputPayPassword();
                });
            }
        });
        userApi.getUserData(false);
    }

    private void showInputPayPassword() {

        // Once the password popup reports a password, AddBankActivity is opened from this screen.
        new XPopup.Builder(this)
                .asCustom(new PayPasswordPop(this, password ->
                        IntentHelper.startActivity(BankCardListActivity.this,AddBankActivity.class)
                )).show();
    }
}
