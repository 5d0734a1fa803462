/*
 * Shows the user's collected articles as a paged list with pull-to-refresh and load-more, and lets
 * each entry be removed from the collection. onCreateProxy wires the top bar, the item binder, the
 * RecyclerView and the refresh listener, then shows the loading state and asks for the first page.
 * getData fetches the page held in mPageIndex and hands the result to updateUI, which replaces
 * mItems on the first page and appends on later ones. The item popup leads to unColl, which posts
 * the removal and drops that row from the same mItems that backs mAdapter.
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
import rainbow.wind.binder.mine.CollItemBinder
import rainbow.wind.binder.model.mine.CollItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.widget.popup.UnCollPopup

class CollActivity : DataBindingActivity<ActivityCollBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CollActivity::class.java))
        }
    }

    /**
     * Page sent with each request: onRefresh resets it to Const.PAGE_START and onLoadMore
     * increments it before getData reads it, so updateUI can tell a first page (clear, then fill)
     * from a later one (append).
     */
    private var mPageIndex = Const.PAGE_START

    /**
     * Shared with mAdapter as its backing list, so updateUI and unColl change it in place and then
     * notify the adapter rather than assigning a new list.
     */
    val mItems = mutableListOf<Any>()
    val mAdapter = MultiTypeAdapter(mItems)
    override fun getLayoutRes(): Int {
        return R.layout.activity_coll
    }

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Collection.page.enters")
        binding.topBar.apply {
            setTitle("我的收藏")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
                finish()
            }
        }
        // The callback gets the tapped view, the item and its adapter position, which reach unColl
        // unchanged so it removes that exact row.
        val itemBinder = CollItemBinder("-收藏于") { view: View, item: CollItemData, pos: Int ->
            showUnCollDialog(view, item, pos)
        }
        itemBinder.setOnItemClickListener { holder, data ->
            AppReport.reportEvent("Click.to.Collection.view")
            ArticleDetailActivity.start(this,data.id)
        }
        // Rows of type CollItemData in mItems are rendered through this binder.
        mAdapter.register(CollItemData::class.java, itemBinder)
        val recyclerView = binding.refreshLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerHelper.createHorizontal(this, height = DisplayHelper.dp2px(5)))
        recyclerView.adapter = mAdapter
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
        // The loading state covers the first request; getData later swaps it for the content,
        // empty or retry state.
        binding.refreshLayout.showLoading()
        getData()

    }

    fun getData() {
        // Each call observes a new LiveData tied to this activity's lifecycle, using whatever
        // mPageIndex holds at that moment.
        Rainbow.apiService.getUserCollList(pageIndex = mPageIndex).observe(this, Observer { response ->
                binding.refreshLayout.apply {
                    // Both indicators are stopped before the result is checked, so neither keeps
                    // spinning after a failure.
                    finishRefresh()
                    finishLoadMore()
                    RespHelper.check(response, {
                        val data = it.data
                        binding.refreshLayout.showContent()
                        updateUI(data)
                    }, {
                        // Retry calls getData again without touching mPageIndex, so the same page
                        // is requested.
                        binding.refreshLayout.showRetry {
                            getData()
                        }
                    })
                }

            })
    }

    //显示更多选项
    private fun showUnCollDialog(v: View, item: CollItemData, position: Int) {
        val popup = UnCollPopup(v.context, "取消收藏").apply {
            setOnUnCollClickListener {
                unColl(item, position)
            }
        }
        // The popup is anchored at the tapped view, without a dimmed background.
        XPopup.Builder(v.context).hasShadowBg(false).atView(v).asCustom(popup).show()
    }

    private fun unColl(item: CollItemData, position: Int) {
        AppReport.reportEvent("Click.to.Collection.delete")
        Rainbow.apiService.unCollPost(item.id).observe(this, Observer { response ->
            RespHelper.check(response, {
                ToastHelper.center("取消收藏成功")
                // Uses the position captured when the popup was opened.
                mItems.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                // Removing the last row switches to the empty state rather than leaving a blank
                // list.
                if (mItems.isEmpty()) {
                    binding.refreshLayout.showEmpty()
                }
            })
        })
    }

    fun updateUI(itemList: List<CollItemData>?) {
        // An empty or null result on the first page means nothing is collected; on a later page,
        // for example page PAGE_START + 2 returning [], the rows already shown stay and only the
        // no-more-data footer is set.
        if ((itemList == null || itemList.isEmpty()) && mPageIndex == Const.PAGE_START) {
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
        //过滤掉本地记录为已删除的帖子
        val filteredList = itemList.filter {
            it.id !in ConfigHelper.getDelPostIds()
        }

        mItems.addAll(filteredList)
        // A full refresh, since the first page may have cleared and replaced every row.
        mAdapter.notifyDataSetChanged()
    }


}
