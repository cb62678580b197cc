/*
 * Wraps the order, comment and notice API calls behind one shared object. Every method reads the
 * stored house token, using an empty string when none is stored. It then builds the Retrofit call
 * from that token and the caller's arguments, and hands the call with the caller's navigator to
 * RxIO.doNet. The methods keep no state of their own beyond the context reference held by the
 * single instance.
 */
package com.tz.mzd.guemain.source

import android.content.Context
import com.tz.mzd.gt.bean.NoticeCallBean
import com.tz.mzd.gt.bean.NoticeListBean
import com.tz.mzd.guemain.mine.NeedMessageBean
import com.tz.mzd.guemain.mine.apply.bean.ReplyBean
import com.tz.mzd.guemain.order.bean.CancelOrderBean
import com.tz.mzd.guemain.order.bean.CommentDetailBean
import com.tz.mzd.guemain.order.bean.CommentListBean
import com.tz.mzd.guemain.order.bean.OrderDetailBean
import com.tz.mzd.guemain.order.bean.OrderListBean
import com.tz.mzd.guemain.order.bean.SureOrderBean
import com.tz.mzd.guemain.workbench.bean.WorkbenchCount
import com.tz.mzd.util.RetrofitUtil
import com.tz.mzd.util.RxIO
import com.tz.mzd.util.base.BaseBean
import com.tz.mzd.util.navigator.NetNavigator
import com.tz.mzd.util.shared.ISharedPreference
import java.lang.ref.WeakReference

/**
 * Holding the context through a WeakReference means this long-lived instance does not itself keep
 * that context alive.
 */
class GueDataSource private constructor(val context: WeakReference<Context>) {

    companion object {
        /**
         * Not read anywhere in this class.
         */
        var TAG = "GueDataSource"
        private var instance: GueDataSource? = null
        @JvmStatic
        fun getInstance(context: Context): GueDataSource {
            // Only the first caller's context is kept. Later calls return the same instance,
            // whatever context they pass.
            return instance ?: GueDataSource(WeakReference(context)).also { instance = it }
        }

    }

    /** 获取订单统计 */
    fun getWorkTotalCount(
        timeType: String,
        startTime: String,
        endTime: String,
        navigator: NetNavigator<BaseBean<WorkbenchCount>>
    ) {
        // timeType, startTime and endTime pass through unchanged, and the trailing "true" is a
        // fixed flag this method always sends.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.getOrderCount(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                timeType, startTime, endTime, "true"
            ), navigator
        )
    }

    /** 获取订单列表 */
    fun getOrderList(
        orderStatus: String,
        page: Int,
        limit: Int,
        navigator: NetNavigator<BaseBean<OrderListBean>>
    ) {
        // Unlike the count call, this one sends a fixed "false" right after orderStatus, and page
        // and limit go through as given.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.getOrderList(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                orderStatus, "false",
                page, limit
            ), navigator
        )
    }

    /** 获取订单详情 */
    fun getOrderDetail(orderId: String, navigator: NetNavigator<BaseBean<OrderDetailBean>>) {
        // The order id travels as a String here, as it does in cancelOrder and noticeCall.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.getOrderDetail(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                orderId
            ), navigator
        )
    }

    /** 获取评论列表 */
    fun getCommentList(
        status: String,
        page: Int,
        limit: Int,
        navigator: NetNavigator<BaseBean<CommentListBean>>
    ) {
        // Paged like getOrderList, with status, page and limit forwarded unchanged.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.getCommentList(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                status, page, limit
            ), navigator
        )
    }

    /** 获取评论详情 */
    fun getCommentDetail(commentId: String, navigator: NetNavigator<BaseBean<CommentDetailBean>>) {
        // The comment id is a String here, while replyComment takes it as an Int.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.getCommentDetail(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                commentId
            ), navigator
        )
    }

    /** 确认接单 */
    fun sureOrder(orderId: String, isOrder: String, navigator: NetNavigator<BaseBean<SureOrderBean>>) {
        // Accepting and refusing share this endpoint. isOrder selects which and is sent as a
        // string.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.sureOrder(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                orderId, isOrder
            ), navigator
        )
    }

    /** 取消订单 */
    fun cancelOrder(orderId: String, navigator: NetNavigator<BaseBean<CancelOrderBean>>) {
        // Takes only the order id besides the token, and the reply is typed as CancelOrderBean.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.cancelOrder(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                orderId
            ), navigator
        )
    }

    /** 评论回复 */
    fun replyComment(commentId: Int, content: String, navigator: NetNavigator<BaseBean<ReplyBean>>) {
        // commentId and content are forwarded exactly as passed, with no trimming or empty check.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.replyComment(
                ISharedPreference.getInstance(context).gethouseToken() ?: "", commentId, content
            ), navigator)
    }

    /** 是否需要推送 */
    fun isNeedSend(status: Int, navigator: NetNavigator<BaseBean<NeedMessageBean>>) {
        // status is an Int and is forwarded as it stands.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.isNeedSend(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                status
            ), navigator
        )
    }

    /** 获取通知列表 */
    fun getNoticeList(navigator: NetNavigator<BaseBean<NoticeListBean>>) {
        // This is the only call that sends nothing but the token.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.getNoticeList(
                ISharedPreference.getInstance(context).gethouseToken() ?: ""
            ), navigator
        )
    }

    /** 通知呼叫 */
    fun noticeCall(orderId: String, navigator: NetNavigator<BaseBean<NoticeCallBean>>) {
        // The order id is passed through without checking, so an empty id is still sent.
        RxIO.doNet(
            RetrofitUtil.newInstance().apiService.noticeCall(
                ISharedPreference.getInstance(context).gethouseToken() ?: "",
                orderId
            ), navigator
        )
    }

}
