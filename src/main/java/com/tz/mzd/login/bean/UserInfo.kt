/*
 * Three strings default to empty and is_pay_sms defaults to zero, so UserInfo() needs no
 * arguments.
 */
package com.tz.mzd.login.bean

data class UserInfo(val Avatar: String = "",
                    val phone: String = "",
                    val HotelName: String = "",
                    val is_pay_sms: Int = 0)
