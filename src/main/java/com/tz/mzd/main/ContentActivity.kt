/*
 * Hosts the main screen: a bottom navigation bar switches among three tab fragments (statistics,
 * checking and the user's own page) inside one container. Each tab is created the first time it is
 * selected and is afterwards only hidden or shown, so its state survives tab switches. Tags let
 * the fragment manager's restored copies be picked up after recreation. On start it also registers
 * a receiver for FinishAcReceiver's action and asks UserViewModel for the user info using the
 * stored token. A second back press within two seconds ends the process.
 */
package com.tz.mzd.main

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast

import com.gyf.barlibrary.ImmersionBar
import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityContentBinding
import com.tz.mzd.login.LoginOutNavigator
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.shared.ISharedPreference
import kotlinx.android.synthetic.main.activity_content.*

import java.lang.ref.WeakReference

class ContentActivity : BaseActivity<ActivityContentBinding>(), LoginOutNavigator {

    /**
     * Each of these three stays null until its tab is first selected or its tagged copy is found
     * after recreation; showFragment adds a new instance when null and otherwise only shows the
     * existing one.
     */
    private var statisticsFragment: StatisticsFragment? = null
    private var checkFragment: CheckFragment? = null
    private var mineFragment: MineFragment? = null
    private lateinit var finishAcReceiver: FinishAcReceiver
    private var viewModel: UserViewModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_content
    }

    override fun isImmersionBar(): Boolean {
        return false
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        ImmersionBar.with(this).init()
        initReceiver()
        // After a recreation the manager has put back the tabs already made, with the one shown.
        statisticsFragment = supportFragmentManager.findFragmentByTag(StatisticsFragment.tag) as StatisticsFragment?
        checkFragment = supportFragmentManager.findFragmentByTag(CheckFragment.getTag()) as CheckFragment?
        mineFragment = supportFragmentManager.findFragmentByTag(MineFragment.tag) as MineFragment?
        if (savedInstanceState == null) showFragment(R.id.statistics)
        getUserInfo()
        // A null tint list keeps the menu icons' own colours instead of tinting them all with one
        // colour.
        main_bv.itemIconTintList = null
        // Returning true marks the tapped item as selected; an unknown id returns false and leaves
        // both the selection and the shown tab unchanged.
        main_bv.setOnNavigationItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.check -> {
                    showFragment(R.id.check)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.statistics -> {
                    showFragment(R.id.statistics)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.mine -> {
                    showFragment(R.id.mine)
                    return@setOnNavigationItemSelectedListener true
                }
                else -> return@setOnNavigationItemSelectedListener false
            }
        }
    }

    private fun showFragment(itemId: Int) {
        // All existing tabs are hidden and the chosen one is added or shown in the same
        // transaction, so after commit only the chosen tab is visible.
        val ft = supportFragmentManager.beginTransaction()
        hideFragment(ft)
        when (itemId) {
            R.id.check -> {
                if (checkFragment == null) {
                    checkFragment = CheckFragment.newInstance()
                    // init looks up this tag after recreation; without it, a recreated activity
                    // would add a second copy on top of the restored one.
                    ft.add(R.id.main_container, checkFragment!!, CheckFragment.getTag())
                } else {
                    ft.show(checkFragment!!)
                }
            }
            R.id.statistics -> {
                if (statisticsFragment == null) {
                    statisticsFragment = StatisticsFragment.newInstance()
                    ft.add(R.id.main_container, statisticsFragment!!, StatisticsFragment.tag)
                } else {
                    ft.show(statisticsFragment!!)
                }
            }
            R.id.mine -> {
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance()
                    ft.add(R.id.main_container, mineFragment!!, MineFragment.tag)
                } else {
                    ft.show(mineFragment!!)
                }
            }
        }
        ft.commit()
    }

    private fun initReceiver() {
        finishAcReceiver = FinishAcReceiver()
        val filter = IntentFilter()
        // Registered here in init and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        filter.addAction(FinishAcReceiver.action)
        registerReceiver(finishAcReceiver, filter)
    }

    private fun getUserInfo() {
        // When no token is stored, the elvis operator substitutes an empty string, so the request
        // is still made; the callback's success does nothing here.
        viewModel?.getScenicUserInfo(ISharedPreference.getInstance(WeakReference(this@ContentActivity)).getToken()
                ?: "", object : Callback {
            override fun success() {

            }
        })
    }

    /**
     * The LoginOutNavigator callback just closes this activity.
     */
    override fun loginOut() {
        finish()
    }

    private fun hideFragment(ft: android.support.v4.app.FragmentTransaction) {
        //如果不为空，就先隐藏起来
        if (statisticsFragment != null) {
            ft.hide(statisticsFragment!!)
        }
        if (checkFragment != null) {
            ft.hide(checkFragment!!)
        }
        if (mineFragment != null) {
            ft.hide(mineFragment!!)
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the toast; it starts at 0, so the
     * first press always falls outside the two-second window.
     */
    private var first: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val second = System.currentTimeMillis()
            // Example: a press at 10 000 ms stores first = 10 000; a press at 11 500 ms gives 1
            // 500 < 2 000 and exits, while one at 12 500 ms gives 2 500, shows the toast again and
            // moves first to 12 500.
            if (second - first < 2000) {
                System.exit(0)
            } else {
                Toast.makeText(this, "再次点击退出app!", Toast.LENGTH_SHORT).show()
                first = second
            }
            // Returning true consumes the back key, so default back handling never finishes the
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerReceiver call in initReceiver.
        unregisterReceiver(finishAcReceiver)
    }
}
