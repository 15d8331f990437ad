package com.garvetra.app_brand.ui.live.common.widget;

import android.content.Context;

import com.garvetra.app_brand.dialog.InputTextMsgDialog;

/**
 * The live room's chat input: the app's bottom comment input, handing the text to the room.
 */
public class TCInputTextMsgDialog extends InputTextMsgDialog {

    public TCInputTextMsgDialog(Context context, int theme) {
        super(context, theme);
    }
}
