/*
 * Lets a merchant reset a password by phone: the screen reads account, new password and
 * verification code from its fields, checks them locally and passes them to UserViewModel.
 * Requesting a code and submitting the reset are separate clicks. The view model reports results
 * through snackbarEvent, which is shown as toasts, and through Callback, whose success either
 * starts the countdown on the get-code view or leaves the screen.
 */
package com.tz.mzd.login

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityForgetPasswordBinding
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.MCountDown
import com.tz.mzd.util.navigator.Callback

class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>() {
    /**
     * Assigned in init before any click listener is registered, so the handlers never read it
     * uninitialized.
     */
    private lateinit var viewModel: UserViewModel
    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // The "type" extra defaults to 0; any value other than 0 or 1 leaves the merchant-type
        // label as the layout defines it.
        when (intent.getIntExtra("type", 0)) {
            0 -> findViewById<TextView>(R.id.register_type).text = "景区商家"
            1 -> findViewById<TextView>(R.id.register_type).text = "民宿商家"
        }
        viewModel.snackbarEvent.observe(this, object : Observer<String> {
            override fun onChanged(t: String?) {
                // Null values are skipped so no toast is built from null text.
                if (t == null)
                    return
                Toast.makeText(this@ForgetPasswordActivity, t, Toast.LENGTH_SHORT).show()
            }
        })
        findViewById<Button>(R.id.find_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                forgetPassword(
                    findViewById<EditText>(R.id.find_account).text.toString(),
                    findViewById<EditText>(R.id.find_password).text.toString(),
                    findViewById<EditText>(R.id.find_verify_code).text.toString()
                )
            }
        })
        findViewById<TextView>(R.id.get_verify_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getVerifyCode(findViewById<EditText>(R.id.find_account).text.toString())
            }
        })
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.find_password_toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.find_password_toolbar))
            ?.statusBarDarkFont(true)
            ?.init()
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone, code and password must be
     * non-empty, then the phone must be exactly 11 characters, then the password at least 8. For
     * example, phone "1380013800" (10 digits) with password "abc" reports only the phone-length
     * message.
     */
    private fun forgetPassword(phone: String, password: String, verifyCode: String) {
        if (phone.length == 0) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        if (verifyCode.length == 0) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.length == 0) {
            Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        if (phone.length != 11) {
            Toast.makeText(this, "手机号长度不正确", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.length < 8) {
            Toast.makeText(this, "密码必须大于等于8位", Toast.LENGTH_SHORT).show()
            return
        }
        // Reached only after every check passes; on success the activity backs out to the screen
        // that opened it.
        viewModel.forgetPassword(phone,password,verifyCode,object : Callback{
            override fun success() {
                onBackPressed()
            }
        })
    }

    /**
     * 发送忘记密码的短信验证码
     */
    private fun getVerifyCode(phone: String) {
        if (phone.length == 0) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // Reads the account field again instead of the phone argument; both come from the same
        // EditText at click time.
        if (findViewById<EditText>(R.id.find_account).text.toString().length != 11) {
            Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show()
            return
        }
        // The countdown is bound to the get-code view only inside success, so a failed send leaves
        // that view untouched, and each successful send starts a new countdown.
        viewModel.sendForgetPasswordMessage(phone,object : Callback{
            override fun success() {
                var countDown = MCountDown(60500, 1000)
                countDown.bindView(findViewById<TextView>(R.id.get_verify_code))
                countDown.start()
            }
        })

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_password
    }

    override fun getActivity(): Activity {
        return this
    }
}
