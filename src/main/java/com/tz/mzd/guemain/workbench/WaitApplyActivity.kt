/*
 * Lists comments for the status "false", ten per page, in a pull-to-refresh list, and opens a
 * reply screen for one of them. On start, init binds a GueViewModel, wires its dialogEvent to a
 * progress dialog, loads page 1, and then attaches the adapter and the refresh and load-more
 * listeners. Every load goes through getCommentList, which shows no_data_layout when the view
 * model's commentList comes back empty. Each row's navigator is this activity, so a reply starts
 * ApplyAssessmentActivity. Any return from that screen reloads from page 1.
 */
package com.tz.mzd.guemain.workbench

import android.app.Activity
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityWaitApplyBinding
import com.tz.mzd.databinding.ItemAssessmentBinding
import com.tz.mzd.databinding.ItemAssessmentImgBinding
import com.tz.mzd.guemain.mine.AssessmentImgBean
import com.tz.mzd.guemain.mine.apply.ApplyAssessmentActivity
import com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator
import com.tz.mzd.guemain.order.bean.Comment
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.IAdapter
import com.tz.mzd.util.navigator.Callback
import kotlinx.android.synthetic.main.activity_wait_apply.*

class WaitApplyActivity : BaseActivity<ActivityWaitApplyBinding>(), AssessmentItemNavigator {
    // Holds the dialog last opened by the dialogEvent observer, so a later null event can dismiss
    // it.
    private var dialog: ProgressDialog? = null
    private var viewModel: GueViewModel? = null
    // One-based page index. Refresh and a return from the reply screen reset it to 1, and
    // load-more increments it.
    private var page = 1
    override fun itemClick(item: Comment?) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wait_apply
    }

    override fun isImmersionBar(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        // Scoped to this activity, so the same instance survives configuration changes and is
        // shared with the layout binding.
        viewModel = ViewModelProviders.of(this).get(GueViewModel::class.java)
        binding.viewModel = viewModel
        immersionBar?.titleBar(wait_apply_toolbar)?.statusBarDarkFont(true)?.init()
        wait_apply_toolbar.setNavigationOnClickListener { onBackPressed() }

        // A null event closes the current dialog. A string opens a non-cancelable dialog with that
        // string as its title.
        viewModel?.dialogEvent?.observe(this, Observer<String> { s ->
            if (s == null) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
            } else {
                dialog = ProgressDialog.show(this, s, "请稍等...", false, false)
            }
        })
        // Only this first call and the one after a reply pass isFirstLoad as true. Refresh and
        // load-more pass false.
        getCommentList("false", page, true)
        initRec()
        refresh()
        loadMore()
    }

    private fun loadMore() {
        fresh.setOnLoadMoreListener {
            // Incremented before the request, so the first load-more after start asks for page 2.
            page++
            getCommentList("false", page, false)
            // The footer is closed 1000 ms after the request is started, not from the request's
            // callback.
            it.finishLoadMore(1000)
        }
    }

    private fun refresh() {
        fresh.setOnRefreshListener {
            page = 1
            getCommentList("false", page, false)
            it.finishRefresh(1000)
        }
    }

    private fun initRec() {
        wait_apply_rec.let {
            with(it) {
                layoutManager = LinearLayoutManager(this@WaitApplyActivity)
                // Each Comment is bound to item_assessment through the BR.item variable.
                adapter = (object : IAdapter<Comment, ItemAssessmentBinding>() {
                    override fun getLayoutId(itemType: Int): Int {
                        return R.layout.item_assessment
                    }

                    override fun getDataBRId(itemType: Int): Int = BR.item
                    // Runs per row binding: it routes row actions back to this activity and gives
                    // the row its own four-column grid adapter for AssessmentImgBean items.
                    override fun convertListener(binding: ItemAssessmentBinding) {
                        super.convertListener(binding)
                        binding.navigator = this@WaitApplyActivity
                        val itemRec = binding.assessmentImgRec
                        itemRec.let {
                            with(it) {
                                layoutManager = GridLayoutManager(binding.root.context, 4)
                                val manager = it.layoutManager
                                // Auto-measure lets the nested grid size itself to its content
                                // inside the outer row.
                                manager!!.isAutoMeasureEnabled = true
                                adapter = (object : IAdapter<AssessmentImgBean, ItemAssessmentImgBinding>() {
                                    override fun getLayoutId(itemType: Int): Int {
                                        return R.layout.item_assessment_img
                                    }

                                    override fun getDataBRId(itemType: Int): Int {
                                        return BR.item
                                    }
                                })
                            }
                        }
                    }
                })
            }
        }
    }

    // The page size is fixed at 10. The success callback checks the view model's commentList, so
    // the empty view follows whatever list the view model holds after the load.
    private fun getCommentList(status: String, page: Int, isFirstLoad: Boolean) {
        viewModel?.getCommentList(status, page, 10, object : Callback {
            override fun success() {
                viewModel?.let { model ->
                    if (model.commentList.isEmpty()) {
                        no_data_layout.visibility = View.VISIBLE
                    }else{
                        no_data_layout.visibility = View.GONE
                    }
                }
            }
        }, isFirstLoad)


    }

    companion object {
        /**
         * Request code used to recognise the return from ApplyAssessmentActivity.
         */
        const val APPLY_CODE = 100
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun reply(data: Comment) {
        val intent = Intent(this@WaitApplyActivity, ApplyAssessmentActivity::class.java)
        // The whole Comment travels under the key "item".
        intent.putExtra("item", data)
        startActivityForResult(intent, APPLY_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code and the returned data are not checked, so even a cancelled reply
        // triggers a full reload.
        if (requestCode == APPLY_CODE) {
            page = 1
            getCommentList("false", page, true)
        }
    }
}
