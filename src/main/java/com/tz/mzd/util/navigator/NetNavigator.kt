/*
 * Abstract hooks for a request's lifecycle: onStart gets a title, success a typed result, fail an
 * error message, and end closes it.
 */
package com.tz.mzd.util.navigator

/**
 * 网络请求处理监听器
 */
abstract class NetNavigator<T> {

    //开始执行网络请求
    abstract fun onStart(title: String?)

    abstract fun getTitle(): String?

    //网络请求数据成功处理
    abstract fun success(data: T)

    //网络请求数据失败处理
    abstract fun fail(error: String)

    //网络请求执行结束
    abstract fun end()

}
