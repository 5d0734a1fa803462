/*
 * Shows a paged list of system notifications for the user id taken from UserHelper, with
 * pull-to-refresh, load-more and per-item deletion. onCreateProxy sets up the adapter, list and
 * refresh listener, then calls getData for the first page. getData requests page mPageIndex and
 * passes the returned items to updateUI, which either replaces or appends to mItems, the list the
 * adapter reads. Deleting an item sends a request and removes the row only after the server
 * reports success. mPageIndex is shared state: refresh resets it and load-more increments it
 * before each fetch.
 */
package rainbow.wind.ui.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.solnevik.common.utils.DisplayHelper
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityNotifyBinding
import rainbow.wind.binder.message.NotifyItemBinder
import rainbow.wind.binder.message.NotifyItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.DelMsgBody
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.UserHelper

class NotifyActivity : DataBindingActivity<ActivityNotifyBinding>() {

    /**
     * updateUI compares this with Const.PAGE_START to choose between showing the empty view,
     * replacing the list or appending to it.
     */
    private var mPageIndex = Const.PAGE_START
    internal val mItems = mutableListOf<Any>()
    /**
     * The adapter reads mItems directly, so changes to mItems appear only after a notify call.
     */
    internal val mAdapter = MultiTypeAdapter(mItems)

    override fun getLayoutRes(): Int {
        return R.layout.activity_notify
    }

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("system.information.page.enters")

        val topBar = binding.topBar

        topBar.setTitle("通知")
        topBar.addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back)
                .setOnClickListener { finish() }

        // Each row's delete callback passes its item and adapter position to delete.
        mAdapter.register(NotifyItemData::class, NotifyItemBinder { item, position ->
            delete(item, position)
        })

        binding.refreshLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NotifyActivity)
            addItemDecoration(DividerHelper.createHorizontal(this@NotifyActivity, marginLeft = DisplayHelper.dp2px(16)))
            adapter = mAdapter
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = Const.PAGE_START
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                ++mPageIndex
                getData()
            }
        })

        binding.refreshLayout.showLoading()
        getData()
    }

    internal fun getData() {
        // Results arrive through an observer tied to this activity's lifecycle. Both the refresh
        // and load-more indicators are stopped, whichever one started the call.
        Rainbow.apiService.getSystemMessageList(UserHelper.user?.id!!, mPageIndex).observe(this, Observer {
            binding.refreshLayout.apply {
                finishRefresh()
                finishLoadMore()
            }
            // On error the retry view refetches the same page, since mPageIndex is left unchanged.
            RespHelper.check(it, onSuccess = { body ->
                val data = body.data
                binding.refreshLayout.showContent()
                updateUI(data)
            }, onError = { _ ->
                binding.refreshLayout.showRetry { getData() }
            })
        })
    }

    internal fun updateUI(itemList: List<NotifyItemData>?) {
        // An empty first page means there are no notifications at all, so the empty view is shown.
        // An empty later page only ends paging through noMoreData.
        if (itemList.isNullOrEmpty() && mPageIndex == Const.PAGE_START) {
            binding.refreshLayout.showEmpty()
            return
        }

        if (itemList.isNullOrEmpty()) {
            binding.refreshLayout.noMoreData()
            return
        }
        // Only a first-page result replaces the list. A page at PAGE_START + 1 appends its items
        // after the first page's items.
        if (mPageIndex == Const.PAGE_START) {
            mItems.clear()
        }
        mItems.addAll(itemList)
        mAdapter.notifyDataSetChanged()
    }

    private fun delete(item: NotifyItemData, position: Int) {
        val body = DelMsgBody()
        body.userId = UserHelper.user?.id!!
        val msg = DelMsgBody.DelMsg()
        msg.id = item.id
        msg.type = 1
        body.deleteMsgs = mutableListOf(msg)
        Rainbow.apiService.delMsg(body).observe(this, Observer {
            // The row is removed only on success, by item equality in mItems and by the position
            // the binder passed for the adapter.
            RespHelper.check(it, onSuccess = { _ ->
                ToastHelper.center("删除成功")
                mItems.remove(item)
                mAdapter.notifyItemRemoved(position)
            })
        })
    }

    companion object {

        /**
         * Launches this screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NotifyActivity::class.java))
        }

    }
}
