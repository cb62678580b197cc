/*
 * Holds a name with its deal, ticket and check counts.
 */
package com.tz.mzd.main.statistics

data class StatisticsBean(
    var name: String,
    var dealCount: Int,
    var ticketCount: Int,
    var checkCount: Int
)
