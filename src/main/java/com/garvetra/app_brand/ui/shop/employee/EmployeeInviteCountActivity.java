/*
 * Lists the people an employee invited, with the invite count shown above the list. initDatas
 * reads the staff ID from the "keyword" extra, closes the screen if it is empty, and otherwise
 * starts the first load through onReload. doLoadList posts the page and staff ID, then copies the
 * nested user list together with the response's code, message and success flag into an RSBaseList
 * so the shared setFill paging logic can take it with a page size of 10. Load-more fetches in mode
 * 2 and pull-to-refresh goes back to onReload.
 */
package com.garvetra.app_brand.ui.shop.employee;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.constant.ApiConstants;
import com.garvetra.app_brand.ui.shop.employee.model.EmployeeModel;
import com.garvetra.app_brand.ui.shop.employee.model.InvitationPeopleBean;
import com.garvetra.app_brand.ui.shop.employee.model.UserAsyncInfo;
import com.garvetra.app_brand.ui.shop.employee.vh.EmployeeInviteCountVH;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.InvitationsBean;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.yuanshenbin.basic.adapter.CommonAdapter;
import com.yuanshenbin.basic.base.BaseListActivity;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.network.AbstractResponse;
import com.yuanshenbin.network.model.ResponseModel;
import com.yuanshenbin.network.request.IRequest;
import com.yuanshenbin.network.request.PostRequest;

import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

import java.util.List;

/**
 * 邀请人数列表
 */
public class EmployeeInviteCountActivity extends BaseListActivity<EmployeeInviteCountVH, UserAsyncInfo> {

    @Override
    protected int initLayoutId() {
        return R.layout.activity_employee_invite_count;
    }

    /**
     * Looked up directly from the activity rather than through mVH; it receives the count from
     * each successful response.
     */
    private TextView top_subtitle_tv;
    private String staffId;

    @Override
    protected void initDatas() {
        setTitle("邀请人数");

        top_subtitle_tv = findViewById(R.id.top_subtitle_tv);
        // Every request needs the staff ID; an empty value ends the activity before the refresh
        // container is wired or any load starts.
        staffId = getIntent().getStringExtra("keyword");
        if (StringUtil.isEmpty(staffId)) {
            ToastUtil.toastShortMessage("数据错误");
            finish();
            return;
        }
        swipe_to_load_layout = mVH.swipe_to_load_layout;

        // Starts the first load; with an empty list onReload picks mode 1.
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<UserAsyncInfo>(R.layout.item_employee_invited, mData) {
            @Override
            protected void convert(BaseViewHolder holder, UserAsyncInfo item) {
                RoundedImageView userHeadIv = holder.getView(R.id.iv_user_head);
                TextView txtUserName = holder.getView(R.id.txt_user_name);
                TextView txtTelPhone = holder.getView(R.id.txt_tel_phone);
                TextView inviteTimeTv = holder.getView(R.id.invite_time_tv);

                ImageLoader.loadImage(EmployeeInviteCountActivity.this, userHeadIv, item.getImagePath());
                // Concatenating with "" turns the value into text; a null becomes the text "null".
                txtUserName.setText(item.getNickName() + "");
                txtTelPhone.setText(item.getPhone() + "");
                // The creation time is shown as the server returns it, after the invite-time
                // label.
                inviteTimeTv.setText(String.format("邀请时间：%s", item.getGmtCreate()));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * loading: 1 is the first load of an empty list, 2 is load-more, 3 is a refresh of a non-empty
     * list.
     */
    private void doLoadList(int loading) {
        InvitationsBean parameter = new InvitationsBean();
        parameter.setPage(mPage);
        parameter.setStaffId(this.staffId);
        PostRequest request = (PostRequest) IRequest.post(mContext, ApiConstants.员工邀请人数和信息.getUrl(), new BaseDTO<>(parameter)).loading(isLoading(loading));
        request.execute(new AbstractResponse<InvitationPeopleBean>() {
            @Override
            public void onSuccess(InvitationPeopleBean resultBean) {
                EmployeeModel bennefitInfo = resultBean.getData();
                // The count replaces the header text on every successful page, not only the first.
                top_subtitle_tv.setText(bennefitInfo.getNumber() + "");
                List<UserAsyncInfo> data = bennefitInfo.getUserAsyncInfo();
                // Rewraps the nested list as an RSBaseList carrying the outer code, message and
                // success flag, the shape setFill takes.
                RSBaseList<UserAsyncInfo> results = new RSBaseList<>();
                results.setData(data);
                results.setCode(resultBean.getCode());
                results.setMsg(resultBean.getMsg());
                results.setSuccess(resultBean.isSuccess());
                // 10 is the page size, as in the other list screens.
                setFill(results, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel responseModel) {
                super.onResponseState(responseModel);
                // Only mode 1 updates the state layout.
                if (1 == loading) {
                    setStateLayout(responseModel);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: after the first page fills mData, a pull refresh gives mode 3; an empty list
        // gives 1.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
