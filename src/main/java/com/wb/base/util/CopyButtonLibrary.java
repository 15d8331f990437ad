package com.wb.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

/** Copies the text view's text to the clipboard (init, as its caller's 复制 does) and says so (已复制). */
public class CopyButtonLibrary {

    private final Context mContext;
    private final TextView mTextView;

    public CopyButtonLibrary(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    public void init() {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", mTextView.getText()));
            Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
        }
    }
}
