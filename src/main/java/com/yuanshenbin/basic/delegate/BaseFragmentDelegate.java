package com.yuanshenbin.basic.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.yuanshenbin.basic.state.AbsStateView;
import com.yuanshenbin.basic.state.NetworkStateView;
import com.yuanshenbin.basic.state.OnRetryListener;

/** What the app adds to every BaseFragment: the state views (loading, empty, network error). */
public interface BaseFragmentDelegate {

    /** The container the state views are shown in, or null to lay them over the content. */
    ViewGroup getStateContainer(View content);

    AbsStateView createEmptyState();

    AbsStateView createLoadingState();

    NetworkStateView createNetworkState(OnRetryListener onRetryListener);
}
