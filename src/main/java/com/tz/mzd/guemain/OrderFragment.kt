/*
 * Order tab that splits orders into five status pages in a ViewPager paired with a TabLayout. One
 * OrderListFragment is built per tab and given its index through upData before the adapter is set.
 * The adapter hands back those prebuilt instances, and each tab selection calls upData on the
 * matching page again with its position.
 */
package com.tz.mzd.guemain

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.view.View

import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentOrderBinding
import com.tz.mzd.guemain.order.OrderListFragment
import com.tz.mzd.util.BaseFragment

import java.util.ArrayList

class OrderFragment : BaseFragment<FragmentOrderBinding>() {

    /**
     * Array order gives both the tab titles and the page indices; its size of five sets how many
     * tabs are added and the adapter's count.
     */
    private val arrayTitle = arrayOf("全部", "待确认", "待入住", "已完成", "已取消")

    /**
     * Filled by initFragment, which runs before the adapter is set, so getItem never reads it
     * uninitialized.
     */
    private lateinit var listFragment: ArrayList<OrderListFragment>

    override fun getLayoutId(): Int = R.layout.fragment_order

    override fun isImmersionBarEnabled(): Boolean = true

    companion object {
        val tag = "OrderFragment"

        fun newInstance(): OrderFragment {
            val args = Bundle()
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        immersionBar
                ?.titleBar(requireView().findViewById<Toolbar>(R.id.order_toolbar))
                ?.statusBarDarkFont(true)?.init()
        requireView().findViewById<ViewPager>(R.id.order_vp).currentItem = 0
        // Keeps up to three pages on each side alive; from the middle page all five stay created.
        requireView().findViewById<ViewPager>(R.id.order_vp).offscreenPageLimit = 3
        val tab = requireView().findViewById<TabLayout>(R.id.order_tab)
        // The range 1..size adds one tab per title, five in all.
        for (i in 1..arrayTitle.size) {
            val tabTitle = tab.newTab()
            tab.addTab(tabTitle)
        }
        tab.setupWithViewPager(requireView().findViewById<ViewPager>(R.id.order_vp))
        initFragment()
        requireView().findViewById<ViewPager>(R.id.order_vp).adapter =
                object : FragmentStatePagerAdapter(childFragmentManager) {
                    // Returns the instance built in initFragment, so each page keeps the status
                    // set there.
                    override fun getItem(position: Int): Fragment {
                        return listFragment[position]
                    }

                    override fun getCount(): Int {
                        return arrayTitle.size
                    }

                    override fun getPageTitle(position: Int): CharSequence? {
                        return arrayTitle[position]
                    }
                }
        requireView().findViewById<TabLayout>(R.id.order_tab).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            // A null tab or position is ignored; otherwise the page at that index gets upData with
            // the same index.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val realPosition = tab?.position
                if (realPosition!=null){
                    listFragment[realPosition].upData(realPosition)
                }
            }
        })
    }

    private fun initFragment() {
        listFragment = arrayListOf()
        val tab = requireView().findViewById<TabLayout>(R.id.order_tab)
        // One page is built for each tab the TabLayout holds at this point.
        val currentCount = tab.tabCount
        for (position in 0 until currentCount) {
            // each page knows its own status before its first load, however the user reaches it
            listFragment.add(OrderListFragment.newInstance().apply { upData(position) })
        }

    }
}
