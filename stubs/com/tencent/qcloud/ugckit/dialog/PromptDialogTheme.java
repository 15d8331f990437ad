// Stand-in for Tencent UGCKit (not served): the themed variant of PromptDialog, built the same way.
package com.tencent.qcloud.ugckit.dialog;

import android.content.Context;

public class PromptDialogTheme extends PromptDialog {
    protected PromptDialogTheme(Context context) {
        super(context);
    }

    public static Builder builder(Context context) {
        return PromptDialog.builder(context);
    }
}
