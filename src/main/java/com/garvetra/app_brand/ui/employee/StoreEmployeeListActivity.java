/*
 * Shows the employees of the store saved in app preferences as a refreshable list and lets the
 * user remove one by long-pressing its row. Loading goes through loadListData to getEmployeeList,
 * which asks BrandGoodsApi for the page in kPage and hands the rows to setListData; BindViewHolder
 * then draws each row. Deleting asks for confirmation in a dialog, sends the row's id, and reloads
 * on success. The add button in the title bar opens StoreEmployeeAddActivity, whose point-1 event
 * triggers a fresh load here while this activity is registered with EventBus between onCreate and
 * onDestroy.
 */
package com.garvetra.app_brand.ui.employee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.event.EventModel;
import com.garvetra.app_brand.http.ApiHelper;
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

public class StoreEmployeeListActivity extends RefreshActivity implements View.OnClickListener {

    int mSearchType;

    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();

    private boolean mIsBatchProcessing;

    public static void startActivity(Context context) {
        Intent starter = new Intent(context, StoreEmployeeListActivity.class);
        context.startActivity(starter);
    }

    public void getKeyParams() {
        mSearchType = getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void setTitleBar() {

        // This screen is not finished when the add screen opens, so that screen's success event
        // still reaches this instance.
        NavigationBar navigationBar = NavigationBar.getInstance(this)
                .setTitle("员工管理")
                .setRightText("添加")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //添加员工 跳转
                        StoreEmployeeAddActivity.startActivity(mContext);
                    }
                });
        navigationBar.builder();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration has to be in place before the add screen posts its event. It is undone in
        // onDestroy so EventBus does not keep delivering to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void loadListData() {
        // Every load, first or later, goes through getEmployeeList; the page comes from kPage, not
        // from a parameter.
        getEmployeeList(true);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        BaseViewHolder baseViewHolder = new BaseViewHolder(inflateContentView(R.layout.item_employee_manager_layout));
        return baseViewHolder;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int posi, int viewType, Object itemData) {
        // Rows are cast to EmPloyeeModel.ListBean because getEmployeeList only hands setListData
        // that model's list or an empty list.
        final EmPloyeeModel.ListBean itemdatas = (EmPloyeeModel.ListBean) itemData;
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;

        CircleImageView headView = (CircleImageView) baseViewHolder.findViewById(R.id.img_avatar);
        TextView tv_employee_name = (TextView) baseViewHolder.findViewById(R.id.tv_employee_name);
        TextView tv_employee_phone = (TextView) baseViewHolder.findViewById(R.id.tv_employee_phone);

        ImageLoader.loadImage(mContext, headView, itemdatas.getHeadImgPath(), R.drawable.default_nor_avatar_head);

        tv_employee_phone.setText(itemdatas.getPhone());
        // The name falls back to the phone number. With no user name, a phone longer than four
        // characters shows only its last four, e.g. 13800001234 gives 1234; a phone of four
        // characters or fewer is shown whole.
        if (!TextUtils.isEmpty(itemdatas.getUserName())) {
            tv_employee_name.setText(itemdatas.getUserName());
        } else {
            String phone =itemdatas.getPhone();
            if (phone.length()>4){
                String end4Digits = phone.substring(phone.length() - 4);
                if (!TextUtils.isEmpty(end4Digits)) {
                    tv_employee_name.setText(end4Digits);
                }
            }else {
                tv_employee_name.setText(phone);
            }



        }

        // A long press opens the delete prompt for this row's item. Returning false reports the
        // long press as not consumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDeleteDialog(itemdatas);
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    private void getEmployeeList(boolean isFirstLode) {

        // A failed reply, missing data or an empty list all pass an empty list, so the list is
        // cleared instead of keeping old rows.
        BrandGoodsApi service = new BrandGoodsApi(mContext, result -> {
            if (ApiHelper.filterError(result)) {
                EmPloyeeModel data = JSONUtils.getObject(result.responseData, EmPloyeeModel.class);
                if (data != null && data.getList() != null && data.getList().size() > 0) {
                    setListData((ArrayList) data.getList());
                } else {
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }
        });

        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        // Without a saved store id no request goes out and the callback never runs, so the list
        // keeps whatever it showed before.
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
            service.getStoreEmployeList("02", brandcheckstatuBean.getStoreId(), kPage);
        }
    }

    private void showDeleteDialog(EmPloyeeModel.ListBean phone) {
        PromptDialog.builder(mContext)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认删除该员工？")
                .setPositiveButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .setNegativeButton("删除", (dialogInterface, i) -> {
                    deleteBrandEmploye(phone);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * Only the employee id is sent; the store id is checked below as a precondition but is not
     * passed. On success the list is fetched again so the removed row disappears.
     */
    private void deleteBrandEmploye(EmPloyeeModel.ListBean phone) {
        BrandGoodsApi service = new BrandGoodsApi(mContext, result -> {
            if (ApiHelper.filterError(result)) {
                showToast("删除成功");
                getEmployeeList(false);
            }
        });

        BrandCheckStatuBean brandcheckstatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandcheckstatuBean != null && !TextUtils.isEmpty(brandcheckstatuBean.getStoreId())) {
            service.deleteBrandEmploye("02", phone.getId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel model) {
        // Point 1 is posted by StoreEmployeeAddActivity after an employee was added; every other
        // event point is ignored here.
        if (model.getEventPoint() == 1) {
            loadFirstRefreshData();
        }
    }
}
