package com.tz.mzd.gt.bean

/**
 * @Description: 储存用户每一次接到的客户订单
 */
data class NoticeListBean(val lists: MutableList<NoticeBean>)
