/*
 * Wraps one order's detail in a single field of the nested type below.
 */
package com.tz.mzd.guemain.order.bean

data class OrderDetailBean(val order: Order) {

    /**
     * Here Order means this nested type; its generated equality compares all fields, not only
     * order_no and status.
     */
    data class Order(
        val order_no: String = "",
        val roomname: String = "",
        val logo: String = "",
        val arrival_time: String = "",
        val departure_time: String = "",
        val status: Int = 0,
        val time: String = "",
        val total_cost: String = "",
        val name: String = "",
        val tel: String = "",
        val dd_time: String = "",
        val type: Int = -1,
        val zh_status: String = "",
        val day: Int = 0,
        val receivedTime: String = ""
    )
}
