/*
 * Immutable data holder carrying a single string key, compared by value.
 */
package com.tz.mzd.guemain.mine

data class NeedMessageBean(val key: String)
