package function.net;

/**
 * Told by NetStateReceiver when the network comes up (with its kind) or goes away.
 */
public interface NetChangeObserver {
    void onNetConnected(NetUtils.NetType type);

    void onNetDisConnect();
}
