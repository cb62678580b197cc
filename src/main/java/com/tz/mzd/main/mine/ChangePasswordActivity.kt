/*
 * Screen that resets the password by SMS code, for the user type given in the launching intent's
 * "type" extra. init connects the view model's toast and progress-dialog events, fills the phone
 * field from shared preferences and attaches the get-code and confirm handlers. getCode asks the
 * view model to send a code and, once it succeeds, starts a countdown on the get-code button.
 * changePassword checks the inputs locally before calling the view model. After a successful
 * change the screen broadcasts a logout, clears every stored preference, opens account choice and
 * finishes.
 */
package com.tz.mzd.main.mine

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityChangePassBinding
import com.tz.mzd.login.AccountChooseActivity
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.MCountDown
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.shared.ISharedPreference

import java.lang.ref.WeakReference

/**
 * 更改密码界面
 */
class ChangePasswordActivity : BaseActivity<ActivityChangePassBinding>() {
    /**
     * User type read in init, defaulting to 0; it selects which stored phone is shown and is
     * passed to both view-model requests.
     */
    private var type = 0

    /**
     * Holds the most recently shown progress dialog so a later null dialog event can dismiss it.
     */
    private var dialog: ProgressDialog? = null

    private lateinit var viewModel: UserViewModel
    override fun getActivity(): Activity {
        return this
    }


    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)

        findViewById<Toolbar>(R.id.change_pas_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        immersionBar?.run {
            titleBar(findViewById<Toolbar>(R.id.change_pas_toolbar))
                    .statusBarDarkFont(true)
                    .init()
        }
        viewModel.snackbarEvent.observe(this, Observer<String> { text ->
            text?.let {
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
            }

        })

        // A non-null event text opens a new non-cancelable dialog titled with that text and
        // replaces the reference. A null event dismisses whichever dialog was stored last.
        viewModel.dialogEvent.observe(this, Observer<String> {
            if (it == null) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
            } else
                dialog = ProgressDialog.show(this, it, "请稍等...", false, false)
        })
        //用户类型
        type = intent.getIntExtra("type", 0)

        Log.d("zzzz", "获取到当前用户类型type"+type)
        findViewById<TextView>(R.id.change_phone).apply {
            // Both button handlers read the phone back from this view, so the value stored for the
            // type is the one that gets used.
            text = ISharedPreference.getInstance(WeakReference(this@ChangePasswordActivity)).getPhone(type)
        }

        //获取验证码
        findViewById<TextView>(R.id.get_verify_code).setOnClickListener {
            val phoneNo = findViewById<TextView>(R.id.change_phone).text.toString()
            getCode(phoneNo)
        }

        //确认修改
        findViewById<TextView>(R.id.sure_change).setOnClickListener {
            val phoneNo = findViewById<TextView>(R.id.change_phone).text.toString()
            val password = findViewById<EditText>(R.id.new_password).text.toString()
            val verifyCode = findViewById<EditText>(R.id.verify_code).text.toString()
            changePassword(phoneNo, password, verifyCode, type)

        }
    }

    /**
     * Only emptiness is checked here; the 11-digit length check happens only when the change is
     * confirmed.
     */
    private fun getCode(phone: String) {
        if (phone.isEmpty()) {
            Toast.makeText(this@ChangePasswordActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.sendChangePasswordMessage(phone, type,object : Callback {
            override fun success() {
                // Runs 60500 ms in 1000 ms ticks. It starts only after the view model reports the
                // code was sent, so a failed send leaves the button untouched.
                val countDown = MCountDown(60500, 1000) //初始化一个验证码倒计时对象
                val getCodeTv = findViewById<TextView>(R.id.get_verify_code) //获取验证码
                countDown.bindView(getCodeTv)
                countDown.start() //开始倒计时
            }
        })
    }

    /**
     * Checks run in this order: empty phone, empty code, empty password, phone length exactly 11,
     * password at least 8 characters. The first failure shows a toast and returns without calling
     * the view model. Example: a 10-digit phone with an empty code reports the empty code, not the
     * length.
     */
    private fun changePassword(phone: String, password: String, code: String, type: Int) {
        if (phone.isEmpty()) {
            Toast.makeText(this@ChangePasswordActivity, "手机号不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        if (code.isEmpty()) {
            Toast.makeText(this@ChangePasswordActivity, "验证码不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.isEmpty()) {
            Toast.makeText(this@ChangePasswordActivity, "密码不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        if (phone.length != 11) {
            Toast.makeText(this@ChangePasswordActivity, "手机号长度不正确", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.length < 8) {
            Toast.makeText(this@ChangePasswordActivity, "密码必须大于等于8位", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.changePassword(phone, password, code, type, object : Callback {
            override fun success() {
                // Order on success: broadcast the loginOut intent, clear all stored preferences,
                // open AccountChooseActivity, then finish this screen.
                sendReceiver()
                ISharedPreference.getInstance(WeakReference(this@ChangePasswordActivity)).clearAll()
                Intent(this@ChangePasswordActivity, AccountChooseActivity::class.java).apply {
                    startActivity(this)
                }
                finish()
            }
        })
    }

    /**
     * Sends an implicit broadcast with FinishAcReceiver.action and the extra type set to
     * "loginOut"; InformationActivity builds the same intent.
     */
    private fun sendReceiver() {
        Intent().apply {
            action = FinishAcReceiver.action
            putExtra("type", "loginOut")
            sendBroadcast(this)
        }
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_pass
    }
}
