/*
 * Wraps each account request of UserDataSource in a SimpleNetNavigator and turns the server reply
 * into UI state for the login, register and profile screens. Every method gets the data source
 * singleton with the application and passes an anonymous navigator built from the shared
 * snackbarEvent, dialogEvent and the caller's Callback. In success, code 10001 is the accepted
 * case and leads to callback.success(). Values that screens read afterwards (state, servicePhone,
 * rolesBean, userBean) are set before callback.success() runs, so a success handler already sees
 * them. Server messages and request errors go to snackbarEvent.
 */
package com.tz.mzd.login.viewmodel

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.util.Log

import com.tz.mzd.gt.bean.CidBean
import com.tz.mzd.login.bean.ForgetPasswordBean
import com.tz.mzd.login.bean.LoginBean
import com.tz.mzd.login.bean.MessageBean
import com.tz.mzd.login.bean.RolesBean
import com.tz.mzd.login.bean.ServicePhoneBean
import com.tz.mzd.login.bean.UserBean
import com.tz.mzd.login.bean.UserInfo
import com.tz.mzd.login.bean.UserInfoBean
import com.tz.mzd.login.source.UserDataSource
import com.tz.mzd.main.mine.bean.ChangePasswordBean
import com.tz.mzd.register.bean.RegisterBean
import com.tz.mzd.util.SingleLiveEvent
import com.tz.mzd.util.base.BaseBean
import com.tz.mzd.util.navigator.Callback
import com.tz.mzd.util.navigator.SimpleNetNavigator

import okhttp3.MultipartBody

class UserViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Every navigator in this class gets this event, and each success or fail path writes its
     * message string here.
     */
    var snackbarEvent: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Only handed to the navigator constructors; no method in this class writes to it directly.
     */
    var dialogEvent: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Filled only by getRolesList, from the first entry of a 10001 reply.
     */
    val rolesBean = ObservableField<RolesBean>()

    /**
     * Written by login and uploadInfo from the tel field of the first reply entry.
     */
    val servicePhone =ObservableField<String>()


    /**
     * Set only by login, from the state of the first reply entry.
     */
    val state = ObservableInt()


    /**
     * Set only by getUserInfo, from the UserInfo of the first reply entry.
     */
    val userBean = ObservableField<UserInfo>()


    /**
     * 登录
     */
    fun login(phone: String, password: String, roles: String, callback: Callback) {
        Log.d("zzzz","login()----->phone:" + phone + "\nroles:" + roles)
        // The roles argument is both sent to the server and checked locally below for the 10004
        // case.
        UserDataSource.getInstance(getApplication()).login(phone, password,roles, object : SimpleNetNavigator<BaseBean<LoginBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<LoginBean>) {
                // Reading data.data[0] requires the accepted reply to carry at least one entry.
                if (data.code == 10001) {
                    Log.d("zzz","进入这里成功")
                    state.set(data.data[0].state)
                    servicePhone.set(data.data[0].tel)
                    callback.success()
                }else if(data.code ==10004){
                    //10004时只有roles为"1"才继续登录
                    if (roles == "1") {
                        // Same storing steps as the 10001 branch, so a caller cannot tell the two
                        // accepted cases apart by the fields.
                        state.set(data.data[0].state)
                        servicePhone.set(data.data[0].tel)
                        callback.success()
                    }
                    // Runs for every 10004 reply. With roles "1", the caller proceeds and the
                    // message still shows. With roles "2", nothing is stored, the callback is not
                    // called, and only the message appears.
                    snackbarEvent.value = data.msg
                } else {
                    // Any other code counts as a refusal: only the server message is shown.
                    snackbarEvent.value = data.msg
                }
            }

            override fun fail(error: String) {
                // A failed request shows the error text and leaves state and servicePhone
                // unchanged.
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在登录..."
            }
        })
    }


    /**
     * 发送注册验证码
     */
    fun sendRegisterMessage(phone: String, callback: Callback) {
        UserDataSource.getInstance(getApplication()).sendRegisterMessage(phone, object : SimpleNetNavigator<BaseBean<MessageBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<MessageBean>) {
                // Unlike login, the server message is shown for every code, including 10001, where
                // it appears after callback.success().
                if (data.code == 10001) {
                    callback.success()
                }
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
     * 发送找回密码验证码
     */
    fun sendForgetPasswordMessage(phone: String, callback: Callback) {
        Log.d("zzz","sendForgetPasswordMessage+phone___" + phone)
        // Follows the same code handling as sendRegisterMessage; only the data source call
        // differs.
        UserDataSource.getInstance(getApplication()).sendForgetPasswordMessage(phone, object : SimpleNetNavigator<BaseBean<MessageBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<MessageBean>) {
                if (data.code == 10001) {
                    callback.success()
                }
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
     * 发送修改密码短信验证码
     */

    fun sendChangePasswordMessage(phone: String, type: Int, callback: Callback) {
        // The type value is passed through unchanged, and its meaning is left to the data source.
        UserDataSource.getInstance(getApplication()).sendChangePasswordMessage(phone, type, object : SimpleNetNavigator<BaseBean<MessageBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<MessageBean>) {
                if (data.code == 10001) {
                    callback.success()
                }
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
     * 注册接口
     */
    fun register(phone: String, password: String, code: String, callback: Callback) {
        // Nothing from the RegisterBean is stored; only the code decides whether the callback
        // runs.
        UserDataSource.getInstance(getApplication()).register(phone, password, code, object : SimpleNetNavigator<BaseBean<RegisterBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<RegisterBean>) {
                if (data.code == 10001) {
                    callback.success()
                }
                snackbarEvent.value = data.msg
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "请稍等..."
            }
        })
    }


    /**
     * 找回密码
     *
     */
    fun forgetPassword(phone: String, password: String, code: String, callback: Callback) {
        // As with register, the reply body is ignored and the message is shown for every code.
        UserDataSource.getInstance(getApplication()).forgetPassword(phone, password, code, object : SimpleNetNavigator<BaseBean<ForgetPasswordBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<ForgetPasswordBean>) {
                if (data.code == 10001) {
                    callback.success()
                }
                snackbarEvent.value = data.msg

            }

            override fun fail(error: String) {
                snackbarEvent.value = error

            }

            override fun getTitle(): String? {
                return "正在找回密码..."
            }
        })
    }

    /**
     * 修改密码
     */
    fun changePassword(phone: String, password: String, code: String, type: Int, callback: Callback) {
        Log.d("zzzz","修改密码: phone:" + phone + "===code:" + code + "----type:" + type)
        // type is forwarded with the new password and code. The reply decides success only through
        // its code.
        UserDataSource.getInstance(getApplication()).changePassword(phone, password, code, type, object : SimpleNetNavigator<BaseBean<ChangePasswordBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<ChangePasswordBean>) {
                if (data.code == 10001) {
                    callback.success()
                }
                snackbarEvent.value = data.msg
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在修改密码..."
            }
        })
    }

    /**
     * 获取用户类型接口
     *
     */
    fun getRolesList(callback: Callback) {
        UserDataSource.getInstance(getApplication()).getRolesList(object : SimpleNetNavigator<BaseBean<RolesBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<RolesBean>) {
                // Any other code neither stores roles, calls the callback, nor shows a message, so
                // the caller gets no signal for that case.
                if (data.code == 10001) {
                    rolesBean.set(data.data[0])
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

    /**
     * 提交审核信息接口
     */
    fun uploadInfo(name: String, openTime: String, count: String, phone: String, areaId: String, address: String, file1: MultipartBody.Part,file2: MultipartBody.Part,file3: MultipartBody.Part, callback: Callback) {
        // The three file parts are forwarded in the given order along with the form fields.
        UserDataSource.getInstance(getApplication()).uploadInfo(name, openTime, count, phone, areaId, address, file1, file2, file3, object : SimpleNetNavigator<BaseBean<ServicePhoneBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<ServicePhoneBean>) {
                if (data.code == 10001) {
                    // The service phone from the reply replaces any value left by an earlier
                    // login.
                    servicePhone.set(data.data[0].tel)
                    callback.success()
                }
                // Shown for all codes, including 10001.
                snackbarEvent.value = data.msg
            }

            override fun fail(error: String) {
                snackbarEvent.value = error
            }

            override fun getTitle(): String? {
                return "正在提交审核信息..."
            }
        })
    }

    fun getUserInfo(token: String, callback: Callback) {
        UserDataSource.getInstance(getApplication()).getUserInfo(token, object : SimpleNetNavigator<BaseBean<UserInfoBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<UserInfoBean>) {
                // The message is shown only for codes other than 10001, so a successful fetch
                // stays silent.
                if (data.code == 10001) {
                    // Only the UserInfo property of the first entry is kept; the rest of the reply
                    // is dropped.
                    userBean.set(data.data[0].UserInfo)
                    callback.success()

                } else {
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
     * 获取二次验证信息
     *
     */

    fun getScenicUserInfo(token: String, callback: Callback) {
        // Only the code matters here: the UserBean reply is not stored in any field.
        UserDataSource.getInstance(getApplication()).getScenicUserInfo(token, object : SimpleNetNavigator<BaseBean<UserBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<UserBean>) {
                if (data.code == 10001) {
                    callback.success()
                } else {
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

    //提交cid
    fun commitCid(cid: String, type: Int, callback: Callback) {
        Log.d("zzz","提交的cid:" + cid)
        // A 10001 reply just calls the callback; otherwise the server message goes to
        // snackbarEvent.
        UserDataSource.getInstance(getApplication()).commitCid(cid, type, object : SimpleNetNavigator<BaseBean<CidBean>>(snackbarEvent, dialogEvent, callback) {
            override fun success(data: BaseBean<CidBean>) {
                if (data.code == 10001) {
                    Log.d("zzzz","提交cid成功")
                    callback.success()
                } else {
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
}
