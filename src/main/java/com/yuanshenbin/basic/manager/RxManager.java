/*
 * Keeps one process-wide CompositeDisposable for every caller, so clear() disposes of all
 * subscriptions made through either add method at once. The Observable overload subscribes on the
 * io scheduler and delivers results on the main thread through a Handler-backed executor. It wraps
 * the caller's observer so each subscription joins the shared set when it starts and leaves it
 * when it ends.
 */
package com.yuanshenbin.basic.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Runs Rx work off the main thread and keeps the subscriptions so they can be disposed of together. */
public class RxManager {

    private static final CompositeDisposable DISPOSABLES = new CompositeDisposable();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Posts each task to the main looper; Schedulers.from turns this executor into the scheduler
     * that results are observed on.
     */
    private static final Executor MAIN_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            MAIN.post(command);
        }
    };

    public static void add(Disposable disposable) {
        if (disposable != null) {
            DISPOSABLES.add(disposable);
        }
    }

    /** Subscribes the observer: the work runs on an io thread, the results arrive on the main thread. */
    public static <T> void add(Observable<T> observable, final Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(MAIN_EXECUTOR))
                .subscribe(new Observer<T>() {
                    private Disposable upstream;

                    @Override
                    public void onSubscribe(Disposable d) {
                        upstream = d;
                        // Registered before the caller sees the subscription, so any clear() from
                        // then on disposes it.
                        add(d);
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T t) {
                        observer.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // delete drops the finished subscription from the set without disposing
                        // it, so the set does not keep ended streams.
                        DISPOSABLES.delete(upstream);
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        DISPOSABLES.delete(upstream);
                        observer.onComplete();
                    }
                });
    }

    public static void clear() {
        // clear disposes everything added so far but, unlike dispose, leaves the set usable for
        // later adds.
        DISPOSABLES.clear();
    }
}
