/*
 * Wraps each screen's layout in a vertical frame: a white title bar of back arrow, title and an
 * optional right action, with the layout below it. It also finds the layout's state container and
 * makes the default empty, loading and network state views. setTitle may run before or after
 * onCreateContentView, because the title is stored and applied whichever comes last. A layout's
 * tv_right view is moved into the bar one message later, so a lookup the screen makes straight
 * after creation still finds it in the layout.
 */
package com.wb.base.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wb.base.R;
import com.wb.base.state.DefaultEmptyState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.state.AbsStateView;
import com.yuanshenbin.basic.state.NetworkStateView;
import com.yuanshenbin.basic.state.OnRetryListener;

/**
 * The app's screen frame: a white title bar (back arrow, title) above the layout, and the default
 * state views shown in the layout's ll_layout_state when it has one. new
 * BaseActivityDelegateImpl(true) is for layouts that draw their own title bar: no bar is added.
 */
public class BaseActivityDelegateImpl implements BaseActivityDelegate {

    /**
     * When true, onCreateContentView returns the layout as it is and mTitleView stays null.
     */
    private final boolean mNoTitleBar;
    /**
     * Set only by onCreateContentView; setTitle checks it for null, since the bar may not exist
     * yet.
     */
    private TextView mTitleView;
    /**
     * Last title given to setTitle, kept so that a bar built later starts with it.
     */
    private CharSequence mTitle;

    /**
     * Default: the title bar is added.
     */
    public BaseActivityDelegateImpl() {
        this(false);
    }

    public BaseActivityDelegateImpl(boolean noTitleBar) {
        mNoTitleBar = noTitleBar;
    }

    @Override
    public void onStatusBar(Activity activity) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateContentView(final Activity activity, View content) {
        if (mNoTitleBar) {
            return content;
        }
        // The bar height is 48dp in pixels, for example 144 px at a density of 3; it also sizes
        // the square back button and the right margin.
        final int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                activity.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final FrameLayout bar = new FrameLayout(activity);
        bar.setBackgroundColor(Color.WHITE);
        TextView back = new TextView(activity);
        back.setText("‹");
        back.setTextSize(28);
        back.setTextColor(Color.parseColor("#222222"));
        back.setGravity(Gravity.CENTER);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        // The back arrow is a barHeight by barHeight square at the start edge, centred vertically.
        bar.addView(back, new FrameLayout.LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));
        mTitleView = new TextView(activity);
        mTitleView.setTextSize(17);
        mTitleView.setTextColor(Color.parseColor("#222222"));
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        // Applies a title set before the bar existed; without this it would stay blank until the
        // next setTitle.
        if (mTitle != null) {
            mTitleView.setText(mTitle);
        }
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        bar.addView(mTitleView, titleParams);
        // The layout's tv_right is the bar's right action (发布, 交易记录, ...): it moves into the bar once the screen
        // has looked it up in the layout.
        final View right = content.findViewById(R.id.tv_right);
        if (right != null) {
            // The runnable detaches the view from its layout parent before adding it to the bar,
            // because a View can have only one parent and addView would otherwise throw.
            right.post(new Runnable() {
                @Override
                public void run() {
                    ((ViewGroup) right.getParent()).removeView(right);
                    FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
                    // The end margin is a quarter of the bar height, for example 144 / 4 = 36 px.
                    rightParams.setMarginEnd(barHeight / 4);
                    bar.addView(right, rightParams);
                }
            });
        }
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        // A height of 0 with weight 1 lets the layout take all the height left under the
        // fixed-height bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stored even when the bar exists, so the last value wins whether the bar is built before
        // or after.
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    @Override
    public ViewGroup getStateContainer(View content) {
        View container = content.findViewById(R.id.ll_layout_state);
        // Gives null when the layout has no ll_layout_state, or when that id is on a view that is
        // not a ViewGroup.
        return container instanceof ViewGroup ? (ViewGroup) container : null;
    }

    @Override
    public AbsStateView createEmptyState() {
        return new DefaultEmptyState();
    }

    @Override
    public AbsStateView createLoadingState() {
        return new DefaultLoadingState();
    }

    @Override
    public NetworkStateView createNetworkState(OnRetryListener onRetryListener) {
        return new DefaultNetworkState(onRetryListener);
    }
}
