/*
 * Shown when the submitted information fails review; it displays the service phone number from the
 * "servicePhone" extra. The toolbar's navigation button just goes back. The re-submit button opens
 * a fresh AddingInfoActivity and finishes this screen, so pressing back from the form does not
 * return here.
 */
package com.tz.mzd.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityCommitFailBinding
import com.tz.mzd.util.BaseActivity

/**
 * desc: 信息审核失败
 */
class CommitFailActivity: BaseActivity<ActivityCommitFailBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_commit_fail
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun init(savedInstanceState: Bundle?) {
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.commit_fail_toolbar))?.statusBarDarkFont(true)?.init()
        // immersionBar is nullable; when it is null, the safe-call chain skips the status-bar
        // styling.
        findViewById<Toolbar>(R.id.commit_fail_toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })
        Log.d("zzzz", "电话::" + intent.getStringExtra("servicePhone"))
        findViewById<TextView>(R.id.service_tel).text =intent.getStringExtra("servicePhone")
        findViewById<Button>(R.id.re_commit).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // this@CommitFailActivity is needed because a plain this inside the anonymous
                // listener refers to the listener, not to a Context.
                val intent = Intent(this@CommitFailActivity,AddingInfoActivity::class.java)
                startActivity(intent)
                // Finishing removes this screen from the back stack behind the new form.
                finish()
            }

        })
    }
}
