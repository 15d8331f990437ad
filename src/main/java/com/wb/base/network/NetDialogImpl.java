package com.wb.base.network;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The blocking progress dialog shown while a download runs: init with the activity, then
 * setMessage (e.g. "35%"), show and dismiss.
 */
public class NetDialogImpl {

    private ProgressDialog mDialog;
    private boolean mCancelable = true;

    public void init(Activity activity) {
        mDialog = new ProgressDialog(activity);
        mDialog.setCancelable(mCancelable);
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
            mDialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    public void setMessage(String message) {
        if (mDialog != null) {
            mDialog.setMessage(message);
        }
    }

    public void show() {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }
}
