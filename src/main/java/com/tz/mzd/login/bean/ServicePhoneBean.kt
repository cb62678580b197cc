package com.tz.mzd.login.bean

/**
 * 注释：客服电话信息
 */
data class ServicePhoneBean(var tel: String = "")
