/*
 * Screen for replying to a Comment that arrives in the intent as a Parcelable under "item". init
 * keeps the comment's id, binds the comment to the layout, and sets up the toolbar and a
 * four-column image grid. It also observes the view model's dialog and snackbar events. Tapping
 * the menu's sure item reads the text field and passes it to replyComment with the kept id. The
 * screen finishes only when that call's callback reports success.
 */
package com.tz.mzd.guemain.mine.apply

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityApplyAssessmentBinding
import com.tz.mzd.databinding.ItemAssessmentImgBinding
import com.tz.mzd.guemain.mine.AssessmentImgBean
import com.tz.mzd.guemain.order.bean.Comment
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.IAdapter
import com.tz.mzd.util.navigator.Callback
import kotlinx.android.synthetic.main.activity_apply_assessment.*

class ApplyAssessmentActivity : BaseActivity<ActivityApplyAssessmentBinding>(), Toolbar.OnMenuItemClickListener {
    override fun getActivity(): Activity = this

    override fun getLayoutId(): Int = R.layout.activity_apply_assessment

    override fun isImmersionBar(): Boolean = true
    private var viewModel: GueViewModel? = null
    private var dialog: ProgressDialog? = null
    // Stays -1 until init reads the id from the intent extra.
    private var commentId = -1
    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(GueViewModel::class.java)
        // The caller must supply the "item" extra; reading id on the next line fails without it.
        val item = intent.getParcelableExtra<Comment>("item")
        commentId = item.id
        binding.item = item
        initToolbar()
        initRec()
        viewModel?.dialogEvent?.observe(this, Observer { t ->
            if (t == null) dialog?.dismiss() else dialog = ProgressDialog.show(this, t, "请稍等...", false, false)
        })
        // Null events are ignored; only non-null text becomes a short toast.
        viewModel?.snackbarEvent?.observe(this, Observer {
            if (it != null) {
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun initRec() {
        val rec = findViewById<RecyclerView>(R.id.assessment_img_rec)
        rec.layoutManager = GridLayoutManager(this, 4)
        // Each cell inflates item_assessment_img and binds its AssessmentImgBean to the layout's
        // item variable via BR.item.
        val adapter = object : IAdapter<AssessmentImgBean, ItemAssessmentImgBinding>() {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_assessment_img
            override fun getDataBRId(itemViewType: Int): Int = BR.item
        }
        rec.adapter = adapter
    }


    private fun initToolbar() {
        immersionBar?.titleBar(apply_toolbar)?.statusBarDarkFont(true)?.init()
        // Cleared so the action bar set on the next line shows no default title.
        apply_toolbar.title = ""
        // Making the toolbar the action bar lets onCreateOptionsMenu inflate menu_sure into it.
        setSupportActionBar(apply_toolbar)
        apply_toolbar.setOnMenuItemClickListener(this)
        apply_toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sure, menu)
        return true
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Only the sure item is handled and returns true; any other item returns false so default
        // handling continues.
        if (item?.itemId == R.id.sure) {
            val content = findViewById<EditText>(R.id.assessment_content).text.toString()
            commitAssessment(commentId, content)
            return true
        }
        return false
    }

    // The commentId parameter shadows the field; the only caller passes the field value read in
    // init.
    private fun commitAssessment(commentId: Int, content: String) {
        viewModel?.replyComment(commentId, content, object : Callback {
            override fun success() {
                finish()
            }
        })
    }
}
