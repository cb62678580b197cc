/*
 * Hosts three tab pages in one container and switches between them from the bottom navigation bar.
 * Each page is created on first selection and added under its tag; later selections hide every
 * created page and show the chosen one in a single transaction. After recreation the pages are
 * found again by those tags. A broadcast receiver registered in init is unregistered in onDestroy,
 * loginOut closes the activity, and two back presses within two seconds end the process.
 */
package com.tz.mzd.guemain

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.IntentFilter
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentTransaction
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.Toast

import com.gyf.barlibrary.ImmersionBar
import com.tz.mzd.R
import com.tz.mzd.broadcast.FinishAcReceiver
import com.tz.mzd.databinding.ActivityGuesthouseContentBinding
import com.tz.mzd.login.LoginOutNavigator
import com.tz.mzd.login.viewmodel.UserViewModel
import com.tz.mzd.util.BaseActivity

class GueContentActivity:BaseActivity<ActivityGuesthouseContentBinding>(),LoginOutNavigator {

    private var workbenchFragment: WorkbenchFragment? = null
    private var orderFragment: OrderFragment? = null
    private var gueMineFragment: GueMineFragment? = null
    /**
     * Set only by initReceiver, called from init, so init must run before onDestroy reads this
     * field.
     */
    private lateinit var finishAcReceiver: FinishAcReceiver
    private var viewModel: UserViewModel? = null
    /**
     * Time of the last back press that showed the toast, in milliseconds; starting at 0 means the
     * first press always shows the toast.
     */
    private var first: Long = 0

    override fun getLayoutId(): Int = R.layout.activity_guesthouse_content
    override fun getActivity(): Activity = this

    private fun initReceiver(){
        finishAcReceiver = FinishAcReceiver()
        val intentFilter = IntentFilter()
        intentFilter.addAction(FinishAcReceiver.action)
        registerReceiver(finishAcReceiver, intentFilter)
    }

    override fun isImmersionBar(): Boolean = false

    override fun init(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
                .init()
        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        initReceiver()
        // After a recreation the manager has put back the tabs already made, with the one shown.
        workbenchFragment = supportFragmentManager.findFragmentByTag(WorkbenchFragment.tag) as WorkbenchFragment?
        orderFragment = supportFragmentManager.findFragmentByTag(OrderFragment.tag) as OrderFragment?
        gueMineFragment = supportFragmentManager.findFragmentByTag(GueMineFragment.tag) as GueMineFragment?
        if (savedInstanceState == null) showFragment(R.id.workbench)
        // A null tint list makes the navigation icons draw in their own colours instead of being
        // tinted.
        findViewById<BottomNavigationView>(R.id.gue_main_bv).itemIconTintList = null
        findViewById<BottomNavigationView>(R.id.gue_main_bv).setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Returning true marks the item as selected; an id outside the three tabs returns
                // false and the selection stays where it was.
                return when (item.itemId) {
                    R.id.workbench -> {
                        showFragment(R.id.workbench)
                        true
                    }
                    R.id.order -> {
                        showFragment(R.id.order)
                        true
                    }
                    R.id.gue_mine -> {
                        showFragment(R.id.gue_mine)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        })
    }

    override fun loginOut() {
        finish()
    }

    /**
     * Takes the caller's transaction so the hides and the following show or add are applied
     * together; pages never created are null and skipped.
     */
    private fun hideFragment(transaction: FragmentTransaction) {
        workbenchFragment?.let {
            transaction.hide(it)
        }
        orderFragment?.let {
            transaction.hide(it)
        }
        gueMineFragment?.let {
            transaction.hide(it)
        }
    }


    /**
     * Selecting order first hides nothing, creates an OrderFragment and adds it; selecting
     * workbench later hides the order page and adds or shows the workbench page. An unknown id
     * hides every page and shows none.
     */
    private fun showFragment(id: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragment(transaction)
        when (id) {
            R.id.workbench -> {
                if (workbenchFragment == null) {
                    workbenchFragment = WorkbenchFragment.newInstance()
                    // The tag is what init uses to recover this page after recreation.
                    transaction.add(R.id.gue_container, workbenchFragment!!, WorkbenchFragment.tag)
                } else {
                    transaction.show(workbenchFragment!!)
                }
            }
            R.id.order -> {
                if (orderFragment == null) {
                    orderFragment = OrderFragment.newInstance()
                    transaction.add(R.id.gue_container, orderFragment!!, OrderFragment.tag)
                } else {
                    transaction.show(orderFragment!!)
                }
            }
            R.id.gue_mine -> {
                if (gueMineFragment == null) {
                    gueMineFragment = GueMineFragment.newInstance()
                    transaction.add(R.id.gue_container, gueMineFragment!!, GueMineFragment.tag)
                } else {
                    transaction.show(gueMineFragment!!)
                }
            }
        }
        // The transaction is committed asynchronously, so the hide and show take effect in the
        // same pass.
        transaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initReceiver.
        unregisterReceiver(finishAcReceiver)
    }

    // A second back press within two seconds exits the app
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val current: Long = System.currentTimeMillis()
            // Example: first is 0 and a press at 5000 gives 5000, which is not under 2000, so the
            // toast shows and first becomes 5000; a press at 6500 gives 1500 and the process
            // exits.
            if (current - first < 2000) {
                System.exit(0)
            } else {
                Toast.makeText(this, "再次点击退出app!", Toast.LENGTH_SHORT).show()
                first = current
            }
            // Consuming the back key stops the default behaviour from closing the activity on the
            // first press.
            return true
        }
        // Every other key gets the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
