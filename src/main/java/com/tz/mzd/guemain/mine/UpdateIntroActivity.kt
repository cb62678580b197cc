/*
 * Shows the activity_update_intro layout as a screen of its own. Its init only applies the
 * immersive status-bar style to the toolbar and makes the navigation icon act as back.
 */
package com.tz.mzd.guemain.mine

import android.app.Activity
import android.os.Bundle
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityUpdateIntroBinding
import com.tz.mzd.util.BaseActivity
import kotlinx.android.synthetic.main.activity_update_intro.*

class UpdateIntroActivity : BaseActivity<ActivityUpdateIntroBinding>() {
    override fun getActivity(): Activity = this

    override fun isImmersionBar(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_update_intro

    override fun init(savedInstanceState: Bundle?) {
        immersionBar?.titleBar(intro_toolbar)?.statusBarDarkFont(true)?.init()
        intro_toolbar.setNavigationOnClickListener { onBackPressed() }
    }

}
