/*
 * Shows one paged list of scenic detail records, which it fetches through ScenicViewModel. The
 * arguments supply a list type (position), a period label, a time string and a seller id. Each
 * request turns the label into a period key and asks for pages of 10. The first request waits
 * until the view exists and the fragment is visible. Pull-to-refresh restarts at page 1 and
 * load-more moves the shared page counter forward. After getData succeeds, the empty-state layout
 * is shown or hidden based on the view model's detailList.
 */
package com.tz.mzd.main.statistics.detail

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentDetailListBinding
import com.tz.mzd.databinding.ItemTicketBinding
import com.tz.mzd.main.statistics.bean.TypeBean
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel
import com.tz.mzd.util.BaseFragment
import com.tz.mzd.util.IAdapter

class DetailListFragment : BaseFragment<FragmentDetailListBinding>() {
    /**
     * Page number sent with each request; refresh resets it to 1 and load-more raises it, so it
     * tracks how far the list has loaded.
     */
    private var page: Int = 1
    var position: Int? = 1
    private lateinit var timeType: String
    lateinit var time: String
    private var sellerId: Int = -1
    /**
     * Set in onViewCreated and cleared by the first onLazy fetch, so the deferred load runs at
     * most once per view creation.
     */
    private var isFirstLoad:Boolean = false
    /**
     * Last value given to setUserVisibleHint; together with isFirstLoad it gates the first
     * request.
     */
    private var isUserVisible:Boolean = false
    private lateinit var viewModel: ScenicViewModel

    companion object {
        val tag = DetailListFragment::class.java.simpleName
        /**
         * The bundle is expected to hold position, timeType, time and sellerId, which
         * getIntentData reads.
         */
        fun newInstance(bundle: Bundle): DetailListFragment {
            val fragment = DetailListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_detail_list
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(ScenicViewModel::class.java)
        binding.viewModel = viewModel
        // Must be set before onLazy, so that a fragment already marked visible fetches right here.
        isFirstLoad = true
        getIntentData()
        onLazy()
        // position is null only when arguments is null, and then no adapter or refresh listeners
        // are attached.
        position?.let { initRec(view, it) }
        viewModel.snackbarEvent.observe(this, Observer<String> {

        })

    }
    private fun getIntentData() {
        position = arguments?.getInt("position")
        // Missing values fall back to an empty label, which getUpTimeStr turns into custom, and to
        // seller id -1.
        timeType = arguments?.getString("timeType") ?: ""
        time = arguments?.getString("time") ?: ""
        sellerId = arguments?.getInt("sellerId") ?: -1

    }

    /**
     * Maps each of eight fixed period labels to its request key; any other string, including the
     * empty default, becomes custom.
     */
    private fun getUpTimeStr(str: String): String {
        return when (str) {
            "今天" -> {
                "today"
            }
            "昨天" -> {
                "yesterday"
            }
            "这周" -> {
                "this_week"
            }
            "上周" -> {
                "last_week"
            }
            "本月" -> {
                "this_month"
            }
            "上月" -> {
                "last_month"
            }
            "今年" -> {
                "this_year"
            }
            "去年" -> {
                "last_year"
            }
            else -> {
                "custom"
            }
        }
    }

    private fun initRec(view: View, position: Int) {
        val rec = view.findViewById<RecyclerView>(R.id.detail_list_rec)
        rec.layoutManager = LinearLayoutManager(rec.context)
        // Data-binding adapter that inflates item_ticket for every row.
        val adapter = object : IAdapter<TypeBean, ItemTicketBinding>(){
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.item_ticket
            }

            // data-binding variable id of the item layout
            override fun getDataBRId(itemViewType: Int): Int {
                return BR.item
            }

        }
        rec.adapter = adapter
        // finishRefresh(1000) ends the refresh animation after a 1000 ms delay, whether or not the
        // request has finished.
        this.view!!.findViewById<SmartRefreshLayout>(R.id.fresh_layout).setOnRefreshListener {
            page = 1
            getData(position.toString(), getUpTimeStr(timeType), time, sellerId.toString(), page.toString(), "10")
            it.finishRefresh(1000)
        }
        this.view!!.findViewById<SmartRefreshLayout>(R.id.fresh_layout).setOnLoadMoreListener {
            // The counter advances before the request, so the first load-more after the initial
            // page 1 asks for page 2.
            page++
            getData(position.toString(), getUpTimeStr(timeType), time, sellerId.toString(), page.toString(), "10")
            it.finishLoadMore(1000)

        }

    }

    /**
     * Before onViewCreated, isFirstLoad is false, so an early call does nothing and
     * onViewCreated's onLazy performs the fetch instead.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        isUserVisible = isVisibleToUser
        if (isUserVisible) {
            onLazy()

        }
    }

    private fun onLazy() {
        if (isUserVisible && isFirstLoad) {
            isFirstLoad = false
            getData(position.toString(), getUpTimeStr(timeType), time, sellerId.toString(), page.toString(), "10")
        }
    }

    private fun getData(type: String,timeType: String,time: String,sellerId: String,page: String,size: String) {
        viewModel.getScenicDetail(type, timeType, time, sellerId, page, size, object : com.tz.mzd.util.navigator.Callback {
            override fun success() {
                // The result can arrive after the fragment detaches, so the empty-state view is
                // touched only while an activity is attached.
                if (activity != null) {
                    if (viewModel.detailList.isEmpty()){
                        view!!.findViewById<ConstraintLayout>(R.id.no_data_layout).visibility = View.VISIBLE
                    }else{
                        view!!.findViewById<ConstraintLayout>(R.id.no_data_layout).visibility = View.GONE
                    }
                }
            }
        })
    }
    /**
     * Rereads the same four arguments as getIntentData without fetching anything.
     */
    fun readArguments() {
        position = arguments?.getInt("position")
        timeType = arguments?.getString("timeType") ?: ""
        time = arguments?.getString("time") ?: ""
        sellerId = arguments?.getInt("sellerId") ?: -1

    }

    /**
     * Rereads the arguments and requests page 1, where the page counter starts again.
     */
    fun getTimeTypeList() {
        page = 1
        timeType = arguments?.getString("timeType") ?: ""
        time = arguments?.getString("time") ?: ""
        position = arguments?.getInt("position")
        sellerId = arguments?.getInt("sellerId") ?: -1

        // Requests page 1 directly rather than through getData, so its empty success handler
        // leaves the empty-state layout unchanged.
        viewModel.getScenicDetail(position.toString(), getUpTimeStr(timeType), time, sellerId.toString(), "1", "10", object : com.tz.mzd.util.navigator.Callback {
            override fun success() {

            }
        })
    }
}
