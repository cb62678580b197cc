/*
 * Lists orders with the status "waitSure", ten per page, in a pull-to-refresh list, and opens the
 * detail screen for a tapped order. In init, the GueViewModel's snackbarEvent is shown as toasts
 * and its dialogEvent as a progress dialog, then page 1 is loaded and the list and its listeners
 * are set up. Every load goes through getSureOrderList, which shows no_data_layout when the view
 * model's orderList is empty. Each row highlights its arrival and departure times, and rows with
 * status 9 get their status text replaced.
 */
package com.tz.mzd.guemain.workbench

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityWaitSureOrderBinding
import com.tz.mzd.databinding.ItemOrderBinding
import com.tz.mzd.guemain.order.bean.Order
import com.tz.mzd.guemain.order.detail.OrderDetailActivity
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.IAdapter
import com.tz.mzd.util.navigator.Callback
import kotlinx.android.synthetic.main.activity_wait_sure_order.*

class WaitSureOrderActivity : BaseActivity<ActivityWaitSureOrderBinding>(), IAdapter.ItemNavigator<Order> {
    override fun getActivity(): Activity {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wait_sure_order
    }

    private var model: GueViewModel? = null
    // One-based page index. Refresh resets it to 1 and load-more increments it before fetching.
    private var page = 1

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(GueViewModel::class.java)
        binding.model = model
        immersionBar?.titleBar(wait_sure_order_toolbar)?.statusBarDarkFont(true)?.init()
        wait_sure_order_toolbar.setNavigationOnClickListener { onBackPressed() }
        // Null events are ignored. Any other string is shown as a short toast.
        model?.snackbarEvent?.observe(this, Observer<String> { s ->
            if (s != null) Toast.makeText(this@WaitSureOrderActivity, s, Toast.LENGTH_SHORT).show()
        })
        // A null event dismisses the current dialog. A string opens a non-cancelable dialog titled
        // with it.
        model?.dialogEvent?.observe(this) { s ->
            if (s == null) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
            } else {
                dialog = ProgressDialog.show(this@WaitSureOrderActivity, s, "请稍等...", false, false)
            }
        }
        // Only this initial load passes isFirst as true.
        getSureOrderList(page, true)


        wait_sure_order_rec.let { rec ->
            initRec(rec)
            refresh()
            loadMore()
        }
    }

    private fun initRec(view: RecyclerView) {
        view.layoutManager = LinearLayoutManager(this)
        view.adapter = object : IAdapter<Order, ItemOrderBinding>() {
            override fun getLayoutId(itemType: Int): Int {
                return R.layout.item_order
            }

            override fun getDataBRId(itemType: Int): Int {
                return BR.item
            }

            // Setting the navigator makes row clicks arrive at itemClick below.
            override fun convertListener(binding: ItemOrderBinding) {
                super.convertListener(binding)
                binding.navigator = this@WaitSureOrderActivity
            }

            // Reads the row from the adapter's data by position rather than from item. Status 9
            // overwrites the status label and colours it; other statuses keep what the layout
            // binding set.
            override fun convert(binding: ItemOrderBinding, position: Int, item: Order?) {
                super.convert(binding, position, item)
                if (data[position].status == 9) {
                    binding.itemOrderStatus.text = "待确认"
                    binding.itemOrderStatus.setTextColor(Color.parseColor("#FF4400"))
                }
                val inTimeStr = "入住 " + data[position]?.arrival_time
                val span = ForegroundColorSpan(Color.parseColor("#FF4400"))
                val inSpan = SpannableString(inTimeStr)
                // The span starts at index 2, after the two-character label. For a time of "14:00"
                // the string has length 8, so indices 2 to 8 colour the space and the time.
                inSpan.setSpan(span, 2, inTimeStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                binding.itemInTime.text = inSpan
                val leaveTimeStr = "离店 " + data[position]?.departure_time
                // The range 2..length gives the same bounds as the arrival span: first is 2 and
                // last is the string length.
                val diff = 2..leaveTimeStr.length
                val leaveSpan = SpannableString(leaveTimeStr)
                leaveSpan.setSpan(span, diff.first, diff.last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.itemLeaveTime.text = leaveSpan
            }
        }
    }

    private fun refresh() {
        // Here refresh is the refresh layout from the synthetic view import, not this method.
        refresh.setOnRefreshListener {
            page = 1
            getSureOrderList(page, false)
            // The header closes 1000 ms after the request starts, whether or not the response has
            // arrived.
            it.finishRefresh(1000)
        }
    }

    private fun loadMore() {
        refresh.setOnLoadMoreListener {
            page++
            getSureOrderList(page, false)
            it.finishLoadMore(1000)
        }
    }

    private fun getSureOrderList(page: Int, isFirst: Boolean) {
        // The page size is fixed at 10. The empty view follows the view model's orderList after
        // the callback fires.
        model?.getOrderList("waitSure", page, 10, object : Callback {
            override fun success() {
                model?.let { viewModel ->
                    if (viewModel.orderList.isEmpty()) {
                        no_data_layout.visibility = View.VISIBLE
                    } else {
                        no_data_layout.visibility = View.GONE
                    }
                }
            }
        }, isFirst)

    }

    // Holds the dialog opened by the dialogEvent observer so it can be dismissed later.
    private var dialog: ProgressDialog? = null

    override fun itemClick(item: Order?) {
        val intent = Intent(this@WaitSureOrderActivity, OrderDetailActivity::class.java)
        // The detail screen receives the order_no under the key "orderId". A null item puts a null
        // extra.
        intent.putExtra("orderId",item?.order_no)
        startActivity(intent)
    }
}
