/*
 * Shows a paged list of message items and lets the user delete single items. onCreateProxy sets up
 * the adapter, the list and the pull-to-refresh listener, then fetches the first page. Every fetch
 * goes through getData, which reads the shared mPageIndex so that updateUI knows whether to
 * replace or append rows in mItems. Refresh resets mPageIndex to Const.PAGE_START and load-more
 * increments it, both before fetching. A deletion sends a request, and once RespHelper.check
 * accepts the response, it removes the item from mItems and notifies the adapter at the given
 * position.
 */
package rainbow.wind.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.solnevik.common.utils.DisplayHelper
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityMessageBinding
import rainbow.wind.binder.message.MessageItemBinder
import rainbow.wind.binder.message.MessageItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.repo.req.DelMsgBody
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.UserHelper

class MessageActivity : DataBindingActivity<ActivityMessageBinding>() {

    /**
     * Backed by mItems, so every change to mItems must be followed by a matching adapter
     * notification.
     */
    private lateinit var mAdapter: MultiTypeAdapter

    private var mPageIndex = Const.PAGE_START

    private val mItems: MutableList<Any> = mutableListOf()

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Interactive.message.page.enters")
        binding.topBar.setTitle("消息")
        binding.topBar.addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener { finish() }
        mAdapter = MultiTypeAdapter(mItems).apply {
            // The binder's callback passes back the tapped item and its adapter position, which
            // delete uses for the request and the removal.
            register(MessageItemData::class, MessageItemBinder("message") { data, pos ->
                delete(data, pos)
            })
        }
        binding.refreshLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MessageActivity)
            addItemDecoration(DividerHelper.createHorizontal(this@MessageActivity, marginLeft = DisplayHelper.dp2px(16)))
            adapter = mAdapter
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageIndex++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = Const.PAGE_START
                getData()
            }
        })
        // Shows the loading state for the first fetch; the response later replaces it with
        // content, the empty state or retry.
        binding.refreshLayout.showLoading()
        getData()
    }

    private fun getData() {
        Rainbow.apiService.getMessageList(1, pageIndex = mPageIndex).observe(this) {
            val refreshLayout = binding.refreshLayout
            // Both finish calls run on every response because the same callback serves both
            // refresh and load-more.
            refreshLayout.finishLoadMore()
            refreshLayout.finishRefresh()
            RespHelper.check(it, { result: RespWrapper<List<MessageItemData>> ->
                val data = result.data
                // An empty first page shows the empty state; an empty later page only stops
                // further loading and keeps the rows already shown.
                if (data.isNullOrEmpty() && mPageIndex == Const.PAGE_START) {
                    binding.refreshLayout.showEmpty("Oops！讨论太激烈了，\n你的发声可能被淹没了！")
                    return@check
                }
                if (data.isNullOrEmpty()) {
                    binding.refreshLayout.noMoreData()
                    return@check
                }
                binding.refreshLayout.showContent()
                updateUI(data)
            }, {
                // The retry action calls getData again with the current mPageIndex.
                binding.refreshLayout.showRetry { getData() }
            })
        }
    }

    private fun updateUI(itemList: List<MessageItemData>) {
        if (mPageIndex == Const.PAGE_START) {
            mItems.clear()
            mItems.addAll(itemList)
            mAdapter.notifyDataSetChanged()
        } else {
            // For example, with 20 rows and 10 new ones, rows 20 to 29 are reported as inserted.
            val start = mItems.size
            mItems.addAll(itemList)
            mAdapter.notifyItemRangeInserted(start, itemList.size)
        }
    }

    private fun delete(item: MessageItemData, position: Int) {
        val body = DelMsgBody()
        // With no logged-in user this throws before any request is sent.
        body.userId = UserHelper.getUser()?.id ?: throw  NullPointerException()
        body.deleteMsgs =  mutableListOf(DelMsgBody.DelMsg().apply{
            this.id = item.id
            this.type = 1
        })
        Rainbow.apiService.delMsg(body).observe(this) {
            RespHelper.check(it, {
                ToastHelper.center("删除成功")
                mItems.remove(item)
                mAdapter.notifyItemRemoved(position)
            })
        }
    }

    override fun getLayoutRes() = R.layout.activity_message

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MessageActivity::class.java))
        }
    }
}
