/*
 * Wraps the app's Retrofit calls for sign-up, login, verification codes, password reset and
 * change, profile upload and profile lookup, and keeps the tokens and profile fields these calls
 * return in ISharedPreference. Each method builds a request on RetrofitUtil's apiService and runs
 * it through RxIO.doNet with the caller's NetNavigator. Where a response must be kept, an
 * anonymous NetNavigatorWrapper overrides success, reads only the first entry of bean.data and
 * writes it to preferences. Two token slots are in use: the house token (role or type 1) and the
 * plain token (role or type 2). Calls that need a token read it from the slot the type picks. So
 * login must run before the token-based calls, or they send an empty token.
 */
package com.tz.mzd.login.source

import android.content.Context
import android.util.Log

import com.tz.mzd.gt.bean.CidBean
import com.tz.mzd.login.bean.ForgetPasswordBean
import com.tz.mzd.login.bean.LoginBean
import com.tz.mzd.login.bean.MessageBean
import com.tz.mzd.login.bean.RolesBean
import com.tz.mzd.login.bean.ServicePhoneBean
import com.tz.mzd.login.bean.UserBean
import com.tz.mzd.login.bean.UserInfoBean
import com.tz.mzd.main.mine.bean.ChangePasswordBean
import com.tz.mzd.register.bean.RegisterBean
import com.tz.mzd.util.RetrofitUtil
import com.tz.mzd.util.RxIO
import com.tz.mzd.util.base.BaseBean
import com.tz.mzd.util.navigator.NetNavigator
import com.tz.mzd.util.navigator.NetNavigatorWrapper
import com.tz.mzd.util.shared.ISharedPreference

import java.lang.ref.WeakReference

import okhttp3.MultipartBody

/**
 * Built only through getInstance. The context is held weakly, and every preference access goes
 * through ISharedPreference.getInstance(context).
 */
class UserDataSource private constructor(val context: WeakReference<Context>) {


    private var userInfoBean: UserInfoBean? = null

    fun sendRegisterMessage(phone :String,
                            netNavigator: NetNavigator<BaseBean<MessageBean>>){
        RxIO.doNet(RetrofitUtil.newInstance().apiService.sendRegisterMessage(phone),netNavigator)
    }

    fun sendForgetPasswordMessage(phone :String,
                                    netNavigator: NetNavigator<BaseBean<MessageBean>>){
        RxIO.doNet(RetrofitUtil.newInstance().apiService.sendForgetCode(phone),netNavigator)
    }

    fun sendChangePasswordMessage(phone :String,type :Int,
                                  netNavigator: NetNavigator<BaseBean<MessageBean>>){
        // Type 1 sends the house token and type 2 the plain token. Any other type, or a slot with
        // nothing stored, sends an empty string.
        var token = ""
        when(type){
            1->{
                token = ISharedPreference.getInstance(context).gethouseToken() ?: ""
            }
            2->{
                token = ISharedPreference.getInstance(context).getToken() ?: ""
            }
        }
        RxIO.doNet(RetrofitUtil.newInstance().apiService.sendChangePasswordCode(token,phone),netNavigator)
    }


    /**
     * The roles string picks the slot. For example, roles "1" stores data[0].token as the house
     * token and data[0].state as the state, and roles "2" stores it as the plain token. Any other
     * roles value stores nothing but is still passed to the caller.
     */
    fun login(phone:String,password:String,roles:String,netNavigator: NetNavigator<BaseBean<LoginBean>>){
        RxIO.doNet(RetrofitUtil.newInstance().apiService.login(phone, password,roles),
            object:NetNavigatorWrapper<BaseBean<LoginBean>>(netNavigator){
                override fun success(bean: BaseBean<LoginBean>) {
                    val list = bean.data
                    // An empty data list skips storing, and the caller still gets success.
                    if(!list.isEmpty()){
                        if(roles=="1"){
                            ISharedPreference.getInstance(context).savehouseToken(list[0].token)
                            ISharedPreference.getInstance(context).saveState(list[0].state)
                        }
                        if(roles=="2"){
                            ISharedPreference.getInstance(context).saveToken(list[0].token)
                        }


                    }
                    // super.success runs after the token is stored, so what the caller sends next (the cid) carries it.
                    super.success(bean)
                }
            })
    }


    fun register(phone:String,password:String,code:String,
                 netNavigator: NetNavigator<BaseBean<RegisterBean>>){
        RxIO.doNet(RetrofitUtil.newInstance().apiService.register(phone,password,code),
            object : NetNavigatorWrapper<BaseBean<RegisterBean>>(netNavigator){
                override fun success(bean: BaseBean<RegisterBean>) {
                    // Unlike login, the caller is told of success first, and only then is the
                    // first entry's token stored as the house token.
                    super.success(bean)
                    val list = bean.data
                    if(!list.isEmpty()){
                       ISharedPreference.getInstance(context).savehouseToken(list[0].token)
                    }
                }
            })
    }

    fun forgetPassword(phone:String,password:String,code:String,
                 netNavigator: NetNavigator<BaseBean<ForgetPasswordBean>>){
        RxIO.doNet(RetrofitUtil.newInstance().apiService.forgetPassword(phone,password,code),
            object : NetNavigatorWrapper<BaseBean<ForgetPasswordBean>>(netNavigator){
                override fun success(bean: BaseBean<ForgetPasswordBean>) {
                    super.success(bean)
                    val list = bean.data
                    if(!list.isEmpty()){
                        // A reset always writes the returned token to the plain token slot, never
                        // the house token.
                        ISharedPreference.getInstance(context).saveToken(list[0].token)
                    }
                }
            })
    }

    /**
     * The request token is chosen as in sendChangePasswordMessage. Type 1 reads the house token,
     * type 2 the plain token, and others send an empty string.
     */
    fun changePassword(phone:String,password:String,code:String,type :Int,
                       netNavigator: NetNavigator<BaseBean<ChangePasswordBean>>){
        var token = ""
        when(type){
            1->{
                token = ISharedPreference.getInstance(context).gethouseToken() ?: ""
            }
            2->{
                token = ISharedPreference.getInstance(context).getToken() ?: ""
            }
        }
        RxIO.doNet(RetrofitUtil.newInstance().apiService.changePassword(token,phone,password,code),
            object :NetNavigatorWrapper<BaseBean<ChangePasswordBean>>(netNavigator){
                override fun success(bean: BaseBean<ChangePasswordBean>) {
                    super.success(bean)
                    val list = bean.data
                    if(!list.isEmpty()){
                        // Storing splits differently from reading. Type 1 goes to the house token
                        // and every other type to the plain token, so type 3 sends an empty token
                        // but its result lands in the plain slot.
                        if(type==1){
                            ISharedPreference.getInstance(context).savehouseToken(list[0].token)
                        }else{
                            ISharedPreference.getInstance(context).saveToken(list[0].token)
                        }

                    }
                }
            })
    }



    fun getRolesList(netNavigator: NetNavigator<BaseBean<RolesBean>>){
        RxIO.doNet(RetrofitUtil.newInstance().apiService.rolesList(),netNavigator)
    }



    fun uploadInfo(name:String,
                   openTime:String,
                   count:String,
                   phone:String,
                   areaId:String,
                   address:String,
                   file1:MultipartBody.Part,
                   file2:MultipartBody.Part,
                   file3:MultipartBody.Part
                   ,netNavigator: NetNavigator<BaseBean<ServicePhoneBean>>){
        // Writes the text fields to logcat under the tag "zzzz"; the three file parts are not
        // logged.
        Log.d("zzzz","name---"+name+
                "openTime---"+openTime+
                "count---"+count+
                "phone---"+phone+
                "areaId---"+areaId+
                "address---"+address)
        // The upload always carries the stored house token, or an empty string when none is saved.
        // The three file parts are passed in the order given.
        RxIO.doNet(RetrofitUtil.newInstance().apiService
            .addUserInfo(ISharedPreference.getInstance(context).gethouseToken()?:"",name,
                openTime,
                count,
                phone,
                areaId,
                address,
                file1, file2, file3
                ),netNavigator )
    }


    //获取房东用户信息
    fun getUserInfo(token:String,
                    netNavigator: NetNavigator<BaseBean<UserInfoBean>>) {
        // The token is supplied by the caller rather than read from preferences.
        RxIO.doNet(RetrofitUtil.newInstance().apiService.searchUserInfo(token),
            object:NetNavigatorWrapper<BaseBean<UserInfoBean>>(netNavigator){
                override fun success(bean: BaseBean<UserInfoBean>) {
                    super.success(bean)
                    val list = bean.data
                    if(!list.isEmpty()){
                        val preference = ISharedPreference.getInstance(context)
                        // Profile fields are saved under slot 1. The SMS flag has no slot argument
                        // and is saved only here.
                        preference.savePhone(1,list[0].UserInfo.phone)
                        preference.saveName(1,list[0].UserInfo.HotelName)
                        preference.saveUserImg(1,list[0].UserInfo.Avatar)
                        preference.saveIsNeedMessage(list[0].UserInfo.is_pay_sms)
                    }
                }
            })
    }


    //获取代理用户信息
    fun getScenicUserInfo(token:String,
                    netNavigator: NetNavigator<BaseBean<UserBean>>) {
        Log.d("zzzz","token requested")
        // The same steps as getUserInfo, but the fields come from data[0].user and are saved under
        // slot 2. No SMS flag is stored.
        RxIO.doNet(RetrofitUtil.newInstance().apiService.getScenicUserInfo(token),
            object:NetNavigatorWrapper<BaseBean<UserBean>>(netNavigator){
                override fun success(bean: BaseBean<UserBean>) {
                    super.success(bean)
                    val list = bean.data
                    if(!list.isEmpty()){
                        val preference = ISharedPreference.getInstance(context)
                        Log.d("zzzz","phone:"+list[0].user.phone+"-->")
                            preference.savePhone(2,list[0].user.phone)
                            preference.saveName(2,list[0].user.seller_name)
                            preference.saveUserImg(2,list[0].user.avatar)

                    }
                }
            })
    }


    /**
     * The type is compared only with 2, so 1 and any unknown value both use the house token.
     */
    fun commitCid(cid:String,type :Int,navigator: NetNavigator<BaseBean<CidBean>>){
        // The cid is sent with the token of the kind that logged in: 2 the other token, else the
        // house token, or an empty string when none is stored.
        val token = if (type == 2) ISharedPreference.getInstance(context).getToken() else ISharedPreference.getInstance(context).gethouseToken()
        RxIO.doNet(RetrofitUtil.newInstance().apiService.commitCid(token?:"",cid),navigator)
    }




    companion object {
        /**
         * Holds the single shared instance once the first getInstance call has made it.
         */
        private var INSTANCE: UserDataSource? = null

        @JvmStatic
        fun getInstance(context: Context):UserDataSource{
            // Only the first call's context is wrapped and kept. Contexts passed on later calls
            // are ignored, so that first context decides what every preference call sees.
            if (INSTANCE == null) {
                INSTANCE = UserDataSource(WeakReference<Context>(context))
            }
            return INSTANCE!!
        }
    }
}
