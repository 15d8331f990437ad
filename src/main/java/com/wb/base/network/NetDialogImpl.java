package com.wb.base.network;

import android.app.ProgressDialog;
import android.content.Context;

/** The blocking progress dialog shown while a download runs; setMessage shows e.g. "35%". */
public class NetDialogImpl extends ProgressDialog {

    public NetDialogImpl(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
