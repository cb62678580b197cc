/*
 * Runs a request Observable on the IO scheduler and reports its lifecycle to a NetNavigator on the
 * Android main thread. onStart gets the navigator's title at subscription, and success gets each
 * emitted BaseBean. end follows either completion or a failure message.
 */
package com.tz.mzd.util

import android.util.Log
import com.google.gson.Gson
import com.tz.mzd.util.base.BaseBean
import com.tz.mzd.util.navigator.NetNavigator
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object RxIO {
     fun <K> doNet(observable: Observable<BaseBean<K>>, netNavigator: NetNavigator<BaseBean<K>>) {
        observable.
                subscribeOn(
                    Schedulers.io()
                ).observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(object : Observer<BaseBean<K>> {
            override fun onSubscribe(d: Disposable) {
                netNavigator.onStart(netNavigator.getTitle())
            }

            override fun onNext(t: BaseBean<K>) {
                // Creates a new Gson and serialises the whole response for the log on every
                // emission.
                Log.d("RxIO", "网络请求数据:==" + Gson().toJson(t))
                netNavigator.success(t)
            }

            override fun onError(e: Throwable) {
                // A null exception message reaches fail as the text "null".
                netNavigator.fail(e.message.toString())
                // end is called here too, because onComplete does not run after onError.
                netNavigator.end()
            }

            override fun onComplete() {
                netNavigator.end()
            }

        })
    }
}
