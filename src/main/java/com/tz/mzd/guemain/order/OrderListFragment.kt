/*
 * Lists the orders for one status tab, loading the first page only once the view exists and the
 * tab is visible. onViewCreated and setUserVisibleHint both call lazyLoad, and the isPrepared flag
 * lets the first load run once. Pull-to-refresh resets the page to 1, and load-more moves to the
 * next page; both ask GueViewModel.getOrderList for 10 orders. The callback scrolls to the top and
 * toggles the empty layout. Rows show check-in and check-out dates and a status label, and a tap
 * opens OrderDetailActivity.
 */
package com.tz.mzd.guemain.order

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentOrderListBinding
import com.tz.mzd.databinding.ItemOrderBinding
import com.tz.mzd.guemain.order.bean.Order
import com.tz.mzd.guemain.order.detail.OrderDetailActivity
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.util.BaseFragment
import com.tz.mzd.util.IAdapter
import com.tz.mzd.util.IHolder
import com.tz.mzd.util.navigator.Callback

/**
 * 订单列表 （根据不同订单状态显示列表）
 */
class OrderListFragment : BaseFragment<FragmentOrderListBinding>(), IAdapter.ItemNavigator<Order> {

    /**
     * Built straight from the activity's application in onViewCreated, so it stays null until then
     * and getOrderList does nothing while it is null.
     */
    private var model: GueViewModel? = null

    //当前fragment应该显示的订单状态
    private var orderStatus = 0

    /**
     * True once the view exists; the first lazyLoad clears it, so the initial load happens at most
     * once per view creation.
     */
    private var isPrepared = false

    private var isUserVisible = false

    /**
     * Page number for load-more, starting at 1.
     */
    private var page = 1

    override fun getLayoutId(): Int = R.layout.fragment_order_list

    override fun isImmersionBarEnabled(): Boolean = false

    companion object {
        val tag = OrderListFragment::class.java.simpleName
        fun newInstance() = OrderListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page made anew from its saved state (the phone turned) keeps the status it lists.
        savedInstanceState?.let { orderStatus = it.getInt("orderStatus") }
        isPrepared = true
        activity?.let { model = GueViewModel(it.application) }
        binding.model = model
        lazyLoad()
        initRec(view)
        refresh()
        loadMore()
    }

    /**
     * This can run before onViewCreated. In that case lazyLoad returns early and onViewCreated
     * calls it again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        if(isUserVisible){
            lazyLoad()
        }
    }

    private fun lazyLoad(){
        // Both flags are needed: if the tab becomes visible before the view exists, this returns,
        // and the later call from onViewCreated performs the load.
        if(!isPrepared || !isUserVisible){
            return
        }
        isPrepared = false

        // Only this first load passes isFirstLoad as true; refresh and load-more pass false.
        getOrderList(getUpStatus(orderStatus), 1, 10, true)
    }

    private fun initRec(view: View) {
        view.findViewById<RecyclerView>(R.id.order_list_rec).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = object : IAdapter<Order, ItemOrderBinding>() {
                override fun getLayoutId(viewType: Int): Int = R.layout.item_order

                override fun convertListener(binding: ItemOrderBinding) {
                    super.convertListener(binding)
                    binding.navigator = this@OrderListFragment
                }

                override fun convert(binding: ItemOrderBinding, position: Int, data: Order?) {
                    super.convert(binding, position, data)
                    // The span starts at index 2, just past the two-character label, so "入住" keeps
                    // its default color and the space and the date are drawn in #FF4400.
                    val colorStr = "入住 ${getData()[position]?.arrival_time}"
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FF4400"))
                    val spanStr = SpannableString(colorStr)
                    spanStr.setSpan(colorSpan, 2, colorStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    binding.itemInTime.text = spanStr
                    binding.itemLeaveTime.text =
                        SpannableString("离店 ${getData()[position]?.departure_time}").apply {
                            setSpan(colorSpan, 2, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    binding.root.context.let {
                        // logo is appended to the fixed host to form the image URL.
                        Glide.with(it).load("https://hotel.example" + getData()[position].logo).into(binding.itemOrderImg)
                    }
                }

                override fun onBindViewHolder(holder: IHolder<ItemOrderBinding>, position: Int) {
                    super.onBindViewHolder(holder, position)
                    var statusStr: String? = null
                    var colorStr: String? = null
                    // These are the order's own status codes, not tab indices: 9 means awaiting
                    // confirmation, 2 awaiting check-in, 3 cancelled and 4 completed. Any other
                    // code leaves the text null.
                    when (getData()[position]?.status) {
                        9 -> {
                            statusStr = "待确认"
                            colorStr = "#FF4400"
                        }
                        2 -> {
                            statusStr = "待入住"
                            colorStr = "#3075EF"
                        }
                        3 -> {
                            statusStr = "已取消"
                            colorStr = "#999999"
                        }
                        4 -> {
                            statusStr = "已完成"
                            colorStr = "#333333"
                        }
                    }
                    holder.binding.itemOrderStatus.apply {
                        text = statusStr
                        // When no code matched, the text color falls back to #333333.
                        setTextColor(Color.parseColor(colorStr ?: "#333333"))
                    }
                }

                override fun getDataBRId(viewType: Int): Int = BR.item
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onViewCreated reads this back, so a fragment rebuilt from saved state keeps its tab.
        outState.putInt("orderStatus", orderStatus)
    }

    /**
     * Tab index for this fragment. It must be set before the first load, because lazyLoad reads it.
     */
    fun upData(position: Int) {
        orderStatus = position
    }

    private fun refresh() {
        // view!! requires the view to exist; this runs only from onViewCreated.
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            page = 1
            getOrderList(getUpStatus(orderStatus), page, 10, false)
            // The indicator ends after 1000 ms, whether or not the request has finished.
            it.finishRefresh(1000)
        }
    }

    private fun loadMore() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            // The page is raised before the request, so after a refresh the first load-more asks
            // for page 2.
            page += 1
            getOrderList(getUpStatus(orderStatus), page, 10, false)
            it.finishLoadMore(1000)
        }
    }

    override fun itemClick(item: Order?) {
        startActivity(Intent(context, OrderDetailActivity::class.java).apply {
            putExtra("orderId", item?.order_no)
        })

    }

    /**
     * The parameters shadow the fields of the same names, so this uses exactly the values passed
     * in.
     */
    private fun getOrderList(orderStatus: String, page: Int, limit: Int, isFirstLoad: Boolean) {
        model?.getOrderList(orderStatus, page, limit, object : Callback {
            // On success it scrolls back to the top. The empty layout is shown only when the
            // model's orderList is empty; a view already gone is left alone.
            override fun success() {
                view?.run {
                    findViewById<RecyclerView>(R.id.order_list_rec)?.smoothScrollToPosition(0)
                    findViewById<ConstraintLayout>(R.id.no_data_layout)?.let{view ->
                        model?.let { model -> if (model.orderList.isEmpty()) view.visibility = View.VISIBLE else view.visibility = View.GONE }
                    }
                }
            }
        }, isFirstLoad)
    }

    /**
     * 参数parameter 为待办接口的参数.0:(全部/all)/1:(待确认the order is wait check)/2:(待入住the man is need to check in)/3(已完成one order is finish)/4(已取消the order is cancel)
     */
    private fun getUpStatus(status: Int): String{
        // An index other than 0 to 4 returns the empty string unchanged.
        var statusStr = ""
        when(status){
            0 -> statusStr = "all"
            1 -> statusStr = "waitSure"
            2 -> statusStr = "waitStay"
            3 -> statusStr = "success"
            4 -> statusStr = "cancel"
        }
        return statusStr
    }
}
