/*
 * Exposes workbench statistics, orders, comments and notices to data-bound screens by fetching
 * them through the GueDataSource singleton. Each public method sends one request and passes an
 * anonymous SimpleNetNavigator that carries the shared snackbarEvent and dialogEvent plus the
 * caller's Callback. On a reply with code 10001, results go into the observable fields and lists
 * below and callback.success() runs. Other codes and transport failures are mostly pushed into
 * snackbarEvent as message text. Paged lists treat page 1 as a reload and any other page as an
 * append, so callers must request pages in order.
 */
package com.tz.mzd.guemain.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.util.Log
import com.tz.mzd.gt.bean.NoticeBean
import com.tz.mzd.gt.bean.NoticeCallBean
import com.tz.mzd.gt.bean.NoticeListBean
import com.tz.mzd.guemain.mine.NeedMessageBean
import com.tz.mzd.guemain.mine.apply.bean.ReplyBean
import com.tz.mzd.guemain.order.bean.CancelOrderBean
import com.tz.mzd.guemain.order.bean.Comment
import com.tz.mzd.guemain.order.bean.CommentDetailBean
import com.tz.mzd.guemain.order.bean.CommentListBean
import com.tz.mzd.guemain.order.bean.Order
import com.tz.mzd.guemain.order.bean.OrderDetailBean
import com.tz.mzd.guemain.order.bean.OrderListBean
import com.tz.mzd.guemain.order.bean.SureOrderBean
import com.tz.mzd.guemain.source.GueDataSource
import com.tz.mzd.guemain.workbench.bean.StatisticsInfo
import com.tz.mzd.guemain.workbench.bean.WorkbenchCount
import com.tz.mzd.util.SingleLiveEvent
import com.tz.mzd.util.base.BaseBean
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.navigator.SimpleNetNavigator

/**
 * AndroidViewModel is used so getApplication() can supply the context that
 * GueDataSource.getInstance needs on every call.
 */
class GueViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Receives the server's msg or the failure text from most callbacks here; it is a
     * SingleLiveEvent, so one value is one event.
     */
    var snackbarEvent : SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Nothing in this class sets dialogEvent; it is only handed to each SimpleNetNavigator
     * together with the Callback.
     */
    var dialogEvent : SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Replaced as a whole on each successful getWorkbenchCount, so bindings read the newest
     * statistics only.
     */
    val statisticsInfo = ObservableField<StatisticsInfo>()  //工作台统计数据
    /**
     * Shared by all order statuses: a page-1 load for another status clears what the previous
     * status showed.
     */
    val orderList = ObservableArrayList<Order>() //订单列表
    val orderDetail = ObservableField<OrderDetailBean.Order>()  //订单详情
    /**
     * Filled by getCommentList using the same page-1-reloads rule as orderList.
     */
    val commentList = ObservableArrayList<Comment>()
    /**
     * Holds only the latest comment opened through getCommentDetail.
     */
    val commentDetail = ObservableField<CommentDetailBean.Comment>()
    val noticeList = ObservableArrayList<NoticeBean>()  //消息列表

    //获取工作台统计数据
    fun getWorkbenchCount(timeType : String, startTime : String, endTime : String, callback : Callback){
        // Logs the raw time filter under the tag "zzzz" before the request is sent.
        Log.d("zzzz", "getWorkbenchCount---->timeType:${timeType}===startTime:${startTime}===endTime:${endTime}")
        // The navigator subclass decides what happens on reply; this method itself returns at once
        // without waiting.
        GueDataSource.getInstance(getApplication()).getWorkTotalCount(timeType, startTime, endTime, object : SimpleNetNavigator<BaseBean<WorkbenchCount>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<WorkbenchCount>) {
                // Only code 10001 writes data and calls callback.success(); any other code shows
                // data.msg and leaves statisticsInfo unchanged.
                if(data.code == 10001){
                    // Reads only the first element of data.data, so the reply must contain at
                    // least one entry on code 10001.
                    statisticsInfo.set(data.data[0].StatisticsInfo)
                    callback.success()
                }else{
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return null
            }

        })
    }


    /**
     * 获取订单列表
     * orderStatus 订单状态
     * page 页码
     * limit 每页数量
     */
    fun getOrderList(orderStatus : String, page : Int, limit : Int, callback : Callback, isFirst : Boolean){
        // Logs the status filter and paging values under the same "zzzz" tag.
        Log.d("zzzz", "getOrderList----->orderStatus:${orderStatus}---page:${page}----limit:${limit}")
        GueDataSource.getInstance(getApplication()).getOrderList(orderStatus, page, limit, object : SimpleNetNavigator<BaseBean<OrderListBean>>(snackbarEvent, dialogEvent, callback){
            override fun getTitle(): String? {
                // Returns a progress text only on the first load of the "waitSure" status; every
                // other status or later load gets null.
                if(orderStatus == "waitSure" && isFirst){
                    return "正在获取数据..."
                }else{
                    return null
                }
            }

            override fun success(data: BaseBean<OrderListBean>) {
                if(data.code == 10001){

                    // Example: page 1 with 10 orders replaces the list with those 10; page 2 with
                    // 10 more makes it 20. Asking for page 2 before page 1 would append to stale
                    // orders.
                    if(page == 1){
                        orderList.clear()
                        orderList.addAll(data.data[0].order)
                    }else{
                        orderList.addAll(data.data[0].order)
                    }
                    callback.success()
                }else{
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

        })

    }

    //获取订单详情
    fun getOrderDetail(orderId : String, callback: Callback){

        // Detail requests always return a progress text from getTitle, unlike the background list
        // refreshes.
        GueDataSource.getInstance(getApplication()).getOrderDetail(orderId, object : SimpleNetNavigator<BaseBean<OrderDetailBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<OrderDetailBean>) {
                if(data.code == 10001){
                    // Replaces orderDetail with the first element's order; callers should read it
                    // after callback.success().
                    orderDetail.set(data.data[0].order)
                    callback.success()
                }else{
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在获取详情..."
            }
        })

    }

    /**
     * Works like getOrderList, but isFirst alone decides the title, whatever the status.
     */
    fun getCommentList(status : String, page : Int, limit : Int, callback : Callback, isFirst : Boolean){
        GueDataSource.getInstance(getApplication()).getCommentList(status, page, limit,object : SimpleNetNavigator<BaseBean<CommentListBean>>(snackbarEvent, dialogEvent, callback){
                override fun success(data: BaseBean<CommentListBean>) {
                    if(data.code == 10001){
                        // The clear happens only on page 1, and addAll then runs on every page, so
                        // later pages append to the current list.
                        if(page ==1 ){
                            commentList.clear()
                        }
                        commentList.addAll(data.data[0].comment)
                        callback.success()
                    }else{
                        snackbarEvent.value = data.msg
                    }
                }

                override fun fail(error: String) {
                    snackbarEvent.value = error
                }

                override fun getTitle(): String? {
                    if(isFirst){
                        return "正在加载数据..."
                    }else{
                        return null
                    }
                }

        })
    }

    fun getCommentDetail(commentId : String, callback: Callback){
        GueDataSource.getInstance(getApplication()).getCommentDetail(commentId, object : SimpleNetNavigator<BaseBean<CommentDetailBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<CommentDetailBean>) {
                if(data.code == 10001){
                    // Overwrites the previous detail, so one screen at a time should rely on
                    // commentDetail.
                    commentDetail.set(data.data[0].comment)
                    callback.success()
                }else{
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在获取详情..."
            }

        })
    }

    /**
     * The comment id is an Int here, while getCommentDetail takes a String id.
     */
    fun replyComment(commentId : Int, content : String, callback: Callback){
        GueDataSource.getInstance(getApplication()).replyComment(commentId, content, object : SimpleNetNavigator<BaseBean<ReplyBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<ReplyBean>) {
                if(data.code == 10001){
                    callback.success()
                }
                // Runs after the code check on every reply, so data.msg reaches the snackbar both
                // after callback.success() and when the code is not 10001.
                snackbarEvent.value = data.msg
            }

            override fun fail(error: String) {
                  snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在提交评论..."
            }

        })
    }

    //确认订单
    //isOrder : true 确认订单 false 拒绝接单
    fun sureOrder(orderId : String, isOrder : String, callback: Callback){
        // isOrder is passed to the data source as a String, not a Boolean.
        GueDataSource.getInstance(getApplication()).sureOrder(orderId, isOrder, object : SimpleNetNavigator<BaseBean<SureOrderBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<SureOrderBean>) {
                if(data.code == 10001){
                    callback.success()
                }else{
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                // Only the exact text "true" selects the accept message; "false" or any other
                // value selects the reject message.
                return if(isOrder == "true"){
                    "正在确认接单..."
                }else{
                    "正在拒绝接单..."
                }
            }
        })
    }

    /**
     * Holds no state: a successful cancel only calls callback.success(), and callers must reload
     * orders themselves to see the change.
     */
    fun cancelOrder(orderId : String, callback: Callback){
        GueDataSource.getInstance(getApplication()).cancelOrder(orderId, object : SimpleNetNavigator<BaseBean<CancelOrderBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<CancelOrderBean>) {
                if(data.code == 10001){
                    callback.success()
                }else{
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在取消订单..."
            }

        })
    }

    //设置消息-是否需要接收
    fun isNeedMessage(status : Int, callback: Callback){
        // Logs the requested status under the "zzzz" tag.
        Log.d("zzzz", "status:${status}" )
        GueDataSource.getInstance(getApplication()).isNeedSend(status, object : SimpleNetNavigator<BaseBean<NeedMessageBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<NeedMessageBean>) {
                // Code 10001 calls callback.success(); any other code neither calls the callback
                // nor posts to snackbarEvent.
                if(data.code == 10001){
                    callback.success()
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return null
            }

        })
    }

    //获取消息列表
    fun getNoticeList(callback: Callback){
        // Loads the whole list in one request; it takes no page or limit arguments.
        GueDataSource.getInstance(getApplication()).getNoticeList(object : SimpleNetNavigator<BaseBean<NoticeListBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<NoticeListBean>) {
                if(data.code == 10001){
                    // The notices of this reply replace those shown before (the list reloads after a notice is opened).
                    noticeList.clear()
                    // Reads the lists field of the first element of data.data.
                    noticeList.addAll(data.data[0].lists)
                    callback.success()
                }else{
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在获取消息列表..."
            }
        })
    }

    /**
     * Sends the order id and stores nothing from the reply; getTitle returns null.
     */
    fun noticeCall(orderId : String, callback: Callback){
        GueDataSource.getInstance(getApplication()).noticeCall(orderId, object : SimpleNetNavigator<BaseBean<NoticeCallBean>>(snackbarEvent, dialogEvent, callback){
            override fun success(data: BaseBean<NoticeCallBean>) {
                // As in isNeedMessage, only code 10001 reaches callback.success(), and other codes
                // post no message.
                if(data.code == 10001){
                    callback.success()
                }

            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return null
            }

        })
    }
}
