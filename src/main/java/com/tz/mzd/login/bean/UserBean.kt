/*
 * Wraps one User record; equality and hashing use that User's values.
 */
package com.tz.mzd.login.bean

data class UserBean(val user: User)
