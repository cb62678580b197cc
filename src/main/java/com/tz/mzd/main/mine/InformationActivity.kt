/*
 * Screen that shows the stored name, phone and avatar for the user type given in the intent's
 * "type" extra, and offers logout. init styles the toolbar, wires back navigation, registers this
 * activity as the click listener for the logout view and fills the fields. Logout sends the same
 * loginOut broadcast as the password screen, clears all stored preferences, opens account choice
 * and finishes.
 */
package com.tz.mzd.main.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityInformationBinding
import com.tz.mzd.login.AccountChooseActivity
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.shared.ISharedPreference

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

/**
 * 用户信息界面
 */
class InformationActivity : BaseActivity<ActivityInformationBinding>(), View.OnClickListener{

    override fun getActivity(): Activity {
        return this
    }

    override fun init(savedInstanceState: Bundle?) {

        immersionBar?.run {
            titleBar(findViewById<Toolbar>(R.id.info_toolbar))
                    .statusBarDarkFont(true)
                    .init()
        }

        findViewById<Toolbar>(R.id.info_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        findViewById<TextView>(R.id.login_out).setOnClickListener(this)

        // If the extra is missing the type is -1, which is passed unchanged to every preference
        // getter.
        setUserInfo(intent.getIntExtra("type", -1))

    }

    private fun setUserInfo(type: Int) {
        findViewById<TextView>(R.id.scenic_name)
                .apply {
                    text = ISharedPreference.getInstance(WeakReference(this@InformationActivity)).getName(type)
                }
        findViewById<TextView>(R.id.phone_num)
                .apply {
                    text = ISharedPreference.getInstance(WeakReference(this@InformationActivity)).getPhone(type)
                }
        // Glide fit-centers the avatar and shows ic_personal_big until the image loads. The stored
        // image value is appended to a fixed base address.
        val options = RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_personal_big)

        Glide.with(this).load("https://images.example" + ISharedPreference.getInstance(WeakReference(this@InformationActivity)).getUserImg(type))
                .apply(options)
                .into(findViewById<CircleImageView>(R.id.user_img))


    }

    /**
     * Clicks are dispatched by view id, and only login_out is registered in init.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.change_pas -> {

            }
            // Broadcast first, then clear preferences, then switch to account choice and finish.
            R.id.login_out -> {
                sendReceiver()
                ISharedPreference.getInstance(WeakReference(this)).clearAll()
                turnToLogin()
            }
        }
    }

    private fun turnToLogin() {
        val intent = Intent(this,AccountChooseActivity::class.java)
        startActivity(intent)
        finish()
    }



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
        return R.layout.activity_information
    }
}
