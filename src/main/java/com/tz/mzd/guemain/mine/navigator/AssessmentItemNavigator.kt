/*
 * Row navigator for comments that adds a reply action.
 */
package com.tz.mzd.guemain.mine.navigator

import com.tz.mzd.guemain.order.bean.Comment
import com.tz.mzd.util.IAdapter

interface AssessmentItemNavigator : IAdapter.ItemNavigator<Comment>{
    fun reply(data: Comment)
}
