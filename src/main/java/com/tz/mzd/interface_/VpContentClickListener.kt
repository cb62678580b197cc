/*
 * Callback that reports which identity page's button was clicked.
 */
package com.tz.mzd.interface_

//身份选择按钮的点击事件回调
interface VpContentClickListener {
    fun onContentClick(position: Int)
}
