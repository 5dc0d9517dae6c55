/*
 * Supplies the thread switch that requests use.
 */
package com.zalsavio.client.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Runs the request on an io thread and delivers its result on the main thread.
     */
    public static <T> ObservableTransformer<T, T> ioMain() {
        // Apply it with compose(). subscribeOn puts the work on the io pool, and observeOn
        // delivers results, errors and completion on the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
