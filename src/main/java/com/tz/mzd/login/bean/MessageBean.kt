/*
 * Wraps one mutable key string; equality and hashing compare only that key.
 */
package com.tz.mzd.login.bean

data class MessageBean(var key : String)
