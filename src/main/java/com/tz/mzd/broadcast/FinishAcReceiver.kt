/*
 * Turns a broadcast with this receiver's action into a login callback on the Context it was
 * delivered to. The "type" extra picks the branch: "loginSuccess" calls
 * LoginNavigator.loginSuccess and "loginOut" calls LoginOutNavigator.loginOut. Any other action or
 * type does nothing.
 */
package com.tz.mzd.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tz.mzd.login.LoginNavigator
import com.tz.mzd.login.LoginOutNavigator

class FinishAcReceiver: BroadcastReceiver() {

    private lateinit var loginNavigator: LoginNavigator
    private lateinit var loginOutNavigator: LoginOutNavigator
    companion object {
        /**
         * Both checks in onReceive compare against this action string.
         */
        const val action = "com.tz.mzd.broadcast.FinishAcReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == action) {
            if (intent.getStringExtra("type") == "loginSuccess") {
                // The receiving Context must implement LoginNavigator for this cast to succeed.
                this.loginNavigator = context as LoginNavigator
                loginNavigator.loginSuccess()
            }
        }

        if (intent?.action == action) {
            if (intent.getStringExtra("type") == "loginOut") {
                // The receiving Context must implement LoginOutNavigator here.
                this.loginOutNavigator = context as LoginOutNavigator
                loginOutNavigator.loginOut()
            }
        }
    }
}
