package com.garvetra.app_brand.ui.live.common.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Tells the viewer why the live room cannot go on (argument "errorMsg"); confirming closes the
 * room screen.
 */
public class ErrorDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String errorMsg = getArguments() == null ? "" : getArguments().getString("errorMsg");
        return new AlertDialog.Builder(getActivity())
                .setCancelable(true)
                .setTitle(errorMsg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().finish();
                })
                .create();
    }
}
