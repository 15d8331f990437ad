package com.yuanshenbin.basic.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yuanshenbin.basic.delegate.BaseFragmentDelegate;
import com.yuanshenbin.basic.state.OnRetryListener;
import com.yuanshenbin.basic.state.StateHelper;
import com.yuanshenbin.basic.state.StateLayoutManager;
import com.yuanshenbin.network.model.ResponseModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment built from its layout (initLayoutId) and its view holder VH (mVH): initIntentExtras
 * with the arguments (when there are any), then initAdapter, initDatas and initEvents once its
 * view exists. onSupportVisible is called each time it becomes visible to the user.
 */
public abstract class BaseFragment<VH extends BasicViewHolder> extends Fragment {

    protected Activity mContext;
    protected VH mVH;
    protected BaseFragmentDelegate mDelegate;
    protected StateLayoutManager mStateLayoutManager;
    private Unbinder mUnbinder;

    protected abstract BaseFragmentDelegate initDelegate();

    protected abstract int initLayoutId();

    protected abstract void initDatas();

    protected abstract void initEvents();

    protected void initIntentExtras(Bundle data) {
    }

    protected void initAdapter() {
    }

    /** The fragment became visible to the user (resumed, shown, or its page selected). */
    protected void onSupportVisible() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mDelegate = initDelegate();
        if (getArguments() != null) {
            initIntentExtras(getArguments());
        }
        View content = inflater.inflate(initLayoutId(), container, false);
        ViewGroup[] stateContainer = new ViewGroup[1];
        View shown = StateHelper.wrap(inflater.getContext(), content,
                mDelegate == null ? null : mDelegate.getStateContainer(content), stateContainer);
        mVH = BasicViewHolder.create(getClass(), content, getActivity() == null ? null : getActivity().getWindow());
        mUnbinder = ButterKnife.bind(this, shown);
        StateLayoutManager.Builder builder = new StateLayoutManager.Builder(inflater.getContext(), stateContainer[0]);
        if (mDelegate != null) {
            builder.emptyStateView(mDelegate.createEmptyState())
                    .loadingStateView(mDelegate.createLoadingState())
                    .networkStateView(mDelegate.createNetworkState(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            onReload();
                        }
                    }));
        }
        mStateLayoutManager = builder.build();
        return shown;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        initDatas();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onSupportVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void onReload() {
    }

    protected void setStateLayout(ResponseModel responseModel) {
        StateHelper.apply(responseModel, mStateLayoutManager);
    }

    /** The next load is a refresh (the list screens also go back to page 1). */
    protected void setPullAction() {
    }

    /** The next load asks for more (the list screens go to the next page). */
    protected void setPushAction() {
    }

    /** 1 first load (state layout), 2 load more, 3 refresh with the loading dialog. */
    protected boolean isLoading(int type) {
        return type == 3;
    }

    public void IShowToast(String msg) {
        if (getActivity() != null && msg != null && msg.length() > 0) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void IStartActivity(Class<?> cls) {
        startActivity(new android.content.Intent(getActivity(), cls));
    }
}
