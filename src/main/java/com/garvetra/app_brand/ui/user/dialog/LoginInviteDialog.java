/*
 * Lets the user pick one inviter from an InviterUserList passed in through the fragment arguments,
 * then reports the choice or a close to a DialogListener. getInstance stores the list in a Bundle.
 * convertView wires the views and creates an empty adapter, and initData then fills it and
 * preselects the first inviter. initData uses the adapter created in convertView, so it must run
 * after it. A tap on a row updates mSelectInviterId and redraws the list with that row selected.
 */
package com.garvetra.app_brand.ui.user.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_brand.R;
import com.garvetra.app_brand.ui.user.model.v1.InviterUserList;
import com.wb.base.view.dialog.BaseCustomDialog;
import com.wb.base.view.dialog.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LoginInviteDialog extends BaseCustomDialog {
    private  LoginInviteAdapter mBusinessClassAdapter;

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_401 = 1;

    private RecyclerView rv_recycler;

    private ImageView iv_delete;

    private TextView tv_sure;

    /**
     * Stays empty unless initData or a row tap sets it, so confirming on an empty list sends an
     * empty string.
     */
    private String mSelectInviterId = "";
    private DialogListener mDialogLinster;

    public void setOnDialogListener(DialogListener dialogLister) {
        this.mDialogLinster = dialogLister;
    }

    /**
     * The list travels in the arguments Bundle, and initData reads it back with getArguments.
     * InviterUserList must be Serializable for putSerializable.
     */
    public static LoginInviteDialog getInstance(InviterUserList inviterUserList) {
        Bundle bundle = new Bundle();
       bundle.putSerializable("inviterUserList", inviterUserList);
        LoginInviteDialog dialog = new LoginInviteDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Public so that the framework can make the dialog again when the screen is recreated.
     */
    public LoginInviteDialog(){

    }


    /**
     * The listener runs before the dialog is dismissed. dismissAllowingStateLoss does not throw if
     * the host has already saved its state.
     */
    private void deleteClick() {
        if (mDialogLinster != null) {
            mDialogLinster.onDeleteClick();
        }
        dismissAllowingStateLoss();
    }
    private void sureClick(String inviterId) {
        if (mDialogLinster != null) {
            mDialogLinster.onSureClick(inviterId);
        }
        dismissAllowingStateLoss();
    }


    @Override
    public void convertView(DialogViewHolder holder, final BaseCustomDialog dialog) {
        iv_delete = (ImageView) holder.getView(R.id.iv_delete);
        tv_sure = (TextView) holder.getView(R.id.tv_sure);
        rv_recycler = (RecyclerView) holder.getView(R.id.rv_recycler);

        iv_delete.setOnClickListener(v -> deleteClick());
        tv_sure.setOnClickListener(v -> sureClick(mSelectInviterId));
        //邀请人列表
        rv_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with an empty list and selection 0; initData supplies the data.
        mBusinessClassAdapter = new LoginInviteAdapter(getActivity(), new ArrayList<>(),0);
        rv_recycler.setAdapter(mBusinessClassAdapter);
        mBusinessClassAdapter.setOnItemClickListener(new LoginInviteAdapter.OnItemClickListener() {
            // Records the tapped inviter's id and redraws with that row selected. items is the
            // adapter's own list, so the data itself is unchanged.
            @Override
            public void onItemClick(int position, View view, InviterUserList.InviterUserBean clickBehind,List<InviterUserList.InviterUserBean> items) {
                mSelectInviterId = clickBehind.getInviterId();
                mBusinessClassAdapter.refreshDataList(items,position);
            }
        });
    }

    @Override
    protected void initData() {
        // getArguments() is read without a null check, so the dialog has to be created through
        // getInstance.
        InviterUserList inviterUserList = (InviterUserList) getArguments().getSerializable("inviterUserList");
        if (inviterUserList != null && inviterUserList.getInviterUser() != null) {
            // Matches the adapter selection of 0 passed below, so the highlighted row and the id
            // sent on confirm agree before any tap.
            if (inviterUserList.getInviterUser().size()>0){
                mSelectInviterId = inviterUserList.getInviterUser().get(0).getInviterId();
            }
            mBusinessClassAdapter.refreshDataList(inviterUserList.getInviterUser(),0);
        }
    }

    public interface DialogListener {
        void onDeleteClick();

        void onSureClick(String inviterId);
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_login_invite;
    }



}
