/*
 * Declares one loginSuccess callback for reacting to a completed login.
 */
package com.tz.mzd.login

interface LoginNavigator {
    fun loginSuccess()
}
