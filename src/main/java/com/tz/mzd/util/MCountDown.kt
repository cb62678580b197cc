/*
 * Counts down on a bound TextView, keeping it disabled and showing whole seconds left on each
 * tick, then enabling it and restoring its label on finish.
 */
package com.tz.mzd.util

import android.os.CountDownTimer
import android.widget.TextView

class MCountDown(allTime: Long, mill: Long) : CountDownTimer(allTime, mill) {
    private lateinit var view: TextView

    /**
     * Must be called before start(), because onTick and onFinish read the lateinit view.
     */
    fun bindView(view: TextView) {
        this.view = view
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = "获取验证码"
    }

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        // Integer division drops the fraction, so 59999 ms shows as "59s".
        view.text = (millisUntilFinished / 1000).toString() + "s"
    }
}
