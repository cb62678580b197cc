/*
 * Immutable record of name, pic and id strings, compared by value.
 */
package com.tz.mzd.login.bean

data class Role(val name: String, val pic: String, val id: String)
