/*
 * Manages a store's employees as a refreshable list. loadListData fetches the list through
 * EmployeeApi, parses the "data" array into EmployeeModel items and passes them to setListData.
 * Each bound row gets three click targets that open the invite-count, invited-order-total and
 * commission-income screens.
 */
package com.garvetra.app_brand.ui.shop.employee;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.helper.IntentHelper;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.ui.shop.employee.api.EmployeeApi;
import com.garvetra.app_brand.ui.shop.employee.model.EmployeeModel;
import com.garvetra.app_brand.ui.shop.employee.vh.EmployeeViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

// 功能 : 门店的员工管理
public class EmployeeManageActivity extends RefreshActivity<EmployeeModel> {

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("员工管理").builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        new EmployeeApi(this, api -> {
            // An error or a response without a "data" array yields an empty list, so each branch
            // ends with a list set.
            if (ApiHelper.filterError(api)) {
                JSONArray data = JSONUtils.getJSONArray(api.responseData, "data", null);
                if (data != null) {
                    List<EmployeeModel> list = JSONUtils.getObjectList(data, EmployeeModel.class);
                    setListData(list);
                } else
                    setListData(new ArrayList<>());
            } else
                setListData(new ArrayList<>());
        }).getEmployeeList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Rows are inflated from item_employee and wrapped in EmployeeViewHolder; BindViewHolder
        // casts back to that type.
        return new EmployeeViewHolder(inflateContentView(R.layout.item_employee));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int itemViewType, Object object) {
        EmployeeViewHolder vh = (EmployeeViewHolder) holder;
        EmployeeModel item = (EmployeeModel) object;
        // Each of the three listeners below opens a screen for this row; the invite-count and
        // income screens receive the staff ID, the order-total screen gets none. The invite-count
        // screen finishes at once if the ID is empty.
        vh.updateUI(this, item);
        // 查看邀请人数
        vh.findViewById(R.id.layout_invite_count).setOnClickListener(v -> IntentHelper.startActivity(this, EmployeeInviteCountActivity.class, item.getStaffId()));
        // 查看邀请人下单总额
        vh.findViewById(R.id.layout_total_price).setOnClickListener(v -> IntentHelper.startActivity(this, EmployeeAmountByInvitedActivity.class));
        // 查看佣金收益
        vh.findViewById(R.id.layout_income).setOnClickListener(v -> IntentHelper.startActivity(this, EmployeeIncomeByInvitedActivity.class, item.getStaffId()));
    }
}
