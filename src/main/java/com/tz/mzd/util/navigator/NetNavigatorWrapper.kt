/*
 * Decorator that forwards every NetNavigator call to an optional delegate; with a null delegate
 * each call does nothing and getTitle returns null. Being open, a subclass can override one hook
 * and call super to keep forwarding.
 */
package com.tz.mzd.util.navigator

open class NetNavigatorWrapper<T> : NetNavigator<T> {

    private val netNavigator: NetNavigator<T>?

    constructor(netNavigator: NetNavigator<T>?) {
        this.netNavigator = netNavigator
    }

    override fun onStart(title: String?) {
        netNavigator?.onStart(title)
    }

    override fun getTitle(): String? {
        return netNavigator?.getTitle()
    }

    override fun success(data: T) {
        netNavigator?.success(data)
    }

    override fun fail(error: String) {
        netNavigator?.fail(error)
    }

    override fun end() {
        netNavigator?.end()
    }
}
