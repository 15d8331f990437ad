package com.wb.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/** A long press on the text view copies its text to the clipboard. */
public class CopyButtonLibrary {

    private final Context mContext;
    private final TextView mTextView;

    public CopyButtonLibrary(Context context, TextView textView) {
        mContext = context;
        mTextView = textView;
    }

    public void init() {
        mTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setPrimaryClip(ClipData.newPlainText("text", mTextView.getText()));
                    Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });
    }
}
