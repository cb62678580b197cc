package com.tz.mzd.gt

import com.igexin.sdk.PushService

/**
 * 个推的推送服务, 在 AndroidManifest.xml 中注册, 由 PushManager.initialize 指定.
 */
class GtService : PushService()
