package com.tz.mzd.gt.bean

/**
 * @Description: 接单通知
 */

data class NoticeBean(
    val username: String = "",        // 付款用户姓名
    val phone: String = "",           // 付款用户电话号码
    val order_no: String = "",        // 付款用户账单
    val created_at: String = "",      // 接单日期时间
    val title: String = ""            // 付款用户支付方式以及付款金额
)
