/*
 * Shows one post with its comments in a single paged list, and lets the user like, collect, share,
 * report, delete and comment on the post and its comments. onCreateProxy reads the post id,
 * registers one binder per row type on a MultiTypeAdapter, wires the top bar and bottom reply bar,
 * then calls getData for page 0. getData loads either the first page, which updateUI turns into
 * the whole list, or a later page of newest comments, which loadMore appends. Every action calls
 * the API through Rainbow.apiService, then patches mItems or mArticleDetail and notifies the
 * adapter. Like and share events come back through EventHelper subscriptions, which keep the
 * counters in matching rows current.
 */
package rainbow.wind.ui.article

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import com.solnevik.widget.alpha.YUIAlphaImageButton

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Response

import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityArticleDetailBinding
import rainbow.wind.app.databinding.ItemCommentBinding
import rainbow.wind.binder.DividerItemBinder
import rainbow.wind.binder.land.ArticleDetailHeaderBinder
import rainbow.wind.binder.land.CommentItemBinder
import rainbow.wind.binder.land.EmptyCommentBinder
import rainbow.wind.binder.land.SplendidHeaderTextBinder
import rainbow.wind.binder.model.BottomMenuData
import rainbow.wind.binder.model.DividerData
import rainbow.wind.binder.model.land.ArticleDetailData
import rainbow.wind.binder.model.land.ArticleDetailItemData
import rainbow.wind.binder.model.land.CommentEmptyItemData
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.binder.model.land.SplendidHeaderTextData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.repo.DataObserver
import rainbow.wind.repo.req.CommentPostBody
import rainbow.wind.repo.req.DelCommentBody
import rainbow.wind.repo.req.DelPostBody
import rainbow.wind.repo.req.LikeCommentBody
import rainbow.wind.repo.resp.DataResponse
import rainbow.wind.ui.FeedBackActivity
import rainbow.wind.ui.article.share.ArticleShareActivity
import rainbow.wind.utils.AuthHelper
import rainbow.wind.utils.ImageHelper
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.evnet.DelPostSuccessEvent
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.LikeCommentEvent
import rainbow.wind.utils.evnet.LikePostEvent
import rainbow.wind.utils.evnet.ShareCommentEvent
import rainbow.wind.utils.evnet.SharePostEvent
import rainbow.wind.widget.dialog.BottomMenuDialog
import rainbow.wind.widget.popup.UnCollPopup

class ArticleDetailActivity : DataBindingActivity<ActivityArticleDetailBinding>() {

    companion object {
        /**
         * Opens the screen only after UserHelper.isLogin passes. The post id travels under the
         * extra key "data", which onCreateProxy reads back with a default of -1.
         */
        fun start(context: Context, postId: Long) {
            UserHelper.isLogin(context) {
                val intent = Intent(context, ArticleDetailActivity::class.java)
                intent.putExtra("data", postId)
                context.startActivity(intent)
            }
        }
    }

    /**
     * -1 means no post id was passed; onCreateProxy checks this before building anything else.
     */
    private var mPostId: Long = -1

    /**
     * Holds one binder per row class. Rows are matched to binders by the runtime class of each
     * element in mItems.
     */
    private lateinit var mAdapter: MultiTypeAdapter

    /**
     * Page requested from getPostDetail. 0 rebuilds the whole list through updateUI; any higher
     * value appends through loadMore. Only the load-more listener increments it.
     */
    private var mPageIndex = 0

    /**
     * Post header data from the last page-0 response. The collect button and the post menu both
     * read it; it stays null until the first load succeeds.
     */
    private var mArticleDetail: ArticleDetailItemData? = null

    /**
     * Backing list of the adapter, mixing headers, dividers, section titles, comments and the
     * empty placeholder. Every edit must be followed by a notify call on mAdapter. It is assigned
     * only when a valid post id was passed.
     */
    private lateinit var mItems: MutableList<Any>


    override fun getLayoutRes(): Int {
        return R.layout.activity_article_detail
    }

    /**
     * Order matters here: the id check comes first, because the list and adapter are created only
     * after it. Loading starts last, once the adapter is attached to the RecyclerView.
     */
    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Post.details.enters")
        binding.topBar.setTitle("帖子详情")
        binding.topBar.addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back)
            .setOnClickListener { finish() }

        mPostId = intent.getLongExtra("data", -1)
        // Without a post id, nothing is set up; the refresh layout shows its empty state and no
        // request is made.
        if (mPostId == -1L) {
            //这里需要注意空页面的显示
            //如果没有POSTID  表明参数有误，直接显示Empty吧
            binding.refreshLayout.showEmpty("该帖子已经被黑洞吃掉了Σ( ° △ °|||)︴")
            return
        }

        mItems = ArrayList<Any>()

        // The adapter wraps mItems directly, so updateUI and loadMore change the list in place
        // rather than passing a new one.
        mAdapter = MultiTypeAdapter(mItems)
        mAdapter.register(ArticleDetailItemData::class.java, ArticleDetailHeaderBinder(object : ArticleDetailHeaderBinder.OnViewClickListener {
            override fun onLikeClick(item: ArticleDetailItemData, position: Int) {
                // isZan chooses the toggle direction: a liked post is unliked, otherwise it is
                // liked. Both paths check login again before calling the API.
                if (item.isZan) {
                    unLikePost(item)
                } else {
                    AppReport.reportEvent("Click.to.like.post")
                    likePost(item)
                }
            }

            override fun onShareClick(item: ArticleDetailItemData, position: Int) {
                AppReport.reportEvent("Click.share.post")
                ArticleShareActivity.start(this@ArticleDetailActivity, item)
            }
        }))
        mAdapter.register(SplendidHeaderTextData::class.java, SplendidHeaderTextBinder())
        mAdapter.register(DividerData::class.java, DividerItemBinder())
        mAdapter.register(CommentEmptyItemData::class.java, EmptyCommentBinder())
        // Comment rows have two click routes: this listener handles the body, more, like and reply
        // areas, and setOnItemClickListener below handles the whole row. Both open
        // CommentDetailActivity only when the comment id is non-null.
        val commentItemBinder = CommentItemBinder(object : CommentItemBinder.OnViewClickListener {
            override fun onBodyItemClick(item: CommentItemData) {
                AppReport.reportEvent("Click.to.comment.post")
                item.id?.let { CommentDetailActivity.start(this@ArticleDetailActivity, it) }
            }

            // A logged-out user, or any user who did not write the comment, gets the report popup.
            // Only the comment's author gets the delete popup.
            override fun onMoreItemClick(view: View, item: CommentItemData, position: Int) {
                val user = UserHelper.getUser()
                if (user == null) {
                    showReportCommentPopup(view, item, position)
                } else {
                    if (item.userId == user.id) {
                        showDelCommentPopup(view, item, position)
                    } else {
                        showReportCommentPopup(view, item, position)
                    }
                }
            }

            override fun onLikeViewClick(item: CommentItemData, position: Int) {
                // notLogin returns true when the user is not logged in, and the click then stops.
                // Otherwise the stored user must have a non-null id before the like or unlike
                // request is sent.
                if (UserHelper.notLogin(this@ArticleDetailActivity)) {
                    return
                }

                val user = UserHelper.getUser()
                if (user!!.id == null) {
                    return
                }
                //操作请求逻辑
                if (item.zan == true) {
                    unLikeComment(item, position)
                } else {
                    likeComment(item, position)
                }
            }

            override fun onReplyViewClick(item: CommentItemData, position: Int) {
                AppReport.reportEvent("Click.comments")
                ImageCommentPostActivity.start(this@ArticleDetailActivity, item)
            }
        })
        commentItemBinder.setOnItemClickListener(object : DataBindingItemBinder.OnItemClickListener<CommentItemData, ItemCommentBinding> {
            override fun onItemClick(holder: DataBindingViewHolder<ItemCommentBinding>, data: CommentItemData) {
                AppReport.reportEvent("Click.to.comment.post")
                val commentId = data.id
                if (commentId == null) {
                    return
                }
                CommentDetailActivity.start(this@ArticleDetailActivity, commentId)
            }
        })
        mAdapter.register(CommentItemData::class.java, commentItemBinder)


        // Both right-side buttons are created with fixed view ids. updateCollUI later finds the
        // collect button again by R.id.iv_coll, so that id must stay the same here.
        binding.topBar.addRightImageButton(R.drawable.dao_more_icon, R.id.iv_more)
            .setOnClickListener { view -> showMenuDialog(view) }

        val leftGoButton =
            binding.topBar.addRightImageButton(R.drawable.dao_collect_pressed_icon, R.id.iv_coll)
        leftGoButton.setOnClickListener {
            AppReport.reportEvent("Click.to.collect")
            // Collecting is ignored until the first page has loaded, because the current state
            // comes from mArticleDetail.isCollect.
            if (mArticleDetail == null) {
                return@setOnClickListener
            }
            if (mArticleDetail!!.isCollect) {
                unColl()
            } else {
                coll()
            }
        }

        //取消下拉刷新，仅留上拉加载更多
        binding.refreshLayout.setEnableRefresh(false)
        // Each pull-up moves to the next page before the request goes out, so getData sees the new
        // index and takes the loadMore branch.
        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPageIndex++
                getData()
            }
        })
        // The layout manager and adapter are set on the RecyclerView inside the refresh layout,
        // not on a separate list view.
        binding.refreshLayout.getRecyclerView().layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.getRecyclerView().adapter = mAdapter

        // 回复点击事件
        binding.bottomReplay.tvReply.setOnClickListener {
            // Sending needs a login and non-empty text. With images attached, the images upload
            // first and uploadImages calls comment with their URLs; otherwise the comment is
            // posted with no images.
            if (UserHelper.notLogin(this@ArticleDetailActivity)) {
                return@setOnClickListener
            }
            val text = binding.bottomReplay.etReplay.text.toString()
            if (text.isEmpty()) {
                return@setOnClickListener
            }
            if (binding.commentImageBrowser.imageFiles.isNullOrEmpty()) {
                comment(text, null)
            } else {
                uploadImages(text)
            }
        }
        // The number of images a comment may carry comes from AuthHelper for this context.
        binding.commentImageBrowser.setMax(AuthHelper.getPostImageCount(this))
        binding.bottomReplay.ivReplyImage.setOnClickListener {
            UserHelper.isLogin(this@ArticleDetailActivity) {
                showCommentDialog()
            }
        }


        //开始加载数据
        binding.refreshLayout.showLoading()
        getData()
    }

    fun showCommentDialog() {
        UserHelper.isLogin(this@ArticleDetailActivity) {
        }
    }

    /**
     * Shows the delete option anchored to the clicked view. Choosing it calls delComment with the
     * row's adapter position.
     */
    fun showDelCommentPopup(view: View, item: CommentItemData, position: Int) {
        val context = view.context
        val unCollPopup = UnCollPopup(context, "删除")
        unCollPopup.setOnUnCollClickListener {
            AppReport.reportEvent("Click.to.delete.comments")
            delComment(item, position)
        }
        XPopup.Builder(context).atView(view)
            .asCustom(unCollPopup)
            .show()
    }

    /**
     * Sends the comment id and the current user's id. Only on success is the row at the given
     * position removed from mItems, and the adapter is told about that single removal so rows
     * below shift without a full rebind.
     */
    private fun delComment(item: CommentItemData, position: Int) {
        showLoading("正在删除...")
        val delCommentBody = DelCommentBody()
        delCommentBody.id = item.id
        val user = UserHelper.getUser()
        delCommentBody.userId = user?.id
        Rainbow.apiService.delComment(delCommentBody).observe(this,
            object : DataObserver<String?>(this) {
                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                    mItems.removeAt(position)
                    mAdapter.notifyItemRemoved(position)
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    hideLoading()
                }
            })
    }

    /**
     * Choosing report opens FeedBackActivity with the comment's postId, not its comment id.
     * Nothing happens if postId is null.
     */
    private fun showReportCommentPopup(view: View, item: CommentItemData, position: Int) {
        val context = view.context
        val unCollPopup = UnCollPopup(context, "举报")
        unCollPopup.setOnUnCollClickListener {
            item.postId?.let { FeedBackActivity.start(this@ArticleDetailActivity, it) }
        }
        XPopup.Builder(context).atView(view)
            .asCustom(unCollPopup)
            .show()
    }

    /**
     * Sends the like for mPostId rather than an id read from item. On success it flips item.zan,
     * redraws row 0 (the post header) and broadcasts a LikePostEvent of type TYPE_LIKE.
     */
    private fun likePost(item: ArticleDetailItemData) {
        if (UserHelper.notLogin(this)) {
            return
        }
        showLoading()
        Rainbow.apiService.likePost(mPostId).observe(this,
            object : DataObserver<String?>(this) {

                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                    item.zan = true
                    item.zanCount?.plus(1)
                    mAdapter.notifyItemChanged(0)
                    sendLikeEvent(LikePostEvent.TYPE_LIKE)
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    hideLoading()
                }
            })
    }

    /**
     * Mirror of likePost: on success it clears item.zan, redraws row 0 and broadcasts TYPE_UNLIKE
     * for mPostId.
     */
    private fun unLikePost(item: ArticleDetailItemData) {
        if (UserHelper.notLogin(this)) {
            return
        }

        showLoading()
        Rainbow.apiService.unLikePost(mPostId).observe(this,
            object : DataObserver<String?>(this) {
                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                    item.zan = false
                    item.zanCount?.minus(1)
                    mAdapter.notifyItemChanged(0)
                    sendLikeEvent(LikePostEvent.TYPE_UNLIKE)
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    hideLoading()
                }

            })
    }

    /**
     * The user id is optional, so a logged-out request sends null. The same observer serves both
     * first load and paging, and the branch in each callback depends on mPageIndex.
     */
    fun getData() {
        val userId = UserHelper.getUser()?.id
        Rainbow.apiService.getPostDetail(mPostId, userId, mPageIndex)
            .observe(this, object : DataObserver<ArticleDetailData?>(this) {
                override fun onSuccess(
                    data: ArticleDetailData?,
                    response: Response<DataResponse<ArticleDetailData?>?>
                ) {
                    // Page 0 swaps the loading or error view for content and rebuilds the list.
                    // Later pages only end the load-more animation and append comments.
                    if (mPageIndex == 0) {
                        binding.refreshLayout.showContent()
                        binding.refreshLayout.finishRefresh()
                        updateUI(data)
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        loadMore(data!!)
                    }
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<ArticleDetailData?>?>
                ) {
                    // On a first-page error, the retry handler reshows the loading view and calls
                    // getData again with mPageIndex still 0. On a later page, only the load-more
                    // spinner stops.
                    if (mPageIndex == 0) {
                        binding.refreshLayout.showError("点击重试")
                        binding.refreshLayout.setOnReloadListener(View.OnClickListener {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.showLoading()
                            getData()
                        })
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onFailed(
                    response: Response<DataResponse<ArticleDetailData?>?>,
                    bean: DataResponse<ArticleDetailData?>
                ) {
                    if (mPageIndex == 0) {
                        binding.refreshLayout.showError("点击重试")
                        binding.refreshLayout.setOnReloadListener(View.OnClickListener {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.showLoading()
                            getData()
                        })
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    /**
     * Rebuilds mItems from scratch in this order: post header, divider, an optional
     * featured-comment title with its comments, a divider, the newest-comment title, then either
     * the newest comments or one empty placeholder. Example: a post with 2 top and 3 newest
     * comments gives 1+1+1+2+1+1+3 = 10 rows.
     */
    fun updateUI(data: ArticleDetailData?) {
        if (data == null) {
            return
        }
        mArticleDetail = data.postInfo
        // One divider object is added at two positions in the list. It is passed a color and the
        // value 7.
        val divider = DividerData(Color.parseColor("#efefef"), 7)

        mItems.clear()

        // The post header always sits at index 0 when postInfo is present. The share handler and
        // the like calls on row 0 depend on that position.
        mArticleDetail?.let {
            updateCollUI(it.isCollect)
            mItems.add(it)
            mItems.add(divider)
        }

        val topCommentList = data.topComment
        if (topCommentList != null && !topCommentList.isEmpty()) {
            val headerTop = SplendidHeaderTextData("精彩评论")
            mItems.add(headerTop)

            // Every comment is given the post author's id in postUserId before it is added to the
            // list.
            for (postModal in topCommentList) {
                postModal!!.postUserId = mArticleDetail?.userId
            }
            mItems.addAll(topCommentList)
        }

        val commentList = data.newestComment
        mItems.add(divider)
        // The newest-comment title is always added, even when there are no newest comments, so the
        // placeholder and later pages follow directly after it.
        headerNewest = SplendidHeaderTextData("最新评论")
        mItems.add(headerNewest!!)
        if (commentList != null && !commentList.isEmpty()) {
            for (postModal in commentList) {
                postModal!!.postUserId = mArticleDetail?.userId
            }
            mItems.addAll(commentList)
        } else {
            emptyItemData = CommentEmptyItemData()
            mItems.add(emptyItemData!!)
        }

        mAdapter.notifyDataSetChanged()
    }

    /**
     * Kept as fields so the placeholder and the newest-comment title can be referred to after
     * updateUI has added them.
     */
    private var emptyItemData: CommentEmptyItemData? = null
    private var headerNewest: SplendidHeaderTextData? = null

    /**
     * Appends a later page of newest comments to the end of mItems and redraws the whole list. A
     * null or empty page marks the refresh layout as having no more data and leaves the list
     * unchanged.
     */
    fun loadMore(data: ArticleDetailData) {
        AppReport.reportEvent("Post.details.page.pull.up")
        val commentList = data.newestComment
        if (commentList == null || commentList.isEmpty()) {
            binding.refreshLayout.noMoreData()
            return
        }
        for (postModal in commentList) {
            postModal!!.postUserId = mArticleDetail?.userId
        }
        mItems.addAll(commentList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a one-entry bottom menu: delete when the post author's id equals the current user's
     * id, otherwise report. The click handler then dispatches on the entry's title text.
     */
    private fun showMenuDialog(view: View) {
        val list: MutableList<BottomMenuData> = ArrayList()
        val userId = mArticleDetail?.userId
        val user = UserHelper.getUser()
        if (userId == user?.id) {
            list.add(BottomMenuData("删除"))
        } else {
            list.add(BottomMenuData("举报"))
        }

        BottomMenuDialog(this@ArticleDetailActivity).setItems(list)
            .setOnItemClickListener { item, _ ->
                if (item.title == "举报") {
                    UserHelper.isLogin(this@ArticleDetailActivity) {
                        FeedBackActivity.start(this@ArticleDetailActivity, mPostId)
                    }
                } else {
                    if (item.title == "删除") {
                        delete()
                    }
                }
            }
            .show()
    }

    /**
     * Runs only after the login check. On success the activity finishes first, then
     * DelPostSuccessEvent is posted through EventHelper; on error or failure only the loading
     * dialog closes.
     */
    fun delete() {
        UserHelper.isLogin(this@ArticleDetailActivity) {
            val delPostBody = DelPostBody()
            delPostBody.id = mPostId
            showLoading("正在删除…")
            Rainbow.apiService.delPost(delPostBody)
                .observe(this@ArticleDetailActivity,
                    object : DataObserver<String?>(this@ArticleDetailActivity) {
                        override fun onSuccess(
                            data: String?,
                            response: Response<DataResponse<String?>?>
                        ) {
                            hideLoading()
                            finish()
                            EventHelper.post(DelPostSuccessEvent())
                        }

                        override fun onError(
                            error: Throwable?,
                            response: Response<DataResponse<String?>?>
                        ) {
                            hideLoading()
                        }

                        override fun onFailed(
                            response: Response<DataResponse<String?>?>,
                            bean: DataResponse<String?>
                        ) {
                            hideLoading()
                        }
                    })
        }
    }

    /**
     * Collects mPostId after a login check. A success toast and updateCollUI(true) follow success,
     * a failure toast follows onFailed, and onError shows nothing.
     */
    private fun coll() {
        val postId = mPostId
        if (UserHelper.notLogin(this)) {
            return
        }
        Rainbow.apiService.collPost(mPostId).observe(this@ArticleDetailActivity,
            object : DataObserver<String?>(this@ArticleDetailActivity) {
                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    ToastUtils.show("已收藏")
                    updateCollUI(true)
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    ToastUtils.show("收藏失败")
                }
            })
    }

    /**
     * Mirror of coll for removing the collection: success sets the state to false, and only
     * onFailed shows a toast.
     */
    private fun unColl() {
        val postId = mPostId
        if (UserHelper.notLogin(this)) {
            return
        }
        Rainbow.apiService.unCollPost(mPostId).observe(this@ArticleDetailActivity,
            object : DataObserver<String?>(this@ArticleDetailActivity) {
                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    ToastUtils.show("已取消收藏")
                    updateCollUI(false)
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    ToastUtils.show("取消收藏失败")
                }
            })
    }

    /**
     * Keeps mArticleDetail.isCollect and the top-bar icon in step. Both updateUI and the collect
     * and uncollect callbacks go through here, so the next tap picks the right direction.
     */
    fun updateCollUI(isColl: Boolean) {
        if (mArticleDetail != null) {
            mArticleDetail!!.isCollect = isColl
        }
        val imageButton = binding.topBar.topBar.findViewById<YUIAlphaImageButton>(R.id.iv_coll)
        val drawableRes: Int = if (isColl) {
            R.drawable.mine_sc_icon
        } else {
            R.drawable.dao_collect_pressed_icon
        }
        imageButton.setImageResource(drawableRes)
    }

    /**
     * imageUrlStr is set on the body only when it is non-null and non-empty. On success the input
     * box and the picked images are cleared and the list scrolls to its last row, which sits in
     * the newest-comment section.
     */
    fun comment(text: String, imageUrlStr: String?) {
        val postId = mPostId
        showLoading("正在发布评论...")
        val user = UserHelper.getUser()
        val userId = user?.id
        val commentPostBody = CommentPostBody()
        commentPostBody.postId = mPostId
        commentPostBody.comment = text
        commentPostBody.userId = userId
        if (imageUrlStr != null && imageUrlStr.isNotEmpty()) {
            commentPostBody.images = imageUrlStr
        }
        Rainbow.apiService.commentPost(commentPostBody).observe(this,
            object : DataObserver<String?>(this) {
                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                    ToastUtils.show("发布成功")
                    binding.bottomReplay.etReplay.setText("")
                    binding.commentImageBrowser.removeAllImages()
                    //评论成功之后，位置更至最新评论
                    binding.refreshLayout.getRecyclerView()
                        .smoothScrollToPosition(mItems.size - 1)
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    hideLoading()
                }
            })
    }

    /**
     * Sends the comment id and current user id. On success the row at position is redrawn and a
     * LikeCommentEvent is posted; onEvent(LikeCommentEvent) below also reacts to that event for
     * every row with the same comment id.
     */
    fun likeComment(item: CommentItemData, position: Int) {
        val likeCommentBody = LikeCommentBody()
        likeCommentBody.commentId = item.id
        val user = UserHelper.getUser()
        likeCommentBody.userId = user?.id
        showLoading("正在点赞...")
        Rainbow.apiService.likeComment(likeCommentBody).observe(this,
            object : DataObserver<String?>(this) {
                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                    item.zan = true
                    item.zanCount?.plus(1)
                    mAdapter.notifyItemChanged(position)
                    EventHelper.post(LikeCommentEvent(LikeCommentEvent.Type.TYPE_LIKE, item.id))
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    hideLoading()
                }
            })
    }

    /**
     * Sends only the comment id. On success it clears zan, redraws the row and posts a TYPE_UNLIKE
     * LikeCommentEvent for the same id.
     */
    fun unLikeComment(item: CommentItemData, position: Int) {
        val likeCommentBody = LikeCommentBody()
        likeCommentBody.commentId = item.id
        showLoading("正在取消点赞...")
        Rainbow.apiService.unLikeComment(likeCommentBody).observe(this,
            object : DataObserver<String?>(this) {
                override fun onSuccess(
                    data: String?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                    item.zan = false
                    item.zanCount?.minus(1)
                    mAdapter.notifyItemChanged(position)
                    EventHelper.post(LikeCommentEvent(LikeCommentEvent.Type.TYPE_UNLIKE, item.id))
                }

                override fun onError(
                    error: Throwable?,
                    response: Response<DataResponse<String?>?>
                ) {
                    hideLoading()
                }

                override fun onFailed(
                    response: Response<DataResponse<String?>?>,
                    bean: DataResponse<String?>
                ) {
                    hideLoading()
                }
            })
    }

    /**
     * Uploads the picked image files through ImageHelper. On success comment() is called with the
     * returned URLs, and comment() then closes the loading dialog that was opened here.
     */
    fun uploadImages(text: String) {
        showLoading("正在上传图片")
        val files = binding.commentImageBrowser.imageFiles
        ImageHelper.uploadImages(files).observe(this, object : DataObserver<List<String>?>(this) {
            override fun onSuccess(
                data: List<String>?,
                response: Response<DataResponse<List<String>?>?>
            ) {
                val sb = StringBuilder()
                // Empty URLs are skipped and a comma follows every kept URL. For example, ["a",
                // "", "b"] becomes "a,b," with a trailing comma.
                for (url in data!!) {
                    //多张图片用，拼接
                    if (!TextUtils.isEmpty(url)) {
                        sb.append(url).append(",")
                    }
                }
                comment(text, sb.toString())
            }

            override fun onError(
                error: Throwable?,
                response: Response<DataResponse<List<String>?>?>
            ) {
                hideLoading()
            }

            override fun onFailed(
                response: Response<DataResponse<List<String>?>?>,
                bean: DataResponse<List<String>?>
            ) {
                hideLoading()
            }
        })
    }

    /**
     * Wraps the like type and mPostId in a LikePostEvent for anything subscribed through
     * EventHelper.
     */
    fun sendLikeEvent(type: Int) {
        val event = LikePostEvent()
        event.type = type
        event.postId = mPostId
        EventHelper.post(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 188 and non-null data is passed to the image
        // browser, which reads the picked images from the Intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                if (data != null) {
                    binding.commentImageBrowser.parseData(data)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventHelper.unRegister(this)
    }

    /**
     * Runs on the main thread because it changes mItems and notifies the adapter. The cast assumes
     * row 0 is the post header, as updateUI places it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SharePostEvent) {
        if (mItems.isEmpty()) {
            return
        }

        //分享当前帖子
        val any = mItems[0]
        val item = any as ArticleDetailItemData
        item.shareCount = item.shareCount + 1
        mAdapter.notifyItemChanged(0)
    }

    /**
     * Raises the share count of every loaded comment row whose id matches the event and redraws
     * only those rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareCommentEvent) {
        if (mItems.isEmpty()) {
            return
        }

        //分享了某一下评论
        for (i in mItems.indices) {
            val any = mItems[i]
            if (any is CommentItemData) {
                if (any.id == event.commentId) {
                    any.shareCount = any.shareCount + 1
                    mAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Applies like and unlike events to every comment row with a matching id: it sets zan, moves
     * zanCount by one and redraws the row. Event types other than like and unlike change nothing,
     * but the matching row is still redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LikeCommentEvent) {
        for (i in mItems.indices) {
            val any = mItems[i]
            if (any is CommentItemData) {
                if (any.id == event.commentId) {
                    when (event.type) {
                        LikeCommentEvent.Type.TYPE_LIKE -> {
                            any.zan = true
                            any.zanCount = any.zanCount + 1
                        }
                        LikeCommentEvent.Type.TYPE_UNLIKE -> {
                            any.zan = false
                            any.zanCount = any.zanCount - 1
                        }
                        else -> {
                        }
                    }
                    mAdapter.notifyItemChanged(i)
                }
            }
        }
    }
}
