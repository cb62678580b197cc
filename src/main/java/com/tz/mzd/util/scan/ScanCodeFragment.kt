/*
 * Extends the zxing CaptureFragment so its inflated layout gets a working cancel button: after the
 * superclass builds the view, a TextView with id cancel finishes the hosting activity when
 * clicked. If the view is null or has no such TextView, no listener is set and the view is
 * returned as is.
 */
package com.tz.mzd.util.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tz.mzd.R
import com.uuzuche.lib_zxing.activity.CaptureFragment

class ScanCodeFragment : CaptureFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val cancel = view?.findViewById<TextView>(R.id.cancel)
        cancel?.setOnClickListener(
            object :View.OnClickListener{
                override fun onClick(v: View?) {
                    activity?.finish()
                }
            }
        )
        return view
    }
}
