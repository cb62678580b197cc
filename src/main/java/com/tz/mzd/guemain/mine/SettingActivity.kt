/*
 * Settings screen with a password-change entry point and a switch for whether messages are wanted,
 * kept in step through GueViewModel and ISharedPreference. init creates the view model, styles the
 * toolbar, registers a FinishAcReceiver and sets the switch from the stored integer flag. Toggling
 * the switch sends 1 or 0 through the view model. The same value is written locally only when the
 * callback reports success. The receiver registered during init is unregistered in onDestroy.
 */
package com.tz.mzd.guemain.mine

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivitySettingBinding
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.login.LoginOutNavigator
import com.tz.mzd.main.mine.ChangePasswordActivity
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.shared.ISharedPreference
import kotlinx.android.synthetic.main.activity_setting.*
import java.lang.ref.WeakReference

class SettingActivity : BaseActivity<ActivitySettingBinding>(), LoginOutNavigator {
    override fun getActivity(): Activity = this

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun isImmersionBar(): Boolean = true
    var viewModel: GueViewModel? = null
    private lateinit var receiver: FinishAcReceiver

    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(GueViewModel::class.java)
        // Both the immersion call chain and the toolbar listener must run after the layout is set,
        // since they touch synthetic views.
        immersionBar?.titleBar(setting_toolbar)?.statusBarDarkFont(true)?.init()
        setting_toolbar.setNavigationOnClickListener { onBackPressed() }
        initReceiver()
        change_password.setOnClickListener {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            intent.putExtra("type", 1)
            startActivity(intent)
        }
        val isNeedMessage = ISharedPreference.getInstance(WeakReference(this)).getIsNeedMessage()
        // Any stored value other than 0 shows the switch as on.
        is_send_message.isChecked = isNeedMessage != 0
        // The listener is attached after the initial isChecked assignment, so restoring the stored
        // state does not send a request.
        is_send_message.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel?.isNeedMessage(1, object : Callback {
                    override fun success() {
                        ISharedPreference.getInstance(WeakReference(this@SettingActivity)).saveIsNeedMessage(1)
                    }
                })
            } else {
                viewModel?.isNeedMessage(0, object : Callback {
                    override fun success() {
                        ISharedPreference.getInstance(WeakReference(this@SettingActivity)).saveIsNeedMessage(0)
                    }
                })
            }
        }
    }

    private fun initReceiver() {
        // Assigned here because receiver is lateinit; onDestroy relies on init having run this
        // before it unregisters.
        receiver = FinishAcReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(FinishAcReceiver.action)
        registerReceiver(receiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerReceiver call in initReceiver so the receiver is not left
        // registered after this activity is gone.
        unregisterReceiver(receiver)
    }

    /**
     * Logging out simply closes this screen.
     */
    override fun loginOut() {
        finish()
    }
}
