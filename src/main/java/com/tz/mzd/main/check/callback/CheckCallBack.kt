/*
 * Reports a verification outcome through separate success and failure hooks.
 */
package com.tz.mzd.main.check.callback

import com.tz.mzd.util.navigator.Callback

/**
 * 验证结果回调
 */

interface CheckCallBack:Callback {
    fun checkSuccess()
    fun checkFail()
}
