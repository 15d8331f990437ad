// Stand-in for XPopup 2.x (not served): a popup layer added over the activity's decor view; it inflates getImplLayoutId() on first show, dims the screen and dismisses on back or an outside touch.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupPosition;

public class BasePopupView extends FrameLayout {
    protected static final int MODE_CENTER = 0;
    protected static final int MODE_BOTTOM = 1;
    protected static final int MODE_ATTACH = 2;
    protected static final int MODE_PART_SHADOW = 3;

    public PopupInfo popupInfo = new PopupInfo();
    private final int mode;
    private final FrameLayout contentView;
    private boolean created;
    private boolean showing;
    private int shadowTop;

    public BasePopupView(Context context) {
        this(context, MODE_CENTER);
    }

    protected BasePopupView(Context context, int mode) {
        super(context);
        this.mode = mode;
        contentView = new FrameLayout(context);
        contentView.setClickable(true);
        addView(contentView);
        setFocusableInTouchMode(true);
    }

    /** The layout shown inside the popup; 0 when the popup builds its own views. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Width of the popup content in px; 0 keeps the layout's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** The frame that holds the popup's content. */
    public FrameLayout getPopupContentView() {
        return contentView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("XPopup needs an Activity context");
        }
        if (!created) {
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, true);
            }
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        int width = mode == MODE_BOTTOM || mode == MODE_PART_SHADOW ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        if (getPopupWidth() > 0) {
            width = getPopupWidth();
        }
        int gravity = mode == MODE_CENTER ? Gravity.CENTER : mode == MODE_BOTTOM ? Gravity.BOTTOM : Gravity.TOP | Gravity.START;
        contentView.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT, gravity));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        requestFocus();
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = findEditText(contentView);
            if (editText != null) {
                editText.requestFocus();
                inputMethodManager().showSoftInput(editText, 0);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        inputMethodManager().hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            contentView.removeAllViews();
            created = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        shadowTop = 0;
        View atView = popupInfo.atView;
        if ((mode == MODE_ATTACH || mode == MODE_PART_SHADOW) && atView != null) {
            int[] at = new int[2];
            int[] me = new int[2];
            atView.getLocationInWindow(at);
            getLocationInWindow(me);
            int y = popupInfo.popupPosition == PopupPosition.Top
                    ? at[1] - me[1] - contentView.getMeasuredHeight() : at[1] - me[1] + atView.getHeight();
            int x = mode == MODE_ATTACH ? at[0] - me[0] + popupInfo.offsetX : 0;
            contentView.layout(x, y, x + contentView.getMeasuredWidth(), y + contentView.getMeasuredHeight());
            if (mode == MODE_PART_SHADOW) {
                shadowTop = Math.max(y, 0);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (popupInfo.hasShadowBg) {
            canvas.save();
            canvas.clipRect(0, shadowTop, getWidth(), getHeight());
            canvas.drawColor(0x7F000000);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getY() < shadowTop) {
            // Above a part-shadow popup the screen stays usable; a touch there closes the popup.
            if (event.getAction() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
