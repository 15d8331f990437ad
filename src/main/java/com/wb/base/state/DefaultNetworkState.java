package com.wb.base.state;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuanshenbin.basic.state.NetworkStateView;
import com.yuanshenbin.basic.state.OnRetryListener;

/** The request failed: a message and a retry button. */
public class DefaultNetworkState extends NetworkStateView {

    private TextView mMessage;
    private TextView mRetry;

    public DefaultNetworkState(OnRetryListener onRetryListener) {
        super(onRetryListener);
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        LinearLayout layout = DefaultStates.column(context);
        mMessage = DefaultStates.text(context, "网络连接失败，请检查网络", Color.parseColor("#999999"));
        mRetry = DefaultStates.text(context, "重新加载", Color.parseColor("#FF6582"));
        mRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRetryListener != null) {
                    mOnRetryListener.onRetry();
                }
            }
        });
        layout.addView(mMessage);
        layout.addView(mRetry);
        return layout;
    }

    @Override
    protected void setTexts(String[] texts) {
        if (texts == null || mMessage == null) {
            return;
        }
        if (texts.length > 0) {
            mMessage.setText(texts[0]);
        }
        if (texts.length > 1) {
            mRetry.setText(texts[1]);
        }
    }
}
