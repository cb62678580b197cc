/*
 * Fetches scenic statistics, print lists and details, and checks a ticket, through the Retrofit
 * api service. Each call hands its request and the caller's NetNavigator to RxIO.doNet. One shared
 * instance holds the context weakly. Every method reads the saved token through ISharedPreference
 * and sends an empty string when none is stored.
 */
package com.tz.mzd.main.statistics.source

import com.tz.mzd.main.check.bean.CheckScenicBean
import com.tz.mzd.main.statistics.bean.ScenicBean
import com.tz.mzd.main.statistics.bean.ScenicDetailBean
import com.tz.mzd.util.RetrofitUtil
import com.tz.mzd.util.RxIO
import com.tz.mzd.util.base.BaseBean
import com.tz.mzd.util.navigator.NetNavigator
import com.tz.mzd.util.shared.ISharedPreference

import android.content.Context

import java.lang.ref.WeakReference

import kotlin.jvm.JvmStatic

class ScenicDataSource private constructor(val context: WeakReference<Context>) {

    companion object {
        /**
         * Created on the first getInstance call and reused afterwards, so the context passed to
         * later calls is ignored.
         */
        private var INSTANCE: ScenicDataSource? = null

        var TAG = ScenicDataSource::class.java.simpleName
        @JvmStatic
        fun getInstance(context: Context): ScenicDataSource {
            if (INSTANCE == null) {
                // A weak reference does not stop the context from being garbage-collected.
                INSTANCE = ScenicDataSource(WeakReference(context))
            }
            return INSTANCE!!
        }

    }

    fun getScenicList(timeType: String, time: String, page: String, size: String, netNavigator: NetNavigator<BaseBean<ScenicBean>>) {
        var token = ISharedPreference.getInstance(context).getToken() ?: ""
        RxIO.doNet(RetrofitUtil.newInstance().apiService.getScenicList(timeType, time, token, page, size), netNavigator)
    }

    fun getListPrint(timeType: String, time: String, navigator: NetNavigator<BaseBean<List<String>>>) {
        var token = ISharedPreference.getInstance(context).getToken() ?: ""
        RxIO.doNet(RetrofitUtil.newInstance().apiService.getListPrint(timeType, time, token), navigator)
    }

    /**
     * The token goes between time and sellerId in the api call, not in the order of this method's
     * parameters.
     */
    fun getScenicDetail(type: String, timeType: String, time: String, sellerId: String, page: String, size: String, navigator: NetNavigator<BaseBean<ScenicDetailBean>>) {
        RxIO.doNet(RetrofitUtil.newInstance().apiService.getScenicDetail(type, timeType, time, ISharedPreference.getInstance(context).getToken() ?: "", sellerId, page, size), navigator)
    }

    fun checkScenic(ticketNo: String, navigator: NetNavigator<BaseBean<CheckScenicBean>>) {
        // This call uses RetrofitUtil.apiService directly instead of the result of newInstance().
        RxIO.doNet(RetrofitUtil.apiService.checkScenic(ISharedPreference.getInstance(context).getToken()?:"", ticketNo), navigator)
    }
}
