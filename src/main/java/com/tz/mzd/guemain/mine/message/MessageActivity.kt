/*
 * Shows a list of notices held by GueViewModel and opens an order's details when a notice is
 * tapped. init gets the view model, binds it to the layout, observes dialogEvent to show or hide a
 * progress dialog, requests the notice list, and sets up a RecyclerView whose rows report taps
 * back to this activity. A tap starts OrderDetailActivity for a result and then calls noticeCall
 * with the notice's order number. When that detail screen returns, the notice list is requested
 * again.
 */
package com.tz.mzd.guemain.mine.message

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar

import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityMessageBinding
import com.tz.mzd.databinding.ItemMessageBinding
import com.tz.mzd.gt.bean.NoticeBean
import com.tz.mzd.guemain.order.detail.OrderDetailActivity
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.IAdapter
import com.tz.mzd.util.navigator.Callback

class MessageActivity : BaseActivity<ActivityMessageBinding>(), IAdapter.ItemNavigator<NoticeBean> {

    private lateinit var model: GueViewModel
    private var dialog: ProgressDialog? = null
    /**
     * Request code that lets onActivityResult recognize the return from the order detail screen.
     */
    private val CLICK_CODE = 100

    override fun getActivity(): Activity = this

    override fun init(savedInstanceState: Bundle?) {
        model = ViewModelProviders.of(this).get(GueViewModel::class.java)
        binding.model = model
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.message_toolbar))?.statusBarDarkFont(true)?.init()
        // A non-null string opens a non-cancelable progress dialog titled with that string; null
        // dismisses the dialog that was shown last.
        model.dialogEvent.observe(this, Observer { str ->
            if (str == null) {
                dialog?.dismiss()
            } else {
                dialog = ProgressDialog.show(this@MessageActivity, str, "请稍等...", false, false)
            }
        })

        getNoticeList()

        findViewById<Toolbar>(R.id.message_toolbar).setNavigationOnClickListener { onBackPressed() }

        val messageRec = findViewById<RecyclerView>(R.id.message_rec)
        messageRec.layoutManager = LinearLayoutManager(this)
        messageRec.adapter = object : IAdapter<NoticeBean, ItemMessageBinding>(){
            override fun getLayoutId(viewType: Int): Int = R.layout.item_message

            // Each row binding gets this activity as its navigator, so row taps arrive in
            // itemClick.
            override fun convertListener(binding: ItemMessageBinding) {
                super.convertListener(binding)
                binding.navigator = this@MessageActivity
            }

            override fun getDataBRId(viewType: Int): Int = BR.item
        }
    }

    override fun itemClick(item: NoticeBean?) {
        startActivityForResult(Intent(this, OrderDetailActivity::class.java).apply {
            putExtra("orderId", item?.order_no)
        }, CLICK_CODE)
        // Runs right after the detail screen is started; when order_no is null, call does nothing.
        call(item?.order_no)
    }

    private fun call(orderId: String?) {
        orderId?.let { model.noticeCall(it, object : Callback{
            override fun success() {
            }
        }) }
    }

    private fun getNoticeList(){
        model.getNoticeList(object : Callback{
            override fun success() {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code from the detail screen reloads the list, including a cancel.
        if(requestCode == CLICK_CODE){
            getNoticeList()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_message

    override fun isImmersionBar(): Boolean = true
}
