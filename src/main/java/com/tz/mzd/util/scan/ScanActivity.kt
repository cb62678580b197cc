/*
 * Hosts a QR-code scanning screen and hands its outcome back to the caller as an activity result.
 * init puts a ScanCodeFragment, given the custom my_camera layout through CodeUtils, into
 * fl_my_container and attaches analyzeCallback to it. When analysis ends, the callback packs a
 * result type and a string into a bundle, sets the result and finishes the activity, so the caller
 * reads both values from the returned Intent.
 */
package com.tz.mzd.util.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import com.tz.mzd.R
import com.tz.mzd.databinding.ScanLayoutBinding
import com.tz.mzd.util.BaseActivity
import com.uuzuche.lib_zxing.activity.CodeUtils

class ScanActivity :BaseActivity<ScanLayoutBinding>() {

    override fun getActivity(): Activity = this@ScanActivity

    override fun getLayoutId(): Int = R.layout.scan_layout

    override fun init(savedInstanceState: Bundle?) {
        initScan()
        // Dark status-bar text is requested only on API 23 (M) and up; if immersionBar is null,
        // nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            immersionBar?.statusBarDarkFont(true)?.init()
        }
    }

    override fun isImmersionBar(): Boolean {
       return false
    }

    private fun initScan() {
        /**
         * 获取CaptureFragment
         */
        val fragment = ScanCodeFragment()
        /**
         * 为二维码扫描界面设置定制化界面
         */
        CodeUtils.setFragmentArgs(fragment,R.layout.my_camera)
        fragment.setAnalyzeCallback(analyzeCallback)
        supportFragmentManager.beginTransaction().replace(R.id.fl_my_container,fragment).commit()
    }

    private var analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback{

        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS)
            bundle.putString(CodeUtils.RESULT_STRING, result)
            resultIntent.putExtras(bundle)
            this@ScanActivity.setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        override fun onAnalyzeFailed() {
            val resultIntent = Intent()
            val bundle = Bundle()
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED)
            bundle.putString(CodeUtils.RESULT_STRING, "")
            resultIntent.putExtras(bundle)
            // Failure still reports RESULT_OK, so callers must read RESULT_TYPE, here
            // RESULT_FAILED with an empty string, to tell the two cases apart.
            this@ScanActivity.setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }
}
