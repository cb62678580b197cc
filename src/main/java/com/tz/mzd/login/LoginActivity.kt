/*
 * Signs a merchant in and routes them by merchant type. The "type" extra selects scenic-area (0)
 * or homestay (1) mode, which sets the label, the roles string sent to UserViewModel.login,
 * whether a register menu exists and where a successful login leads. After login succeeds, the
 * device cid is uploaded, and then the next screen opens; screens that end the login flow also
 * broadcast FinishAcReceiver.action and finish this activity. The view model's snackbarEvent
 * drives toasts, and its dialogEvent drives a non-cancelable progress dialog.
 */
package com.tz.mzd.login

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityLoginBinding
import com.tz.mzd.guemain.GueContentActivity
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.main.ContentActivity
import com.tz.mzd.register.CommitActivity
import com.tz.mzd.register.CommitFailActivity
import com.tz.mzd.register.RegisterActivity
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.shared.ISharedPreference
import java.lang.ref.WeakReference

class LoginActivity : BaseActivity<ActivityLoginBinding>(),View.OnClickListener {

    private var rxPermission : RxPermissions? = null
    private var viewModel: UserViewModel? = null
    private var cid = ""
    /**
     * Holds only the most recently shown dialog, which is the one a null dialogEvent dismisses.
     */
    private var progressDialog : ProgressDialog ?= null

    override fun isImmersionBar(): Boolean {
        return true
    }
    /**
     * Read once in init with a default of 0, so it is non-null afterwards; branches compare it
     * against 0 and 1.
     */
    private var type: Int? = null
    override fun init(savedInstanceState: Bundle?) {
        rxPermission = RxPermissions(this)
        type = intent.getIntExtra("type", 0)
        // Must come after type is read, because initToolbar inflates the register menu only when
        // type is 1.
        initToolbar()
        findViewById<TextView>(R.id.forget_password).setOnClickListener(this)
        findViewById<Button>(R.id.login_btn).setOnClickListener(this)
        findViewById<Toolbar>(R.id.login_toolbar).setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        viewModel?.snackbarEvent?.observe(this,object :Observer<String>{
            override fun onChanged(t: String?) {
                if(t == null)
                    return
                Toast.makeText(this@LoginActivity, t, Toast.LENGTH_SHORT).show()
            }
        })
        // A non-null value becomes the title of a new non-cancelable dialog; null dismisses the
        // current dialog, if there is one.
        viewModel?.dialogEvent?.observe(this,object : Observer<String>{
            override fun onChanged(t: String?) {
                if(t == null){
                    if(progressDialog != null)
                        progressDialog?.dismiss()
                    return
                }
                progressDialog = ProgressDialog.show(this@LoginActivity,t,"请稍等...",false,false)
            }

        })
        // Any other type value leaves the label unchanged.
        when(type){
            0 ->
                findViewById<TextView>(R.id.login_type).text = "景区商家"
            1 ->
                findViewById<TextView>(R.id.login_type).text = "民宿商家"
        }
    }

    /**
     * A missing stored cid is sent as an empty string, and the second argument is 2 for type 0 and
     * 1 otherwise, mirroring the roles mapping used at login. The success callback is empty, so
     * the upload result does not affect navigation.
     */
    private fun commitCid(){
        cid = ISharedPreference.getInstance(WeakReference(this)).getCid() ?: ""
        Log.d("zzzz","cid----"+cid)
        viewModel?.commitCid(cid,if(type == 0) 2 else 1,object : Callback {
            override fun success() {

            }

        })
    }

    /**
     * One handler serves the forget-password link and the login button, told apart by view id; a
     * null view matches neither branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.forget_password -> {
                // Passes type along so the reset screen shows the same merchant label.
                startActivity(Intent(this, ForgetPasswordActivity::class.java).putExtra("type", type))
            }
            R.id.login_btn -> {
                // Only emptiness is checked here, with no length rules, unlike the reset screen.
                if (findViewById<EditText>(R.id.login_account).text.toString().length == 0) {
                    Toast.makeText(this, "账号不能为空!", Toast.LENGTH_SHORT).show()
                    return
                }
                if (findViewById<EditText>(R.id.login_password).text.toString().length == 0) {
                    Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show()
                    return
                }

                // viewModel is set in init, so any click after init reaches this block; the
                // keyboard is hidden before the request goes out.
                viewModel?.let {
                    closeKeyBoard()
                    login(
                        it,
                        findViewById<EditText>(R.id.login_account).text.toString(),
                        findViewById<EditText>(R.id.login_password).text.toString(),
                        if(type == 0)"2" else {"1"}
                    )
                }
            }
        }
    }

    private fun closeKeyBoard(){
        var inputMethodManager : InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null when the window has no decor view yet, in which case there is
        // no window token to hide the keyboard from.
        var view : View? = window.peekDecorView()
        if(view != null){
            if(inputMethodManager.isActive){
                inputMethodManager.hideSoftInputFromWindow(view.windowToken,0)
            }
        }
    }

    /**
     * Broadcasts the finish action with type "loginSuccess", so any receiver registered for
     * FinishAcReceiver.action can react to the completed login.
     */
    private fun sendReceiver(){
        var intent = Intent()
        intent.action = FinishAcReceiver.action
        intent.putExtra("type","loginSuccess")
        sendBroadcast(intent)
    }

    /**
     * Takes the view model as a non-null parameter so the callback can read state and servicePhone
     * without null checks. On success the cid is committed first; navigation then depends on type
     * and, for homestay merchants, on the state the view model holds.
     */
    private fun login(viewModel: UserViewModel, account: String, password: String, roles: String) {
        viewModel.login(account, password,roles ,object : Callback {
            override fun success() {
                commitCid()
                when(type){
                    0 -> {
                        startActivity(Intent(this@LoginActivity, ContentActivity::class.java))
                        sendReceiver()
                        finish()
                    }
                    1 -> {
                        // State 1 opens CommitActivity and state 3 opens CommitFailActivity, both
                        // with servicePhone. Neither of those branches broadcasts or finishes, so
                        // back returns to this screen. Any other state, including null, goes to
                        // GueContentActivity.
                        var state = viewModel.state.get()
                        Log.d("zzzzz","state:"+state)
                        when(state){
                            1 ->{//审核中
                                startActivity(Intent(this@LoginActivity, CommitActivity::class.java).apply {
                                    Log.d("zzzz","login:::"+viewModel.servicePhone.get())
                                    putExtra("servicePhone",viewModel.servicePhone.get())
                                })
                            }
                            3 ->{//审核失败
                                startActivity(Intent(this@LoginActivity,CommitFailActivity::class.java).apply {
                                    putExtra("servicePhone",viewModel.servicePhone.get())
                                })
                            }
                            else ->{
                                startActivity(Intent(this@LoginActivity, GueContentActivity::class.java))
                                sendReceiver()
                                finish()
                            }
                        }

                    }
                }

            }

        })
    }

    /**
     * Reachable only from the register menu item, which is inflated only for type 1, yet it still
     * rejects type 0 with a toast; the "roles" extra carries the raw type value.
     */
    private fun toRegister() {
        if (type == 0) {
            Toast.makeText(this, "景区商家无法注册账号!", Toast.LENGTH_SHORT).show()
            return
        }
        startActivity(Intent(this, RegisterActivity::class.java).putExtra("roles", type))
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    private fun initToolbar() {
        findViewById<Toolbar>(R.id.login_toolbar).setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.login_toolbar))
            ?.statusBarDarkFont(true)
            ?.init()
        // Swaps the navigation icon for a close icon; the title is blanked below.
        findViewById<Toolbar>(R.id.login_toolbar).setNavigationIcon(R.drawable.ic_close)
        // Claims only the register item and returns false for any other item, so default menu
        // handling continues.
        findViewById<Toolbar>(R.id.login_toolbar).setOnMenuItemClickListener(object :Toolbar.OnMenuItemClickListener{
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when(item.itemId){
                    R.id.register -> {
                        toRegister()
                        return true
                    }
                    else -> return false
                }
            }

        })
        findViewById<Toolbar>(R.id.login_toolbar).setTitle("")
        if(type == 1)
            findViewById<Toolbar>(R.id.login_toolbar).inflateMenu(R.menu.login_menu)
    }

}
