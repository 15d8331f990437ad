/*
 * Shows the user's favourite goods as a paged, refreshable list with a view mode and an edit mode
 * in which items can be selected and removed. loadListData fills the list from CollectApi, and
 * BindViewHolder draws each row with a checkbox that is shown only in edit mode. The isEdit flag,
 * the checked flag on each GoodsModel and the all-select box together hold the selection.
 * changeFunction is the one place that switches modes and redraws the rows. Deleting builds a
 * comma-joined id string from the checked items, confirms in a dialog, calls the API and refreshes
 * on success.
 */
package com.garvetra.app_brand.ui.client.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.http.ApiHelper;
import com.garvetra.app_brand.http.BaseRestApi;
import com.garvetra.app_brand.model.GoodsModel;
import com.garvetra.app_brand.ui.client.mine.vh.CollectViewHolder;
import com.garvetra.app_brand.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_brand.ui.user.api.CollectApi;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.widget.CheckImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CollectListActivity extends RefreshActivity<GoodsModel> {

    @BindView(R.id.txt_right_function)
    TextView txtRightFunction;
    @BindView(R.id.tv_all_select)
    CheckedTextView tvAllSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_all_select)
    RelativeLayout rlAllSelect;

    /**
     * True means view mode: checkboxes are hidden and the all-select bar is gone. False means edit
     * mode. It starts true, so the screen opens in view mode.
     */
    private boolean isEdit = true;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_collect_list;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    protected void initData() {
    }

    /**
     * 加载收藏列表
     */
    @Override
    public void loadListData() {
        // The callback treats a response that fails ApiHelper.filterError, or one with no "data"
        // array, as an empty page. In both cases it also forces view mode, so the edit bar is not
        // left open over an empty list.
        CollectApi api = new CollectApi(this, (BaseRestApi.RestApiResponseCallback) response -> {
            if (ApiHelper.filterError(response)) {

                JSONArray data = JSONUtils.getJSONArray(response.responseData, "data", null);

                if (data != null) {
                    List<GoodsModel> goodsList = JSONUtils.getObjectList(data, GoodsModel.class);
                    setListData(goodsList);
                } else {
                    setListData(new ArrayList());
                    // resetBottomView sets isEdit to false and changeFunction then flips it back
                    // to true, which always lands in view mode whatever the mode was before.
                    resetBottomView();
                }
            } else {
                setListData(new ArrayList());
                resetBottomView();
            }
        });

        // kPage is the page index kept by RefreshActivity, so the same callback serves both the
        // first load and later pages.
        api.getCollectList(kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int position) {
        return new CollectViewHolder(inflateContentView(R.layout.collect_list_item_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int position, int type, Object o) {
        CollectViewHolder collectViewHolder = (CollectViewHolder) holder;
        GoodsModel goodsModel = (GoodsModel) o;
        CheckImageView selectImage = (CheckImageView) collectViewHolder.findViewById(R.id.iv_checkbox);
        collectViewHolder.updateUI(this, goodsModel);
        // The row is redrawn whenever changeFunction calls notifyDataSetChanged, so checkbox
        // visibility follows the current mode.
        selectImage.setVisibility(isEdit ? View.INVISIBLE : View.VISIBLE);
        // The checked state lives in the GoodsModel and not in the view, so it survives row
        // recycling. Only the changed row is redrawn, and then the all-select box is synced to the
        // whole list.
        selectImage.setOnClickListener(v -> {
            goodsModel.toggle();
            /** 更新item */
            updateItem(goodsModel.getId());
            /** 修改全选框图片显示的状态 */
            boolean isCheckAll = checkSelect();
            tvAllSelect.setChecked(isCheckAll);
        });
        collectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is concatenated with an empty string so that a String is always passed to
                // the detail screen.
                GoodsDetailsActivity.start(mContext, goodsModel.getId() + "");
            }
        });
    }

    /**
     * Clicks on all four ids reach this method through the binding class.
     */
    @OnClick({R.id.left_image, R.id.txt_right_function, R.id.tv_all_select, R.id.tv_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_all_select:
                //点击全选
                tvAllSelect.toggle();
                // The box is toggled first and then read back, so every model receives the new
                // state. For example, an unchecked box becomes checked and all rows are marked.
                checkAll(tvAllSelect.isChecked());
                break;
            case R.id.tv_delete:
                //点击删除
                collectGoods();
                break;
            case R.id.txt_right_function:
                //点击编辑
                if (_dataSource.size() == 0) {
                    showToast("暂无可编辑商品");
                    return;
                }

                // Reached only when the list is non-empty, so edit mode cannot be entered on an
                // empty screen.
                changeFunction();
                break;
        }
    }

    /**
     * 修改全部选中
     * isChecked
     */
    private void checkAll(boolean isChecked) {
        // Sets the same checked state on every model and then redraws all rows in one pass.
        for (int i = 0; i < _dataSource.size(); i++) {
            _dataSource.get(i).setChecked(isChecked);
        }
        _adapter.notifyDataSetChanged();
    }

    /**
     * 是否全部选中
     */
    private boolean checkSelect() {
        // Returns false at the first unchecked model. An empty list returns true.
        for (int i = 0; i < _dataSource.size(); i++) {
            if (!_dataSource.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 重置底部view
     */
    private void resetBottomView() {
        isEdit = false;
        changeFunction();
    }

    /**
     * 更新item
     */
    private void updateItem(String id) {
        // Compares ids with equals and redraws only the first matching position. An id that is not
        // in the list changes nothing.
        for (int i = 0; i < _dataSource.size(); i++) {
            if (id.equals(_dataSource.get(i).getId())) {
                _adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 改变编辑，完成
     */
    private void changeFunction() {
        // Exiting edit mode unchecks the all-select box but leaves each model's checked flag as it
        // was.
        if (isEdit) {
            isEdit = false;
            rlAllSelect.setVisibility(View.VISIBLE);
            txtRightFunction.setText("完成");
            txtRightFunction.setTextColor(Color.parseColor("#222222"));
        } else {
            isEdit = true;
            rlAllSelect.setVisibility(View.GONE);
            tvAllSelect.setChecked(false);
            txtRightFunction.setText("编辑");
            txtRightFunction.setTextColor(Color.parseColor("#FF6582"));
        }
        // A full redraw is needed because every row's checkbox visibility depends on isEdit.
        _adapter.notifyDataSetChanged();
    }

    /**
     * 选中商品的id，以逗号分隔
     */
    private String getSelectId() {
        // Checked ids are appended each followed by a comma. For ids 3 and 7 the builder holds
        // "3,7,".
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < _dataSource.size(); i++) {
            GoodsModel model = _dataSource.get(i);
            if (model.isChecked()) {
                builder.append(model.getId()).append(",");
            }
        }
        String ids = builder.toString();
        if (StringUtil.isNotEmpty(ids)) {
            // Cuts at the last comma, so "3,7," becomes "3,7". With nothing checked the string
            // stays empty and is returned as it is.
            ids = ids.substring(0, ids.lastIndexOf(","));
        }
        return ids;
    }

    /**
     * 取消收藏
     */
    private void collectGoods() {

        // The empty check stops the dialog from opening when nothing is selected.
        if (StringUtil.isEmpty(getSelectId())) {
            showToast("请选择商品");
            return;
        }

        new AlertDialog.Builder(this).
                setMessage("是否删除商品").
                setNegativeButton("取消", null).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CollectApi api = new CollectApi(CollectListActivity.this, new BaseRestApi.RestApiResponseCallback() {
                            @Override
                            public void onResponse(final BaseRestApi api) {
                                if (ApiHelper.filterError(api)) {
                                    // Only a successful response reloads the list. On an error the
                                    // list and the current selection stay unchanged.
                                    refresh();
                                }
                            }
                        });
                        // The ids are read again when the user confirms, so the request uses the
                        // selection as it stands at that moment.
                        api.collectGoods(getSelectId());
                    }
                }).create().show();
    }
}
