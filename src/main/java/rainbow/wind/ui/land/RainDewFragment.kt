/*
 * Shows a paged, pull-to-refresh list of posts in a RecyclerView and makes the first request only
 * when lazyLoad runs. Each page comes through an anonymous Repo that reads a cached copy under
 * CacheKey.RAIN_DEWS, fetches from the network and writes the reply back to the cache. updateUI
 * then replaces the list for the first page or appends for later pages, leaving out ids in
 * ConfigHelper's deleted set. mItems is the adapter's own list and is shared by loading, the
 * delete and report dialogs, and the event handlers, all of which edit it in place and then notify
 * mAdapter. mPageIndex must be set before getData runs, because createCall and updateUI both read
 * it.
 */
package rainbow.wind.ui.land

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.solnevik.common.base.LazyFragment
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.utils.DisplayHelper
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ItemFallsBinding
import rainbow.wind.binder.land.FallsItemBinder
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.repo.Repo
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.ui.FeedBackActivity
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.ui.article.CommentDetailActivity
import rainbow.wind.utils.CacheKey
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.LikePostEvent
import rainbow.wind.utils.evnet.PostCommentEvent
import rainbow.wind.widget.refresh.YUIRefreshLayout

class RainDewFragment : LazyFragment() {

    private lateinit var refreshLayout:YUIRefreshLayout
    private lateinit var mAdapter:MultiTypeAdapter
    /**
     * The adapter is built on this same list, so the code changes it directly and then tells
     * mAdapter which rows changed.
     */
    private lateinit var mItems:MutableList<Any>
    /**
     * Page number sent to getRainDewList. It is reset to Const.PAGE_START on refresh and raised by
     * one before each load-more.
     */
    private var mPageIndex = Const.PAGE_START

    override fun setContentView(): Int = R.layout.layout_refresh

    override fun initView() {
        refreshLayout = findViewById<YUIRefreshLayout>(R.id.refreshLayout)

        mItems = ArrayList()
        mAdapter = MultiTypeAdapter(mItems)

        val fallsItemBinder = FallsItemBinder(object :FallsItemBinder.OnViewClickListener {
            override fun onReportClick(data: ArticleDetailItemData, position: Int) {
                val userId = data.userId
                // The delete dialog appears only when the post's userId matches the logged-in
                // user's id; in every other case the report dialog appears.
                if(userId == UserHelper.getUser()?.id) {
                    AppReport.reportEvent("Click.delete.Post.homepage")
                    showDelDialog(data, position)
                } else {
                    showReportDialog(data, position)
                }
            }

            override fun onCommentClick(data: ArticleDetailItemData, position: Int) {
                // A post without a commentId ignores this click.
                val commentId = data.commentId?:return
                CommentDetailActivity.start(activity!!, commentId)
            }
        })

        fallsItemBinder.onItemClickListener = object :DataBindingItemBinder.OnItemClickListener<ArticleDetailItemData, ItemFallsBinding>{
            override fun onItemClick(
                holder: DataBindingViewHolder<ItemFallsBinding>,
                data: ArticleDetailItemData,
            ) {
                AppReport.reportEvent("Click.Post.NU.page")
                ArticleDetailActivity.start(activity!!, data.id)
            }
        }
        // ArticleDetailItemData is the only registered type, and the event handlers below cast
        // every item in mItems to it.
        mAdapter.register(ArticleDetailItemData::class.java, fallsItemBinder)

        val recyclerView = refreshLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        // Puts a 7dp horizontal divider between rows.
        recyclerView.addItemDecoration(DividerHelper.createHorizontal(activity!!, height = DisplayHelper.dp2px(7)))
        recyclerView.adapter = mAdapter

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                AppReport.reportEvent("home.NU.page.pull.up")
                // The page is raised before getData, because createCall reads mPageIndex when the
                // request is built.
                mPageIndex++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                AppReport.reportEvent("home.NU.page.drop.down")
                // A refresh always starts again from the first page, so updateUI will clear the
                // old items.
                mPageIndex = Const.PAGE_START
                getData()
            }
        })
    }

    private fun showDelDialog(data: ArticleDetailItemData, position: Int) {
        AlertDialog.Builder(activity!!)
            .setMessage("是否删除该帖子")
            .setPositiveButton("确定") { _, _ ->
                delPost(data.id, position)
            }.setNegativeButton("取消", null)
            .show()
    }

    private fun showReportDialog(data: ArticleDetailItemData, position: Int) {
        AlertDialog.Builder(activity!!)
            .setMessage("是否举报该帖子")
            .setPositiveButton("确定") { _, _ ->
                FeedBackActivity.start(activity!!, data.id)
                // After the feedback screen opens, the reported post is removed at the position
                // the dialog was opened with.
                mItems.removeAt(position)
                mAdapter.notifyItemRemoved(position)
            }.setNegativeButton("取消", null)
            .show()
    }

    private fun delPost(postId: Long, position: Int) {
        UserHelper.isLogin(activity!!) {
            Rainbow.apiService.delPost(postId, UserHelper.getUser()?.id!!)
                .observe(this) { response ->
                    RespHelper.check(response, {
                        ToastHelper.center("删除成功")
                        // The post is looked up again, since a refresh or removal that landed
                        // before this reply may have moved it from the dialog's position.
                        val index = mItems.indexOfFirst { it is ArticleDetailItemData && it.id == postId }
                        // A negative index means the post is no longer in the list, so nothing is
                        // removed or redrawn.
                        if (index >= 0) {
                            mItems.removeAt(index)
                            mAdapter.notifyItemRemoved(index)
                        }
                    })
                }
        }
    }

    override fun lazyLoad() {
        // Shows the loading view before the first request; later loads use the refresh header and
        // footer instead.
        refreshLayout.showLoading()
        getData()
    }

    internal fun getData() {
        // Page size is 10. saveCallResult stores every reply under the same key, so a later page
        // replaces a cached first page.
        object :Repo<RespWrapper<List<ArticleDetailItemData>>>(){
            override fun saveCallResult(item: RespWrapper<List<ArticleDetailItemData>>) {
                Rainbow.objectCache.putCache(CacheKey.RAIN_DEWS, item)
            }

            /**
             * Always fetches from the network. The cached copy under CacheKey.RAIN_DEWS is only what
             * loadFromDb shows while the call is pending.
             */
            override fun shouldFetch(data: RespWrapper<List<ArticleDetailItemData>>?): Boolean {
                return true
            }

            override fun createCall(value: RespWrapper<List<ArticleDetailItemData>>?): LiveData<ApiResponse<RespWrapper<List<ArticleDetailItemData>>>> {
                return Rainbow.apiService.getRainDewList(mPageIndex, 10)
            }

            override fun loadFromDb(): LiveData<RespWrapper<List<ArticleDetailItemData>>> {
                // The cache returns a raw RespWrapper type, so the result is cast to the typed
                // LiveData that Repo expects.
                return Rainbow.objectCache.getCache(CacheKey.RAIN_DEWS, RespWrapper::class.java, null) as LiveData<RespWrapper<List<ArticleDetailItemData>>>
            }
        }.asLiveData().observe(this){resource->
            refreshLayout.finishRefresh()
            // One observer serves both refresh and load-more, so both indicators are closed on
            // every result.
            refreshLayout.finishLoadMore()
            // On failure, retry calls getData again with the current mPageIndex. After a failed
            // load-more, retry therefore asks for the same page number again.
            RespHelper.check(resource, {result, list ->
                updateUI(list)
            }, {msg->
                refreshLayout.showRetry {
                    getData()
                }
            })
        }
    }

    internal fun updateUI(itemList: List<ArticleDetailItemData>?) {
        // An empty first page shows the empty view. An empty later page, for example PAGE_START+2
        // returning [], keeps the current list and only marks that there is no more data.
        if (itemList.isNullOrEmpty() && mPageIndex == Const.PAGE_START) {
            refreshLayout.showEmpty()
            return
        }
        if (itemList.isNullOrEmpty()) {
            refreshLayout.noMoreData()
            return
        }
        refreshLayout.showContent()
        if (mPageIndex == Const.PAGE_START) {
            if (mItems.isNotEmpty()) {
                val newFirstItem = itemList[0]
                val oldFirstItem = mItems[0]
                // If the refreshed first post equals the one already shown, using
                // ArticleDetailItemData's equals, the user is told nothing is newer. The old items
                // are cleared in both cases.
                if (newFirstItem == oldFirstItem) {
                    refreshLayout.noNewestData()
                }
                mItems.clear()
            }
        }
        // Skip posts that were deleted locally
        mItems.addAll(itemList.filter { !ConfigHelper.getDelPostIds().contains(it.id) })
        mAdapter.notifyDataSetChanged()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostCommentEvent) {
        // Finds the post by id, adds one to its comment count and redraws that row. Only the first
        // match is changed.
        for (item in mItems) {
            val data = item as ArticleDetailItemData
            if (data.id == event.postId) {
                // The row position is found again with indexOf, because the for-each loop keeps no
                // index.
                val indexOf = mItems.indexOf(item)
                data.commentCount = data.commentCount + 1
                mAdapter.notifyItemChanged(indexOf)
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikePostEvent) {
        for (item in mItems) {
            val data = item as ArticleDetailItemData
            if (data.id == event.postId) {
                val indexOf = mItems.indexOf(item)
                // Any other event type leaves zanCount unchanged, but the row is still redrawn.
                if (event.type == LikePostEvent.TYPE_LIKE) {
                    data.zanCount = data.zanCount + 1
                } else if (event.type == LikePostEvent.TYPE_UNLIKE) {
                    data.zanCount = data.zanCount - 1
                }
                mAdapter.notifyItemChanged(indexOf)
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing from onCreate to onDestroy lets counts stay up to date while the fragment
        // exists, even when it is not visible.
        EventHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHelper.unRegister(this)
    }
}
