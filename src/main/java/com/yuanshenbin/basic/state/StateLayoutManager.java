/*
 * Holds one container and up to three state views, and swaps which one is attached. Each show call
 * empties the container, attaches the chosen view at full size and makes the container visible,
 * while showContent empties and hides it. The constructor gives the network view a back-reference,
 * so NetworkStateView.showNetwork can switch this manager itself. Instances come only from the
 * Builder.
 */
package com.yuanshenbin.basic.state;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows one of the state views (loading, empty, network error) in a container. showContent
 * removes it and hides the container, so the content around it shows again.
 */
public class StateLayoutManager {

    private final Context mContext;
    private final ViewGroup mContainer;
    private final AbsStateView mEmptyState;
    private final AbsStateView mLoadingState;
    private final NetworkStateView mNetworkState;
    /**
     * The state view currently attached, or null after showContent or before any show call.
     */
    private AbsStateView mShowing;

    private StateLayoutManager(Builder builder) {
        mContext = builder.context;
        mContainer = builder.container;
        mEmptyState = builder.emptyState;
        mLoadingState = builder.loadingState;
        mNetworkState = builder.networkState;
        if (mNetworkState != null) {
            // Lets NetworkStateView.showNetwork switch this manager before it sets its texts.
            mNetworkState.mManager = this;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public NetworkStateView getNetworkState() {
        return mNetworkState;
    }

    public AbsStateView getShowing() {
        return mShowing;
    }

    public void showLoading() {
        show(mLoadingState);
    }

    public void showEmpty() {
        show(mEmptyState);
    }

    public void showNetwork() {
        show(mNetworkState);
    }

    public void showContent() {
        mShowing = null;
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.setVisibility(View.GONE);
        }
    }

    private void show(AbsStateView state) {
        // A manager built without a container, or a state the Builder never got, makes the show
        // call do nothing.
        if (mContainer == null || state == null) {
            return;
        }
        // Showing the state that is already visible is skipped, so repeated loading states don't
        // re-add the view.
        if (mShowing == state && mContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        mShowing = state;
        mContainer.removeAllViews();
        // AbsStateView builds its view on the first call and returns the same instance afterwards.
        View view = state.getView(mContext, mContainer);
        // Detaches the cached view if it still sits in another parent, since addView fails for a
        // view that already has one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mContainer.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup container;
        private AbsStateView emptyState;
        private AbsStateView loadingState;
        private NetworkStateView networkState;

        public Builder(Context context, ViewGroup container) {
            this.context = context;
            this.container = container;
        }

        public Builder emptyStateView(AbsStateView state) {
            emptyState = state;
            return this;
        }

        public Builder loadingStateView(AbsStateView state) {
            loadingState = state;
            return this;
        }

        public Builder networkStateView(NetworkStateView state) {
            networkState = state;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
