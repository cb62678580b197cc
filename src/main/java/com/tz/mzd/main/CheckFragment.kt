/*
 * Lets a user check a code, either typed on another screen or scanned with the camera, then asks
 * ScenicViewModel to verify it and opens CheckResultActivity with the outcome. onViewCreated
 * connects the printer service, the view model and both entry points. A scan comes back through
 * onActivityResult, which passes the decoded string to checkScenic. On a successful check, the
 * view model's checkContent is sent to the printer as one buffered receipt before the result
 * screen opens. Toasts and the progress dialog follow the view model's two event streams.
 */
package com.tz.mzd.main

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.tbruyelle.rxpermissions2.RxPermissions
import com.tz.mzd.R
import com.tz.mzd.databinding.FragmentCheckBinding
import com.tz.mzd.main.check.CheckResultActivity
import com.tz.mzd.main.check.SearchCodeActivity
import com.tz.mzd.main.check.callback.CheckCallBack
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel
import com.tz.mzd.util.BaseFragment
import com.tz.mzd.util.print.AidlUtil
import com.tz.mzd.util.scan.ScanActivity

class CheckFragment : BaseFragment<FragmentCheckBinding>() {

    /**
     * Null until onViewCreated builds it; requestPermission uses safe calls, so a call made before
     * that does nothing.
     */
    private var rxPermissions: RxPermissions? = null

    private lateinit var viewModel: ScenicViewModel

    /**
     * Assigned only when dialogEvent delivers a non-null title; the null branch dismisses
     * whichever dialog was shown last.
     */
    private lateinit var dialog: ProgressDialog

    override fun getLayoutId(): Int {
        return R.layout.fragment_check
    }

    companion object {
        private val tag = CheckFragment::class.java.simpleName
        /**
         * Request code passed to startActivityForResult in startScan; onActivityResult ignores
         * results that carry any other code.
         */
        const val SCAN_CODE = 0x65
        fun getTag(): String {
            return tag
        }

        @JvmStatic
        fun newInstance() = CheckFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects to the printer service here, before any scan can finish, because checkPrint
        // later writes to the same AidlUtil instance.
        AidlUtil.getInstance().connectPrinterService(this.context)
        viewModel = ViewModelProviders.of(this).get(ScenicViewModel::class.java)
        // RxPermissions is built from the host Activity, so the view's context must be an Activity
        // for this cast to succeed.
        rxPermissions = RxPermissions(view.context as Activity)
        immersionBar?.titleBar(this.view!!.findViewById<ConstraintLayout>(R.id.content))
                ?.statusBarDarkFont(true)
                ?.init()

        this.view!!.findViewById<TextView>(R.id.input_code).setOnClickListener {
            startActivity(Intent(context, SearchCodeActivity::class.java))
        }

        this.view!!.findViewById<ImageView>(R.id.scan_ic).setOnClickListener {
            // Runtime camera permission exists only from API 23 (M); on older versions it is
            // granted at install, so the scanner opens directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermission()
            } else {
                startScan()
            }
        }

        viewModel.snackbarEvent.observe(this, Observer {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })
        // A non-null value becomes the title of a dialog the user cannot cancel; null closes that
        // dialog when the work is done.
        viewModel.dialogEvent.observe(this, Observer {
            if (it == null) {
                dialog.dismiss()
            } else {
                dialog = ProgressDialog.show(context, it, "请稍等...", false, false)
            }
        })

    }

    private fun startScan() {
        startActivityForResult(Intent(context, ScanActivity::class.java), SCAN_CODE)
    }

    private fun requestPermission() {
        // requestEach emits one result for each requested permission, here only CAMERA; the three
        // branches cover granted, denied but still askable, and denied permanently, where only
        // this package's system settings page can turn it back on.
        rxPermissions?.requestEach(Manifest.permission.CAMERA)?.subscribe { permission ->
            if (permission.granted) {
                // 用户已经同意该权限
                startScan()
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                Toast.makeText(context, "扫码需要相机权限！", Toast.LENGTH_SHORT).show()
            } else {
                // 用户拒绝了该权限，并且选中『不再询问』
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context?.getPackageName())))
            }
        }
    }

    private fun checkScenic(code: String) {
        // success() is left empty; only checkSuccess and checkFail open the result screen, tagged
        // "success" or "fail" in the "status" extra.
        viewModel.checkScenic(code, object : CheckCallBack {
            override fun success() {

            }

            override fun checkSuccess() {
                // The receipt is printed only when the view model filled checkContent; the result
                // screen opens either way.
                if (viewModel.checkContent.size > 0) {
                    checkPrint(viewModel.checkContent)
                }
                startActivity(Intent(context, CheckResultActivity::class.java).putExtra("status", "success"))
            }

            override fun checkFail() {
                startActivity(Intent(context, CheckResultActivity::class.java).putExtra("status", "fail"))
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SCAN_CODE) {
            if (data == null) {
                return
            }
            val bundle = data.extras
            // The scanner reports a decoded code by setting result_type to 1 and putting the text
            // under result_string; any other type, or no extras at all, shows the parse-failure
            // toast, while a null Intent is ignored above.
            if (bundle != null && bundle.getInt("result_type") == 1) {
                val result = bundle.getString("result_string")
                checkScenic(result!!)
            } else {
                Toast.makeText(context, "解析二维码失败", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reads entries 0 through 7 of content, so it needs at least eight strings; each entry becomes
     * one block of text between enterPrinterBuffer and printCommit, so the whole receipt is queued
     * and sent together.
     */
    private fun checkPrint(content: List<String>) {
        val aidl = AidlUtil.getInstance()

        aidl.enterPrinterBuffer(true)

        aidl.printText(content[0], "32", "32", "1", true, false)
        aidl.printBlankLine("1", "30")
        // The "\\n" pattern is a literal backslash followed by n; for example, received text A\nB
        // prints as A and B on two lines.
        aidl.printText(content[1].replace("\\n", "\n"), "24", "24", "0", false, false)
        aidl.printBlankLine("1", "30")
        aidl.printText(content[2].replace("\\n", "\n"), "24", "24", "0", false, false)
        aidl.printBlankLine("1", "30")
        aidl.printText(content[3].replace("\\n", "\n"), "24", "24", "0", true, false)
        aidl.printText(content[4].replace("\\n", "\n"), "24", "24", "0", false, false)
        aidl.printText(content[5].replace("\\n", "\n"), "22", "22", "0", true, false)
        aidl.printText(content[6].replace("\\n", "\n"), "22", "22", "0", false, false)
        aidl.printText(content[7].replace("\\n", "\n"), "24", "24", "1", false, false)
        aidl.printBlankLine("5", "30")

        aidl.printCommit()
    }

    override fun isImmersionBarEnabled(): Boolean = true

}
