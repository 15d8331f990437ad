/*
 * Builds a bottom-aligned dialog with one text field and a confirm button. It reports through
 * OnBlockWordAddListener both each accepted word and every close of the dialog.
 */
package com.garvetra.app_brand.ui.live.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import com.garvetra.app_brand.R;

import function.utils.ToastUtils;

/**
 * Asks for one block word; an empty word is refused, a word is handed to the listener.
 */
public class InputBlockWordDialog extends Dialog {

    public interface OnBlockWordAddListener {
        void onBlockWordAdd(String blockWord);

        /** The dialog closed. */
        void dismiss();
    }

    private final EditText etWord;

    public InputBlockWordDialog(Context context, OnBlockWordAddListener listener) {
        super(context, R.style.utils_circle_dialog);
        setContentView(R.layout.dialog_input_block_word);
        getWindow().setGravity(Gravity.BOTTOM);
        etWord = findViewById(R.id.et_block_word);
        // Runs on any close, by confirm or by backing out, so listener.dismiss is called for
        // confirmed words as well.
        setOnDismissListener(d -> listener.dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The text is trimmed first, so a word of only spaces is refused with a toast and the
            // dialog stays open.
            String word = etWord.getText().toString().trim();
            if (TextUtils.isEmpty(word)) {
                ToastUtils.show(context.getString(R.string.block_word_input_hint));
                return;
            }
            // The field is cleared so the dialog shows empty if it is opened again.
            etWord.setText("");
            dismiss();
            listener.onBlockWordAdd(word);
        });
    }
}
