/*
 * Declares the app's HTTP endpoints as a Retrofit interface; every method returns an RxJava
 * Observable of BaseBean wrapping a typed payload, and the request only runs once something
 * subscribes. Paths are relative and resolve against the base URL the Retrofit instance is built
 * with. Calls that need a session pass the token as a form field or query parameter, and no method
 * takes a header. POST bodies are form-encoded except addUserInfo, which is multipart, and GET
 * calls send query parameters. getOrderList and getOrderCount share the OrderLists path and differ
 * by their fields, their statistics default and the payload type they parse.
 */
package com.tz.mzd.util

import com.tz.mzd.gt.bean.CidBean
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
import com.tz.mzd.login.bean.ForgetPasswordBean
import com.tz.mzd.login.bean.LoginBean
import com.tz.mzd.login.bean.MessageBean
import com.tz.mzd.login.bean.RolesBean
import com.tz.mzd.login.bean.ServicePhoneBean
import com.tz.mzd.login.bean.UserBean
import com.tz.mzd.login.bean.UserInfoBean
import com.tz.mzd.main.check.bean.CheckScenicBean
import com.tz.mzd.main.mine.bean.ChangePasswordBean
import com.tz.mzd.main.statistics.bean.ScenicBean
import com.tz.mzd.main.statistics.bean.ScenicDetailBean
import com.tz.mzd.register.bean.RegisterBean
import com.tz.mzd.util.base.BaseBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    companion object {
        const val hostmain = "https://api.lodging.example/"
        /**
         * baseUrl ends in a slash, as Retrofit requires of a base URL, so a relative path such as
         * user/login resolves to hostmain plus api/user/login.
         */
        const val baseUrl = hostmain + "api/"
        /**
         * Unlike the other two constants, picUrl has no trailing slash.
         */
        const val picUrl = "https://web.lodging.example"
    }

    /**
     * No token field here, nor in sendRegisterMessage, register, rolesList, forgetPassword or
     * sendForgetCode; every other call sends one.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("phone") phone: String, @Field("password") password: String, @Field("roles") roles: String): Observable<BaseBean<LoginBean>>

    @POST("jingqu/user/userinfo")
    @FormUrlEncoded
    fun getScenicUserInfo(@Field("token") token: String): Observable<BaseBean<UserBean>>

    /**
     * orderId goes out under order_no, the same key that getOrderDetail, cancelOrder and sureOrder
     * use.
     */
    @FormUrlEncoded
    @POST("mingsu/MotifyNewsStatus")
    fun noticeCall(@Field("token") token: String, @Field("order_no") orderId: String): Observable<BaseBean<NoticeCallBean>>

    @FormUrlEncoded
    @POST("user/registerCodes")
    fun sendRegisterMessage(@Field("phone") phone: String): Observable<BaseBean<MessageBean>>

    /**
     * code is sent under the key captcha, as in changePassword and forgetPassword; the
     * RegisterBean payload carries only a token.
     */
    @FormUrlEncoded
    @POST("user/register")
    fun register(@Field("phone") phone: String, @Field("password") password: String, @Field("captcha") code: String): Observable<BaseBean<RegisterBean>>

    /**
     * The only call with no parameters.
     */
    @GET("user/rolesList")
    fun rolesList(): Observable<BaseBean<RolesBean>>


    /**
     * page and limit are Ints here, while the scenic GET calls take page and size as Strings.
     */
    @FormUrlEncoded
    @POST("mingsu/CommentLists")
    fun getCommentList(@Field("token") token: String, @Field("status") status: String, @Field("page") page: Int, @Field("limit") limit: Int): Observable<BaseBean<CommentListBean>>

    @FormUrlEncoded
    @POST("user/motifyPassword")
    fun changePassword(@Field("token") token: String, @Field("phone") phone: String, @Field("password") password: String, @Field("captcha") code: String): Observable<BaseBean<ChangePasswordBean>>


    @FormUrlEncoded
    @POST("user/forgetPassword")
    fun forgetPassword(@Field("phone") phone: String, @Field("password") password: String, @Field("captcha") code: String): Observable<BaseBean<ForgetPasswordBean>>

    /**
     * Keys are case-sensitive as sent: CommentId and Content are capitalised, and commentId is an
     * Int here but a String in getCommentDetail.
     */
    @FormUrlEncoded
    @POST("mingsu/CommentReply")
    fun replyComment(@Field("token") token: String, @Field("CommentId") commentId: Int, @Field("Content") content: String): Observable<BaseBean<ReplyBean>>

    @FormUrlEncoded
    @POST("mingsu/UserInfos")
    fun searchUserInfo(@Field("token") token: String): Observable<BaseBean<UserInfoBean>>

    /**
     * Unlike sendForgetCode, this code request also needs the token.
     */
    @FormUrlEncoded
    @POST("user/motifyPasswordCodes")
    fun sendChangePasswordCode(@Field("token") token: String, @Field("phone") phone: String): Observable<BaseBean<MessageBean>>

    @FormUrlEncoded
    @POST("user/forgetPasswordCodes")
    fun sendForgetCode(@Field("phone") phone: String): Observable<BaseBean<MessageBean>>

    @FormUrlEncoded
    @POST("mingsu/CommentDetail")
    fun getCommentDetail(@Field("token") token: String, @Field("CommentId") commentId: String): Observable<BaseBean<CommentDetailBean>>

    @FormUrlEncoded
    @POST("mingsu/NewsLists")
    fun getNoticeList(@Field("token") token: String): Observable<BaseBean<NoticeListBean>>

    /**
     * statistics defaults to false and sits before page and limit, so a Kotlin caller that skips
     * it must pass page and limit by name; Retrofit still receives a value for every field.
     */
    @FormUrlEncoded
    @POST("mingsu/OrderLists")
    fun getOrderList(@Field("token") token: String, @Field("OrderStatus") orderStatus: String,
                     @Field("statistics") statistics: String = "false",
                     @Field("page") page: Int, @Field("limit") limit: Int): Observable<BaseBean<OrderListBean>>

    @FormUrlEncoded
    @POST("mingsu/OrderDetail")
    fun getOrderDetail(@Field("token") token: String, @Field("order_no") orderId: String): Observable<BaseBean<OrderDetailBean>>

    /**
     * status is an Int here, while getCommentList sends its status as a String.
     */
    @FormUrlEncoded
    @POST("mingsu/UserIsSms")
    fun isNeedSend(@Field("token") token: String, @Field("status") status: Int): Observable<BaseBean<NeedMessageBean>>

    @FormUrlEncoded
    @POST("mingsu/OrderCancel")
    fun cancelOrder(@Field("token") token: String, @Field("order_no") orderId: String): Observable<BaseBean<CancelOrderBean>>

    /**
     * isOrder is sent as a String under OrderType, so the caller chooses the exact text the form
     * carries.
     */
    @FormUrlEncoded
    @POST("mingsu/OrderConfirm")
    fun sureOrder(@Field("token") token: String, @Field("order_no") orderId: String, @Field("OrderType") isOrder: String): Observable<BaseBean<SureOrderBean>>

    /**
     * 工作台订单统计查询
     */
    @FormUrlEncoded
    @POST("mingsu/OrderLists")
    fun getOrderCount(@Field("token") token: String, @Field("StatusTime") timeType: String
                      , @Field("StartTimeOptional") startTime: String,
                      @Field("EndTimeOptional") endTime: String,
                      @Field("statistics") statistics: String = "true"): Observable<BaseBean<WorkbenchCount>>

    /**
     * 景区－－首页统计查询
     */
    @GET("jingqu/homestaylist")
    fun getScenicList(@Query("time_type") timeType: String
                      , @Query("time") time: String,
                      @Query("token") token: String,
                      @Query("page") page: String,
                      @Query("size") size: String): Observable<BaseBean<ScenicBean>>

    /**
     * 景区－－统计详情查询
     */
    @GET("jingqu/homestaydetails")
    fun getScenicDetail(@Query("type") type: String,
                        @Query("time_type") timeType: String
                        , @Query("time") time: String,
                        @Query("token") token: String,
                        @Query("seller_id") sellerId: String,
                        @Query("page") page: String,
                        @Query("size") size: String): Observable<BaseBean<ScenicDetailBean>>

    /**
     * The payload is a bare list of strings rather than a bean; the time_type, time and token
     * query keys match those of getScenicList.
     */
    @GET("jingqu/homestayprint")
    fun getListPrint(@Query("time_type") timeType: String
                     , @Query("time") time: String,
                     @Query("token") token: String): Observable<BaseBean<List<String>>>

    @FormUrlEncoded
    @POST("jingqu/writeoff")
    fun checkScenic(@Field("token") token: String, @Field("ticket_no") ticketNo: String): Observable<BaseBean<CheckScenicBean>>

    @FormUrlEncoded
    @POST("user/motifyCid")
    fun commitCid(@Field("token") token: String, @Field("cid") cid: String): Observable<BaseBean<CidBean>>

    @Multipart
    @POST("user/createZhJdgjbSeller")
    fun addUserInfo(@Query("token") token: String,
                    @Query("name") name: String,
                    @Query("open_time") openTime: String,
                    @Query("house_count") houseCount: String,
                    @Query("guesthouse_phone") phone: String,
                    @Query("areaid") areaId: String,
                    @Query("address") address: String, @Part file1: MultipartBody.Part,
                    @Part file2: MultipartBody.Part, @Part file3: MultipartBody.Part
    ): Observable<BaseBean<ServicePhoneBean>>

}
