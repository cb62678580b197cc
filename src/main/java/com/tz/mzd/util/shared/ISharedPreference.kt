/*
 * Process-wide store for tokens, integer flags, a cid and per-type profile fields, kept in the
 * private SharedPreferences file named mzd. getInstance must be called first: it reloads the
 * preferences handle from the given context on every call and creates the single instance only
 * once. Every read and write goes through that companion-held handle, so when the context has been
 * cleared they do nothing, and getters return null or their defaults. Writes use apply, so they
 * finish asynchronously.
 */
package com.tz.mzd.util.shared

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

class ISharedPreference private constructor(val context: WeakReference<Context>) {

    fun clearAll() {
        sharedPreferences?.edit()?.clear()?.apply()
    }

    fun saveToken(token: String) {
        sharedPreferences?.edit()?.putString("token", token)?.apply()
    }

    fun getToken(): String? {
        return sharedPreferences?.getString("token", "")
    }


    fun savehouseToken(token: String) {
        sharedPreferences?.edit()?.putString("houseToken", token)?.apply()
    }

    fun gethouseToken(): String? {
        return sharedPreferences?.getString("houseToken", "")
    }

    fun saveState(state: Int) {
        sharedPreferences?.edit()?.putInt("state", state)?.apply()
    }

    /**
     * Returns 0 when the key is unset, and null when no handle was loaded.
     */
    fun getState(): Int? {
        return sharedPreferences?.getInt("state", 0)
    }

    /**
     * Type 1 selects the house keys and 2 the scenic keys; any other type writes nothing. The user
     * image and name methods use the same mapping.
     */
    fun savePhone(type : Int, phone: String) {
        when(type){
            1 -> sharedPreferences?.edit()?.putString("housePhone", phone)?.apply();
            2 -> sharedPreferences?.edit()?.putString("scenicPhone", phone)?.apply();
        }
    }

    /**
     * An unknown type or a missing handle yields an empty string, never null.
     */
    fun getPhone(type : Int): String {
        return when(type){
            1 -> sharedPreferences?.getString("housePhone", "") ?: ""
            2 -> sharedPreferences?.getString("scenicPhone", "") ?: ""
            else-> ""
        }
    }

    fun saveUserImg(type : Int, url: String) {
        when(type){
            1 -> sharedPreferences?.edit()?.putString("houseUserImg", url)?.apply()
            2 -> sharedPreferences?.edit()?.putString("scenicUserImg", url)?.apply()
        }
    }

    fun getUserImg(type : Int): String {
        return when(type){
            1 -> sharedPreferences?.getString("houseUserImg", "") ?: ""
            2 -> sharedPreferences?.getString("scenicUserImg", "") ?: ""
            else -> ""
        }
    }

    fun saveName(type : Int, name: String) {
        when(type){
            1 -> sharedPreferences?.edit()?.putString("houseName", name)?.apply()
            2 -> sharedPreferences?.edit()?.putString("scenicName", name)?.apply()
        }
    }

    fun getName(type : Int): String {
        return when(type){
            1 -> sharedPreferences?.getString("houseName", "") ?: ""
            2 -> sharedPreferences?.getString("scenicName", "") ?: ""
            else -> ""
        }
    }

    fun saveIsNeedMessage(need: Int) {
        sharedPreferences?.edit()?.putInt("needMsg", need)?.apply()
    }

    fun getIsNeedMessage(): Int {
        return sharedPreferences?.getInt("needMsg", 0) ?: 0
    }

    fun saveCid(cid: String) {
        sharedPreferences?.edit()?.putString("cid", cid)?.apply()
    }

    fun getCid(): String? {
        return sharedPreferences?.getString("cid", "")
    }

    companion object {
        private var instance: ISharedPreference? = null
        private var sharedPreferences: SharedPreferences? = null

        @JvmStatic
        fun getInstance(context: WeakReference<Context>): ISharedPreference {
            // Reassigned on each call even when the instance already exists, so the latest
            // context's preferences are used; a cleared reference sets it to null.
            sharedPreferences = context.get()?.getSharedPreferences("mzd", Context.MODE_PRIVATE)
            if (instance == null) {
                instance = ISharedPreference(context)
            }
            return instance!!
        }
    }

}
