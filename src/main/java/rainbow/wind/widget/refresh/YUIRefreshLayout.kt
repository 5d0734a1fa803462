/*
 * Wraps a SmartRefreshLayout around one inflated content view that holds four panels: retry, list,
 * loading and empty. Init inflates refresh_content, finds the panels, installs the header, adds
 * the content, installs the footer and resets to the list. Each show method makes one panel
 * visible and hides the other three, so the panels act as a single state. noNewestData and
 * noMoreData touch only the header or footer and leave the panels as they are.
 */
package rainbow.wind.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import rainbow.wind.R

/**
 * @desc 页面空视图时、刷新视图、加载视图等等自主切换管理，结合上拉、下拉回调处理
 */
class YUIRefreshLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    /**
     * Kept as fields so noNewestData and noMoreData reach the same instances that init installs.
     */
    private val header = YUIRefreshHeader(this.context)
    private val footer = YUIRefreshFooter(this.context)

    /**
     * All four panels are set in init from refreshContent; if the layout lacks one of these ids,
     * the null result fails on assignment to the non-null field.
     */
    lateinit var refreshRetry: View
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLoading: View
    lateinit var refreshEmpty: View
    private lateinit var refreshContent: View

    init {
        //初始化View
        refreshContent = LayoutInflater.from(this.context)
            .inflate(R.layout.refresh_content, this, false)

        refreshRetry = refreshContent.findViewById(R.id.refresh_retry)
        recyclerView = refreshContent.findViewById(R.id.refresh_rv)
        refreshLoading = refreshContent.findViewById(R.id.refresh_loading)
        refreshEmpty = refreshContent.findViewById(R.id.refresh_empty)

        // 设置下拉刷新Header
        setRefreshHeader(header)
        // 设置RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.overScrollMode = OVER_SCROLL_NEVER  //不滑动的时候上下有阴影的处理
        // The content was inflated with attachToRoot false, so it joins this layout only here.
        addView(refreshContent)
        // 设置上拉加载Footer
        setRefreshFooter(footer)
        reset()
        setEnableFooterFollowWhenLoadFinished(true)
    }

    //加载异常、网络出错，请求数据失败的时候需要重试展示
    fun showRetry(retry: (btn: View) -> Unit) {
        refreshRetry.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        refreshLoading.visibility = View.GONE
        refreshEmpty.visibility = View.GONE
        // Each call replaces the listener, so only the latest retry callback runs; a tap switches
        // to loading before passing the button to it.
        refreshRetry.findViewById<View>(R.id.btn_retry).setOnClickListener {
            showLoading()
            retry.invoke(it)
        }
    }

    //无数据，空视图展示
    fun showEmpty(text: String = "还没有数据呢！") {
        refreshRetry.visibility = View.GONE
        recyclerView.visibility = View.GONE
        refreshLoading.visibility = View.GONE
        refreshEmpty.visibility = View.VISIBLE
        refreshEmpty.findViewById<TextView>(R.id.refresh_empty).apply {
            setText(text)
        }
    }

    //有数据，页面展示
    fun showContent() {
        refreshRetry.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        refreshLoading.visibility = View.GONE
        refreshEmpty.visibility = View.GONE
    }

    //网络请求的过程中，加载展示
    fun showLoading() {
        refreshRetry.visibility = View.GONE
        recyclerView.visibility = View.GONE
        refreshLoading.visibility = View.VISIBLE
        refreshEmpty.visibility = View.GONE
    }

    //请求成功，但是没有新数据，下拉尝试刷新展示
    fun noNewestData(text: String = "暂无数据，明天再来吧～") {
        header.setRefreshText(text)
    }

    //没有更多数据处理
    fun noMoreData() {
        footer.noMoreData()
        // Runs after the footer is updated, ending the current load and stopping further
        // load-more.
        finishLoadMoreWithNoMoreData()
    }

    //页面重置
    private fun reset() {
        // Same visibility as showContent, so the list is shown from the start.
        refreshRetry.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        refreshLoading.visibility = View.GONE
        refreshEmpty.visibility = View.GONE
    }
}
