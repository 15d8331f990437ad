/*
 * Provides a bottom-anchored comment input dialog whose send button hands the trimmed text to an
 * OnTextSendListener, hides the keyboard, clears the field and dismisses. A layout-change listener
 * compares the window's visible frame with the screen height to detect the keyboard closing and
 * dismisses the dialog then too. The overridden dismiss resets that keyboard tracking and tells
 * the listener, so every close path, including send, back key and editor actions, ends in the
 * listener's dismiss callback.
 */
package com.garvetra.app_brand.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_brand.R;
import com.wb.base.util.MaxTextLengthFilter;

public class InputTextMsgDialog extends AppCompatDialog {
    private LinearLayout llAddWindowView;
    private AppCompatEditText messageTextView;
    private InputMethodManager imm;
    private OnTextSendListener mOnTextSendListener;
    /**
     * The height covered below the visible frame at the last layout pass. It is positive while the
     * keyboard is up and 0 or less when it is down.
     */
    private int mLastDiff = 0;
    private Context mContext;

    private TextView tvNumber;
    /**
     * Matches the 100-character filter installed in init until setMaxNumber changes it.
     */
    private int maxNumber = 100;

    /**
     * Replaces the whole filter array, so the init filter is dropped rather than stacked. This is
     * safe to call right after construction because init has already assigned messageTextView.
     */
    public void setMaxNumber(int maxNumber){
        this.maxNumber = maxNumber;
        messageTextView.setFilters(new InputFilter[]{new MaxTextLengthFilter(maxNumber)});
        if (tvNumber != null) {
            tvNumber.setText("0/"+maxNumber);
        }
    }

    /**
     * A null or empty string is ignored, so the previous hint stays.
     */
    public void setHint(String str) {
        if (messageTextView != null && !TextUtils.isEmpty(str)) {
            messageTextView.setHint(str);
        }
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        // init must run before setLayout, and both run inside the constructor, so a caller can
        // configure the dialog immediately after new.
        init();
        setLayout();
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = findViewById(R.id.et_commend);
        llAddWindowView = findViewById(R.id.layout_input);
        // Focus plus SOFT_INPUT_STATE_VISIBLE in setLayout makes the keyboard come up with the
        // dialog.
        messageTextView.requestFocus();
        //限制输入长度
        messageTextView.setFilters(new InputFilter[]{new MaxTextLengthFilter(100)});
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        ImageView imgSend = findViewById(R.id.img_send_);
        // mOnTextSendListener is called without a null check, so it must be set before a non-empty
        // send.
        imgSend.setOnClickListener(v -> {
            String content = messageTextView.getText().toString().trim();

            if (!TextUtils.isEmpty(content)) {
                mOnTextSendListener.onTextSend(content);

                imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0); //强制隐藏键盘

                messageTextView.setText("");
                dismiss();
            } else {
                ToastUtils.showShort("说点什么吧~ ");
            }
            // This runs in both branches, so whitespace-only input is also wiped after the toast.
            messageTextView.setText(null);
        });
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means whitespace-only text keeps the default icon, matching the send
                // rule that rejects blank content.
                if (s.toString().trim().length() > 0) {
                    imgSend.setImageResource(R.drawable.icon_send_comment);

                } else {
                    imgSend.setImageResource(R.drawable.icon_send_comment_def);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware ENTER key-down is treated as IME_ACTION_DONE. Otherwise the IME's
                // actionId decides. DONE with any text, untrimmed, hides the keyboard and
                // dismisses without calling onTextSend. DONE with empty text only shows a toast,
                // and it returns true to consume the action. SEND dismisses and returns false.
                switch (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN ? EditorInfo.IME_ACTION_DONE : actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (messageTextView.getText().length() > 0) {
                            //隐藏键盘
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                        }
                        return true;
                    case EditorInfo.IME_ACTION_SEND:
                        dismiss();
                        break;
                    default:
                        return false;
                }
                return false;
            }
        });
        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, final KeyEvent event) {
                Log.d("My test", "onKey " + event.getCharacters());
                // Returning false lets every key still reach the editor. This listener only logs.
                return false;
            }
        });
        /**
         * 监听键盘弹出和收起
         */
        llAddWindowView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                //获取当前窗口内容的可视区域
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Example: with a screen height of 2340 and the keyboard up, rect.bottom is 1500,
                // so diff is 840 and is stored. When the keyboard closes, rect.bottom becomes
                // 2340, so diff is 0 while mLastDiff is 840, and the dialog dismisses.
                int diff = screenHeight - rect.bottom;
                if (diff <= 0 && mLastDiff > 0) { //从显示到影藏
                    dismiss();
                }
                mLastDiff = diff;
            }
        });
        //按返回键关闭Dialog
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back press acts, since repeats are skipped. Returning false
                // leaves the default back handling in place as well.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Pins the window to the bottom at full width and content height.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        setCancelable(true);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting is needed because a stale positive value would make the first layout pass
        // after reopening, with the keyboard not yet up, read as the keyboard closing and dismiss
        // at once.
        mLastDiff = 0;
        if (null != mOnTextSendListener) {
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * onTextSend fires only for non-empty trimmed text from the send button. dismiss fires on
     * every close, after onTextSend when both apply.
     */
    public interface OnTextSendListener {
        void onTextSend(String text);

        void dismiss();
    }
}
