package com.yuanshenbin.basic.delegate;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.yuanshenbin.basic.state.AbsStateView;
import com.yuanshenbin.basic.state.NetworkStateView;
import com.yuanshenbin.basic.state.OnRetryListener;

/**
 * What the app adds to every BaseActivity: the status bar, the title bar around the content and
 * the state views (loading, empty, network error).
 */
public interface BaseActivityDelegate {

    /** Before super.onCreate. */
    void onStatusBar(Activity activity);

    /** After super.onCreate. */
    void onCreate(Bundle savedInstanceState);

    /** The view set as the screen's content: the layout, with a title bar above it if any. */
    View onCreateContentView(Activity activity, View content);

    void setTitle(CharSequence title);

    /** The container the state views are shown in, or null to lay them over the content. */
    ViewGroup getStateContainer(View content);

    AbsStateView createEmptyState();

    AbsStateView createLoadingState();

    NetworkStateView createNetworkState(OnRetryListener onRetryListener);
}
