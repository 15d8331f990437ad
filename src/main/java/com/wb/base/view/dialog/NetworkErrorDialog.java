package com.wb.base.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wb.base.R;

/**
 * Tells that the server could not be reached (type 0) or that the sign-in expired (type 1),
 * with cancel and retry buttons.
 */
public class NetworkErrorDialog extends BaseCustomDialog {

    public interface DialogListener {
        void onCancelClick();

        void onSureClick();
    }

    private DialogListener mListener;

    public static NetworkErrorDialog getInstance(int type) {
        NetworkErrorDialog dialog = new NetworkErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnDialogListener(DialogListener listener) {
        mListener = listener;
    }

    @Override
    protected int setUpLayoutId() {
        return R.layout.dialog_network_error;
    }

    @Override
    public void convertView(DialogViewHolder holder, BaseCustomDialog dialog) {
        int type = getArguments() == null ? 0 : getArguments().getInt("type");
        TextView content = holder.getView(R.id.tv_content);
        content.setText(type == 1 ? "登录已失效，请重新登录" : "网络连接失败，请检查网络后重试");
        holder.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onCancelClick();
                }
            }
        });
        holder.getView(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
                if (mListener != null) {
                    mListener.onSureClick();
                }
            }
        });
    }
}
