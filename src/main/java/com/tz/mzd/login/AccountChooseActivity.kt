/*
 * Shows a two-page ViewPager where the user picks a merchant identity (scenic-area or homestay),
 * then opens LoginActivity with the current page index as the "type" extra. During init it builds
 * the pager, registers a FinishAcReceiver and asks for runtime permissions on Android M and up.
 * Every permission answer initializes the push SDK, and initPush then registers the push services.
 * Clicks on a page's button travel from VpPageAdapter through VpContentClickListener back to the
 * activity, while the page-change listener keeps the two dot indicators in step. onDestroy
 * disposes the permission subscription and unregisters the receiver that init registered.
 */
package com.tz.mzd.login

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.igexin.sdk.PushManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityAccountChooseBinding
import com.tz.mzd.gt.GtService
import com.tz.mzd.gt.IntentService
import com.tz.mzd.interface_.VpContentClickListener
import com.tz.mzd.login.bean.RolesBean
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.ZoomPageTransform
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_account_choose.*

class AccountChooseActivity : BaseActivity<ActivityAccountChooseBinding>(), LoginNavigator, LoginOutNavigator {
    // Assigned only in initReceiver; onDestroy reads it unconditionally, so init must have run
    // first.
    private lateinit var finishAcReceiver: FinishAcReceiver
    // Created in init; requestPermission uses safe calls, so nothing is requested while this is
    // null.
    private var rxPermissions: RxPermissions? = null
    // The permission answers arrive after the request, while the screen lives
    private var permissionDisposable: Disposable? = null
    private lateinit var viewModel : UserViewModel
    /**
     * ViewPager的适配器
     */
    private lateinit var vpAdapter: VpPageAdapter

    // Service class passed to PushManager.initialize on the pre-M path and in every permission
    // branch.
    private val gtServiceClass = GtService::class.java

    // vpAdapter must be created before initViewPager, which reads the lateinit field and would
    // otherwise throw.
    override fun init(savedInstanceState: Bundle?) {
        // The whole chain is safe-called, so nothing happens when immersionBar is null.
        immersionBar?.titleBar(findViewById(R.id.bg_view))?.statusBarDarkFont(false)?.init()
        rxPermissions = RxPermissions(this)

        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        vpAdapter = VpPageAdapter()
        initViewPager()

        initReceiver()
        // Runtime permissions exist only from API 23; below that the push SDK is initialized at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission()
        } else {
            PushManager.getInstance().initialize(this.applicationContext, gtServiceClass)
        }
        // Runs straight away, without waiting for the permission answers, which arrive later.
        initPush()

    }

    private fun initReceiver() {
        finishAcReceiver = FinishAcReceiver()
        //获取接收广播所用的intent-Filter
        val intentFilter = IntentFilter()
        //添加广播所要接收的action
        intentFilter.addAction(FinishAcReceiver.action)
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(finishAcReceiver, intentFilter)

    }

    override fun getActivity(): Activity {
        return this
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    /**
     * 加载布局
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_account_choose
    }

    private fun initViewPager() {
        vp_content.adapter = vpAdapter
        vp_content.setPageTransformer(false, ZoomPageTransform())
        // The page listener is added later and does not fire for the initial page, so the first
        // dot is marked by hand.
        vp_content.currentItem = 0
        dot1.isSelected = true
        vpAdapter.setVpClickListener(object : VpContentClickListener{
            override fun onContentClick(position: Int) {
                val intent = Intent(this@AccountChooseActivity,LoginActivity::class.java)
                // Sends the pager's current index, not the callback position: 0 for the
                // scenic-area page, 1 for the homestay page.
                intent.putExtra("type",vp_content.currentItem)
                startActivity(intent)
            }
        })
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // With two pages, the else branch covers only position 1.
                when (position) {
                    0 -> {
                        clearDot()
                        dot1.isSelected = true
                    }
                    else -> {
                        clearDot()
                        dot2.isSelected = true
                    }
                }
            }
        })

    }

    // Initializes the SDK again, then registers IntentService as the push intent service.
    private fun initPush() {
        PushManager.getInstance().initialize(this.applicationContext, GtService::class.java)
        PushManager.getInstance().registerPushIntentService(this.applicationContext, IntentService::class.java)
    }

    /**
     * ViewPager适配器
     */
    inner class VpPageAdapter : PagerAdapter() {
        /**
         * Null until setVpClickListener; the safe call at the click ignores taps made before then.
         */
        private var clickListener  : VpContentClickListener? = null
        private var rolesBean: RolesBean? = null

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself, so a page matches only its own view.
            return view == `object`
        }

        override fun getCount(): Int {
            // Fixed at two, matching the two cases in instantiateItem and the two dots.
            return 2
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflated with attachToRoot false because the view is added to the container
            // explicitly below.
            val view = LayoutInflater.from(container.context).inflate(R.layout.item_login_vp, container, false)
            val textView = view.findViewById<TextView>(R.id.login_identify)
            val iv_bg = view.findViewById<ImageView>(R.id.vp_bg)
            when (position) {
                0 -> {
                    textView.text = "我是景区商家"
                    Glide.with(container.context).load(R.drawable.img2).into(iv_bg)
                }
                1 -> {
                    textView.text = "我是民宿商家"
                    Glide.with(container.context).load(R.drawable.img1).into(iv_bg)
                }
            }
            // Each page's click captures its own position in the closure.
            view.findViewById<Button>(R.id.go_login).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    clickListener?.onContentClick(position)
                }
            })
            // A PagerAdapter must add the page view to the container itself before returning it.
            container.addView(view)
            return view
        }

        fun setData(rolesBean: RolesBean) {
            this.rolesBean = rolesBean
        }

        fun setVpClickListener(clickListener: VpContentClickListener) {
            this.clickListener = clickListener
        }

    }

    @SuppressLint("CheckResult")
    private fun requestPermission() {
        // requestEach emits one result per permission, so the subscriber runs twice here and can
        // initialize the SDK once for each.
        permissionDisposable = rxPermissions?.requestEach(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
            ?.subscribe {
                // Every branch initializes the SDK, so push setup never depends on the answer.
                if (it.granted) {// 用户已经同意该权限
                    //初始化SDK
                    PushManager.getInstance().initialize(this.applicationContext, gtServiceClass)
                } else if (it.shouldShowRequestPermissionRationale) {// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    //初始化SDK
                    PushManager.getInstance().initialize(this.applicationContext, gtServiceClass)
                    // Shown once for each permission that was denied but can still be asked for
                    // again.
                    Toast.makeText(this, "需要获取手机读写权限！", Toast.LENGTH_SHORT).show()
                } else {// 用户拒绝了该权限，并且选中『不再询问』
                    //初始化SDK
                    PushManager.getInstance().initialize(this.applicationContext, gtServiceClass)
                    // A "package:" URI names this app, so the settings screen opens its details
                    // page; this runs once per permanently denied permission.
                    val packageURI = Uri.parse("package:$packageName")
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                    startActivity(intent)
                }

            }

    }

    /** desc 清除身份选择的圆点标记*/
    fun clearDot(){
        // Both dots are cleared so that exactly one ends up selected after onPageSelected sets its
        // dot.
        dot1.isSelected = false
        dot2.isSelected = false
    }

    override fun loginSuccess() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any further permission answers from reaching this destroyed activity.
        permissionDisposable?.dispose()
        // Throws if the receiver was never registered, so it relies on initReceiver having run.
        unregisterReceiver(finishAcReceiver)
    }
    override fun loginOut() {

    }

}
