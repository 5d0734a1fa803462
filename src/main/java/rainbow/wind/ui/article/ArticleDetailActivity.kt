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
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.luck.picture.lib.config.PictureConfig
import com.lxj.xpopup.XPopup
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import com.solnevik.widget.alpha.YUIAlphaImageButton

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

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
import rainbow.wind.repo.req.CommentPostBody
import rainbow.wind.repo.req.DelCommentBody
import rainbow.wind.repo.req.LikeCommentBody
import rainbow.wind.ui.FeedBackActivity
import rainbow.wind.ui.article.share.ArticleShareActivity
import rainbow.wind.utils.AuthHelper
import rainbow.wind.utils.Const
import rainbow.wind.utils.ImageHelper
import rainbow.wind.utils.UserHelper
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
    internal var mPostId: Long = -1

    /**
     * Holds one binder per row class. Rows are matched to binders by the runtime class of each
     * element in mItems.
     */
    internal lateinit var mAdapter: MultiTypeAdapter

    /**
     * Page requested from getPostDetail. 0 rebuilds the whole list through updateUI; any higher
     * value appends through loadMore. Only the load-more listener increments it.
     */
    internal var mPageIndex = Const.PAGE_START

    /**
     * Post header data from the last page-0 response. The collect button and the post menu both
     * read it; it stays null until the first load succeeds.
     */
    internal var mArticleDetail: ArticleDetailItemData? = null

    /**
     * Backing list of the adapter, mixing headers, dividers, section titles, comments and the
     * empty placeholder. Every edit must be followed by a notify call on mAdapter. It is assigned
     * only when a valid post id was passed.
     */
    internal lateinit var mItems: MutableList<Any>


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
        // Comment rows have two click routes: CommentItemClickListener handles the share, like and
        // more areas, and setOnItemClickListener below opens CommentDetailActivity for the whole row
        // when the comment id is non-null.
        val commentItemBinder = CommentItemBinder(CommentItemClickListener(this))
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

        val collectButton =
            binding.topBar.addRightImageButton(R.drawable.dao_collect_pressed_icon, R.id.iv_coll)
        collectButton.setOnClickListener {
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
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.recyclerView.adapter = mAdapter

        // 回复点击事件
        binding.bottomReplay.tvReply.setOnClickListener(CommentButtonClickListener(this))
        // The number of images a comment may carry comes from AuthHelper for this context.
        binding.commentImageBrowser.setMax(AuthHelper.getPostImageCount(this))
        binding.bottomReplay.ivReplyImage.setOnClickListener(ImageButtonClickListener(this))


        //开始加载数据
        binding.refreshLayout.showLoading()
        getData()
    }

    fun showCommentDialog() {
        UserHelper.isLogin(this, ShowReplyDialogAction(this))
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
     * Sends the comment id and the current user's id. DelCommentRespObserver removes the row at the
     * given position only on success.
     */
    private fun delComment(item: CommentItemData, position: Int) {
        showLoading("正在删除...")
        val delCommentBody = DelCommentBody()
        delCommentBody.id = item.id
        val user = UserHelper.getUser()
        delCommentBody.userId = user?.id
        Rainbow.apiService.delComment(delCommentBody).observe(this, DelCommentRespObserver(this, position))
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
     * Sends the like for mPostId rather than an id read from item. LikePostObserver flips
     * item.isZan on success, redraws the header row and broadcasts a LikePostEvent of type TYPE_LIKE.
     */
    private fun likePost(item: ArticleDetailItemData) {
        if (UserHelper.notLogin(this)) {
            return
        }
        showLoading()
        Rainbow.apiService.likePost(mPostId).observe(this, LikePostObserver(this, item))
    }

    /**
     * Mirror of likePost: UnLikePostObserver clears item.isZan on success, redraws the header row
     * and broadcasts TYPE_UNLIKE for mPostId.
     */
    private fun unLikePost(item: ArticleDetailItemData) {
        if (UserHelper.notLogin(this)) {
            return
        }

        showLoading()
        Rainbow.apiService.unLikePost(mPostId).observe(this, UnLikePostObserver(this, item))
    }

    /**
     * The user id is optional, so a logged-out request sends null. GetDataRespObserver serves both
     * first load and paging; its success branch depends on mPageIndex, and an error offers a retry.
     */
    fun getData() {
        val userId = UserHelper.getUser()?.id
        Rainbow.apiService.getPostDetail(mPostId, userId, mPageIndex)
            .observe(this, GetDataRespObserver(this))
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
            for (comment in topCommentList) {
                comment.postUserId = mArticleDetail?.userId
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
            for (comment in commentList) {
                comment.postUserId = mArticleDetail?.userId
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
    internal var emptyItemData: CommentEmptyItemData? = null
    internal var headerNewest: SplendidHeaderTextData? = null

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
        for (comment in commentList) {
            comment.postUserId = mArticleDetail?.userId
        }
        mItems.addAll(commentList)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a one-entry bottom menu: delete when the post author's id equals the current user's
     * id, otherwise report. ShowMenuDialogAction then dispatches on the entry's text.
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
            .setOnItemClickListener(ShowMenuDialogAction(this))
            .show()
    }

    /**
     * Runs DeleteAction only after the login check; on success the activity finishes.
     */
    fun delete() {
        UserHelper.isLogin(this, DeleteAction(this))
    }

    /**
     * Collects mPostId after a login check. A success toast and updateCollUI(true) follow success;
     * a failure shows nothing.
     */
    private fun coll() {
        if (UserHelper.notLogin(this)) {
            return
        }
        Rainbow.apiService.collPost(mPostId).observe(this, CollRespObserver(this))
    }

    /**
     * Mirror of coll for removing the collection: success sets the state to false.
     */
    private fun unColl() {
        if (UserHelper.notLogin(this)) {
            return
        }
        Rainbow.apiService.unCollPost(mPostId).observe(this, UnCollObserver(this))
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
     * imageUrlStr is set on the body only when it is non-null and non-empty. On success
     * CommentSuccessHandler clears the picked images, puts the comment after the newest-comment
     * title and posts a PostCommentEvent.
     */
    fun comment(text: String, imageUrlStr: String?) {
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
        Rainbow.apiService.commentPost(commentPostBody).observe(this, CommentRespObserver(this, commentPostBody))
    }

    /**
     * Sends the comment id and current user id. On success the row at position is marked liked and
     * redrawn.
     */
    fun likeComment(item: CommentItemData, position: Int) {
        val likeCommentBody = LikeCommentBody()
        likeCommentBody.commentId = item.id
        val user = UserHelper.getUser()
        likeCommentBody.userId = user?.id
        showLoading("正在点赞...")
        Rainbow.apiService.likeComment(likeCommentBody).observe(this, LikeCommentRespObserver(this, item, position))
    }

    /**
     * Sends only the comment id. On success it clears isZan and redraws the row.
     */
    fun unLikeComment(item: CommentItemData, position: Int) {
        val likeCommentBody = LikeCommentBody()
        likeCommentBody.commentId = item.id
        showLoading("正在取消点赞...")
        Rainbow.apiService.unLikeComment(likeCommentBody).observe(this, UnLikeCommentObserver(this, item, position))
    }

    /**
     * Uploads the picked image files through ImageHelper. On success comment() is called with the
     * returned URLs.
     */
    fun uploadImages(text: String) {
        showLoading("正在上传图片")
        val files = binding.commentImageBrowser.getImageFiles()
        ImageHelper.uploadImages(files).observe(this, ArticleDetailUploadImagesObserver(this, text))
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
        // Only a successful result with request code PictureConfig.CHOOSE_REQUEST and non-null
        // data is passed to the image browser, which reads the picked images from the Intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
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
        val item = mItems[0] as ArticleDetailItemData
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
     * Applies like and unlike events to every comment row with a matching id: it sets isZan, moves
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
                            any.isZan = true
                            any.zanCount = any.zanCount + 1
                        }
                        LikeCommentEvent.Type.TYPE_UNLIKE -> {
                            any.isZan = false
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
