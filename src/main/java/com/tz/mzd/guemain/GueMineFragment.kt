/*
 * Profile tab that shows the stored name, phone and avatar, the app version name, and rows that
 * open further screens. The user fields are read from shared preferences when the view is created
 * and again on every resume, and a user-info request is sent through the view model at the same
 * time. The version name comes from the package manager's record for this app. Each clickable row
 * only starts an activity and passes nothing back to this fragment.
 */
package com.tz.mzd.guemain

import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentGueMineBinding
import com.tz.mzd.guemain.mine.AssessmentActivity
import com.tz.mzd.guemain.mine.SettingActivity
import com.tz.mzd.guemain.mine.UpdateIntroActivity
import com.tz.mzd.guemain.mine.message.MessageActivity
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.main.mine.InformationActivity
import com.tz.mzd.util.BaseFragment
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.shared.ISharedPreference

import de.hdodenhof.circleimageview.CircleImageView

import java.lang.ref.WeakReference

class GueMineFragment : BaseFragment<FragmentGueMineBinding>() {
    private var viewModel: UserViewModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_gue_mine

    override fun isImmersionBarEnabled(): Boolean = true

    companion object {
        /**
         * The host activity adds this page under this tag and looks it up by it after recreation.
         */
        val tag = "GueMineFragment"

        /**
         * The arguments bundle is empty; no values are passed in.
         */
        fun newInstance(): GueMineFragment {
            val args = Bundle()
            val fragment = GueMineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        // If immersionBar is null the whole chain is skipped and the status bar is left as it is.
        immersionBar
                ?.titleBar(requireView().findViewById<ConstraintLayout>(R.id.mine_bg_view))
                ?.statusBarDarkFont(false)?.init()
        showUserInfo()
        // Without an attached context the version label keeps its layout text.
        context?.let {
            val pm: PackageManager = it.packageManager
            val pn = it.packageName
            // Flags 0 request only the basic package record, which carries versionName.
            val info: PackageInfo = pm.getPackageInfo(pn, 0)
            val versionName = info.versionName
            requireView().findViewById<TextView>(R.id.current_version).text = "当前版本:$versionName"
        }

        requireView().findViewById<ConstraintLayout>(R.id.info_lay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent =
                        Intent(this@GueMineFragment.context, InformationActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
        })
        requireView().findViewById<TextView>(R.id.assessment_center).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent =
                        Intent(this@GueMineFragment.context, AssessmentActivity::class.java)
                startActivity(intent)
            }
        })

        requireView().findViewById<TextView>(R.id.message_center).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent =
                        Intent(this@GueMineFragment.context, MessageActivity::class.java)
                startActivity(intent)
            }
        })

        requireView().findViewById<TextView>(R.id.gue_update_info).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent =
                        Intent(this@GueMineFragment.context, UpdateIntroActivity::class.java)
                startActivity(intent)
            }

        })

        requireView().findViewById<TextView>(R.id.gue_mine_setting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent =
                        Intent(this@GueMineFragment.context, SettingActivity::class.java)
                startActivity(intent)
            }
        })
    }

    private fun showUserInfo() {
        // Each of these reads happens only while a context is attached; otherwise the fields keep
        // their previous content.
        context?.let {
            requireView().findViewById<TextView>(R.id.mine_name)
                    .text = ISharedPreference.getInstance(WeakReference(it)).getName(1)
            requireView().findViewById<TextView>(R.id.mine_phone)
                    .text = ISharedPreference.getInstance(WeakReference(it)).getPhone(1)
            // The placeholder image is shown while the avatar loads, and fitCenter scales it to
            // fit inside the circular view.
            val options = RequestOptions().fitCenter()
                    .placeholder(R.drawable.ic_personal_big)
            // The avatar address is a fixed base joined with the stored image path.
            Glide.with(it)
                    .load("https://hotel.example" + ISharedPreference.getInstance(WeakReference(it)).getUserImg(1))
                    .apply(options).into(requireView().findViewById<CircleImageView>(R.id.mine_img))
        }

    }

    /**
     * The request starts before showUserInfo, but showUserInfo reads the stored values right away
     * and the empty callback redraws nothing, so this pass shows whatever the preferences held at
     * that moment.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
        showUserInfo()
    }

    private fun getUserInfo() {
        context?.let {
            viewModel?.getUserInfo(
                    ISharedPreference.getInstance(WeakReference(it)).gethouseToken() ?: ""
                    , object : Callback {
                override fun success() {
                }
            }
            )
        }
    }
}
