package com.wb.base.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.wb.base.view.dialog.PromptDialog;
import com.yuanshenbin.basic.call.Callback;

/** A yes/no question: ok calls the callback's ok, cancel its cancel. build() shows it. */
public class HintTwoBtnDialog {

    public static class Builder {
        private final Context context;
        private String okContent = "确定";
        private String cancleContent = "取消";
        private String content = "";
        private Callback callback;

        public Builder(Context context) {
            this.context = context;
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
        public PromptDialog build() {
            return PromptDialog.builder(context)
                    .setNoTitle(true)
                    .setMessage(content)
                    .setNegativeButton(cancleContent, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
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
                    })
                    .show();
        }
    }
}
