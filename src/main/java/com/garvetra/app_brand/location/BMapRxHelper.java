package com.garvetra.app_brand.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.garvetra.app_brand.AppContext;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Baidu location as an Observable: the caller sets the options on the client and starts it; each
 * location the client reports is emitted. Disposing stops the client.
 */
public class BMapRxHelper {

    public static Observable<BDLocation> createAMapLocation(Consumer<LocationClient> setUp) {
        return Observable.create(emitter -> {
            LocationClient client = new LocationClient(AppContext.getInstance());
            client.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location != null && !emitter.isDisposed()) {
                        emitter.onNext(location);
                    }
                }
            });
            emitter.setCancellable(client::stop);
            setUp.accept(client);
        });
    }
}
