/*
 * Holds one string, key, as its only data.
 */
package com.tz.mzd.guemain.order.bean

data class SureOrderBean(val key:String)
