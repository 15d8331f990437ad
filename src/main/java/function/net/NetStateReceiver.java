/*
 * Keeps the process-wide network state in static fields. registerNetworkStateReceiver seeds them
 * from NetUtils and registers one receiver. Each CONNECTIVITY_ACTION broadcast refreshes them and
 * notifies every registered observer. isNetworkAvailable reads the cached flag, which starts true,
 * so it reports a network until registration or a broadcast says otherwise.
 */
package function.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the connectivity broadcasts, keeps whether the network is up and which kind it is, and
 * tells the registered observers of each change.
 */
public class NetStateReceiver extends BroadcastReceiver {
    private static final List<NetChangeObserver> sObservers = new ArrayList<>();
    private static boolean sNetworkAvailable = true;
    private static NetUtils.NetType sNetType = NetUtils.NetType.NONE;
    private static NetStateReceiver sReceiver;

    public static void registerNetworkStateReceiver(Context context) {
        // Later calls return early, so the process has at most one registered receiver.
        if (sReceiver != null) {
            return;
        }
        sNetworkAvailable = NetUtils.isNetworkAvailable(context);
        sNetType = NetUtils.getNetType(context);
        sReceiver = new NetStateReceiver();
        // Registering on the application context keeps the receiver separate from the caller's
        // lifetime.
        context.getApplicationContext().registerReceiver(sReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void registerObserver(NetChangeObserver observer) {
        // Null and duplicate observers are dropped, so each observer hears about a change once.
        if (observer != null && !sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    public static void unregisterObserver(NetChangeObserver observer) {
        sObservers.remove(observer);
    }

    public static boolean isNetworkAvailable() {
        return sNetworkAvailable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        sNetworkAvailable = NetUtils.isNetworkAvailable(context);
        sNetType = NetUtils.getNetType(context);
        // Iterates over a copy, so an observer can unregister itself inside its callback.
        for (NetChangeObserver observer : new ArrayList<>(sObservers)) {
            if (sNetworkAvailable) {
                observer.onNetConnected(sNetType);
            } else {
                observer.onNetDisConnect();
            }
        }
    }
}
