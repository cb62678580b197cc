/*
 * Registers the push IntentService with the push SDK's PushManager once, when the application
 * process starts.
 */
package com.tz.mzd.app

import android.app.Application

import com.igexin.sdk.PushManager
import com.tz.mzd.gt.IntentService

class IApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        //个推初始化
        PushManager.getInstance().registerPushIntentService(applicationContext, IntentService::class.java)
    }
}
