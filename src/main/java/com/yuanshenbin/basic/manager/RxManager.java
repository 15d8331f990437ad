package com.yuanshenbin.basic.manager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** Keeps running Rx subscriptions so they can be disposed of together. */
public class RxManager {

    private static final CompositeDisposable DISPOSABLES = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            DISPOSABLES.add(disposable);
        }
    }

    public static void clear() {
        DISPOSABLES.clear();
    }
}
