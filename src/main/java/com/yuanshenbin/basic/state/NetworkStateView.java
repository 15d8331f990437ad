package com.yuanshenbin.basic.state;

/**
 * The network-error state: a message and a retry button that calls the OnRetryListener.
 * showNetwork(texts) shows it with {message, retry label}.
 */
public abstract class NetworkStateView extends AbsStateView {

    protected OnRetryListener mOnRetryListener;
    StateLayoutManager mManager;

    public NetworkStateView(OnRetryListener onRetryListener) {
        mOnRetryListener = onRetryListener;
    }

    /** Sets the message and the retry label (texts[0], texts[1]). */
    protected abstract void setTexts(String[] texts);

    public void showNetwork(String[] texts) {
        if (mManager != null) {
            mManager.showNetwork();
        }
        setTexts(texts);
    }
}
