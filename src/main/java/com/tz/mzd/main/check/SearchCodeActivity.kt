/*
 * Lets an operator type a ticket code and check it. A check starts when the keyboard's Done action
 * or the confirm text sends the entered code to ScenicViewModel.checkScenic along with a
 * CheckCallBack. On success a receipt built from viewModel.checkContent is printed, and either
 * outcome opens CheckResultActivity with a "status" extra. Toasts and a progress dialog are driven
 * by the view model's snackbarEvent and dialogEvent observers. The printer service is connected
 * when the screen starts, and the keyboard is shown on entry and closed on back.
 */
package com.tz.mzd.main.check

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.tz.mzd.R
import com.tz.mzd.databinding.ActivitySearchCodeBinding
import com.tz.mzd.main.check.callback.CheckCallBack
import com.tz.mzd.main.statistics.viewmodel.ScenicViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.print.AidlUtil

import java.util.Timer
import java.util.TimerTask

class SearchCodeActivity : BaseActivity<ActivitySearchCodeBinding>() {
    private lateinit var viewModel: ScenicViewModel
    // 进度条
    private lateinit var dialog: ProgressDialog
    override fun getActivity(): Activity = this

    override fun init(savedInstanceState: Bundle?) {
        // 连接打印机
        AidlUtil.getInstance().connectPrinterService(this@SearchCodeActivity)
        immersionBar
            ?.titleBar(findViewById<Toolbar>(R.id.search_toolbar))
            ?.statusBarDarkFont(true)
            ?.init()
        val toolbar = findViewById<Toolbar>(R.id.search_toolbar)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                closeKeyBoard()
                onBackPressed()
            }
        })

        viewModel = ViewModelProviders.of(this)
            .get(ScenicViewModel::class.java)

        viewModel.snackbarEvent.observe(this, Observer<String> {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })

        // 进度条
        viewModel.dialogEvent.observe(this, Observer<String>{
            // A null event means the work is over. A non-null value becomes the dialog title, and
            // the final false makes the dialog non-cancelable, so only a later null event closes
            // it.
            if (it == null){
                dialog.dismiss()
            }else{
                dialog = ProgressDialog.show(
                    this@SearchCodeActivity,
                    it,
                    "请稍等...",
                    false,
                    false
                )
            }
        })
        // 监听回车事件
        findViewById<EditText>(R.id.search_code_edi).setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action starts a check and consumes the event. Other actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE){
                    // 去检验二维码是否正确
                    val checkCode: String? = v?.text.toString()
                    checkScenic(checkCode)
                    return true
                }
                return false
            }

        })

        // 关闭当前页面
        findViewById<ImageView>(R.id.search_code_back).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

        // 车票检票
        findViewById<TextView>(R.id.search_code_sure).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View) {
                val checkCode: String? = findViewById<EditText>(R.id.search_code_edi).text.toString()
                checkScenic(checkCode)
            }
        })

        findViewById<EditText>(R.id.search_code_edi).apply {
            // The code field gets focus and the keyboard as soon as the screen opens.
            showKeyBoard(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // The keyboard is hidden before the default back handling runs.
            closeKeyBoard()
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun checkScenic(code: String?){
        // code comes from toString, so it is non-null here.
        viewModel.checkScenic(code!!, object : CheckCallBack {
            override fun checkSuccess() {
                // 车票检票成功
                // 打印检验成功的小票
                if (viewModel.checkContent.size > 0)
                    checkPrint(viewModel.checkContent)
                // 跳转至检验结果页面
                val intent = Intent(this@SearchCodeActivity, CheckResultActivity::class.java)
                // The "status" key and the value "success" must match what CheckResultActivity
                // compares. Any other value shows the failure layout there.
                intent.putExtra("status", "success")
                startActivity(intent)
            }

            override fun checkFail() {
                // 车票检票失败
                // 跳转至检验结果页面
                val intent = Intent(this@SearchCodeActivity, CheckResultActivity::class.java)
                intent.putExtra("status", "fail")
                startActivity(intent)
            }

            // Required by CheckCallBack, but this screen does nothing on it.
            override fun success() {

            }

        })
    }

    private fun showKeyBoard(editText: EditText){
        // requestFocus fails on a view that is not focusable, so both flags are set first.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        //请求获得焦点
        editText.requestFocus()
        //调用系统输入法
        val timer: Timer = Timer()
        // One-shot timer: the keyboard is requested 200 ms after requestFocus instead of
        // immediately, back on the UI thread.
        timer.schedule(object: TimerTask(){
            // TimerTask.run executes on the Timer's own thread, not the UI thread.
            override fun run() = runOnUiThread {
                val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                inputManager.showSoftInput(editText, 0)
                //让光标在最后
                editText.setSelection(editText.getText().length)
            }
        }, 200)
    }

    private fun closeKeyBoard() {
        val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null when the window has no decor view yet. In that case, and when
        // the input method is not active, nothing is hidden.
        val currentView = window.peekDecorView()
        if (currentView != null) {
            if (inputManager.isActive) {
                inputManager.hideSoftInputFromWindow(currentView.windowToken, 0)
            }
        }
    }

    /**
     * @Title：checkPrint
     * @Description：打印核验小票
     * @Param：[content]
     */
    private fun checkPrint(content: List<String>){
        var aidlUtil: AidlUtil = AidlUtil.getInstance()
        // Every line of the receipt is issued between enterPrinterBuffer(true) and printCommit, so
        // the order of these calls is the printed order.
        aidlUtil.enterPrinterBuffer(true)
        // The title, content[0], is printed as-is and at the largest size used here.
        aidlUtil.printText(content[0], "32", "32", "1", true, false) //标题
        aidlUtil.printBlankLine("1", "30")
        // The replacement turns the two-character text backslash-n into a real line break, so
        // "A\\nB" prints as two lines.
        aidlUtil.printText(content[1].replace("\\n", "\n"), "24", "24", "0", false, false)
        aidlUtil.printBlankLine("1", "30")
        aidlUtil.printText(content[2].replace("\\n", "\n"), "24", "24", "0", false, false)
        aidlUtil.printBlankLine("1", "30")
        aidlUtil.printText(content[3].replace("\\n", "\n"), "24", "24", "0", true, false)
        aidlUtil.printText(content[4].replace("\\n", "\n"), "24", "24", "0", false, false)
        aidlUtil.printText(content[5].replace("\\n", "\n"), "22", "22", "0", true, false)
        aidlUtil.printText(content[6].replace("\\n", "\n"), "22", "22", "0", false, false)
        aidlUtil.printText(content[7].replace("\\n", "\n"), "24", "24", "1", false, false)
        // Ends the receipt with blank lines before the commit.
        aidlUtil.printBlankLine("5", "30")
        aidlUtil.printCommit()
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_code
    }
}
