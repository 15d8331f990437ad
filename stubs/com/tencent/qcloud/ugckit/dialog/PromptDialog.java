// Stand-in for Tencent UGCKit (not served): a confirm dialog with a title, a message and two buttons, built from plain views.
package com.tencent.qcloud.ugckit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog extends Dialog {
    protected PromptDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private boolean autoDismiss;
        private boolean noTitle;
        private String title;
        private String message;
        private int messageColorRes;
        private float dimAmount = -1;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        private int[] positiveStyle;
        private int[] negativeStyle;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setNoTitle(boolean noTitle) {
            this.noTitle = noTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDimAmountAlpha(float alpha) {
            dimAmount = alpha;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(String message, int colorRes) {
            this.message = message;
            messageColorRes = colorRes;
            return this;
        }

        /** Text size (dimen res), text colour and background colour (colour res) of the positive button. */
        public Builder setPositiveBtnStyle(int sizeRes, int textColorRes, int bgColorRes) {
            positiveStyle = new int[]{sizeRes, textColorRes, bgColorRes};
            return this;
        }

        public Builder setNegativeBtnStyle(int sizeRes, int textColorRes, int bgColorRes) {
            negativeStyle = new int[]{sizeRes, textColorRes, bgColorRes};
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public PromptDialog create() {
            final PromptDialog dialog = new PromptDialog(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(pad, pad, pad, pad);
            if (!noTitle && title != null) {
                TextView t = new TextView(context);
                t.setText(title);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                t.setTextColor(Color.BLACK);
                t.setGravity(Gravity.CENTER);
                root.addView(t);
            }
            if (message != null) {
                TextView m = new TextView(context);
                m.setText(message);
                m.setTextColor(messageColorRes != 0 ? context.getResources().getColor(messageColorRes) : Color.DKGRAY);
                m.setGravity(Gravity.CENTER);
                m.setPadding(0, pad, 0, pad);
                root.addView(m);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            if (positiveText != null) {
                buttons.addView(button(dialog, positiveText, positiveStyle, positiveListener, DialogInterface.BUTTON_POSITIVE),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (negativeText != null) {
                buttons.addView(button(dialog, negativeText, negativeStyle, negativeListener, DialogInterface.BUTTON_NEGATIVE),
                        new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (dimAmount >= 0 && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(dimAmount);
            }
            return dialog;
        }

        private TextView button(final PromptDialog dialog, String text, int[] style, final DialogInterface.OnClickListener listener, final int which) {
            TextView b = new TextView(context);
            b.setText(text);
            b.setGravity(Gravity.CENTER);
            b.setPadding(0, 24, 0, 24);
            b.setTextColor(Color.BLACK);
            if (style != null) {
                b.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(style[0]));
                b.setTextColor(context.getResources().getColor(style[1]));
                b.setBackgroundColor(context.getResources().getColor(style[2]));
            }
            b.setOnClickListener((View v) -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                if (autoDismiss) {
                    dialog.dismiss();
                }
            });
            return b;
        }
    }
}
