/*
 * Builds the land screen: a two-tab pager with an indicator, a publish button and a top-post entry
 * with a daily "new" marker. initView binds the lateinit views, and lazyLoad then reads them, so
 * initView must run first. lazyLoad sets up the pager, the listeners and the guide overlay, and
 * starts the top-post request. When that request returns, it sets the top-post click target: the
 * first post's id, or -1 when there is no post or the request fails. A stored yyyy-MM-dd string
 * under "top_post_data" records the day the post was last opened.
 */
package rainbow.wind.ui.land

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.solnevik.common.adapter.FragmentVPAdapter
import com.solnevik.common.base.LazyFragment
import com.solnevik.thirdpart.AppReport

import java.text.SimpleDateFormat

import net.lucode.hackware.magicindicator.MagicIndicator

import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.ui.TestActivity
import rainbow.wind.ui.article.ArticleDetailActivity
import rainbow.wind.ui.article.PublishActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.utils.ConfigHelper
import rainbow.wind.utils.UserHelper
import rainbow.wind.widget.indicator.IndicatorHelper

class LandFragment : LazyFragment() {
    /**
     * Accessing any of these before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager
    private lateinit var indicator: MagicIndicator
    private lateinit var iv_publish: ImageView
    private lateinit var tv_topPost: TextView
    private lateinit var indicator_guide: ImageView
    override fun setContentView(): Int {
        return R.layout.fragment_land
    }

    override fun initView() {
        viewPager = findViewById(R.id.rankPager)
        indicator = findViewById(R.id.tabSegment)
        iv_publish = findViewById(R.id.publish)
        tv_topPost = findViewById(R.id.guide)
        indicator_guide = findViewById(R.id.indicator_guide)
    }

    override fun lazyLoad() {
        viewPager.adapter = FragmentVPAdapter(childFragmentManager)
            .apply {
                // Insertion order fixes the page index, so index 0 and 1 match the events reported
                // in onPageSelected.
                addFragment(FallsFragment(), "瀑布")
                addFragment(RainDewFragment(), "雨露")
            }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only indexes 0 and 1 send an event; any other position is ignored.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> AppReport.reportEvent("home.page.Left.slide")
                    1 -> AppReport.reportEvent("home.page.Right.slide")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

        IndicatorHelper.initHome(indicator, viewPager)

        iv_publish.setOnClickListener {
            AppReport.reportEvent("Click.publish")
            // The click event is reported even when the fragment is detached, but nothing opens.
            activity?:return@setOnClickListener
            // Opening PublishActivity is passed as the callback to UserHelper.isLogin.
            UserHelper.isLogin(activity!!){
                PublishActivity.start(activity!!)
            }
        }
        // Returning true consumes the long press, so outside debug builds it is swallowed without
        // any action.
        iv_publish.setOnLongClickListener {
            if (Rainbow.isDebug){
                TestActivity.start(activity!!)
            }
            true
        }

        getTopPost()
        showGuide()
    }

    private fun showGuide() {
        val page = GuidePage.newInstance().setLayoutRes(R.layout.layout_highlight_guide)
                .addHighLight(tv_topPost, HighLight.Shape.RECTANGLE, 10)
        // The label "topPost" names this guide page for NewbieGuide.
        NewbieGuide.with(this)
                .setLabel("topPost")
                .addGuidePage(page).show()
    }

    private fun getTopPost() {
        val apiService = Rainbow.apiService
        val data = apiService.getTopPost()
        // Passing the fragment as the lifecycle owner ties the observer to the fragment's
        // lifecycle.
        data.observe(this) { result ->
            RespHelper.check(result, { resp ->
                val posts = resp.data
                // A null or empty list falls back to the -1 target instead of leaving the entry
                // without a handler.
                if (posts == null || posts.isEmpty()) {
                    nullClick()
                    return@check
                }
                // Only the first post is used; any further posts are ignored.
                val topPost = posts[0]
                if (null == topPost) {
                    nullClick()
                    return@check
                }
                // The entry is enabled once the top post arrives (nullClick enables it for the fallback).
                tv_topPost.isEnabled = true
                val shared = ConfigHelper.get()
                val savedTopPostDate = shared.read().getString("top_post_data", "")
                // The day comes from the default time zone, so the marker reappears once the
                // formatted date changes.
                val currentDate = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
                // The guide marker stays visible until the top post has been opened today
                indicator_guide.visibility = if (TextUtils.equals(savedTopPostDate, currentDate)) View.GONE else View.VISIBLE
                // currentDate is captured when the data arrives, so a click after midnight still
                // stores the previous day.
                tv_topPost.setOnClickListener {
                    AppReport.reportEvent("Click.topping")
                    activity?.run {
                        ArticleDetailActivity.start(this,topPost.id)
                    }
                    val editor = shared.edit()
                    // apply() writes asynchronously; the marker is hidden immediately, without
                    // waiting for the write.
                    editor.putString("top_post_data", currentDate).apply()
                    indicator_guide.visibility = View.GONE
                }
            }, {
                // On failure the entry falls back to opening the detail screen with -1.
                nullClick()
            })

        }
    }

    /**
     * Fallback target: it reports no click event and leaves the guide marker unchanged.
     */
    fun nullClick(){
        tv_topPost.isEnabled = true
        tv_topPost.setOnClickListener {
            activity?.run {
                ArticleDetailActivity.start(this,-1L)
            }
        }
    }
}
