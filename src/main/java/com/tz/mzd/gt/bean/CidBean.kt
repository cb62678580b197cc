package com.tz.mzd.gt.bean

/**
 * @Description: cid保存
 */

data class CidBean(val key: String)
