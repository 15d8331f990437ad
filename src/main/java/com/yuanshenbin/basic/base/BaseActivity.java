package com.yuanshenbin.basic.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yuanshenbin.basic.delegate.BaseActivityDelegate;
import com.yuanshenbin.basic.state.OnRetryListener;
import com.yuanshenbin.basic.state.StateHelper;
import com.yuanshenbin.basic.state.StateLayoutManager;
import com.yuanshenbin.network.model.ResponseModel;

import butterknife.ButterKnife;

/**
 * A screen built from its layout (initLayoutId) and its view holder VH (mVH). onCreate runs
 * initIntentExtras (when the intent has extras), then initAdapter, initDatas and initEvents.
 * The delegate adds the status bar, title bar and state views; the retry of the network-error
 * view calls onReload.
 */
public abstract class BaseActivity<VH extends BasicViewHolder> extends AppCompatActivity {

    protected Activity mContext;
    protected VH mVH;
    protected BaseActivityDelegate mDelegate;
    protected StateLayoutManager mStateLayoutManager;

    protected abstract BaseActivityDelegate initDelegate();

    protected abstract int initLayoutId();

    protected abstract void initDatas();

    protected abstract void initEvents();

    protected void initIntentExtras(Bundle bundle) {
    }

    protected void initAdapter() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        mDelegate = initDelegate();
        if (mDelegate != null) {
            mDelegate.onStatusBar(this);
        }
        super.onCreate(savedInstanceState);
        if (mDelegate != null) {
            mDelegate.onCreate(savedInstanceState);
        }
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras != null) {
            initIntentExtras(extras);
        }
        View content = LayoutInflater.from(this).inflate(initLayoutId(), null, false);
        ViewGroup[] container = new ViewGroup[1];
        View shown = StateHelper.wrap(this, content,
                mDelegate == null ? null : mDelegate.getStateContainer(content), container);
        setContentView(mDelegate == null ? shown : mDelegate.onCreateContentView(this, shown));
        if (getTitle() != null && mDelegate != null) {
            mDelegate.setTitle(getTitle());
        }
        mVH = BasicViewHolder.create(getClass(), content, getWindow());
        ButterKnife.bind(this);
        if (mDelegate != null) {
            mStateLayoutManager = new StateLayoutManager.Builder(this, container[0])
                    .emptyStateView(mDelegate.createEmptyState())
                    .loadingStateView(mDelegate.createLoadingState())
                    .networkStateView(mDelegate.createNetworkState(new OnRetryListener() {
                        @Override
                        public void onRetry() {
                            onReload();
                        }
                    }))
                    .build();
        } else {
            mStateLayoutManager = new StateLayoutManager.Builder(this, container[0]).build();
        }
        initAdapter();
        initDatas();
        initEvents();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mDelegate != null) {
            mDelegate.setTitle(title);
        }
    }

    /** Loads the screen's data again (pull to refresh, retry). */
    public void onReload() {
    }

    /** Follows a request's state on the state layout: loading, content or network error. */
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
        if (msg != null && msg.length() > 0) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void IStartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void IStartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void IStartActivity(Bundle bundle, Class<?> cls) {
        IStartActivity(cls, bundle);
    }

    /** Sets the result with the bundle as the intent's extras. */
    public void ISetResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
    }
}
