/*
 * Base activity that inflates a data-binding layout and sets up an optional immersive status bar.
 * onCreate sets the content view from getLayoutId, starts ImmersionBar when isImmersionBar is
 * true, then calls init, so subclasses can already use binding inside init. Back presses hide the
 * soft keyboard first, and onDestroy releases the bar.
 */
package com.tz.mzd.util

import android.app.Activity
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.inputmethod.InputMethodManager
import com.gyf.barlibrary.ImmersionBar

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: VB
    var immersionBar: ImmersionBar? = null

    abstract fun getLayoutId(): Int

    abstract fun getActivity(): Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set on whatever getActivity returns, so it has to be this instance
        // for binding to match the screen shown.
        binding = DataBindingUtil.setContentView(getActivity(), getLayoutId())
        if (isImmersionBar()) {
            initImmersionBar()
        }
        init(savedInstanceState)
    }


    abstract fun isImmersionBar(): Boolean
    abstract fun init(savedInstanceState: Bundle?)

    private fun closeKeyBoard() {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val dv = this.window.peekDecorView()
        if (dv != null) {
            if (imm.isActive) {
                imm.hideSoftInputFromWindow(dv.windowToken, 0)
            }
        }
    }

    override fun onBackPressed() {
        closeKeyBoard()
        super.onBackPressed()

    }

    //沉浸式
    private fun initImmersionBar() {
        if (isImmersionBar()) {
            immersionBar = ImmersionBar.with(this)
            immersionBar?.init()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // immersionBar stays null when isImmersionBar returned false, hence the null-checked call.
        immersionBar?.destroy()
    }
}
