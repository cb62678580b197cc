/*
 * Declares one loginOut callback for whatever handles logging out.
 */
package com.tz.mzd.login

interface LoginOutNavigator {
    fun loginOut()
}
