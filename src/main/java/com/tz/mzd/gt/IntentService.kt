/*
 * Receives callbacks from the push SDK after IApplication registers this service with PushManager.
 * The only data it keeps is the client id, which it saves through ISharedPreference when the SDK
 * delivers it. The pid, pass-through and notification-arrival callbacks only write log lines. The
 * online-state, command and notification-click callbacks are left empty.
 */
package com.tz.mzd.gt

import android.content.Context
import android.util.Log

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.tz.mzd.util.shared.ISharedPreference

import java.lang.ref.WeakReference

/**
 * @Description: 个性推送分为三种消息：透传消息、通知消息、点击通知打开网页消息
 *      1、透传消息 onReceiveMessageData ：需要App自主实现展示、打开网页等操作，有利于APP更灵活的处理一些消息
 *      2、通知消息：点击通知弹窗后会打开APP，通知消息由Notify + Activity组成，展示通知和打开Activity都是由SDK代为实现
 *      3、点击通知后直接打开网页，不需要启动APP
 */
class IntentService : GTIntentService() {
    /**
     * 接收clientId
     *
     * @param clientId
     */
    override fun onReceiveClientId(context: Context, clientId: String) {
        Log.d("IntentService", "onReceiveClientId: 个性推送的id:$clientId")
        // Saves the clientId through ISharedPreference, which takes the application wrapped in a
        // WeakReference rather than the callback's context.
        ISharedPreference.getInstance(WeakReference(application)).saveCid(clientId)
    }

    /**
     * 接收 pid
     *
     * @param context
     * @param pid
     */
    override fun onReceiveServicePid(context: Context, pid: Int) {
        // The pid is only logged and is not stored anywhere.
        Log.d("GTIntentService", "onReceiveServicePid -> $pid")
    }

    /**
     * 透传消息
     */
    override fun onReceiveMessageData(context: Context, gtTransmitMessage: GTTransmitMessage) {
        // Only the messageId is logged; the payload itself is not read or shown.
        Log.d("GTIntentService", "onReceiveMessageData: 推送消息的messageId" + gtTransmitMessage.messageId)
    }

    /**
     * 接收 cid 状态通知。
     *
     * @param context
     * @param status
     */
    override fun onReceiveOnlineState(context: Context, status: Boolean) {}

    /**
     * cmd 消息回调
     *
     * @param context
     * @param gtCmdMessage
     */
    override fun onReceiveCommandResult(context: Context, gtCmdMessage: GTCmdMessage) {}

    /**
     * 通知到达，只有个推通道下发的通知会回调此方法
     *
     * @param context
     * @param gtNotificationMessage
     */
    override fun onNotificationMessageArrived(context: Context, gtNotificationMessage: GTNotificationMessage) {
        // Logs the title and content only, since the SDK shows the notification itself.
        Log.d("GTIntentService", "onNotificationMessageArrived: 推送的title：" + gtNotificationMessage.title)
        Log.d("GTIntentService", "onNotificationMessageArrived: 推送的内容：" + gtNotificationMessage.content)
    }

    /**
     * 通知点击，只有个推通道下发的通知会回调此方法
     *
     * @param context
     * @param gtNotificationMessage
     */
    override fun onNotificationMessageClicked(context: Context, gtNotificationMessage: GTNotificationMessage) {}
}
