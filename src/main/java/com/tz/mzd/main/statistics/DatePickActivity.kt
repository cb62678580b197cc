/*
 * Lets the user pick a time range and returns it to the caller as a "timeStr" extra with result
 * code DATE_PICK. The range is either one of eight quick options or a custom start and end date
 * chosen from a calendar in a bottom sheet. On start, the incoming "time" extra is split on two
 * spaces. The custom label restores both dates, and any other label highlights its quick option.
 * fastChoose and chooseTimeStr are the shared state: quick-option taps set both, date taps clear
 * fastChoose, and the confirm button reads them to decide which result string to build.
 */
package com.tz.mzd.main.statistics

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.CalendarView
import android.widget.TextView
import android.widget.Toast

import com.gyf.barlibrary.ImmersionBar
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityDatePickBinding
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.time.TimeUtil
import kotlinx.android.synthetic.main.activity_date_pick.*

class DatePickActivity : BaseActivity<ActivityDatePickBinding>(), View.OnClickListener {

    // True while a quick option is the current choice. It picks the branch the confirm button
    // takes.
    private var fastChoose = false
    // Label placed before the range in the result string. It is overwritten with the custom label
    // when a custom range is confirmed.
    private var chooseTimeStr = "今天"
    override fun getActivity(): Activity {
        return this
    }

    override fun init(savedInstanceState: Bundle?) {
        // Each chained call is skipped when immersionBar is null.
        immersionBar?.titleBar(date_pick_toolbar)?.statusBarDarkFont(true)?.init()
        date_pick_toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        //获取已有的时间显示
        getIntentShowTime()

        // All eight quick options share onClick, which clears the others before selecting the
        // tapped one.
        today.setOnClickListener(this)
        yesterday.setOnClickListener(this)
        this_week.setOnClickListener(this)
        last_week.setOnClickListener(this)
        this_month.setOnClickListener(this)
        last_month.setOnClickListener(this)
        this_year.setOnClickListener(this)
        last_year.setOnClickListener(this)


        sure_time.setOnClickListener {
            val intent = Intent()
            // fastChoose is set by a quick option, tapped or shown on opening. While it is false,
            // the result is a custom range and both dates are required.
            if (!fastChoose) {
                if (start_time.text.isEmpty()) {
                    Toast.makeText(this, "请选择开始时间!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (end_time.text.isEmpty()) {
                    Toast.makeText(this, "请选择结束时间!", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                chooseTimeStr = "自定义"
                // The custom result joins the label, two spaces and start-end. Each date is in the
                // year.MM.dd form written by showPickCalendar.
                intent.putExtra("timeStr", "$chooseTimeStr  ${start_time.text}-${end_time.text}")
            } else {
                // If no option is selected, time stays empty and the result carries only the
                // label. If several were selected, the last matching check wins.
                var time = ""
                if (today.isSelected) {
                    time = TimeUtil.getTodayStr()
                }
                if (yesterday.isSelected) {
                    time = TimeUtil.getYesterday()
                }
                if (this_week.isSelected) {
                    time = TimeUtil.getThisWeek()
                }
                if (last_week.isSelected) {
                    time = TimeUtil.getLastWeek()
                }
                if (this_month.isSelected) {
                    time = TimeUtil.getThisMonth()
                }
                if (last_month.isSelected) {
                    time = TimeUtil.getLastMonth()
                }
                if (this_year.isSelected) {
                    time = TimeUtil.getThisYear()
                }
                if (last_year.isSelected) {
                    time = TimeUtil.getLastYear()
                }
                // Quick results use the same label, two-space, range form that getIntentShowTime
                // splits when the screen opens again.
                intent.putExtra("timeStr", "$chooseTimeStr  $time")

            }
            // The code is DATE_PICK (111), not RESULT_OK, so the caller must compare against this
            // constant.
            setResult(DATE_PICK, intent)
            finish()
        }

        start_time.setOnClickListener {
            // Choosing a start date of one's own makes the range custom too.
            clearAllStatus()
            fastChoose = false
            showPickCalendar(R.id.start_time)
        }

        end_time.setOnClickListener {
            // Choosing an end date removes the quick-option highlight and makes the range custom.
            clearAllStatus()
            fastChoose = false
            showPickCalendar(R.id.end_time)
        }



    }

    private fun getIntentShowTime() {
        // Expects the form this screen returns: a label, two spaces, then a range.
        val time = intent.getStringExtra("time")
        val split = time.split("  ")
        // A custom label needs split[1] to exist and contain "-", with the start date before it
        // and the end date after it.
        if ("自定义" == split[0]) {
            clearAllStatus()
            val dates = split[1].split("-")
            start_time.text = dates[0]
            end_time.text = dates[1]
        } else {
            // The date fields are blanked because a quick option's range is computed from TimeUtil
            // on confirm, not read from them.
            selectFast(split[0])
            chooseTimeStr = split[0]
            fastChoose = true
            start_time.text = ""
            end_time.text = ""
        }
    }

    private fun selectFast(str: String) {
        // A label not listed here leaves every option unselected, while fastChoose still becomes
        // true.
        when (str) {
            "上周" -> last_week.isSelected = true
            "上月" -> last_month.isSelected = true
            "今天" -> today.isSelected = true
            "今年" -> this_year.isSelected = true
            "去年" -> last_year.isSelected = true
            "昨天" -> yesterday.isSelected = true
            "本周" -> this_week.isSelected = true
            "本月" -> this_month.isSelected = true
        }
    }

    // id selects which text view receives the picked date. Any other id only closes the sheet.
    private fun showPickCalendar(id: Int) {
        val dialog =  BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.calendar_layout, null)
        dialog.setContentView(view)
        val calendar = view.findViewById<CalendarView>(R.id.calendar)
        calendar.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val monthStr = if((month + 1).toString().length > 1) "${month + 1}" else "0${month + 1}"
            val dayStr = if(dayOfMonth.toString().length > 1) "$dayOfMonth" else "0$dayOfMonth"
            // Dots separate the date parts so the "-" between start and end splits cleanly into
            // exactly two dates in getIntentShowTime.
            val dateStr = "$year.$monthStr.$dayStr"
            when (id) {
                R.id.start_time -> {
                    start_time.text = dateStr
                }
                R.id.end_time -> {
                    end_time.text = dateStr
                }

            }
            // The sheet closes as soon as one date is picked.
            dialog.dismiss()
        }
        dialog.show()
    }


    override fun onClick(v: View?) {
        // Every highlight is cleared first so that only the tapped option stays selected.
        clearAllStatus()
        when (v?.id) {
            R.id.today -> {
                today.isSelected = true
                chooseTimeStr = "今天"
                fastChoose = true
            }
            R.id.yesterday -> {
                yesterday.isSelected = true
                chooseTimeStr = "昨天"
                fastChoose = true
            }
            R.id.this_week -> {
                this_week.isSelected = true
                chooseTimeStr = "本周"
                fastChoose = true
            }
            R.id.last_week -> {
                last_week.isSelected = true
                chooseTimeStr = "上周"
                fastChoose = true
            }
            R.id.this_month -> {
                this_month.isSelected = true
                chooseTimeStr = "本月"
                fastChoose = true
            }
            R.id.last_month -> {
                last_month.isSelected = true
                chooseTimeStr = "上月"
                fastChoose = true
            }
            R.id.this_year -> {
                this_year.isSelected = true
                chooseTimeStr = "今年"
                fastChoose = true
            }
            R.id.last_year -> {
                last_year.isSelected = true
                chooseTimeStr = "去年"
                fastChoose = true
            }

        }
    }

    // Only resets the highlights. fastChoose and chooseTimeStr are set by the callers.
    private fun clearAllStatus() {
        today.isSelected = false
        yesterday.isSelected = false
        this_week.isSelected = false
        last_week.isSelected = false
        this_month.isSelected = false
        last_month.isSelected = false
        this_year.isSelected = false
        last_year.isSelected = false
    }

    override fun getLayoutId() = R.layout.activity_date_pick
    override fun isImmersionBar() = true

    companion object {
        /**
         * Result code passed to setResult on confirm.
         */
        const val DATE_PICK = 111
    }

}
