/*
 * Shows the current brand's employees in a refreshable list and lets them be added or deleted.
 * RefreshActivity calls loadListData, which requests page kPage for the stored brand id and hands
 * the result to setListData. BindViewHolder then draws each EmPloyeeModel.ListBean as an avatar, a
 * phone number and a name. A long press opens a confirm dialog, and a confirmed delete reloads the
 * list without a progress indicator. The "Add" title button opens BrandEmployeeAddActivity, whose
 * EventModel point 2 reaches onEvent and reloads from the first page.
 */
package com.garvetra.app_brand.ui.employee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.garvetra.app_shop.entrance.bean.EmPloyeeModel;
import com.wb.base.view.dialog.PromptDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class BrandEmployeeListActivity extends RefreshActivity implements View.OnClickListener {

    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();
    int mSearchType;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BrandEmployeeListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads the "searchType" extra, which defaults to 0 when the launching intent has none.
     */
    public void getKeyParams() {
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs after super.onCreate and is removed before super.onDestroy, so events
        // only arrive while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("员工管理")
                .setRightText("添加")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BrandEmployeeAddActivity.startActivity(mContext);
                    }
                })
                .builder();
    }


    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }


    @Override
    public void loadListData() {
        // The list load always asks for the progress indicator. Reloads after a delete pass false
        // instead.
        getEmployeeList(true);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_employee_manager_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int relPosition, Object model) {

        // The rows come from getEmployeeList, so each model is an EmPloyeeModel.ListBean.
        EmPloyeeModel.ListBean listBean = (EmPloyeeModel.ListBean) model;
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        CircleImageView circleImageView = viewHolder.findViewById(R.id.img_avatar);
        TextView tv_employee_name = viewHolder.findViewById(R.id.tv_employee_name);
        TextView tv_employee_phone = viewHolder.findViewById(R.id.tv_employee_phone);

        ImageLoader.loadImage(mContext, circleImageView, listBean.getHeadImgPath(), R.drawable.default_nor_avatar_head);

        tv_employee_phone.setText(listBean.getPhone());
        if (!TextUtils.isEmpty(listBean.getUserName())) {
            tv_employee_name.setText(listBean.getUserName());
        } else {
            // Without a name, show the last four digits of the phone number
            String phoneStr = listBean.getPhone();
            // Only numbers longer than four characters are trimmed. "13800001234" shows "1234",
            // while "1234" is shown whole by the else branch.
            if (phoneStr.length() > 4) {
                String ss = phoneStr.substring(phoneStr.length() - 4);
                if (!TextUtils.isEmpty(ss)) {
                    tv_employee_name.setText(ss);
                }
            } else {
                tv_employee_name.setText(phoneStr);
            }
        }

        // The listener is set again on every bind because holders are recycled. This way it always
        // deletes the bean now shown in this row.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(listBean);
                return false;
            }
        });

    }

    private boolean mIsBatchProcessing;

    /**
     * Every response path calls setListData, with an empty list when the call fails or returns no
     * items. If no brand id is stored, no request is sent and setListData is not called. kPage is
     * the page counter kept by RefreshActivity.
     */
    private void getEmployeeList(boolean isShow) {
        BrandGoodsApi httpApi = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                EmPloyeeModel listModel = JSONUtils.getObject(response.responseData, EmPloyeeModel.class);
                if (listModel != null && listModel.getList() != null && listModel.getList().size() > 0) {
                    setListData((ArrayList) listModel.getList());
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });
        BrandCheckStatuBean bran = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (bran != null && !TextUtils.isEmpty(bran.getBrandId())) {
            ((BrandGoodsApi) httpApi).getBrandEmployeList(bran.getBrandId(), kPage, isShow);
        }
    }

    private void showDeleteDialog(EmPloyeeModel.ListBean listBean) {
        // The positive button, labelled "cancel", only dismisses the dialog. The negative button,
        // labelled "delete", starts the deletion.
        PromptDialog.builder(mContext)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认删除该员工？")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("删除", (dialog, which) -> {
                    deleteBrandEmploye(listBean);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create().show();
    }


    /**
     * Only the employee id and the fixed "01" are sent. The brand id is checked for presence but
     * not passed. On success the list is fetched again with the current kPage, not reset to the
     * first page. A failed delete shows nothing here.
     */
    private void deleteBrandEmploye(EmPloyeeModel.ListBean bean) {
        BrandGoodsApi httpApi = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                showToast("删除成功");
                getEmployeeList(false);
            }
        });
        BrandCheckStatuBean bran = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (bran != null && !TextUtils.isEmpty(bran.getBrandId())) {
            ((BrandGoodsApi) httpApi).deleteBrandEmploye("01", bean.getId());
        }
    }


    /**
     * Delivered on the main thread, so the reload can touch views. Event points other than 2 are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel model) {
        if (model.getEventPoint() == 2) {
            loadFirstRefreshData();
        }
    }

}
