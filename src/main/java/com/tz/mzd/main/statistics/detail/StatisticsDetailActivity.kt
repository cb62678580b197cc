/*
 * Shows a seller's statistics details as three paged lists, one per entry in arrayTitle, under a
 * header label built from the time type and time in the launching intent. init creates one
 * DetailListFragment per title, each with an arguments bundle of timeType, time, sellerId and a
 * 1-based position, then gives the list to DetailVpAdapter and the tab strip. Selecting a tab, or
 * returning from DatePickActivity, splits the label text back into its two parts and hands the
 * affected fragment a fresh bundle. fragmentList is the state that the adapter and both refresh
 * paths index into, so it must be filled before the adapter is set.
 */
package com.tz.mzd.main.statistics.detail

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.util.Log
import android.widget.TextView

import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityStatisticsDetailBinding
import com.tz.mzd.main.statistics.DatePickActivity
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel
import com.tz.mzd.util.BaseActivity

import java.util.ArrayList

class StatisticsDetailActivity : BaseActivity<ActivityStatisticsDetailBinding>() {

    private lateinit var timeType: String
    private lateinit var time: String
    private lateinit var viewModel: ScenicViewModel
    /**
     * Page titles. Its size is the page count, and each index lines up with the same index in
     * fragmentList.
     */
    var arrayTitle = arrayOf("订房成交", "赠送门票", "已核销")

    private var fragmentList = ArrayList<DetailListFragment>()
    /**
     * Stays -1 when the intent has no sellerId extra, and that value is passed on unchanged to
     * every fragment.
     */
    private var sellerId: Int = -1

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_statistics_detail
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun init(savedInstanceState: Bundle?) {
        immersionBar?.titleBar(findViewById<Toolbar>(R.id.ticket_detail_toolbar))
                ?.statusBarDarkFont(true)?.init()
        viewModel = ViewModelProviders.of(this).get(ScenicViewModel::class.java)
        this.binding.viewModel = viewModel
        findViewById<Toolbar>(R.id.ticket_detail_toolbar).setNavigationOnClickListener {
            this.onBackPressed()
        }
        findViewById<TextView>(R.id.guesthouse_name).text = intent.getStringExtra("name")
        timeType = intent.getStringExtra("time_type")
        time = intent.getStringExtra("time")
        sellerId = intent.getIntExtra("sellerId", -1)
        // The two parts are joined with exactly two spaces, and onTabSelected and onActivityResult
        // split the label on that separator. For example, "A" and "B" give "A  B", which splits
        // back to [A, B].
        findViewById<TextView>(R.id.statistics_detail_time).text = "$timeType  $time"
        arrayTitle.forEachIndexed { index, _ ->
            val bundle = Bundle()
            bundle.putString("timeType", timeType)
            bundle.putString("time", time)
            bundle.putInt("sellerId", sellerId)
            // Position is 1-based, so the three titles get 1, 2 and 3 while the ViewPager items
            // are 0, 1 and 2.
            bundle.putInt("position", index + 1)
            fragmentList.add(DetailListFragment.newInstance(bundle))
        }
        // The adapter reads fragmentList, so this must come after the loop above has filled it.
        findViewById<ViewPager>(R.id.sta_detail_vp).adapter = DetailVpAdapter(supportFragmentManager)
        //如果不设置默认显示第0项
        findViewById<ViewPager>(R.id.sta_detail_vp).currentItem = 0
        // With three pages, a limit of 2 keeps every other page within range of the current one,
        // so none is dropped while swiping.
        findViewById<ViewPager>(R.id.sta_detail_vp).offscreenPageLimit = 2
        findViewById<TabLayout>(R.id.statistics_detail_tab).addTab(findViewById<TabLayout>(R.id.statistics_detail_tab).newTab())
        findViewById<TabLayout>(R.id.statistics_detail_tab).addTab(findViewById<TabLayout>(R.id.statistics_detail_tab).newTab())
        findViewById<TabLayout>(R.id.statistics_detail_tab).addTab(findViewById<TabLayout>(R.id.statistics_detail_tab).newTab())
        // Binds the tabs to the pager so their text comes from getPageTitle.
        findViewById<TabLayout>(R.id.statistics_detail_tab).setupWithViewPager(findViewById(R.id.sta_detail_vp))
        findViewById<TabLayout>(R.id.statistics_detail_tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position is 0-based and indexes fragmentList directly. The bundle below
                // adds 1 to match the numbering used in init.
                var position = tab?.position ?: 1
                var fragment = fragmentList[position]
                var bundle = Bundle()
                // Reads the time back from the label rather than from the fields, so a date chosen
                // in onActivityResult carries over to whichever tab is selected next.
                var timeTypeList = findViewById<TextView>(R.id.statistics_detail_time).text.toString().split("  ")
                bundle.putInt("position", position + 1)
                bundle.putString("timeType", timeTypeList[0])
                bundle.putString("time", timeTypeList[1])
                bundle.putInt("sellerId", sellerId)
                // Replaces the fragment's arguments with the current time before readArguments is
                // called on it.
                fragment.arguments = bundle
                fragment.readArguments()
            }
        })

        findViewById<TextView>(R.id.statistics_detail_time).setOnClickListener {
            var intent = Intent(this, DatePickActivity::class.java)
            var timeText = findViewById<TextView>(R.id.statistics_detail_time).text.toString()
            // The picker receives the current label text in the same two-space format.
            intent.putExtra("time", timeText)
            startActivityForResult(intent, TIME_CODE)
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only DATE_PICK with data counts as a chosen date. Any other result leaves the
        // label and pages unchanged.
        if (requestCode == TIME_CODE && resultCode == DatePickActivity.DATE_PICK && data != null) {
            var timeStr = data.getStringExtra("timeStr")
            Log.d("detail", timeStr)
            findViewById<TextView>(R.id.statistics_detail_time).text = timeStr
            // The returned string must use the label's two-space format, because index 1 is read
            // below.
            var timeTypes = timeStr.split("  ")
            //用新的时间刷新当前页面
            var fragment = fragmentList[findViewById<ViewPager>(R.id.sta_detail_vp).currentItem]
            var bundle = Bundle()
            bundle.putString("timeType", timeTypes[0])
            bundle.putString("time", timeTypes[1])
            bundle.putInt("sellerId", sellerId)
            // Only the visible page is refreshed here. Other pages take up the label's new time
            // when their tab is selected.
            bundle.putInt("position", findViewById<ViewPager>(R.id.sta_detail_vp).currentItem + 1)
            fragment.arguments = bundle
            fragment.getTimeTypeList()
        }
    }

    /**
     * getItem always returns the instance held in fragmentList, so the arguments set by the
     * refresh paths are on the same objects the pager shows.
     */
    inner class DetailVpAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getCount(): Int {
            return arrayTitle.size
        }

        override fun getPageTitle(position: Int): CharSequence? {

            return arrayTitle[position]
        }

    }

    companion object {
        /**
         * Request code that onActivityResult matches before it reads the picked date.
         */
        const val TIME_CODE = 100
    }
}
