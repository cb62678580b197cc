/*
 * Holds one string key as an immutable value.
 */
package com.tz.mzd.guemain.mine.apply.bean

data class ReplyBean(val key: String)
