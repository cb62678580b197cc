/*
 * Shows the stored user's name, phone and avatar plus the app version, and opens the password,
 * information or feature-intro screens on tap. onViewCreated gets the UserViewModel, sets up the
 * immersion status bar, wires the click listeners and fills the views from ISharedPreference.
 * onResume calls getScenicUserInfo with the stored token and then re-reads the preferences.
 * setUserInfo runs right after that call returns, not from its callback, so the views show
 * whatever the preferences hold at that moment.
 */
package com.tz.mzd.main

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentMineBinding
import com.tz.mzd.guemain.mine.UpdateIntroActivity
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.main.mine.ChangePasswordActivity
import com.tz.mzd.main.mine.InformationActivity
import com.tz.mzd.util.BaseFragment
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.shared.ISharedPreference

import java.lang.ref.WeakReference

class MineFragment : BaseFragment<FragmentMineBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Null until onViewCreated; getUserInfo skips the request while it is null.
     */
    private var viewModel : UserViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // Uses mine_bg_view as the title bar area with light status-bar text; the chain only runs
        // when immersionBar is non-null, and the !! throws if the layout lacks that view.
        immersionBar?.titleBar(requireView().findViewById<ConstraintLayout>(R.id.mine_bg_view)!!)
                ?.statusBarDarkFont(false)
                ?.init()

        // Copying the property into a local val lets the null check smart-cast it, since the
        // fragment's context can change between reads.
        val context = context
        if(context != null){
            // Reads the app's own package info; for versionName 1.2.0 the label reads 当前版本:1.2.0.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            requireView().findViewById<TextView>(R.id.current_version)?.text="当前版本:"+packageInfo.versionName
        }

        // All three views route to onClick; an id that matches no branch falls through the when
        // with no action.
        requireView().findViewById<ConstraintLayout>(R.id.info_lay)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.change_password)?.setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.update_intro)?.setOnClickListener(this)

        setUserInfo()
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            //修改密码
            R.id.change_password -> {
                val intent = Intent(context,ChangePasswordActivity::class.java)
                // Passes type 2, the same value used for the preference reads in setUserInfo.
                intent.putExtra("type",2)
                startActivity(intent)
            }
            //查看信息
            R.id.info_lay -> {
                val intent = Intent(context,InformationActivity::class.java)
                intent.putExtra("type",2)
                startActivity(intent)
            }
            //功能介绍
            R.id.update_intro -> {
                startActivity(Intent(context,UpdateIntroActivity::class.java))
            }

        }
    }

    //获取用户信息 并显示
    private fun setUserInfo() {

        val context = context
        if(context != null){
            // Each field comes from ISharedPreference with argument 2, and each call wraps the
            // context in a new WeakReference.
            val userName = ISharedPreference.getInstance(WeakReference(context)).getName(2)
            requireView().findViewById<TextView>(R.id.mine_name).apply {
                text = userName
            }
            val userMobile = ISharedPreference.getInstance(WeakReference(context)).getPhone(2)

            requireView().findViewById<TextView>(R.id.mine_phone).apply {
                text = userMobile
            }

            //加载用户头像
            val options = RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.ic_personal_big)
            // Glide shows the ic_personal_big placeholder until the stored avatar loads, and the
            // !! throws if mine_img is absent.
            Glide.with(context).load(
                    ISharedPreference.getInstance(WeakReference(context)).getUserImg(2))
                    .apply(options)
                    .into(requireView().findViewById<ImageView>(R.id.mine_img)!!)
        }
    }


    /**
     * Runs after onViewCreated on first show and again each time the fragment resumes, so the
     * views are re-read from preferences every time.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
        setUserInfo()
    }

    private fun getUserInfo() {
        val context = context
        if(context != null && viewModel != null){
            // A missing token is sent as an empty string.
            viewModel!!.getScenicUserInfo(ISharedPreference.getInstance(WeakReference(context)).getToken()?:"", object : Callback{
                override fun success() {

                }
            })
        }
    }


    companion object {
        val tag : String = "MineFragment"
        /**
         * The arguments bundle is set but left empty.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }
}
