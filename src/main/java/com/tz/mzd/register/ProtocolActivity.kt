/*
 * Shows the agreement text by loading a remote page into a WebView, and the toolbar's navigation
 * button returns to the previous screen. init sets up the toolbar and then starts the load.
 */
package com.tz.mzd.register

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.webkit.WebView

import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityProtocolLayoutBinding
import com.tz.mzd.util.BaseActivity

/**
 * desc: 协议
 */
class ProtocolActivity: BaseActivity<ActivityProtocolLayoutBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_protocol_layout
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        // The content is fetched over the network on each visit and is not stored in the app.
        findViewById<WebView>(R.id.protocol_web).loadUrl("https://hotelapi.example/license")
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.protocol_toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })
        // immersionBar is nullable; when it is null, the safe-call chain skips the title-bar and
        // dark status-bar styling.
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.protocol_toolbar))?.statusBarDarkFont(true)?.init()
    }
}
