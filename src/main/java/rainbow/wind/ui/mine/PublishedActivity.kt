/*
 * Shows the user's own posts in a paged list and lets each one be deleted from a popup.
 * Pull-to-refresh and load-more both change mPageIndex and then call getData. getData observes the
 * API response, closes both refresh indicators, and hands the list to updateUI. updateUI uses
 * mPageIndex to decide whether to show the empty state, stop paging, replace the rows or append to
 * them. mItems is the adapter's backing list, so every change to it is followed by an adapter
 * notify call.
 */
package rainbow.wind.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.solnevik.common.utils.DisplayHelper
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport

import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityCollBinding
import rainbow.wind.app.databinding.ItemCollBinding
import rainbow.wind.binder.mine.CollItemBinder
import rainbow.wind.binder.model.mine.CollItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.repo.RespHelper
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.widget.popup.UnCollPopup

/**
 * 已发布
 */
class PublishedActivity : DataBindingActivity<ActivityCollBinding>() {
    override fun getLayoutRes(): Int = R.layout.activity_coll


    /**
     * Page to request next: set back to PAGE_START on refresh and raised by one on load-more,
     * always before getData, because updateUI reads it to choose between replacing and appending.
     */
    private var mPageIndex: Int = Const.PAGE_START


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PublishedActivity::class.java))
        }
    }

    val mItems = mutableListOf<Any>()
    /**
     * The adapter is built over mItems itself, so rows change by editing mItems and then notifying
     * the adapter.
     */
    val mAdapter = MultiTypeAdapter(mItems)

    override fun onCreateProxy(savedInstanceState: Bundle?) {

        AppReport.reportEvent("Publish.page.enters")

        binding.topBar.apply {
            setTitle("我发布的")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener { finish() }
        }

        // The binder's delete callback passes the tapped view, the item and its adapter position,
        // which the popup and delPost use as anchor and removal index.
        val collItemBinder = CollItemBinder("-发布于") { v, item, i ->
            showDeleteDialog(v, item, i)
        }
        collItemBinder.apply {
            setOnItemClickListener(object : DataBindingItemBinder.OnItemClickListener<CollItemData, ItemCollBinding> {
                override fun onItemClick(holder: DataBindingViewHolder<ItemCollBinding>, data: CollItemData) {
                    AppReport.reportEvent("Click.to.publish.view")
                    ArticleDetailActivity.start(this@PublishedActivity, data.id)
                }
            })
        }

        // Registered before the adapter is attached, so CollItemData rows have a binder when the
        // first page arrives.
        mAdapter.register(CollItemData::class.java, collItemBinder)
        binding.refreshLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PublishedActivity)
            addItemDecoration(DividerHelper.createHorizontal(this@PublishedActivity, 0, DisplayHelper.dp2px(5), 0, 0))
            adapter = mAdapter
        }

        //设置Refrsh属性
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

        // The first load shows the loading state and fetches with mPageIndex still at PAGE_START,
        // so updateUI replaces the rows.
        binding.refreshLayout.showLoading()
        getData()
    }

    fun getData() {
        Rainbow.apiService.getUserPostList(pageIndex = mPageIndex)
            .observe(this, Observer {
                binding.refreshLayout.apply {
                    // Both are closed whichever gesture started the request, because the observer
                    // cannot tell refresh from load-more.
                    finishRefresh()
                    finishLoadMore()
                }
                RespHelper.check(it, onSuccess = {
                    binding.refreshLayout.showContent()
                    updateUI(it.data)
                }, onError = {
                    binding.refreshLayout.showRetry {
                        // Retry asks again for the current mPageIndex.
                        getData()
                    }
                })

            })
    }

    fun updateUI(itemList: List<CollItemData>?) {
        // An empty first page shows the empty state; an empty later page only ends paging. For
        // example, 10 rows on the first page followed by an empty second page keeps the 10 rows
        // and calls noMoreData.
        if (itemList.isNullOrEmpty() && mPageIndex == Const.PAGE_START) {
            binding.refreshLayout.showEmpty()
            return
        }
        if (itemList.isNullOrEmpty()) {
            binding.refreshLayout.noMoreData()
            return
        }
        if (mPageIndex == Const.PAGE_START) {
            mItems.clear()
        }

        // Ids stored by ConfigHelper.getDelPostIds are dropped, so a non-empty page may add no
        // rows.
        val filteredList = itemList.filter {
            //过滤删除的帖子
            !ConfigHelper.getDelPostIds().contains(it.id)
        }
        mItems.addAll(filteredList)
        mAdapter.notifyDataSetChanged()
    }


    private fun showDeleteDialog(v: View, item: CollItemData, position: Int) {
        // The popup is anchored at the tapped view with no shadow, and its confirm click starts
        // the delete.
        XPopup.Builder(v.context)
                .hasShadowBg(false)
                .atView(v)
                .asCustom(UnCollPopup(v.context, "删除帖子").apply {
                    setOnUnCollClickListener {
                        delPost(item, position)
                    }
                })
                .show()
    }

    private fun delPost(item: CollItemData, position: Int) {
        AppReport.reportEvent("Click.to.publish.delete")
        Rainbow.apiService
                .delPost(item.id)
                .observe(this, Observer {
                    // Only on success is the row removed at the position captured when it was
                    // bound. A list left empty switches to the empty state.
                    RespHelper.check(it, onSuccess = {
                        ToastHelper.center("删除帖子成功")
                        mItems.removeAt(position)
                        mAdapter.notifyItemRemoved(position)
                        if (mItems.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        }
                    })
                })
    }
}
