/*
 * Serves as a base for request classes such as AppConfigApi. It holds the caller's callback and
 * the current BaseRestApi, plus a LoadingDialog when built with an Activity. Every callApi
 * overload follows the same order: return if the callback is null, call back at once and skip
 * sending when offline, optionally show the dialog, attach a listener, then start the request with
 * call(). Each listener outcome gives the same apiObject to the callback and cancels the dialog.
 * None shows an error toast, so callers inspect apiObject.code themselves, for example with
 * ApiHelper.filterError. The overloads differ only in whether and how the dialog appears and
 * whether the offline toast is shown.
 */
package com.garvetra.app_brand.http;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvetra.app_brand.AppContext;

import function.callback.ICallback1;
import function.utils.ToastUtils;
import function.widget.load.LoadingDialog;

public class BaseRequestApi {
    /**
     * Null when built from AppContext or a null Context. The loading dialog is then never shown.
     */
    protected Activity mActivity;
    protected AppContext mAppContext;
    protected ICallback1<BaseRestApi> callback;
    protected BaseRestApi baseRestApi;
    /**
     * Created only when an Activity is supplied, so it is non-null whenever mActivity is non-null.
     * The overloads that call showLoading without a null check rely on this.
     */
    private LoadingDialog loadingDialog;

    /**
     * The Context is cast to Activity, so a non-Activity Context throws ClassCastException, and
     * null leaves both the Activity and the dialog unset. The callback stays null here, so no
     * callApi overload will send.
     */
    public BaseRequestApi(Context context) {
        mActivity = (Activity) context;
        if (mActivity != null) {
            loadingDialog = new LoadingDialog(mActivity, "");
        }
    }

    /**
     * For work without an Activity: no dialog is created, and hideLoading does nothing because
     * mActivity is null.
     */
    public BaseRequestApi(AppContext mAppContext, ICallback1<BaseRestApi> callback) {
        this.mAppContext = mAppContext;
        this.callback = callback;
        mActivity = null;
    }

    /**
     * Same Activity cast and dialog setup as the one-argument constructor, plus the callback that
     * callApi needs before it will send.
     */
    public BaseRequestApi(Context context, ICallback1<BaseRestApi> callback) {
        mActivity = (Activity) context;
        if (mActivity != null) {
            loadingDialog = new LoadingDialog(mActivity, "");
        }
        this.callback = callback;
    }

    /**
     * Shows the default dialog whenever the Activity is present and not finishing.
     */
    protected <T extends BaseRestApi> void callApi(final T apiObject, final ICallback1<T> callback) {
        if (null == callback) {
            return;
        }
        // Offline, the callback runs at once with the unsent apiObject, and call() is never
        // reached.
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            ToastUtils.show("暂无网络");
            return;
        }
        // The dialog appears only for a present, non-finishing Activity. Otherwise the request is
        // sent without it.
        if (!(null == mActivity || mActivity.isFinishing())) {
            if (loadingDialog != null) {
                loadingDialog.showLoading();

            }
        }
        // The listener is attached before call(), so it is in place when the request starts.
        // Success cancels the dialog before calling back, while the other outcomes call back
        // first.
        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi basePost) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi basePost, RestApiCode code, String msg) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onError(BaseRestApi basePost, Exception e) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onTimeout(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onCancelled(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }
        });
        apiObject.call();
    }

    /**
     * Like the two-argument overload, but the dialog shows loadingMessage. The dialog is sure to
     * exist here because a non-null mActivity always came with one.
     */
    protected <T extends BaseRestApi> void callApi(final T apiObject, final ICallback1<T> callback, String loadingMessage) {
        if (null == callback) {
            return;
        }
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            ToastUtils.show("暂无网络");
            return;
        }
        if (!(null == mActivity || mActivity.isFinishing())) {
            loadingDialog.showLoading(loadingMessage);
        }
        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi basePost) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi basePost, RestApiCode code, String msg) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onError(BaseRestApi basePost, Exception e) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onTimeout(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onCancelled(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }
        });
        apiObject.call();
    }

    /**
     * With showLoading false the request is sent with no dialog. hideLoading still runs on every
     * outcome but cancels only a dialog that is showing, so it has no effect then.
     */
    protected <T extends BaseRestApi> void callApi(boolean showLoading, final T apiObject, final ICallback1<T> callback) {
        if (null == callback) {
            return;
        }
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            ToastUtils.show("暂无网络");
            return;
        }
        if (!(null == mActivity || mActivity.isFinishing())) {
            if (showLoading) {
                loadingDialog.showLoading();
            }
        }
        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi basePost) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi basePost, RestApiCode code, String msg) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onError(BaseRestApi basePost, Exception e) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onTimeout(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onCancelled(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }
        });
        apiObject.call();
    }

    /**
     * isNeedHint only controls the offline toast; dialog handling and outcome handling match the
     * showLoading overload.
     */
    protected <T extends BaseRestApi> void callApi(boolean showLoading, boolean isNeedHint, final T apiObject, final ICallback1<T> callback) {
        if (null == callback) {
            return;
        }
        if (!isConnected(AppContext.getInstance())) {
            callback.callback(apiObject);
            if (isNeedHint) {
                ToastUtils.show("暂无网络");
            }
            return;
        }
        if (!(null == mActivity || mActivity.isFinishing())) {
            if (showLoading) {
                loadingDialog.showLoading();
            }
        }
        apiObject.setListener(new BaseRestApi.BaseRestApiListener() {
            @Override
            public void onSucceeded(BaseRestApi basePost) {
                hideLoading(true);
                callback.callback(apiObject);
            }

            @Override
            public void onFailed(BaseRestApi basePost, RestApiCode code, String msg) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onError(BaseRestApi basePost, Exception e) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onTimeout(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }

            @Override
            public void onCancelled(BaseRestApi basePost) {
                callback.callback(apiObject);
                hideLoading(true);
            }
        });
        apiObject.call();
    }

    /**
     * Same rule as ApiHelper.isConnected: true only when an active network reports both
     * isConnected and state CONNECTED.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The argument is ignored. The dialog is cancelled whenever it is showing, also while the
     * activity is finishing; once the activity is destroyed its windows are gone.
     */
    private void hideLoading(boolean showLoading) {
        if (mActivity != null && !mActivity.isDestroyed()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
    }

}
