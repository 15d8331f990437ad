package com.wb.base.view.dialog;

import android.content.Context;

/** The prompt of PromptDialog on a lighter dim, for screens over video or pictures. */
public class PromptDialogTheme extends PromptDialog {

    protected PromptDialogTheme(Context context) {
        super(context);
    }

    public static PromptDialog.Builder builder(Context context) {
        return new PromptDialog.Builder(context) {
            @Override
            protected PromptDialog newDialog() {
                return new PromptDialogTheme(this.context);
            }
        }.setDimAmountAlpha(0.4f);
    }
}
