package com.tz.mzd.gt.bean

/**
 * @Description: 呼叫通知
 */
data class NoticeCallBean(val key: String)
