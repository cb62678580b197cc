/*
 * A plain holder for a message's title, time text and integer read marker.
 */
package com.tz.mzd.guemain.mine

class MessageBean {
    var title: String = ""
    var time: String = ""
    var isRead = 0
}
