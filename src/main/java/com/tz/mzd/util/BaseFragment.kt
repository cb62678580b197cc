/*
 * Base fragment that inflates its data-binding layout in onCreateView and exposes it as binding,
 * with optional ImmersionBar support. The bar object is created in onViewCreated when
 * isImmersionBarEnabled is true. It is initialised each time the fragment turns visible again
 * through onHiddenChanged, and onDestroy releases it.
 */
package com.tz.mzd.util

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gyf.barlibrary.ImmersionBar

abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {
    abstract fun isImmersionBarEnabled(): Boolean
    lateinit var binding: VB
    var immersionBar: ImmersionBar? = null

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        immersionBar?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible; if the bar was never enabled it is null and
        // nothing happens.
        if (!hidden) {
            immersionBar?.init()
        }
    }

    fun initImmersionBar() {
        immersionBar = ImmersionBar.with(this)
    }

    /**
     * The fragment's root view; support-fragment 28.0.0 has no requireView of its own.
     */
    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")


}
