/*
 * Immutable record of five fields, where is_pay_sms is the only integer and the rest are strings.
 */
package com.tz.mzd.login.bean

data class User(val phone: String, val is_pay_sms: Int, val versions: String, val avatar: String, val seller_name: String)
