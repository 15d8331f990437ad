/*
 * Supplies fragments with the same state container lookup and default empty, loading and network
 * state views as the activity delegate, but without a title bar.
 */
package com.wb.base.delegate;

import android.view.View;
import android.view.ViewGroup;

import com.wb.base.R;
import com.wb.base.state.DefaultEmptyState;
import com.wb.base.state.DefaultLoadingState;
import com.wb.base.state.DefaultNetworkState;
import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.basic.state.AbsStateView;
import com.yuanshenbin.basic.state.NetworkStateView;
import com.yuanshenbin.basic.state.OnRetryListener;

/** The default state views, shown in the layout's ll_layout_state when it has one. */
public class BaseFragmentDelegateImpl implements BaseFragmentDelegate {

    @Override
    public ViewGroup getStateContainer(View content) {
        View container = content.findViewById(R.id.ll_layout_state);
        // Null when the id is missing or belongs to a view that cannot hold children.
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
