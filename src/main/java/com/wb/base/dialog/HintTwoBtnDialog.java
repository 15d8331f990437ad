/*
 * Puts a two-button prompt behind a fluent Builder. build() wires the cancel button to the
 * callback's cancel and the ok button to its ok, and hides the title area when no title was set.
 * The PromptDialog that the builder's show() yields is then wrapped, and the wrapper's methods act
 * on it directly.
 */
package com.wb.base.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.wb.base.view.dialog.PromptDialog;
import com.yuanshenbin.basic.call.Callback;

/**
 * A yes/no question: ok calls the callback's ok, cancel its cancel. Builder.build() shows it and
 * returns it.
 */
public class HintTwoBtnDialog {

    private final PromptDialog mDialog;

    private HintTwoBtnDialog(PromptDialog dialog) {
        mDialog = dialog;
    }

    public void show() {
        // Guards against showing a dialog that is already on screen.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private String title;
        /**
         * Button texts and message have defaults, so a caller can set only the content and
         * callback.
         */
        private String okContent = "确定";
        private String cancleContent = "取消";
        private String content = "";
        /**
         * A raw Callback, which is why build() suppresses unchecked warnings when it calls ok and
         * cancel.
         */
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder okContent(String okContent) {
            this.okContent = okContent;
            return this;
        }

        public Builder cancleContent(String cancleContent) {
            this.cancleContent = cancleContent;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder callback(Callback callback) {
            this.callback = callback;
            return this;
        }

        @SuppressWarnings("unchecked")
        public HintTwoBtnDialog build() {
            PromptDialog.Builder builder = PromptDialog.builder(context)
                    .setMessage(content)
                    .setNegativeButton(cancleContent, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                // Neither button has a value to pass, so both callback methods get
                                // null.
                                callback.cancel(null);
                            }
                        }
                    })
                    .setPositiveButton(okContent, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.ok(null);
                            }
                        }
                    });
            // A null title gives no title area; any non-null string, even an empty one, keeps it.
            if (title != null) {
                builder.setTitle(title).setNoTitle(false);
            } else {
                builder.setNoTitle(true);
            }
            // The callback is read when a button is clicked, not here, but the builder cannot
            // change it after build().
            return new HintTwoBtnDialog(builder.show());
        }
    }
}
