/*
 * Shows a paged list of per-seller statistics for a chosen time period. The user can change the
 * period through a date-picking screen and print a summary through a printer service. The fields
 * page, timeType and time hold the current query: every list request reads them, and the date-pick
 * result and the refresh and load-more gestures rewrite them before requesting. onViewCreated must
 * run first, because it connects the printer, binds the view model, seeds time with today, issues
 * the first request and installs both gesture listeners. Each list callback shows or hides the
 * no-data layout depending on whether the view model's list is empty.
 */
package com.tz.mzd.main

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentStatisticsBinding
import com.tz.mzd.databinding.ItemStatisticsBinding
import com.tz.mzd.guemain.order.view.DetailDialog
import com.tz.mzd.main.statistics.DatePickActivity
import com.tz.mzd.main.statistics.bean.ItemScenic
import com.tz.mzd.main.statistics.detail.StatisticsDetailActivity
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel
import com.tz.mzd.util.BaseFragment
import com.tz.mzd.util.IAdapter
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.print.AidlUtil
import com.tz.mzd.util.time.TimeUtil

class StatisticsFragment : BaseFragment<FragmentStatisticsBinding>(), View.OnClickListener,
    IAdapter.ItemNavigator<ItemScenic> {
    private lateinit var viewModel: ScenicViewModel

    /**
     * Last page number requested. Refresh and a new date pick reset it to 1; load-more increments
     * it before sending.
     */
    private var page = 1
    /**
     * Period code sent to the view model. getShowTimeStr turns it into the label shown on screen,
     * and getUpTimeStr turns a label back into a code.
     */
    private var timeType: String = "today"
    /**
     * Date string for the period; it stays empty until onViewCreated sets it to today.
     */
    private var time: String = ""

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle; nothing in this class reads the
         * arguments.
         */
        fun newInstance(): StatisticsFragment {
            val args = Bundle()
            val fragment = StatisticsFragment()
            fragment.arguments = args
            return fragment
        }

        val tag = StatisticsFragment::class.java.simpleName
        /**
         * Request code passed to startActivityForResult and matched again in onActivityResult.
         */
        const val TIME_CODE = 100
    }

    override fun getLayoutId(): Int = R.layout.fragment_statistics

    override fun isImmersionBarEnabled(): Boolean = true

    override fun onClick(v: View?) {
        /*
            Activity A 跳转Activity B
            A中调用startActivityForResult(intent,requestCode)传入一个请求码,然后在B中间操作完成后,setResult(页面关闭后A中回调的返回码)
            在A中重写方法onActivityResult()中接收
        */
        when (v?.id) {
            R.id.sta_print -> {
                showPrintDialog()
            }

            R.id.sta_time -> {
                // The current header text, a label and a date joined by two spaces, goes to the
                // picker under the key "time".
                val intent = Intent(context, DatePickActivity::class.java)
                val tvTime = view!!.findViewById<TextView>(R.id.sta_time)
                intent.putExtra("time", tvTime.text.toString())
                startActivityForResult(intent, TIME_CODE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //连接打印机服务
        AidlUtil.getInstance().connectPrinterService(context)

        // Scoped to this fragment, so every callback below reads the same instance's lists.
        viewModel = ViewModelProviders.of(this).get(ScenicViewModel::class.java)
        // 通过binding获取dataBinding对象
        binding.viewModel = viewModel

        immersionBar?.titleBar(this.view!!.findViewById<ConstraintLayout>(R.id.some_lay))
            ?.statusBarDarkFont(false)?.init()
        val staTime = this.view!!.findViewById<TextView>(R.id.sta_time)
        staTime.setOnClickListener(this)

        val staPrint = this.view!!.findViewById<TextView>(R.id.sta_print)
        staPrint.setOnClickListener(this)

        time = TimeUtil.getTodayStr()
        val textTime = this.view!!.findViewById<TextView>(R.id.sta_time)
        // The header is written as label, two spaces, then date, for example "今天" followed by two
        // spaces and today's date; onActivityResult later splits on that separator.
        textTime.text = getShowTimeStr(timeType) + "  " + time

        // Observing with the fragment as owner ties the toasts to this fragment's lifecycle.
        viewModel.snackbarEvent.observe(this, Observer<String> {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })

        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.sta_rec)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = object : IAdapter<ItemScenic, ItemStatisticsBinding>() {
            // 数据绑定变量的BR编号
            override fun getDataBRId(viewType: Int): Int = BR.item

            override fun getLayoutId(viewType: Int): Int = R.layout.item_statistics

            override fun convertListener(binding: ItemStatisticsBinding) {
                //条目点击交给当前Fragment处理
                binding.navigator = this@StatisticsFragment
            }
        }

        // Requests the first page of ten rows for the starting period; the success callback only
        // toggles the no-data layout.
        viewModel.getScenicList(timeType, time, "1", "10", object : Callback {
            override fun success() {
                if (viewModel.scenicArrayList.isEmpty()) {
                    val tvNo: ConstraintLayout = this@StatisticsFragment.view!!.findViewById(R.id.no_data_layout)
                    tvNo.visibility = View.VISIBLE
                } else {
                    val tvNo: ConstraintLayout = this@StatisticsFragment.view!!.findViewById(R.id.no_data_layout)
                    tvNo.visibility = View.GONE
                }
                Log.d(tag, "请求数据成功!")
            }
        })

        // The listeners are installed after the first request, and each gesture reads page,
        // timeType and time as they are at that moment.
        refresh()
        loadMore()
    }

    /**
     * Any code not in the table, including "custom", falls back to the custom label. For example,
     * "this_week" gives "这周" and "custom" gives "自定义".
     */
    private fun getShowTimeStr(timeType: String): String {
        var str = "自定义"
        when (timeType) {
            "today" -> str = "今天"
            "yesterday" -> str = "昨天"
            "this_week" -> str = "这周"
            "last_week" -> str = "上周"
            "this_month" -> str = "本月"
            "last_month" -> str = "上月"
            "this_year" -> str = "今年"
            "last_year" -> str = "去年"
        }
        return str
    }

    /**
     * Inverse of getShowTimeStr. Any label not in the table, including the custom label, yields
     * "custom", so a custom period comes back as "custom".
     */
    private fun getUpTimeStr(label: String): String {
        var str = "custom"
        when (label) {
            "今天" -> str = "today"
            "昨天" -> str = "yesterday"
            "这周" -> str = "this_week"
            "上周" -> str = "last_week"
            "本月" -> str = "this_month"
            "上月" -> str = "last_month"
            "今年" -> str = "this_year"
            "去年" -> str = "last_year"
        }
        return str
    }

    /**
     * item is nullable, so the sellerId and name extras may be null.
     */
    override fun itemClick(item: ItemScenic?) {
        val intent = Intent(context, StatisticsDetailActivity::class.java)
        // The label is sent as time_type through getShowTimeStr, and time is the stored date.
        intent.putExtra("sellerId", item?.seller_id)
        intent.putExtra("time_type", getShowTimeStr(timeType))
        intent.putExtra("time", time)
        intent.putExtra("name", item?.seller_name)
        startActivity(intent)
    }

    private fun refresh() {
        val refreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.fresh_layout)
        // 触屏滑动的刷新
        refreshLayout.setOnRefreshListener {
            // Resetting page here means the next load-more asks for page 2 again.
            page = 1
            viewModel.getScenicList(timeType, time, "1", "10", object : Callback {
                override fun success() {
                    if (viewModel.scenicArrayList.isEmpty()) {
                        val tvNo: ConstraintLayout = view!!.findViewById(R.id.no_data_layout)
                        tvNo.visibility = View.VISIBLE
                    } else {
                        val tvNo: ConstraintLayout = view!!.findViewById(R.id.no_data_layout)
                        tvNo.visibility = View.GONE
                    }
                }
            })
            // This runs as soon as the request is issued, not inside the callback, so the
            // indicator closes after a 1000 ms delay however long the response takes.
            it.finishRefresh(1000)
        }
    }

    private fun loadMore() {
        val refreshLayout = view!!.findViewById<SmartRefreshLayout>(R.id.fresh_layout)
        refreshLayout.setOnLoadMoreListener {
            // Pre-increment: from page 1, the first load-more sends "2" and leaves page at 2. page
            // grows by one on every gesture, whether or not the request succeeds.
            viewModel.getScenicList(timeType, time, "${++page}", "10", object : Callback {
                override fun success() {
                    if (viewModel.scenicArrayList.isEmpty()) {
                        val tvNo: ConstraintLayout = view!!.findViewById(R.id.no_data_layout)
                        tvNo.visibility = View.VISIBLE
                    } else {
                        val tvNo: ConstraintLayout = view!!.findViewById(R.id.no_data_layout)
                        tvNo.visibility = View.GONE
                    }
                }
            })
            // As with refresh, the 1000 ms close is scheduled independently of the response.
            it.finishLoadMore(1000)
        }
    }

    private fun showPrintDialog() {
        // The dialog's content is filled in onShow, using views found in the dialog's own view.
        val dialog = DetailDialog()
        dialog.setLayoutId(R.layout.print_dialog)
        dialog.showViewListener(object : DetailDialog.OnViewListener {
            override fun onShow(fragmentView: View?) {
                //实现文字内容的显示,注意:这里采用fragmentView的findViewById方法
                val tvMsg = fragmentView?.findViewById<TextView>(R.id.msg)
                tvMsg?.text = "是否打印当前结果明细账单"
                val btnCancel = fragmentView?.findViewById<TextView>(R.id.cancel)
                val btnClick = fragmentView?.findViewById<TextView>(R.id.enter)
                //监听器,弹窗取消隐藏
                btnCancel?.setOnClickListener {
                    dialog.dismiss()
                }
                //监听器,确认打印
                btnClick?.setOnClickListener {
                    dialog.dismiss()
                    //获取打印内容并打印
                    getPrintContent(timeType, time)
                }
            }
        })
        dialog.show(fragmentManager, "0")
    }

    /**
     * Prints only when the fetched printList has entries. timeType is sent here as stored, the
     * same as in the refresh and load-more requests.
     */
    fun getPrintContent(timeType: String, time: String) {
        viewModel.getListPrint(timeType, time, object : Callback {
            override fun success() {
                if (viewModel.printList.isNotEmpty()) {
                    print(viewModel.printList)
                }
            }
        })
    }

    /**
     * Needs at least ten entries, otherwise indexing throws before printCommit. Entry 0 is the
     * size-32 title; entries 1 to 9 print at size 24, except 5 and 6 at 22. In each, the
     * two-character sequence backslash-n becomes a real newline. If the service is not connected,
     * only a toast is shown.
     */
    private fun print(list: ArrayList<String>) {
        val aidlUtil = AidlUtil.getInstance()

        if (aidlUtil.isConnect) {
            //进入打印的状态
            aidlUtil.enterPrinterBuffer(true)
            //打印标题
            aidlUtil.printText(list[0], "32", "32", "1", true, false)
            aidlUtil.printBlankLine("1", "30")
            aidlUtil.printText(list[1].replace("\\n", "\n"), "24", "24", "0", false, false)
            aidlUtil.printText(list[2].replace("\\n", "\n"), "24", "24", "0", false, false)
            aidlUtil.printText(list[3].replace("\\n", "\n"), "24", "24", "0", true, false)
            aidlUtil.printText(list[4].replace("\\n", "\n"), "24", "24", "0", false, false)
            aidlUtil.printText(list[5].replace("\\n", "\n"), "22", "22", "0", true, false)
            aidlUtil.printText(list[6].replace("\\n", "\n"), "22", "22", "0", false, false)
            aidlUtil.printText(list[7].replace("\\n", "\n"), "24", "24", "0", false, false)
            aidlUtil.printText(list[8].replace("\\n", "\n"), "24", "24", "0", false, false)
            aidlUtil.printText(list[9].replace("\\n", "\n"), "24", "24", "1", false, false)

            // Blank lines are fed after the last entry, before the commit.
            aidlUtil.printBlankLine("5", "40")

            //提交打印内容,完成打印
            aidlUtil.printCommit()
        } else {
            Toast.makeText(context, "打印服务不可用!", Toast.LENGTH_SHORT).show()
        }

    }


    /**
     * Acts only when the request code and the picker's result code both match and data is present;
     * any other result leaves page, timeType and time unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //跳转成功后,获取Activity页面传来的值
        if (requestCode == TIME_CODE && resultCode == DatePickActivity.DATE_PICK && data != null) {
            //获取得到时间后,获取对应日期的list集合,进行刷新ui
            val timeStr = data.getStringExtra("timeStr")
            Log.d("statistics", timeStr)
            val textTime = view!!.findViewById<TextView>(R.id.sta_time)
            textTime.text = timeStr
            // Relies on the two-space separator. A string such as "上周", two spaces, then a date
            // splits into the label and the date, whereas a string without the separator makes
            // str[1] throw.
            val str = timeStr.split("  ")
            // The label is mapped back to a code, so an unrecognised label becomes "custom" and
            // the next refresh or load-more sends that code.
            timeType = getUpTimeStr(str[0])
            time = str[1]
            // This request uses TimeUtil.getTimeString(timeType), not the bare code the other
            // requests send. page starts again from 1 here.
            page = 1
            viewModel.getScenicList(
                TimeUtil.getTimeString(timeType),
                time,
                "1",
                "10",
                object : Callback {
                    override fun success() {
                        if (viewModel.scenicArrayList.isEmpty()) {
                            val tvNo: ConstraintLayout =
                                view!!.findViewById(R.id.no_data_layout)
                            tvNo.visibility = View.VISIBLE
                        } else {
                            val tvNo: ConstraintLayout =
                                view!!.findViewById(R.id.no_data_layout)
                            tvNo.visibility = View.GONE
                        }
                    }
                })
        }
    }
}
