/*
 * Registration screen that collects a phone number, password and verification code, checks them
 * locally, then passes them to UserViewModel and opens AddingInfoActivity once the callback
 * reports success. Any string the view model posts on snackbarEvent is shown as a toast. Tapping
 * the get-code text sends a code for the entered number and starts a countdown on that view only
 * after the send succeeds.
 */
package com.tz.mzd.register

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityRegisterBinding
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.MCountDown
import com.tz.mzd.util.navigator.Callback

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), View.OnClickListener {
    override fun getActivity(): Activity {
        return this
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    lateinit var viewModel:UserViewModel

    override fun init(savedInstanceState: Bundle?) {
        initToolbar()
        findViewById<TextView>(R.id.register_protocol).setOnClickListener(this)
        findViewById<Button>(R.id.register_next).setOnClickListener(this)
        // Must be assigned before sendMessage and the register listener run, since both use the
        // lateinit field and would throw if it were unset.
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel.snackbarEvent.observe(this, object : Observer<String> {
            override fun onChanged(s: String?) {
                Toast.makeText(this@RegisterActivity, s, Toast.LENGTH_SHORT).show()
            }
        })
        sendMessage()
        // This listener replaces the one set on the same button above, so taps go through
        // register's validation instead of the activity's onClick.
        findViewById<Button>(R.id.register_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                register(findViewById<EditText>(R.id.login_account).text.toString(),findViewById<EditText>(R.id.login_password).text.toString(),findViewById<EditText>(R.id.register_verify_code).text.toString())
            }
        })
    }

    /**
     * Checks run in a fixed order and the first failure shows a toast and returns. For example, a
     * 10-digit phone with a code and an 8-character password passes the empty checks but stops at
     * the length check.
     */
    private fun register(phone:String,password:String,code:String) {
        if (phone.isEmpty()){
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (code.isEmpty()){
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.isEmpty()){
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show()
            return
        }
        if (phone.length!=11){
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.length<8){
            Toast.makeText(this, "密码至少8位", Toast.LENGTH_SHORT).show()
            return
        }
        // finish removes this screen after launching the next one, so pressing back does not
        // return to registration.
        viewModel.register(phone,password,code,object : Callback {
            override fun success() {
                var intent=Intent(this@RegisterActivity,AddingInfoActivity::class.java)
                startActivity(intent)
                finish()
            }

        })
    }

    private fun sendMessage(){
        findViewById<TextView>(R.id.get_verify_code).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only emptiness is checked here; the 11-digit rule is applied only in register.
                if (findViewById<EditText>(R.id.login_account).text.toString().isEmpty()){
                    Toast.makeText(this@RegisterActivity, "请输入手机号", Toast.LENGTH_SHORT).show()
                    return
                }
                // Each tap builds a new timer bound to the get-code view.
                var countTimer:MCountDown=MCountDown(60500,1000)
                countTimer.bindView(findViewById(R.id.get_verify_code))
                // The countdown only starts once the code has been sent successfully
                viewModel.sendRegisterMessage(findViewById<EditText>(R.id.login_account).text.toString(),object :Callback{
                    override fun success() {
                        countTimer.start()
                    }
                })
            }

        })
    }

    private fun initToolbar() {
        val toolbar=findViewById<Toolbar>(R.id.register_toolbar)
        toolbar.setNavigationOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // The safe calls skip the whole status bar setup when immersionBar is null.
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.register_toolbar))
            ?.statusBarDarkFont(true)
            ?.init()
        toolbar.setNavigationIcon(R.drawable.ic_back)
        // The extra defaults to -1 when absent; only the value 1 changes the label.
        if (intent.getIntExtra("roles", -1)==1){
            var textView=findViewById<TextView>(R.id.register_type)
            textView.text="民宿商家"
        }
    }

    /**
     * Only the protocol branch is still reachable, because the next button's listener was replaced
     * in init.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.register_protocol->{
                startActivity(Intent(this,ProtocolActivity::class.java))
            }
            R.id.register_next-> {
                startActivity(Intent(this,AddingInfoActivity::class.java))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }
}
