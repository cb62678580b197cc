/*
 * Shows a layout chosen by the caller as a centred dialog three quarters of the screen wide, then
 * passes the inflated view to a listener so the caller can fill it in. setLayoutId and
 * showViewListener must both be called before the dialog is shown. onCreateView inflates layoutId,
 * and onViewCreated calls the lateinit listener.
 */
package com.tz.mzd.guemain.order.view

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

class DetailDialog : DialogFragment() {

    private var layoutId: Int = 0
    private lateinit var showListener: OnViewListener

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        // Tapping outside does not dismiss the dialog, but the back key still cancels it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val windowManager = window!!.windowManager
        val display = windowManager.defaultDisplay
        val size = display.width

        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(ColorDrawable(0))
        //设置dialog宽度
        val attributes = window.attributes
        attributes.gravity = Gravity.CENTER
        // The width is taken from the display on every onStart, so on a display 1080 pixels wide
        // it becomes 810.
        attributes.width = (size * 0.75).toInt()
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = attributes
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If showViewListener was not called first, this line throws because the listener is
        // lateinit.
        showListener.onShow(view)
    }

    fun setLayoutId(id: Int) {
        this.layoutId = id
    }

    interface OnViewListener {
        fun onShow(view: View?)
    }

    fun showViewListener(showListener: OnViewListener) {
        this.showListener = showListener
    }


}
