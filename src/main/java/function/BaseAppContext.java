package function;

import android.app.Application;

import function.callback.ForegroundCallbacks;
import function.help.ActivityManager;
import function.net.NetStateReceiver;

/**
 * Base of the app's Application: keeps the one instance, keeps the stack of open activities and
 * listens for network changes.
 */
public class BaseAppContext extends Application {
    private static BaseAppContext sInstance;

    public static BaseAppContext getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        registerActivityLifecycleCallbacks(ForegroundCallbacks.getInstance());
        NetStateReceiver.registerNetworkStateReceiver(this);
    }
}
