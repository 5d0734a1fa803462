/*
 * Shows a paged feed of posts in a pull-to-refresh list and lets the user open a post, open its
 * comment, delete their own post or report someone else's. initView builds the adapter over
 * mItems, the one list that every handler below changes. Refresh resets mPageIndex to
 * Const.PAGE_START and load-more increments it before calling getData. updateUI then uses that
 * index to decide whether to replace the list or append to it. EventBus events, registered from
 * onCreate to onDestroy, adjust comment and like counts in place.
 */
package rainbow.wind.ui.land

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.solnevik.common.base.LazyFragment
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
import rainbow.wind.binder.model.land.FallsItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.repo.Repo
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.ui.FeedBackActivity
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.ui.article.CommentDetailActivity
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.LikePostEvent
import rainbow.wind.utils.evnet.PostCommentEvent
import rainbow.wind.widget.refresh.YUIRefreshLayout

class FallsFragment : LazyFragment() {

    private lateinit var refreshLayout: YUIRefreshLayout
    /**
     * The page to request; createCall reads it when getData runs, so it must be set before each
     * getData call.
     */
    private var mPageIndex = Const.PAGE_START
    /**
     * Backing list owned by mAdapter; each change here is followed by a notify call so the
     * RecyclerView matches it.
     */
    private lateinit var mItems: MutableList<Any>
    private lateinit var mAdapter: MultiTypeAdapter

    override fun setContentView(): Int = R.layout.layout_refresh

    override fun initView() {
        refreshLayout = findViewById(R.id.refreshLayout)
        mItems = mutableListOf()
        mAdapter = MultiTypeAdapter(mItems)
        mAdapter.register(ArticleDetailItemData::class.java, FallsItemBinder(object :
            FallsItemBinder.OnViewClickListener {
            override fun onReportClick(item: ArticleDetailItemData, position: Int) {
                // The author may delete the post, anyone else may report it
                if (item.userId != UserHelper.user?.id) {
                    showReportDialog(item, position)
                } else {
                    showDelDialog(item, position)
                }
            }

            override fun onCommentClick(item: ArticleDetailItemData, position: Int) {
                // A row without a commentId ignores the comment click instead of opening an empty
                // detail screen.
                if (item.commentId == null) {
                    return
                }
                CommentDetailActivity.start(this@FallsFragment.activity!!, item.commentId!!)
            }

        }).apply {
            setOnItemClickListener(object :
                DataBindingItemBinder.OnItemClickListener<ArticleDetailItemData, ItemFallsBinding> {
                override fun onItemClick(
                    holder: DataBindingViewHolder<ItemFallsBinding>,
                    data: ArticleDetailItemData
                ) {
                    AppReport.reportEvent("Click.Post.home.recommend.page")
                    ArticleDetailActivity.start(this@FallsFragment.activity!!, data.id)
                }
            })
        })

        refreshLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(
                DividerHelper.createHorizontal(
                    this@FallsFragment.activity!!,
                    0,
                    DisplayHelper.dp2px(7),
                    0,
                    0
                )
            )
            adapter = mAdapter
        }

        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                AppReport.reportEvent("home.recommend.page.drop .down")
                // A pull-down always restarts at the first page, so updateUI will clear the old
                // rows when the result arrives.
                mPageIndex = Const.PAGE_START
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                AppReport.reportEvent("home.recommend.page.pull .up")
                // Advances to the next page before getData reads mPageIndex; for example, page
                // PAGE_START+1 is requested after the first load-more.
                mPageIndex++
                getData()
            }
        })
    }

    /**
     * Confirms the delete first; the position passed on is not used to remove the row, since
     * delPost finds the row again by id.
     */
    private fun showDelDialog(item: ArticleDetailItemData, position: Int) {
        AlertDialog.Builder(activity!!)
            .setMessage("是否删除该帖子")
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    delPost(item.id, position)
                }
            })
            .setNegativeButton("取消", null)
            .show()
    }

    private fun showReportDialog(item: ArticleDetailItemData, position: Int) {
        AlertDialog.Builder(activity!!)
            .setMessage("是否举报该帖子")
            .setPositiveButton("确定", object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface?, which: Int) {
                    FeedBackActivity.start(this@FallsFragment.activity!!, item.id)
                    // Reporting removes the row at the position captured at click time, right
                    // after opening the feedback screen and without waiting for any server reply.
                    mItems.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                }
            })
            .setNegativeButton("取消", null)
            .show()
    }

    private fun delPost(postId: Long, position: Int) {
        // The request runs inside the UserHelper.isLogin block and reads the user id with !!, so
        // it expects a logged-in user there.
        UserHelper.isLogin(this.activity!!) {
            Rainbow.apiService.delPost(postId, UserHelper.user?.id!!)
                .observe(this, Observer { response ->
                    RespHelper.check(response, {
                        ToastHelper.center("删除成功")

                        // The row is removed only after RespHelper.check accepts the delete
                        // response, looked up again since a refresh or removal may have moved it.
                        val index = mItems.indexOfFirst { it is ArticleDetailItemData && it.id == postId }
                        if (index >= 0) {
                            mItems.removeAt(index)
                            mAdapter.notifyItemRemoved(index)
                        }
                    })
                })
        }
    }

    /**
     * First load for this fragment: shows the loading state, then fetches the page at mPageIndex,
     * which starts at Const.PAGE_START.
     */
    override fun lazyLoad() {
        refreshLayout.showLoading()
        getData()
    }


    fun getData() {
        // shouldFetch returns true for any cached value, so every getData asks the API for the
        // page. saveCallResult stores each response under the "falls" key, which loadFromDb reads
        // back.
        object : Repo<RespWrapper<FallsItemData>>() {
            override fun saveCallResult(item: RespWrapper<FallsItemData>) {
                Rainbow.objectCache.putCache("falls", item)
            }

            override fun shouldFetch(data: RespWrapper<FallsItemData>?): Boolean = true

            override fun createCall(value: RespWrapper<FallsItemData>?) =
                Rainbow.apiService.getFallsList(mPageIndex)

            override fun loadFromDb() =
                Rainbow.objectCache.getCache("falls",
                    RespWrapper::class.java,
                    null) as LiveData<RespWrapper<FallsItemData>>

        }.asLiveData()
            .observe(this, Observer {
                // Both finish calls run on every result, so whichever gesture started the load
                // stops its indicator, success or failure.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                RespHelper.check(it, { _, data ->
                    updateUI(data?.pubuData)
                }, {
                    // On failure the retry view calls getData again with the same mPageIndex.
                    refreshLayout.showRetry {
                        getData()
                    }
                })
            })
    }

    /**
     * A null or empty page means the feed is empty when it is the first page, and that there is no
     * more data on any later page. For example, an empty reply at PAGE_START+2 calls noMoreData
     * and keeps the shown rows.
     */
    fun updateUI(itemList: ArrayList<ArticleDetailItemData>?) {
        if (itemList.isNullOrEmpty()) {
            if (mPageIndex == Const.PAGE_START) {
                refreshLayout.showEmpty()
            } else {
                refreshLayout.noMoreData()
            }
        } else {
            refreshLayout.showContent()
            if (mPageIndex == Const.PAGE_START) {
                if (mItems.isNotEmpty()) {
                    // Compares the new first post with the current top row to tell the user
                    // nothing newer arrived; the old rows are cleared either way before the new
                    // page is added.
                    if (itemList.first() == mItems[0] as ArticleDetailItemData) {
                        refreshLayout.noNewestData("往左滑看看")
                    }
                    mItems.clear()
                }
            }
            val list = mutableListOf<Any>()
            itemList.forEach { post ->
                if (!ConfigHelper.getDelPostIds().contains(post.id)) {
                    list.add(post)
                }

            }

            mItems.addAll(list)
            // One full redraw covers both cases: a first page that replaced the list and a later
            // page appended to it.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Finds the first row whose id matches event.postId and adds one to its comment count. The
     * return inside the inline forEach exits onEvent itself, so only that row changes. Every item
     * is cast to ArticleDetailItemData, which matches what updateUI adds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PostCommentEvent) {
        mItems.run {
            forEach { item ->
                val falls = item as ArticleDetailItemData
                if (falls.id == event.postId) {
                    val indexOf = mItems.indexOf(item)
                    falls.commentCount = falls.commentCount + 1
                    mAdapter.notifyItemChanged(indexOf)
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikePostEvent) {
        mItems.run {
            forEach { item ->
                val falls = item as ArticleDetailItemData
                if (falls.id == event.postId) {
                    val indexOf = mItems.indexOf(item)
                    // A like adds one and an unlike subtracts one; any other type leaves the count
                    // as is, but the row is still redrawn.
                    if (event.type == LikePostEvent.TYPE_LIKE) {
                        falls.zanCount = falls.zanCount + 1
                    } else if (event.type == LikePostEvent.TYPE_UNLIKE) {
                        falls.zanCount = falls.zanCount - 1
                    }
                    mAdapter.notifyItemChanged(indexOf)
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with unRegister in onDestroy, so both onEvent handlers receive
        // events for the fragment's whole lifetime.
        EventHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHelper.unRegister(this)
    }

}
