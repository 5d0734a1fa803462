/*
 * A reporting screen that lets the user pick one report category for a post and submit it. start()
 * passes the post id as the "id" extra, which onCreateProxy reads back before it builds the list.
 * getData loads the categories into mItems, which the adapter displays. A row click marks that row
 * as the only selected one, stores its id in mSelectId, and refreshes the submit button through
 * enable(). report() sends the post id and the selected category, then closes the screen on
 * success.
 */
package rainbow.wind.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityFeedbackBinding
import rainbow.wind.app.databinding.ItemFeedbackBinding
import rainbow.wind.binder.FeedBackItemBinder
import rainbow.wind.binder.model.FeedBackItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.repo.RespHelper
import rainbow.wind.utils.ConfigHelper

class FeedBackActivity : DataBindingActivity<ActivityFeedbackBinding>() {


    companion object {

        fun start(context: Context, id: Long) {
            val intent = Intent(context, FeedBackActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * 帖子id
     */
    private var mPostId: Long? = null

    /**
     * 选择类型id
     */
    private var mSelectId: Long? = null

    private lateinit var mAdapter: MultiTypeAdapter


    private val mItems = mutableListOf<Any>()

    override fun getLayoutRes(): Int = R.layout.activity_feedback

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Report.page.enters")
        // Falls back to -1 when the starting intent carries no "id" extra.
        mPostId = intent.getLongExtra("id", -1)
        if (mPostId == null) {
            ToastHelper.center("帖子id不存在")
            finish()
            return
        }

        binding.topBar.setTitle("体验反馈中心")
        binding.topBar.addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
            finish()
        }


        mAdapter = MultiTypeAdapter(mItems)

        val binder = FeedBackItemBinder()
        mAdapter.register(FeedBackItemData::class.java, binder)

        // Pull-to-refresh and load-more are switched off, so refreshLayout only shows the loading,
        // content and retry states.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)


        val recyclerView = binding.refreshLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter

        binder
            .setOnItemClickListener(object :
                DataBindingItemBinder.OnItemClickListener<FeedBackItemData, ItemFeedbackBinding> {
                override fun onItemClick(
                    viewHolder: DataBindingViewHolder<ItemFeedbackBinding>,
                    data: FeedBackItemData
                ) {
                    // Keeps the selection single: every flag is cleared before the clicked row is
                    // set. For example, clicking B after A leaves only B selected, and mSelectId
                    // becomes B's id.
                    for (item in mItems) {
                        if (item is FeedBackItemData) {
                            item.selected = false
                        }
                    }
                    data.selected = true
                    mSelectId = data.id
                    // A full refresh is needed because the previously selected row changed as well
                    // as the clicked one.
                    mAdapter.notifyDataSetChanged()
                    enable()
                }
            })
        binding.btnSubmit.setOnClickListener {
            AppReport.reportEvent("Click.report .submit")
            report()
        }

        // The loading state stays until getData's callback switches to content or retry.
        binding.refreshLayout.showLoading()
        getData()

    }


    private fun getData() {
        // Observing with this activity as the lifecycle owner ties delivery of the response to the
        // screen's lifecycle.
        Rainbow.apiService.getReportTypeList().observe(this, Observer { resp ->
            RespHelper.check(resp, onSuccess = {
                binding.refreshLayout.showContent()
                val data = it.data
                if (!data.isNullOrEmpty()) {
                    // A null or empty list still switches to content but adds no rows.
                    mItems.addAll(data)
                    mAdapter.notifyDataSetChanged()
                }
            }, onError = {
                binding.refreshLayout.showRetry {
                    // Retry repeats the same request and reuses these callbacks.
                    getData()
                }
            })
        })
    }


    private fun report() {

        // Without a chosen category, no request is sent and only a toast is shown.
        if (mSelectId == null) {
            ToastHelper.center("请选择举报类型")
            return
        }

        Rainbow.apiService.reportPost(mPostId!!, jubaoContentId = mSelectId!!).observe(this, Observer { resp ->
            RespHelper.check(resp, onSuccess = {
                ToastHelper.center("举报成功")
                ConfigHelper.putDelPostId(mPostId)
                finish()
            })
        })
    }


    /**
     * Scans mItems and returns at the first selected row with the button enabled; each unselected
     * row before it sets the button disabled.
     */
    private fun enable() {

        for (item in mItems) {
            if ((item as FeedBackItemData).selected) {
                binding.btnSubmit.isEnabled = true
                return
            } else {
                binding.btnSubmit.isEnabled = false
            }
        }
    }
}
