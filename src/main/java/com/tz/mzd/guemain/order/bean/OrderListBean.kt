/*
 * Wraps a list of the top-level Order entries in one field.
 */
package com.tz.mzd.guemain.order.bean

data class OrderListBean(val order: List<Order>)
