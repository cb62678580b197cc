/*
 * Shows the outcome of a ticket check. It reads the "status" string extra from the launching
 * intent and shows exactly one of two layouts: success or failure. Both the toolbar's navigation
 * icon and the confirm text just call onBackPressed to close the screen.
 */
package com.tz.mzd.main.check

import android.app.Activity
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityCheckStatusBinding
import com.tz.mzd.util.BaseActivity

class CheckResultActivity : BaseActivity<ActivityCheckStatusBinding>() {
    override fun getActivity(): Activity = this

    override fun init(savedInstanceState: Bundle?) {
        // immersionBar is nullable, so the safe calls skip status-bar styling entirely when it is
        // null.
        immersionBar
            ?.titleBar(findViewById<Toolbar>(R.id.check_result_toolbar))
            ?.statusBarDarkFont(true)
            ?.init()
        val toolbar = findViewById<Toolbar>(R.id.check_result_toolbar)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        val status = intent.getStringExtra("status")
        // Only the exact string "success" selects the success layout. Any other value, including a
        // missing extra (null), shows the failure layout.
        if (status == "success"){
            findViewById<ConstraintLayout>(R.id.success_lay).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.fail_lay).visibility = View.GONE
        } else{
            findViewById<ConstraintLayout>(R.id.fail_lay).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.success_lay).visibility = View.GONE
        }
        findViewById<TextView>(R.id.check_sure).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_status
    }
}
