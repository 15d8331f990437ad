/*
 * Shows a dialog that slides up from the bottom and is placed at the left, lists the brands from a
 * BrandListModel, and lets the user pick one. getInstance puts the model into the arguments
 * bundle. convertView wires the views and installs an empty adapter, and initData then fills that
 * adapter and preselects the first brand. The current choice lives in mSelectBrand, which item
 * taps update and the sure button passes to DialogListener.onSureClick. Both buttons tell the
 * listener first and then dismiss.
 */
package com.garvetra.app_brand.ui.user.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.brand.store.model.v1.UploadBrandParam;
import com.garvetra.app_brand.ui.user.model.v1.BrandListModel;
import com.tencent.liteav.demo.common.utils.ScreenUtils;
import com.wb.base.view.dialog.BaseCustomDialog;
import com.wb.base.view.dialog.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 多用于品牌列表中进行选择品牌
 */
public class SelectBrandDialog extends BaseCustomDialog {

    private TextView tv_sure, tv_cancel;
    private RecyclerView rv_recycler;
    private SelectBrandAdapter mSelectBrandAdapter;

    public static final int TYPE_DEFAULT = 0; //默认弹窗
    public static final int TYPE_401 = 1;

    /**
     * Public and empty so the framework can recreate the dialog. Callers use getInstance, which always
     * sets the arguments bundle that initData reads.
     */
    public SelectBrandDialog() {
    }

    /**
     * Optional. When it is null, both buttons still dismiss the dialog, but nobody is told.
     */
    private DialogListener mDialogLinster;

    public void setOnDialogListener(DialogListener dialogLinster) {
        this.mDialogLinster = dialogLinster;
    }

    public interface DialogListener {
        /**
         * 取消
         */
        void onCancelClick();

        /**
         * 确定
         */
        void onSureClick(UploadBrandParam brandParam);
    }

    /**
     * The key "BrandListModel" must match the one initData reads back, and the model must be
     * Serializable to go into the bundle.
     */
    public static SelectBrandDialog getInstance(BrandListModel brandListModel) {
        Bundle args = new Bundle();
        args.putSerializable("BrandListModel", brandListModel);
        SelectBrandDialog dialog = new SelectBrandDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_select_brandlist;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseCustomDialog dialog) {
        setGravity(Gravity.LEFT);//布局的位置
        // The height is 100dp, converted to pixels for the host activity's screen density.
        setSize(1, (int) ScreenUtils.dp2px(getActivity(), 100));//布局的大小
        setAnimStyle(R.style.dialogBottomIn);
        tv_cancel = holder.getView(R.id.tv_cancel);
        tv_sure = holder.getView(R.id.tv_sure);
        rv_recycler = holder.getView(R.id.rv_recycler);
        tv_cancel.setOnClickListener(v -> deleteClick());
        // The lambda reads mSelectBrand when the button is tapped, not when it is wired, so it
        // sees the preselection and any later row taps. It passes null if the list was empty and
        // no row was tapped.
        tv_sure.setOnClickListener(v -> sureClick(mSelectBrand));
        rv_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no rows and index 0. Rows arrive only in initData, which relies
        // on convertView having already created mSelectBrandAdapter.
        mSelectBrandAdapter = new SelectBrandAdapter(getActivity(), new ArrayList<>(), 0);
        rv_recycler.setAdapter(mSelectBrandAdapter);
        mSelectBrandAdapter.setOnItemClickListener(new SelectBrandAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int po, View view, UploadBrandParam item, List<UploadBrandParam> data) {
                // Remember the tapped brand, then refresh the adapter with position po. This
                // matches how initData pairs index 0 with the first brand.
                mSelectBrand = item;
                mSelectBrandAdapter.refreshDataList(data, po);
            }
        });
    }

    private UploadBrandParam mSelectBrand;

    @Override
    protected void initData() {
        // getArguments() is set only by getInstance. An instance built with the bare constructor
        // has no bundle to read.
        BrandListModel brandListModel = (BrandListModel) getArguments().getSerializable("BrandListModel");
        if (brandListModel != null && brandListModel.getBrandInfoList() != null) {
            // For an empty list nothing is preselected and mSelectBrand stays null, but the
            // adapter is still refreshed with the empty list.
            if (brandListModel.getBrandInfoList().size() > 0){
                mSelectBrand = brandListModel.getBrandInfoList().get(0);
            }
            mSelectBrandAdapter.refreshDataList(brandListModel.getBrandInfoList(), 0);
        }
    }

    private void deleteClick() {
        if (mDialogLinster != null) {
            mDialogLinster.onCancelClick();
        }
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    private void sureClick(UploadBrandParam model) {
        if (mDialogLinster != null) {
            mDialogLinster.onSureClick(model);
        }
        dismissAllowingStateLoss();
    }
}
