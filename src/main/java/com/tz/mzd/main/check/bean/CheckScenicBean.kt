package com.tz.mzd.main.check.bean

/**
 * 景点名称bean
 */
data class CheckScenicBean(val content:List<String>)
