/*
 * Wraps one UserInfo in a property whose name is the same as its type's name.
 */
package com.tz.mzd.login.bean

data class UserInfoBean(val UserInfo: UserInfo)
