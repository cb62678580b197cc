package com.tz.mzd.guemain.order.bean

data class Order(val roomname: String = "",
                 val logo: String = "",
                 val order_no: String = "",
                 val arrival_time: String = "",
                 val departure_time: String = "",
                 val status: Int = 0,
                 val isReceived: Int = -1,
                 val time: String = "",
                 val total_cost: String = "",
                 val day: Int = -1,
                 val zh_status: String = "") {

    // Orders count as equal when order number and status match
    override fun equals(other: Any?): Boolean {
        other as Order
        // Only order_no and status are compared, so orders differing just in time, cost or day
        // still count as equal.
        if (order_no == other.order_no && status == other.status) {
            return true
        }
        return false
    }

    // Equal orders hash alike: the hash reads the same two fields
    override fun hashCode(): Int = 31 * order_no.hashCode() + status

}
