/*
 * Holds a list of this package's parcelable Comment records.
 */
package com.tz.mzd.guemain.order.bean

data class CommentListBean(
    val comment: List<Comment>
)
