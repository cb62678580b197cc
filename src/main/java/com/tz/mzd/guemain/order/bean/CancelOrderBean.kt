/*
 * Wraps one key string in a data class with value-based equality.
 */
package com.tz.mzd.guemain.order.bean

data class CancelOrderBean(
    val key: String
)
