/*
 * Shows one order, chosen by the "orderId" extra, and lets the user act on it. init wires the
 * GueViewModel to the binding, turns its snackbarEvent into toasts and its dialogEvent into a
 * progress dialog, then asks for the detail. Each successful fetch reads orderDetail and shows the
 * buttons and countdown that fit the order's status. The accept, refuse and cancel buttons first
 * ask for confirmation in a DetailDialog. Each successful action fetches the detail again.
 */
package com.tz.mzd.guemain.order.detail

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityOrderDetailBinding
import com.tz.mzd.guemain.order.bean.OrderDetailBean
import com.tz.mzd.guemain.order.view.DetailDialog
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.navigator.Callback
import kotlinx.android.synthetic.main.activity_order_detail.*

/**
 * 订单详情：待确认(9)可接单/拒绝，待入住(2)可取消订单，操作成功后重新获取详情
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding>() {

    private var model: GueViewModel? = null
    private var dialog: ProgressDialog? = null
    private var downTime: OrderDownTime? = null
    // order_no of the order shown, from the "orderId" extra
    private var orderId = ""

    override fun getActivity(): Activity = this

    override fun getLayoutId(): Int = R.layout.activity_order_detail

    override fun isImmersionBar(): Boolean = true

    override fun init(savedInstanceState: Bundle?) {
        // Scoped to this activity, so the same GueViewModel comes back after a configuration
        // change.
        model = ViewModelProviders.of(this).get(GueViewModel::class.java)
        binding.model = model
        // A missing extra leaves an empty id, and that empty id is still sent to getOrderDetail.
        orderId = intent.getStringExtra("orderId") ?: ""
        immersionBar?.titleBar(order_detail_toolbar)?.statusBarDarkFont(true)?.init()
        order_detail_toolbar.setNavigationOnClickListener { onBackPressed() }
        model?.snackbarEvent?.observe(this, Observer<String> { s ->
            if (s != null) Toast.makeText(this@OrderDetailActivity, s, Toast.LENGTH_SHORT).show()
        })
        // A non-null string opens a progress dialog titled with it (in place of one still open: an action's
        // reload starts before the action's request ends), null dismisses it.
        model?.dialogEvent?.observe(this, Observer<String> { s ->
            if (s == null) {
                dialog?.dismiss()
            } else {
                dialog?.dismiss()
                dialog = ProgressDialog.show(this@OrderDetailActivity, s, "请稍等...", false, false)
            }
        })
        order_detail_accept.setOnClickListener {
            showSureDialog("确定接单吗?") { sureOrder("true") }
        }
        order_detail_refuse.setOnClickListener {
            showSureDialog("确定拒绝该订单吗?") { sureOrder("false") }
        }
        order_detail_cancel.setOnClickListener {
            showSureDialog("确定取消该订单吗?") { cancelOrder() }
        }
        // Runs after the observers are attached, so the dialog and message events of the first
        // request reach them.
        getDetail()
    }

    private fun getDetail() {
        model?.getOrderDetail(orderId, object : Callback {
            override fun success() {
                // The actions change only when the view model holds an order after success; a null
                // detail leaves the views as they were.
                model?.orderDetail?.get()?.let { showActions(it) }
            }
        })
    }

    // 9 待确认: 接单/拒绝 and the time left; 2 待入住: 取消订单
    private fun showActions(order: OrderDetailBean.Order) {
        order_detail_sure_lay.visibility = if (order.status == 9) View.VISIBLE else View.GONE
        order_detail_cancel.visibility = if (order.status == 2) View.VISIBLE else View.GONE
        // A reload calls this again, so the old countdown is stopped first and only one countdown
        // runs.
        downTime?.cancel()
        downTime = null
        // receivedTime and dd_time are in seconds; their difference is the time left to confirm.
        val left = (order.receivedTime.toLongOrNull() ?: 0L) - (order.dd_time.toLongOrNull() ?: 0L)
        // For example, receivedTime "1800" and dd_time "600" leave 1200 s, which becomes a
        // 1,200,000 ms countdown ticking each second. A value that is not a number counts as 0. A
        // result of 0 or less hides the timer.
        if (order.status == 9 && left > 0) {
            order_down_time.visibility = View.VISIBLE
            downTime = OrderDownTime(left * 1000, 1000).apply {
                bindView(order_down_time)
                start()
            }
        } else {
            order_down_time.visibility = View.GONE
        }
    }

    private fun showSureDialog(msg: String, onSure: () -> Unit) {
        // A new dialog is built on each click. Its buttons are wired in onShow, once the dialog's
        // view exists.
        val sureDialog = DetailDialog()
        sureDialog.setLayoutId(R.layout.gue_detail_dialog)
        sureDialog.showViewListener(object : DetailDialog.OnViewListener {
            override fun onShow(view: View?) {
                view?.findViewById<TextView>(R.id.msg)?.text = msg
                view?.findViewById<TextView>(R.id.cancel)?.setOnClickListener { sureDialog.dismiss() }
                view?.findViewById<TextView>(R.id.enter)?.setOnClickListener {
                    // The confirm dialog is dismissed before the action starts, so it is gone
                    // while the request runs.
                    sureDialog.dismiss()
                    onSure()
                }
            }
        })
        sureDialog.show(supportFragmentManager, "sure")
    }

    // isOrder "true" accepts the order, "false" refuses it
    private fun sureOrder(isOrder: String) {
        model?.sureOrder(orderId, isOrder, object : Callback {
            override fun success() {
                getDetail()
            }
        })
    }

    private fun cancelOrder() {
        model?.cancelOrder(orderId, object : Callback {
            override fun success() {
                getDetail()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopping the countdown here keeps it from updating order_down_time after the activity is
        // destroyed.
        downTime?.cancel()
    }
}
