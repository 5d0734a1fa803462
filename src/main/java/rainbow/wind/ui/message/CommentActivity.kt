/*
 * Shows a paged message list for the current user, with pull-to-refresh, load-more and deletion of
 * single items. onCreateProxy sets up the top bar, registers a binder whose callback calls delete,
 * and connects the refresh layout to getData. getData requests the page held in mPageIndex and
 * passes the result to updateUI, which replaces or extends mItems, the list the adapter reads.
 * delete changes the list only after the server call succeeds.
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
import rainbow.wind.app.databinding.ActivityCommentBinding
import rainbow.wind.binder.message.MessageItemBinder
import rainbow.wind.binder.message.MessageItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper.Companion.check
import rainbow.wind.repo.req.DelMsgBody
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.UserHelper

class CommentActivity : DataBindingActivity<ActivityCommentBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CommentActivity::class.java))
        }
    }

    /**
     * Reset to Const.PAGE_START on refresh and incremented before a load-more; getData requests
     * whatever page it holds at call time.
     */
    private var mPageIndex = Const.PAGE_START
    private val mItems = mutableListOf<Any>()
    /**
     * The adapter reads mItems directly, so every change to mItems needs a matching notify call to
     * show on screen.
     */
    private val mAdapter = MultiTypeAdapter(mItems)

    override fun getLayoutRes() = R.layout.activity_comment

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Comment .page.enters")
        binding.topBar.run {
            setTitle("评论")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
                finish()
            }
        }

        mAdapter.register(MessageItemData::class, MessageItemBinder("comment") { data, position ->
            delete(data, position)
        })

        binding.refreshLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CommentActivity)
            addItemDecoration(DividerHelper.createHorizontal(this@CommentActivity, marginLeft = DisplayHelper.dp2px(16)))
            adapter = mAdapter
        }

        binding.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageIndex = Const.PAGE_START
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageIndex++
                getData()
            }
        })

        binding.refreshLayout.showLoading()

        getData()
    }

    private fun getData() {
        // The user id is force-unwrapped, so calling this with no logged-in user throws a
        // NullPointerException.
        Rainbow.apiService.getMessageList(2, UserHelper.user?.id!!, mPageIndex).observe(this, {
            binding.refreshLayout.run {
                // Both calls run on every response because the same request serves refresh and
                // load-more, and whichever indicator is active must end.
                finishRefresh()
                finishLoadMore()
            }
            check(it,{ data ->
                binding.refreshLayout.showContent()
                updateUI(data.data)
            },{
                // Retry keeps mPageIndex unchanged, so a failed load-more asks for the same page
                // number again.
                binding.refreshLayout.showRetry{ getData() }
            })
        })
    }

    private fun updateUI(data: List<MessageItemData>?) {
        // An empty first page shows the empty state. An empty later page, such as PAGE_START + 1,
        // only marks the end of the data and keeps the items already shown.
        if (data.isNullOrEmpty()&&mPageIndex == Const.PAGE_START){
            binding.refreshLayout.showEmpty("Oops！还没有交到朋友吗？\n快去四处逛逛吧！彩虹精们都很友好哦")
            return
        }else if (data.isNullOrEmpty()){
            binding.refreshLayout.noMoreData()
            return
        }
        // Clearing on the first page makes a refresh replace the list instead of adding a
        // duplicate of page one.
        if (mPageIndex == Const.PAGE_START){
            mItems.clear()
        }
        mItems.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    private fun delete(data: MessageItemData,position: Int) {
        Rainbow.apiService.delMsg(DelMsgBody().apply {
            userId = UserHelper.user?.id!!
            deleteMsgs = mutableListOf(DelMsgBody.DelMsg().apply {
                id = data.id
                type = 1
            })
        }).observe(this,{
            check(it,{
                ToastHelper.center("删除成功")
                // The item is removed by identity but announced by the binder's position, so the
                // two must refer to the same index in mItems.
                mItems.remove(data)
                mAdapter.notifyItemRemoved(position)
            })
        })
    }
}
