/*
 * Lets a store edit up to three daily business-hour ranges in a refreshable list. Loading fetches
 * the saved ranges for the store id kept in app preferences and seeds one blank row when none come
 * back. Each row's start and end are picked with an hour-minute dialog and checked against the
 * row's other end before being written into the row object. The add button appends a blank row
 * only after every row has both times, and the title-bar right button validates the same way,
 * saves the whole list and closes the screen on success. Deleting a row removes it from the list
 * at once and calls the server only when the row has an id.
 */
package com.garvetra.app_shop.worktime;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.AppContext;
import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.popup.ToastDialog;
import com.garvetra.app_brand.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_brand.ui.user.model.v1.BrandCheckStatuBean;
import com.garvetra.app_shop.bean.AllGoodsBean;
import com.garvetra.app_shop.bean.WorkTimeModel;
import com.wb.base.util.DialogUtils;
import com.wb.base.view.dialog.PromptDialog;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.DateUtils;
import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreWorkTimeActivity extends RefreshActivity implements View.OnClickListener {
    /**
     * Filled in by the view binding class, which also routes its clicks to onViewClicked.
     */
    @BindView(R.id.tv_time_add)
    TextView tv_time_add;
    private boolean mIsBatchProcessing;
    int mSearchType;
    private ArrayList<AllGoodsBean.ListBean> mDataListBean = new ArrayList<>();
    boolean mIsSecondEnter = false;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, StoreWorkTimeActivity.class));
    }

    /**
     * Falls back to 0 when the intent carries no searchType extra.
     */
    public void getKeyParams() {
        mSearchType = this.getIntent().getIntExtra("searchType", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        TextView tv_title = findViewById(com.lxj.xpopupext.R.id.tv_title);
        tv_title.setText("营业信息");
    }

    /**
     * The null check skips the call when the binding has not set the view or unbind has cleared
     * it; the colour and the enabled state always change together.
     */
    private void openAddTimeButton(boolean isOpen) {
        if (tv_time_add == null) return;
        if (isOpen) {
            tv_time_add.setTextColor(getResources().getColor(com.wb.base.R.color.color_ff6582));
            tv_time_add.setEnabled(true);
        } else {
            tv_time_add.setTextColor(getResources().getColor(com.wb.base.R.color.color_cccccc));
            tv_time_add.setEnabled(false);
        }
    }

    /**
     * Enables adding while fewer than 3 rows exist, e.g. size 2 enables and size 3 disables; a
     * null list also disables.
     */
    private void isListMoreThan3() {
        if (getList() != null && getList().size() < 3) {
            openAddTimeButton(true);
        } else {
            openAddTimeButton(false);
        }
    }

    /**
     * Only shows a toast: first for any row missing a start or end, otherwise when 3 rows already
     * exist; it returns nothing, so callers cannot act on the result.
     */
    private void isWorkTimeInput() {
        List<WorkTimeModel.BusinessHoursBean> mList = getList();
        if (mList != null && mList.size() > 0) {
            for (WorkTimeModel.BusinessHoursBean model : mList) {
                if (TextUtils.isEmpty(model.getStartBusinessHours()) || TextUtils.isEmpty(model.getEndBusinessHours())) {
                    showToast("请选择时间");
                    return;
                }
            }
        }
        if (getList() != null && getList().size() >= 3) {
            showToast("已添加3个时间段");
            return;
        }
    }

    @Override
    public void loadListData() {
        // Every list load goes through the store-hours request.
        getStoreTimeList(true);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_store_business_time));
    }

    ArrayList<WorkTimeModel.BusinessHoursBean> mList = new ArrayList<>();

    /**
     * The click listeners capture the row object, so picked times are written straight into the
     * list element that is later saved, not through an adapter refresh.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        final WorkTimeModel.BusinessHoursBean mModel = (WorkTimeModel.BusinessHoursBean) data;
        TextView edt_time_start = baseViewHolder.findViewById(R.id.edt_time_start);
        TextView edt_time_end = baseViewHolder.findViewById(R.id.edt_time_end);
        TextView tv_time_delete = baseViewHolder.findViewById(R.id.tv_time_delete);
        edt_time_start.setText(mModel.getStartBusinessHours());
        edt_time_end.setText(mModel.getEndBusinessHours());
        edt_time_start.setOnClickListener(v -> {
            // When an end is already set, the picked start must be strictly earlier: hours are
            // compared first, then minutes on equal hours. With end 09:30, picking 09:30 is
            // rejected and 09:15 is accepted.
            DialogUtils.showDateDialogHourMinute(StoreWorkTimeActivity.this, date -> {
                if (!TextUtils.isEmpty(mModel.getEndBusinessHours())) {
                    String startStr = DateUtils.getDate(date, "HH:mm");
                    String endStr = mModel.getEndBusinessHours();
                    String[] startStrArray = startStr.split(":");
                    String[] endArray = endStr.split(":");
                    // If either value does not split into exactly two parts, no comparison runs
                    // and the pick is accepted.
                    if (startStrArray != null && startStrArray.length == 2 && endArray != null && endArray.length == 2) {
                        if (Integer.valueOf(endArray[0]) < Integer.valueOf(startStrArray[0])) {
                            showToast("开始时间要小于结束时间");
                            return;
                        } else if (Integer.valueOf(endArray[0]) == Integer.valueOf(startStrArray[0]) && Integer.valueOf(endArray[1]) <= Integer.valueOf(startStrArray[1])) { //相等时，判断分钟
                            showToast("开始时间要小于结束时间");
                            return;
                        }
                    }
                }
                // View and model are updated together so the saved list matches what is shown.
                edt_time_start.setText(DateUtils.getDate(date, "HH:mm"));
                mModel.setStartBusinessHours(DateUtils.getDate(date, "HH:mm"));
            });
        });

        edt_time_end.setOnClickListener(v -> {
            // Mirrors the start check: with start 18:00, an end of 17:59 is rejected because hour
            // 17 is below 18, and 18:00 is rejected on equal minutes.
            DialogUtils.showDateDialogHourMinute(StoreWorkTimeActivity.this, date -> {
                if (!TextUtils.isEmpty(mModel.getStartBusinessHours())) {
                    String startStr = mModel.getStartBusinessHours();
                    String endStr = DateUtils.getDate(date, "HH:mm");
                    String[] startArray = startStr.split(":");
                    String[] endStrArray = endStr.split(":");
                    if (startArray != null && startArray.length == 2 && endStrArray != null && endStrArray.length == 2) {
                        if (Integer.valueOf(endStrArray[0]) < Integer.valueOf(startArray[0])) {
                            showToast("结束时间要大于开始时间");
                            return;
                        } else if (Integer.valueOf(endStrArray[0]) == Integer.valueOf(startArray[0]) && Integer.valueOf(endStrArray[1]) <= Integer.valueOf(startArray[1])) { //相等时，判断分钟
                            showToast("结束时间要大于开始时间");
                            return;
                        }
                    }
                }
                edt_time_end.setText(DateUtils.getDate(date, "HH:mm"));
                mModel.setEndBusinessHours(DateUtils.getDate(date, "HH:mm"));
            });
        });
        // The first row never shows its delete button; INVISIBLE keeps the button's space so rows
        // stay aligned.
        if (position == 0) {
            tv_time_delete.setVisibility(View.INVISIBLE);
        } else {
            tv_time_delete.setVisibility(View.VISIBLE);
        }
        tv_time_delete.setOnClickListener(v -> {
            showDeleteDialog(mModel, position);
        });

        // Returning false leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    /**
     * The positive button, labelled as cancel, only dismisses; the delete action sits on the
     * negative button.
     */
    private void showDeleteDialog(WorkTimeModel.BusinessHoursBean model, int position) {
        PromptDialog.builder(mContext)
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认删除该营业时间？")
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("删除", (dialog, which) -> deleteWorkTimeById(model, position))
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    /**
     * Removes by the position captured when the row was bound, then redraws the whole list. Rows
     * without an id, such as ones added on this screen, are removed locally only and send no
     * request.
     */
    private void deleteWorkTimeById(WorkTimeModel.BusinessHoursBean model, int position) {
        this.getList().remove(position);
        _adapter.notifyDataSetChanged();
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                showToast("删除成功");
            } else {
                showToast("删除失败");
            }
        });
        if (!TextUtils.isEmpty(model.getId())) {
            api.deleteWorkTime(model.getId());
        }
    }

    /**
     * Sends the full list for the stored store id. Success shows a toast and closes the screen;
     * failure resets the list to empty. Without a store id nothing is sent and nothing is shown.
     */
    private void postAddTimeList(List<WorkTimeModel.BusinessHoursBean> list) {
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                ToastDialog.success("添加成功");
                finish();
            } else {
                setListData(new ArrayList<>());
            }
        });
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
            api.saveStoreHourList(brandCheckStatuBean.getStoreId(), list);
        }
    }

    /**
     * Without a stored store id no request is made, so the callback below never runs.
     */
    private void getStoreTimeList(boolean isRefresh) {
        BrandGoodsApi api = new BrandGoodsApi(mContext, response -> {
            if (ApiHelper.filterError(response)) {
                WorkTimeModel mDataModel = JSONUtils.getObject(response.responseData, WorkTimeModel.class);
                if (null != mDataModel && null != mDataModel.getBusinessHours() && mDataModel.getBusinessHours().size() > 0) {
                    // The cast requires the parsed list to be an ArrayList.
                    setListData((ArrayList<WorkTimeModel.BusinessHoursBean>) mDataModel.getBusinessHours());
                } else {
                    ArrayList<WorkTimeModel.BusinessHoursBean> list = new ArrayList<>();
                    // An empty result still yields one blank row to fill in.
                    list.add(new WorkTimeModel.BusinessHoursBean("", ""));
                    setListData(list);
                }
            } else {
                setListData(new ArrayList<>());
            }
            // Turns off pull-to-refresh and load-more after any response, so the list loads once
            // per screen.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
        });
        BrandCheckStatuBean brandCheckStatuBean = AppContext.getInstance().getAppPref().getBrandcheckstatuBean();
        if (brandCheckStatuBean != null && !TextUtils.isEmpty(brandCheckStatuBean.getStoreId())) {
            api.searchStoreHourList(brandCheckStatuBean.getStoreId());
        }
    }

    @OnClick({com.wb.base.R.id.iv_back, com.wb.base.R.id.tv_right, R.id.tv_time_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.wb.base.R.id.iv_back) {
            finish();
        } else if (id == com.wb.base.R.id.tv_right) {
            // Stops at the first row lacking a start, checked before its end, and shows the
            // matching toast.
            List<WorkTimeModel.BusinessHoursBean> mList = getList();

            for (WorkTimeModel.BusinessHoursBean model : mList) {
                if (TextUtils.isEmpty(model.getStartBusinessHours())) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(model.getEndBusinessHours())) {
                    showToast("请选择结束时间");
                    return;
                }
            }

            // An empty list is never posted.
            if (mList != null && mList.size() > 0) {
                postAddTimeList(mList);
            }
        } else if (id == R.id.tv_time_add) {
            List<WorkTimeModel.BusinessHoursBean> mList = getList();

            if (mList != null && mList.size() > 0) {
                for (WorkTimeModel.BusinessHoursBean model : mList) {
                    if (TextUtils.isEmpty(model.getStartBusinessHours())) {
                        showToast("请选择开始时间");
                        return;
                    }
                    if (TextUtils.isEmpty(model.getEndBusinessHours())) {
                        showToast("请选择结束时间");
                        return;
                    }
                }
            }

            // Caps the list at 3 ranges.
            if (getList() != null && getList().size() >= 3) {
                showToast("已添加3个时间段");
                return;
            }
            // 若小于3时
            List<WorkTimeModel.BusinessHoursBean> data = getList();
            if (data != null && data.size() < 3) {
                // The blank row is added to the adapter's own list, and the whole list is redrawn.
                data.add(new WorkTimeModel.BusinessHoursBean("", ""));
                _adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getSpacingInPixels() {
        // Rows are drawn with no spacing between them.
        return 0;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_worktime;
    }
}
