package com.wb.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** An EditText with a clear button at its end while it has text; tapping the button empties it. */
public class ClearAbleEditText extends AppCompatEditText {

    private final GradientDrawable mClear = new GradientDrawable();

    public ClearAbleEditText(Context context) {
        this(context, null);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        mClear.setShape(GradientDrawable.OVAL);
        mClear.setColor(Color.parseColor("#CCCCCC"));
        mClear.setSize(size, size);
        mClear.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClear();
    }

    private void updateClear() {
        boolean show = getText() != null && getText().length() > 0;
        setCompoundDrawablesRelative(getCompoundDrawablesRelative()[0], null, show ? mClear : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingLeft() + mClear.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingRight() - mClear.getBounds().width())) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
