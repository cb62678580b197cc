/*
 * Shown after the information is submitted successfully; it displays the service phone number
 * passed in the "servicePhone" extra. Both the confirm button and the toolbar's navigation button
 * send a broadcast and then go back. The broadcast uses FinishAcReceiver's action with extra type
 * "loginOut", so a receiver registered for that action, such as the one in AddingInfoActivity,
 * gets it before this screen leaves.
 */
package com.tz.mzd.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityCommitBinding
import com.tz.mzd.util.BaseActivity

/**
 * desc: 提交信息成功
 */
class CommitActivity: BaseActivity<ActivityCommitBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_commit
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        findViewById<TextView>(R.id.service_tel).text = intent.getStringExtra("servicePhone")
        // Does the same as the toolbar's navigation button, so both ways out send the broadcast.
        findViewById<Button>(R.id.commit_sure).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                sendReceiver()
                onBackPressed()
            }

        })
    }

    private fun initToolbar() {
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.commit_toolbar))?.statusBarDarkFont(true)?.init()
        findViewById<Toolbar>(R.id.commit_toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendReceiver()
                onBackPressed()
            }

        })
    }

    /**
     * The intent names no component, so any receiver registered for FinishAcReceiver.action
     * receives it. The "type" extra tells the receiver why it was sent.
     */
    private fun sendReceiver(){
        val intent = Intent()
        intent.action = FinishAcReceiver.action
        intent.putExtra("type","loginOut")
        sendBroadcast(intent)
    }
}
