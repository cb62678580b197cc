/*
 * Wraps ScenicDataSource requests for scenic statistics, print content, detail records and ticket
 * checking, and publishes the results as observable fields and lists for data binding. Each method
 * passes its arguments to the data source with an anonymous SimpleNetNavigator, which shares this
 * model's snackbar and dialog events and the caller's callback. On response code 10001 the handler
 * copies the first element of the payload into the matching observable and then calls the
 * callback. The paged methods replace their list on page 1 and append on later pages, so callers
 * load page 1 before further pages.
 */
package com.tz.mzd.main.statistics.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.util.Log

import com.tz.mzd.main.check.bean.CheckScenicBean
import com.tz.mzd.main.check.callback.CheckCallBack
import com.tz.mzd.main.statistics.bean.ItemScenic
import com.tz.mzd.main.statistics.bean.ScenicBean
import com.tz.mzd.main.statistics.bean.ScenicDetailBean
import com.tz.mzd.main.statistics.bean.TypeBean
import com.tz.mzd.main.statistics.source.ScenicDataSource
import com.tz.mzd.util.SingleLiveEvent
import com.tz.mzd.util.base.BaseBean
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.navigator.SimpleNetNavigator

class ScenicViewModel(application: Application) : AndroidViewModel(application){
    /**
     * Both events go to every navigator; every fail handler posts its error text here, as do some
     * success paths.
     */
    var snackbarEvent: SingleLiveEvent<String> = SingleLiveEvent()
    var dialogEvent: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Holds the first payload element from the latest successful getScenicList call; it is
     * overwritten on every page, not just page 1.
     */
    var scenicList: ObservableField<ScenicBean> = ObservableField()
    /**
     * Accumulates items across pages of getScenicList; it is reset only when page 1 succeeds.
     */
    var scenicArrayList: ObservableArrayList<ItemScenic> = ObservableArrayList()
    var printList: ObservableArrayList<String> = ObservableArrayList()
    var detailList: ObservableArrayList<TypeBean> = ObservableArrayList()

    var scenicName: ObservableField<String> = ObservableField()

    var checkContent: ObservableArrayList<String> = ObservableArrayList()

    fun getScenicList(timeType: String, time: String, page: String, size: String, callback: Callback){
        Log.d("ScenicViewModel", "请求参数为:timeType--${timeType}---time--${time}---page--${page}---size--${size}")
        ScenicDataSource.getInstance(getApplication()).getScenicList(timeType, time, page, size,
                object : SimpleNetNavigator<BaseBean<ScenicBean>>(snackbarEvent, dialogEvent, callback){
                    override fun success(data: BaseBean<ScenicBean>) {
                        if(data.code == 10001){
                            // Indexing data.data[0] throws if the payload list is empty.
                            val bean = data.data[0]
                            scenicList.set(bean)

                            // page must parse as an integer, or parseInt throws
                            // NumberFormatException inside the handler. For example, "1" clears
                            // and refills the list and "3" appends, while "0" or a negative value
                            // matches neither branch, so the list keeps its items even though
                            // scenicList has changed.
                            if(Integer.parseInt(page) == 1){
                                scenicArrayList.clear()
                                scenicArrayList.addAll(bean.list)
                            }
                            if(Integer.parseInt(page) > 1){
                                scenicArrayList.addAll(bean.list)
                            }

                            callback.success()
                        }
                        // This runs for every response, so the server message shows on success as
                        // well as on other codes.
                        snackbarEvent.value = data.msg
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
     * Not paged: every successful call replaces printList as a whole.
     */
    fun getListPrint(timeType: String, time: String, callback: Callback){
        ScenicDataSource.getInstance(getApplication()).getListPrint(timeType, time,
                object : SimpleNetNavigator<BaseBean<List<String>>>(snackbarEvent, dialogEvent, callback){
                    override fun success(data: BaseBean<List<String>>) {
                        if(data.code == 10001){
                            val bean = data.data
                            // The strings in the first inner list replace what printList held.
                            printList.clear()
                            printList.addAll(bean[0])
                            callback.success()
                        }
                        snackbarEvent.value = data.msg
                    }

                    override fun fail(error: String) {
                        snackbarEvent.value = error
                    }

                    override fun getTitle(): String? {
                        return "正在获取打印内容..."
                    }
                })
    }

    fun getScenicDetail(type: String, timeType: String, time: String, sellerId: String, page: String, size: String, callback: Callback){
        Log.d("getScenicDetail", "type==${type}---timeType==${timeType}---time==${time}---sellerId==${sellerId}---page==${page}---size==${size}")
        ScenicDataSource.getInstance(getApplication()).getScenicDetail(type, timeType, time, sellerId, page, size,
                object : SimpleNetNavigator<BaseBean<ScenicDetailBean>>(snackbarEvent, dialogEvent, callback){
                    override fun success(data: BaseBean<ScenicDetailBean>) {
                        if(data.code == 10001){

                            // The name and the list both come from the first payload element.
                            scenicName.set(data.data[0].name)
                            Log.d("zzz", "景区名为 $scenicName")

                            // Unlike getScenicList, any page other than 1, including 0 or a
                            // negative number, appends here.
                            if (Integer.parseInt(page) == 1) {
                                detailList.clear()
                                detailList.addAll(data.data[0].list)
                            } else {
                                detailList.addAll(data.data[0].list)
                            }

                            callback.success()
                        }
                        snackbarEvent.value = data.msg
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
     * A response has three outcomes: code 10001 fills checkContent and calls checkSuccess, code
     * 60002 calls checkFail, and any other code shows data.msg.
     */
    fun checkScenic(ticketNo: String, callback: CheckCallBack){
        ScenicDataSource.getInstance(getApplication()).checkScenic(ticketNo,
                object : SimpleNetNavigator<BaseBean<CheckScenicBean>>(snackbarEvent, dialogEvent, callback){
                    override fun success(data: BaseBean<CheckScenicBean>) {
                        if(data.code == 10001){
                            checkContent.clear()
                            checkContent.addAll(data.data[0].content)
                            callback.checkSuccess()
                        }
                        else if(data.code == 60002){
                            // This branch posts no snackbar message; unlike the other success
                            // handlers, the message is shown only for codes that neither branch
                            // handles.
                            callback.checkFail()
                        }
                        else snackbarEvent.value = data.msg
                    }

                    override fun fail(error: String) {
                        snackbarEvent.value = error
                    }

                    override fun getTitle(): String? {
                        return "正在核销..."
                    }
                })
    }
}
