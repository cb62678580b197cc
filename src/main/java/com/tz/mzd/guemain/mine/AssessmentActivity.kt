/*
 * Lists the user's comments in a paged RecyclerView, with pull-to-refresh and load-more, through
 * GueViewModel.getCommentList at ten items per page. Refresh, load-more and the reply result all
 * share one page counter. After each successful load, a no-data layout is shown when the model's
 * commentList is empty. Each row shows the merchant reply with its label prefix in grey, plus a
 * four-column grid of images. A reply opens ApplyAssessmentActivity for a result, and any return
 * from it reloads page 1. The model's toast and progress-dialog events are observed for the
 * activity's lifetime.
 */
package com.tz.mzd.guemain.mine

import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tz.mzd.BR
import com.tz.mzd.R
import com.tz.mzd.databinding.ActivityAssessmentBinding
import com.tz.mzd.databinding.ItemAssessmentBinding
import com.tz.mzd.databinding.ItemAssessmentImgBinding
import com.tz.mzd.guemain.mine.apply.ApplyAssessmentActivity
import com.tz.mzd.guemain.mine.navigator.AssessmentItemNavigator
import com.tz.mzd.guemain.order.bean.Comment
import com.tz.mzd.guemain.viewmodel.GueViewModel
import com.tz.mzd.util.BaseActivity
import com.tz.mzd.util.IAdapter
import com.tz.mzd.util.navigator.Callback

class AssessmentActivity : BaseActivity<ActivityAssessmentBinding>(), AssessmentItemNavigator {
    private var viewModel: GueViewModel? = null

    /**
     * Keeps the most recent progress dialog so that a null dialog event can close it.
     */
    private var dialog: ProgressDialog? = null

    /**
     * A 1-based page number shared by the initial load, refresh, load-more and the reply result.
     */
    private var page = 1
    companion object {

        const val APPLY_CODE = 100
    }

    override fun getActivity() = this

    override fun init(savedInstanceState: Bundle?) {
        viewModel = ViewModelProviders.of(this).get(GueViewModel::class.java)
        binding.viewModel = viewModel
        immersionBar?.apply {
            titleBar(findViewById<Toolbar>(R.id.assessment_center_toolbar))
                    .statusBarDarkFont(true)
                    .init()
        }
        findViewById<Toolbar>(R.id.assessment_center_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        viewModel?.snackbarEvent?.observe(this, Observer { event ->
            Toast.makeText(this@AssessmentActivity, event, Toast.LENGTH_SHORT).show()
        })
        // A non-null event opens a dialog that cannot be cancelled and uses the event text as its
        // title; a null event closes the stored dialog.
        viewModel?.dialogEvent?.observe(this, Observer { event ->
            if (event == null) {
                if (dialog != null) {
                    dialog?.dismiss()
                }
            } else {
                dialog = ProgressDialog.show(this, event, "请稍等...", false, false)
            }
        })

        // The adapter is installed before the first fetch, and only that first fetch passes
        // isFirst as true.
        initRec()
        getData("", page, true)

        refresh()
        loadMore()
    }

    private fun refresh() {
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshListener {
            // Resets to page 1 before fetching, so a later load-more continues from page 2.
            page = 1
            getData("", page, false)
            // Closes the refresh indicator after 500 ms, without waiting for the request's
            // callback.
            it.finishRefresh(500)
        }
    }

    private fun loadMore() {
        findViewById<SmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener {
            // Increments before fetching, so successive load-mores ask for pages 2, 3 and so on,
            // even if an earlier page came back empty.
            page += 1
            getData("", page, false)
            it.finishLoadMore(500)
        }
    }

    /**
     * Every caller passes an empty status and the page size is fixed at 10.
     */
    private fun getData(status: String, page: Int, isFirst: Boolean) {
        viewModel?.getCommentList(status, page, 10, object : Callback {
            override fun success() {
                viewModel?.apply {
                    // The check reads the model's whole commentList, not just the page just
                    // fetched.
                    if (commentList.isEmpty()) {
                        findViewById<ConstraintLayout>(R.id.no_data_layout).visibility = View.VISIBLE
                    } else {
                        findViewById<ConstraintLayout>(R.id.no_data_layout).visibility = View.GONE
                    }
                }
            }
        }, isFirst)
    }

    private fun initRec() {
        findViewById<RecyclerView>(R.id.assessment_rec).apply {
            layoutManager = LinearLayoutManager(this@AssessmentActivity)
            adapter = object : IAdapter<Comment, ItemAssessmentBinding>() {
                override fun convert(binding: ItemAssessmentBinding, position: Int, data: Comment?) {
                    super.convert(binding, position, data)
                    binding.apply {
                        // The prefix "商家回复:" is five characters long, so the span from 0 to 5
                        // greys exactly the prefix and leaves the reply text in the default
                        // colour.
                        val builderStr = "商家回复:" + getData()[position].reply
                        val replyText = SpannableString(builderStr).apply {
                            setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        itemMerchantAssessment.text = replyText
                    }
                }

                override fun convertListener(binding: ItemAssessmentBinding) {
                    super.convertListener(binding)
                    binding.apply {
                        setNavigator(this@AssessmentActivity)
                        assessmentImgRec.apply {
                            // Four images per row, with auto-measure on so the nested grid sizes
                            // itself to its content inside the row.
                            layoutManager = GridLayoutManager(root.context, 4).apply {
                                setAutoMeasureEnabled(true)
                            }
                            // Each image item is bound through BR.item into item_assessment_img.
                            adapter = object : IAdapter<AssessmentImgBean, ItemAssessmentImgBinding>() {
                                override fun getDataBRId(viewType: Int) = BR.item

                                override fun getLayoutId(viewType: Int) = R.layout.item_assessment_img

                            }
                        }
                        itemReplyAssessment.setOnClickListener {

                        }
                    }
                }

                override fun getDataBRId(viewType: Int) = BR.item

                override fun getLayoutId(viewType: Int) = R.layout.item_assessment

            }
        }
    }

    override fun getLayoutId() = R.layout.activity_assessment
    override fun isImmersionBar() = true
    override fun itemClick(item: Comment?) {

    }

    override fun reply(data: Comment) {
        // Passes the chosen comment under the key "item"; the result comes back through
        // APPLY_CODE.
        val intent = Intent(this@AssessmentActivity, ApplyAssessmentActivity::class.java)
        intent.putExtra("item", data)
        startActivityForResult(intent, APPLY_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads page 1 after any result from the reply screen, including a cancel, and the
        // page counter starts again from there.
        if (requestCode == APPLY_CODE) {
            page = 1
            getData("", page, false)
        }
    }
}
