/*
 * Generic response wrapper that holds status fields and a list payload of T.
 */
package com.tz.mzd.util.base

data class BaseBean<T>(var code: Int, var status: String, var msg: String, var ver: String, var data: List<T>)
