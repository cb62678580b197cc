/*
 * Shows the workbench screen, which fetches counts for a chosen period and links to two
 * pending-work screens. onViewCreated binds both view models, loads the user info, and writes
 * today's period into the time label. The period is kept in two fields, a label and a "start-end"
 * range, and both feed getCount. Tapping the label opens DatePickActivity. Its result, in the form
 * "label  range", replaces both fields and fetches the counts again. Messages from the model's
 * snackbarEvent are shown as short toasts.
 */
package com.tz.mzd.guemain

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentWorkbenchBinding
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.guemain.workbench.WaitApplyActivity
import com.tz.mzd.guemain.workbench.WaitSureOrderActivity
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.main.statistics.DatePickActivity
import com.tz.mzd.util.BaseFragment
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.shared.ISharedPreference
import com.tz.mzd.util.time.TimeUtil

import java.lang.ref.WeakReference

class WorkbenchFragment : BaseFragment<FragmentWorkbenchBinding>() {

    companion object {
        /**
         * Request code for the date picker; onActivityResult only acts on results that carry it.
         */
        const val CHOOSE_TIME = 100
        val tag = "WorkbenchFragment"
        /**
         * The arguments bundle is set but left empty, since the fragment reads no arguments.
         */
        fun newInstance(): WorkbenchFragment {
            val fragment = WorkbenchFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    private lateinit var model: GueViewModel
    private var viewModel: UserViewModel? = null

    /**
     * Holds the display label until the first pick; after that, onActivityResult stores the mapped
     * server key here instead.
     */
    private var timeType = "今天"
    /**
     * The range part of the label, split on "-" into start and end; it needs at least one dash or
     * the [1] lookup throws.
     */
    private var time = ""
    /**
     * The time fields must be filled before the getCount call at the end, because that call splits
     * time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model = ViewModelProviders.of(this).get(GueViewModel::class.java)
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        binding.model = model
        binding.viewModel = viewModel
        getUserInfo()
        immersionBar?.apply {
            titleBar(view.findViewById<Toolbar>(R.id.workbench_toolbar))
                    .statusBarDarkFont(false)
                    .init()
        }
        // Bound to the fragment as lifecycle owner, so toasts stop once the fragment is destroyed.
        model.snackbarEvent.observe(this, Observer { event ->
            Toast.makeText(context, event, Toast.LENGTH_SHORT).show()
        })

        view.findViewById<TextView>(R.id.workbench_time).apply {
            text = "今天  ${TimeUtil.getTodayStr()}"
            time = TimeUtil.getTodayStr()
        }
        view.findViewById<TextView>(R.id.workbench_time).setOnClickListener {
            val intent = Intent(context, DatePickActivity::class.java)
            // Hands the picker the whole current label text, both period word and range, under the
            // key "time".
            intent.putExtra("time", view.findViewById<TextView>(R.id.workbench_time).text.toString())
            startActivityForResult(intent, CHOOSE_TIME)
        }
        view.findViewById<TextView>(R.id.reply).setOnClickListener {
            startActivity(Intent(context, WaitApplyActivity::class.java))
        }
        view.findViewById<TextView>(R.id.assess).setOnClickListener {
            startActivity(Intent(context, WaitSureOrderActivity::class.java))
        }
        // The label is mapped here, so "今天" is sent as "thisDay"; start is the text before the
        // first "-" and end is the text between the first and second dash, so "a-b" gives "a" and
        // "b".
        getCount(getUpTimeStr(timeType), time.split("-")[0], time.split("-")[1])
    }

    private fun getCount(timeType: String, startTime: String, endTime: String) {
        model.getWorkbenchCount(timeType, startTime, endTime, object : Callback {
            override fun success() {

            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only DATE_PICK with data carries a picked period; any other result leaves the
        // current period unchanged.
        if (requestCode == CHOOSE_TIME && resultCode == DatePickActivity.DATE_PICK && data != null) {
            val timeStr = data.getStringExtra("timeStr")
            Log.d("workbench", timeStr)
            view!!.findViewById<TextView>(R.id.workbench_time).text = timeStr
            // Splits on two spaces, the same separator used when the label was first written; "今天
            // a-b" gives timeType "thisDay" and time "a-b".
            val split = timeStr.split("  ")
            timeType = getUpTimeStr(split[0])
            time = split[1]

            getCount(timeType, time.split("-")[0], time.split("-")[1])
        }
    }

    private fun getUserInfo() {
        // Returns without a request when the fragment is detached; a missing token is sent as an
        // empty string.
        val context = context ?: return
        viewModel?.getUserInfo(ISharedPreference.getInstance(WeakReference(context)).gethouseToken()
                ?: "", object : Callback {
            override fun success() {

            }
        })
    }

    // Maps the period label shown to the user to the time type key sent to the server
    private fun getUpTimeStr(str: String): String {
        // Any label not listed, such as a typo, maps to the empty string, and that is sent to the
        // server as is.
        return when (str) {
            "今天" -> "thisDay"
            "昨天" -> "lastDay"
            "这周" -> "thisWeek"
            "本月" -> "thisMonth"
            "上周" -> "lastWeek"
            "上月" -> "lastMonth"
            "今年" -> "thisYear"
            "去年" -> "lastYear"
            else -> ""
        }
    }

    override fun getLayoutId() = R.layout.fragment_workbench
    override fun isImmersionBarEnabled() = true
}
