/*
 * Wraps one nested Comment, a plain data class with the same fields as the parcelable Comment but
 * no Parcelable support.
 */
package com.tz.mzd.guemain.order.bean

data class CommentDetailBean(
    val comment: Comment
) {
    data class Comment(
        val id: Int,
        val username: String,
        val userimg: String,
        val name: String,
        val score: Int,
        val content: String,
        val img: String,
        val time: String,
        val reply: String,
        val status: Int
    )
}
