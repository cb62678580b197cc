/*
 * Single-method listener that SimpleNetNavigator calls when a request succeeds.
 */
package com.tz.mzd.util.navigator

interface Callback {
    fun success()
}
