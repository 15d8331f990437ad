/*
 * Wraps a PopupWindow built from settings gathered by PopupWindowBuilder: the builder only stores
 * values, and create() hands them to the private constructor, which applies them to a new
 * PopupWindow. Each show method can dim the host activity by lowering its window alpha. The
 * dismiss listener installed in the constructor restores full alpha before calling any listener
 * the caller gave. showAtCustomerLocation measures the content so it can place the popup above its
 * anchor or align it with the anchor's right edge.
 */
package com.wb.base.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow made with PopupWindowBuilder (content view, size, focus, outside touch, soft
 * input mode, darkened background) and shown next to an anchor view.
 */
public class CustomPopWindow {

    private final Context mContext;
    private final PopupWindow mPopupWindow;
    /**
     * Whether showing dims the host activity; only an Activity context can be dimmed.
     */
    private final boolean mBackgroundDark;
    private PopupWindow.OnDismissListener mOnDismissListener;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mContext = builder.context;
        mBackgroundDark = builder.backgroundDark;
        mOnDismissListener = builder.onDismissListener;
        // Width and height are the builder's values, WRAP_CONTENT on both sides unless size()
        // changed them.
        mPopupWindow = new PopupWindow(builder.view, builder.width, builder.height);
        mPopupWindow.setFocusable(builder.focusable);
        mPopupWindow.setOutsideTouchable(builder.outsideTouchable);
        // A transparent background drawable is set so nothing is drawn behind the content view.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A negative value means no mode was chosen, so the PopupWindow keeps its own default.
        if (builder.softInputMode >= 0) {
            mPopupWindow.setSoftInputMode(builder.softInputMode);
        }
        // This wrapper owns the PopupWindow's only dismiss listener, so undimming happens however
        // the popup closes; setting another listener through getPopupWindow() would replace this
        // one and leave the activity dim.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDark(false);
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
    }

    private void setDark(boolean dark) {
        // Returns without change when dimming is off or the context is not an Activity, for
        // example an application context.
        if (!mBackgroundDark || !(mContext instanceof Activity)) {
            return;
        }
        Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha 0.6 dims the whole activity window; 1 restores it.
        lp.alpha = dark ? 0.6f : 1f;
        window.setAttributes(lp);
    }

    /**
     * Shows the popup by the anchor: yGravity 0 below it, 1 above it; xGravity 0 aligned to its
     * left edge, 1 to its right edge; then moved by x, y pixels.
     */
    public CustomPopWindow showAtCustomerLocation(View anchor, int yGravity, int xGravity, int x, int y) {
        View content = mPopupWindow.getContentView();
        // Measured with UNSPECIFIED specs so the content reports its natural size, since it has
        // not been laid out before the first show.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // A fixed size from the builder wins; WRAP_CONTENT is negative (-2), so in that case the
        // measured size is used.
        int width = mPopupWindow.getWidth() > 0 ? mPopupWindow.getWidth() : content.getMeasuredWidth();
        int height = mPopupWindow.getHeight() > 0 ? mPopupWindow.getHeight() : content.getMeasuredHeight();
        // Right alignment shifts by the width difference: with an anchor 300px wide and a popup
        // 200px wide, offX is 100, so the right edges meet.
        int offX = xGravity == 1 ? anchor.getWidth() - width : 0;
        // A drop-down starts below the anchor, so moving up by the anchor's height plus the
        // popup's places it above: with an anchor 120px tall and a popup 400px tall, offY is -520.
        int offY = yGravity == 1 ? -(anchor.getHeight() + height) : 0;
        setDark(true);
        mPopupWindow.showAsDropDown(anchor, offX + x, offY + y);
        return this;
    }

    public CustomPopWindow showAsDropDown(View anchor) {
        return showAsDropDown(anchor, 0, 0);
    }

    public CustomPopWindow showAsDropDown(View anchor, int x, int y) {
        setDark(true);
        mPopupWindow.showAsDropDown(anchor, x, y);
        return this;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /**
     * Dismisses only when the popup is showing, so a repeat call does nothing.
     */
    public void dissmiss() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private boolean backgroundDark;
        /**
         * -1 marks that no soft input mode was chosen.
         */
        private int softInputMode = -1;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder setView(int layoutId) {
            // Inflated with no parent, so layout params on the layout's root are dropped and the
            // size comes from size().
            this.view = View.inflate(context, layoutId, null);
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        public PopupWindowBuilder setSoftInputMode(int mode) {
            this.softInputMode = mode;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
