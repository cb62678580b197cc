/*
 * Counts down and shows the remaining time as (hh:mm:ss) in a bound TextView, then hides that view
 * when time runs out. bindView must be called before start(), because both callbacks read the
 * lateinit view.
 */
package com.tz.mzd.guemain.order.detail

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView

class OrderDownTime : CountDownTimer {
    private lateinit var textView: TextView

    fun bindView(textView: TextView) {
        this.textView = textView
    }

    constructor(millisInFuture: Long, countDownInterval: Long) : super(millisInFuture, countDownInterval)

    override fun onTick(millisUntilFinished: Long) {
        textView.text = "(${formatTime(millisUntilFinished)})"
    }

    override fun onFinish() {
        textView.visibility = View.GONE
    }

    private fun formatTime(time: Long): String {
        val seconds = time / 1000
        val hour = seconds / (60 * 60)
        // Each field below 10 gets a leading zero, so 3,725,000 ms gives 01:02:05. Hours do not
        // wrap at 24 and can grow past two digits.
        return (if (hour > 9) "$hour" else "0$hour") + ":" + ((seconds % (60 * 60) / 60).let { if (it > 9) "$it" else "0$it" }) + ":" + ((seconds % (60 * 60) % 60).let { if (it > 9) "$it" else "0$it" })
    }

}
