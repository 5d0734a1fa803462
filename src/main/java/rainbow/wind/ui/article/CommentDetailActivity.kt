/*
 * Shows one comment, found by the "id" extra, above a paged list of its replies, and lets the user
 * like, share, reply to and delete them. getData fetches the comment with one page of replies.
 * updateUI fills the header and appends that page to mItems, which mAdapter draws through binders
 * for replies, the empty placeholder, header text and dividers. A reply uploads any picked images
 * first, then posts the text and puts the new reply at the top. Header likes change mCommentDetail
 * and post a LikeCommentEvent, while reply likes and deletes only change their row.
 */
package rainbow.wind.ui.article

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.config.PictureConfig
import com.lxj.xpopup.XPopup
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import net.lucode.hackware.magicindicator.buildins.UIUtil
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.ActivityCommentDetailBinding
import rainbow.wind.binder.DividerItemBinder
import rainbow.wind.binder.land.CommentItemBinder
import rainbow.wind.binder.land.EmptyCommentBinder
import rainbow.wind.binder.land.SplendidHeaderTextBinder
import rainbow.wind.binder.model.BottomMenuData
import rainbow.wind.binder.model.DividerData
import rainbow.wind.binder.model.land.CommentEmptyItemData
import rainbow.wind.binder.model.land.CommentItemData
import rainbow.wind.binder.model.land.SplendidHeaderTextData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.DelCommentBody
import rainbow.wind.repo.req.LikeCommentBody
import rainbow.wind.repo.req.ReplyCommentBody
import rainbow.wind.ui.FeedBackActivity
import rainbow.wind.ui.article.share.CommentShareActivity
import rainbow.wind.utils.AuthHelper
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.ImageHelper
import rainbow.wind.utils.TimeHelper
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.evnet.EventHelper
import rainbow.wind.utils.evnet.LikeCommentEvent
import rainbow.wind.widget.dialog.BottomMenuDialog
import rainbow.wind.widget.dialog.ReplyDialog
import rainbow.wind.widget.popup.UnCollPopup

class CommentDetailActivity : DataBindingActivity<ActivityCommentDetailBinding>() {

    /**
     * Backing list shared with mAdapter; it is changed in place and each change is followed by a
     * notify call, so the two must stay the same object. It is created only after the id check
     * passes.
     */
    lateinit var mItems: MutableList<Any>
    lateinit var mAdapter: MultiTypeAdapter
    /**
     * Last comment returned by getCommentDetail; null until the first successful load, and the
     * header like button and top-bar menu do nothing while it is null.
     */
    var mCommentDetail: CommentItemData? = null
    /**
     * Page of replies being requested; at Const.PAGE_START an empty reply list shows the
     * placeholder, on any later page it ends load-more instead.
     */
    private var mPageIndex = Const.PAGE_START
    /**
     * -1 marks a missing "id" extra and matches the default given to getLongExtra.
     */
    private var mCommentId = -1L

    override fun onCreateProxy(savedInstanceState: Bundle?) {

        AppReport.reportEvent("Comments.details.enters")

        mCommentId = intent.getLongExtra("id", -1)

        // Without an id, setup stops here: no adapter, listeners or request are created, and the
        // screen stays open showing only the toast.
        if (mCommentId == -1L) {
            ToastHelper.center("评论id不存在")
            return
        }

        binding.headerComment.viewSubComment.visibility = View.GONE

        mItems = arrayListOf()
        mAdapter = MultiTypeAdapter(mItems)
        // Reply rows pick like or unlike from the row's own isZan flag, and the more action asks
        // for login before offering deletion.
        mAdapter.register(CommentItemData::class.java, CommentItemBinder(object : CommentItemBinder.OnViewClickListener {
            override fun onLikeClick(item: CommentItemData, position: Int) {
                if (item.isZan) {
                    unLikeComment(item, position)
                } else {
                    likeComment(item, position)
                }
            }

            override fun onShareClick(item: CommentItemData, position: Int) {

                CommentShareActivity.start(this@CommentDetailActivity, item)

            }

            override fun onMoreClick(v: View, item: CommentItemData, position: Int) {
                UserHelper.isLogin(this@CommentDetailActivity) {
                    showDelCommentPopup(v, item, position)
                }
            }
        }))
        mAdapter.register(CommentEmptyItemData::class.java, EmptyCommentBinder())
        mAdapter.register(SplendidHeaderTextData::class.java, SplendidHeaderTextBinder())
        mAdapter.register(DividerData::class.java, DividerItemBinder())

        binding.topBar.setTitle("评论详情")
        binding.topBar.addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
            finish()
        }

        binding.topBar.addRightImageButton(R.drawable.dao_more_icon, R.id.iv_more).setOnClickListener {
            showMenuDialog(it)
        }

        // With refresh off, the first page comes only from the getData call at the end of setup
        // and later pages only from load-more.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { refreshLayout -> // 加载更多

            AppReport.reportEvent("Comments.page.pull up")
            // The page number goes up before the request; a failed load-more puts it back, so the
            // next pull asks for that page again.
            mPageIndex += 1
            getData()


        }

        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.refreshLayout.recyclerView.adapter = mAdapter
        binding.refreshLayout.recyclerView.addItemDecoration(
            DividerHelper.createHorizontal(
                this,
                0,
                0,
                UIUtil.dip2px(this, 20.0),
                0
            )
        )


        binding.bottomReplay.tvReply.setOnClickListener {

            AppReport.reportEvent("Click.to.send.picture")

            // AuthHelper.comment decides whether the reply dialog may open; showReplyDialog then
            // checks login on its own as well.
            AuthHelper.comment(this, {
                showReplyDialog()
            })

        }

        // The number of images a reply may carry is taken from AuthHelper.getPostImageCount.
        binding.commentImageBrowser.setMax(AuthHelper.getPostImageCount(this))

        binding.bottomReplay.ivReplyImage.setOnClickListener {
            binding.commentImageBrowser.visibility = View.VISIBLE
            binding.commentImageBrowser.openSelector(this)
        }

        binding.headerComment.viewLike.setOnClickListener {
            if (mCommentDetail == null) {
                return@setOnClickListener
            }

            // Toggles by the current isZan flag, and state and count change only after the server
            // reports success, so a failed call leaves the header as it was. Example: an unliked
            // comment with zanCount 4 shows 5 and the pressed icon after a successful like, and a
            // LikeCommentEvent with its id is posted.
            if (mCommentDetail!!.isZan) {
                val body = LikeCommentBody()
                body.commentId = mCommentDetail!!.id
                body.userId = UserHelper.user?.id
                Rainbow.apiService.unLikeComment(body).observe(this, Observer {
                    RespHelper.check(it, onSuccess = {
                        mCommentDetail!!.isZan = false
                        mCommentDetail!!.zanCount = mCommentDetail!!.zanCount!! - 1

                        updateLikeStatus(mCommentDetail!!)
                        sendLikeCommentEvent(LikeCommentEvent.Type.TYPE_UNLIKE, mCommentDetail!!.id!!)
                    }, onError = {
                        ToastHelper.center("取消点赞失败")
                    })
                })

            } else {

                AppReport.reportEvent("Click.to.comments.likes")

                val body = LikeCommentBody()
                body.commentId = mCommentDetail!!.id
                body.userId = UserHelper.user?.id

                Rainbow.apiService.likeComment(body).observe(this, Observer {
                    RespHelper.check(it, onSuccess = {
                        mCommentDetail!!.isZan = true
                        mCommentDetail!!.zanCount = mCommentDetail!!.zanCount!! + 1

                        updateLikeStatus(mCommentDetail!!)
                        sendLikeCommentEvent(LikeCommentEvent.Type.TYPE_LIKE, mCommentDetail!!.id!!)
                    }, onError = {
                        ToastHelper.center("点赞失败")
                    })
                })


            }
        }

        // The header's own more icon is hidden; the top-bar more button offers the actions for the
        // header comment instead.
        binding.headerComment.ivMore.visibility = View.INVISIBLE

        getData()
    }

    /**
     * On submit, no picked images means the text is posted at once with null images; otherwise the
     * images are uploaded first and reply runs from the upload callback.
     */
    fun showReplyDialog() {
        UserHelper.isLogin(this) {
            ReplyDialog(this)
                .setHint("彩虹精需要你的鼓励，快来出谋划策吧！")
                .setOnSubmitClickListener {
                    val images = binding.commentImageBrowser.getImageFiles()

                    if (images == null || images.isEmpty()) {
                        reply(it, null)
                    } else {
                        uploadImages(it)
                    }

                }
                .show()
        }

    }

    /**
     * Offers delete when the header comment's userId equals the current user's id and report
     * otherwise. The when below matches on item.text, so the labels here and there must stay
     * identical or the choice does nothing.
     */
    private fun showMenuDialog(view: View) {

        if (mCommentDetail == null) {
            return
        }
        val menus = mutableListOf<BottomMenuData>()
        if (mCommentDetail?.userId == UserHelper.user?.id) {
            menus.add(BottomMenuData("删除"))
        } else {
            menus.add(BottomMenuData("举报"))
        }

        BottomMenuDialog(this)
            .setItems(menus)
            .setOnItemClickListener { item, position ->
                when (item.text) {
                    "删除" -> {

                        AlertDialog.Builder(this)
                            .setPositiveButton("确定") { _, _ ->
                                delComment(mCommentDetail?.id)

                            }
                            .setMessage("真的要删除这条评论吗?")
                            .setNegativeButton("取消", null)
                            .show()
                    }
                    "举报" -> {
                        // Reporting needs the comment's postId; without one, the choice does
                        // nothing.
                        mCommentDetail?.postId?.let {
                            FeedBackActivity.start(this, it)
                        }
                    }
                }
            }.show()

    }


    /**
     * Deletes the header comment and, on success, closes the whole screen. A null id returns
     * before any request.
     */
    fun delComment(id: Long?) {
        if (id == null) {
            return
        }

        val body = DelCommentBody()
        body.id = id
        body.userId = UserHelper.user?.id

        Rainbow.apiService.delComment(body).observe(this, Observer {
            RespHelper.check(it, onSuccess = {
                ToastHelper.center("删除评论成功")
                finish()
            }, onError = {
                ToastHelper.center("删除评论失败$it")
            })
        })
    }

    /**
     * The loading indicator is dismissed before the result is checked, so it goes away on both
     * outcomes; on failure the text is not posted and the picked images stay for another try.
     */
    fun uploadImages(text: String) {
        // 上传图片
        showLoading("正在上传图片")
        ImageHelper.uploadImages(binding.commentImageBrowser.getImageFiles()).observe(this, Observer {
            dismissLoading()
            // buildImageStr turns the upload result into the single string that reply sends as
            // images.
            RespHelper.check(it, onSuccess = { data ->
                val strUrls = ImageHelper.buildImageStr(data.data)
                reply(text, strUrls)
            }, onError = {

                ToastHelper.center("上传图片失败，请重试")

            })

        })

    }

    /**
     * 加载评论详情及当前页的回复
     */
    private fun getData() {

        Rainbow.apiService.getCommentDetail(mCommentId, mPageIndex).observe(this, Observer {
            // Runs on every response, success or error, so the load-more spinner always stops.
            binding.refreshLayout.finishLoadMore()

            // A success with null data changes nothing, and the page index stays advanced.
            RespHelper.check(it, onSuccess = {

                it.data?.let { data ->
                    updateUI(data)
                }
            }, onError = {
                if (mPageIndex > Const.PAGE_START) mPageIndex -= 1
            })

        })

    }

    /**
     * Runs for every page: header fields and the share click are set again from the latest data,
     * while replies are appended rather than replacing the list.
     */
    fun updateUI(data: CommentItemData) {
        mCommentDetail = data

        binding.headerComment.tvNickname.text = data.userName
        binding.headerComment.tvUp.visibility = if (data.userId == UserHelper.user?.id) View.VISIBLE else View.GONE
        binding.headerComment.tvScore.text = "${data.score}"
        binding.headerComment.tvTime.text = TimeHelper.format(data.buildDate)
        binding.headerComment.tvCommentContent.text = data.comment
        binding.headerComment.imageGridView.show(data.image)
        binding.headerComment.ivAvatar.setAvatar(data.icon)

        updateLikeStatus(mCommentDetail!!)

        binding.headerComment.tvShareCount.text = "${data.shareCount}"

        binding.headerComment.viewShare.setOnClickListener {

            AppReport.reportEvent("Click.share.comment")

            CommentShareActivity.start(this, data)
        }


        // An empty first page shows one placeholder row; an empty later page means the replies ran
        // out, so load-more is switched off.
        if (data.secondComment == null || data.secondComment.isNullOrEmpty()) {
            if (mPageIndex == Const.PAGE_START) {
                mItems.add(CommentEmptyItemData())

                mAdapter.notifyDataSetChanged()
            } else {
                binding.refreshLayout.noMoreData()
            }
        } else {
            // New rows are announced as a range starting at the old end. Example: with 10 rows and
            // a page of 5 replies, insertStart is 10 and rows 10 to 14 are notified.
            val insertStart = mItems.size
            mItems.addAll(data.secondComment!!)

            mAdapter.notifyItemRangeInserted(insertStart, data.secondComment!!.size)
        }

    }


    /**
     * Shows the pressed or default icon from isZan and writes zanCount as text; it reads only the
     * given object and sends nothing.
     */
    fun updateLikeStatus(data: CommentItemData) {

        if (data.isZan) {
            binding.headerComment.ivLike.setImageResource(R.drawable.dao_pl_praise_pressed_icon)
        } else {
            binding.headerComment.ivLike.setImageResource(R.drawable.dao_pl_praise_default_icon)
        }

        binding.headerComment.tvLikeCount.text = "${data.zanCount}"
    }

    /**
     * Likes a reply row; on success the row's item is changed in place and only that position is
     * rebound. No onError handler is passed here, and the row is changed only on success.
     */
    fun likeComment(item: CommentItemData, position: Int) {
        val body = LikeCommentBody()
        body.commentId = item.id
        Rainbow.apiService.likeComment(body).observe(this, Observer {
            RespHelper.check(it, onSuccess = {
                item.isZan = true
                item.zanCount = item.zanCount!! + 1

                mAdapter.notifyItemChanged(position)

            })

        })
    }

    /**
     * Same flow as likeComment, clearing isZan and lowering zanCount by one. Neither reply path
     * posts a LikeCommentEvent; only the header like does.
     */
    fun unLikeComment(item: CommentItemData, position: Int) {
        val body = LikeCommentBody()
        body.commentId = item.id
        Rainbow.apiService.unLikeComment(body).observe(this, Observer {
            RespHelper.check(it, onSuccess = {
                item.isZan = false
                item.zanCount = item.zanCount!! - 1
                mAdapter.notifyItemChanged(position)

            })

        })
    }

    /**
     * Needs a logged-in user: with none, building the body throws NullPointerException. The reply
     * is tied to mCommentDetail's id and postId, which are null if the comment never loaded.
     */
    fun reply(text: String, images: String?) {
        val body = ReplyCommentBody()
        body.comment = text
        body.userId = UserHelper.user?.id ?: throw NullPointerException()
        body.userName = UserHelper.user?.nickName
        body.commentId = mCommentDetail?.id
        body.postId = mCommentDetail?.postId
        body.images = images

        Rainbow.apiService.replyComment(body).observe(this, Observer {
            // On success with data, the placeholder row is dropped if it is the only row, the new
            // reply goes to index 0, and the image browser is cleared so the next reply starts
            // with no images.
            RespHelper.check(it, onSuccess = {
                if (it.data == null) {
                    ToastHelper.center("回复失败")
                    return@check
                }
                ToastHelper.center("回复成功")

                // 如果空的话，移除空布局
                if (mItems.size == 1 && mItems[0] is CommentEmptyItemData) mItems.removeAt(0)

                mItems.add(0, it.data!!)

                mAdapter.notifyDataSetChanged()

                binding.commentImageBrowser.clear()

            }, onError = {
                ToastHelper.center("回复失败,请重试")
            })
        })
    }

    /**
     * The popup is anchored at the tapped view, and its click runs the delComment overload that
     * takes the row and its position.
     */
    fun showDelCommentPopup(view: View, item: CommentItemData, position: Int) {
        val unCollPopup = UnCollPopup(view.context, "删除")
        unCollPopup.setOnUnCollClickListener {
            delComment(item, position)
        }
        XPopup.Builder(view.context).atView(view).asCustom(unCollPopup).show()
    }

    /**
     * Same popup, labelled for reporting; its click opens feedback for the reply's post when the
     * reply has a postId.
     */
    private fun showReportCommentPopup(view: View, item: CommentItemData, position: Int) {
        val unCollPopup = UnCollPopup(view.context, "举报")
        unCollPopup.setOnUnCollClickListener {
            item.postId?.let {
                FeedBackActivity.start(this, it)
            }
        }
        XPopup.Builder(view.context).atView(view).asCustom(unCollPopup).show()
    }

    /**
     * Removes the row at the position captured when the popup was built. The loading indicator is
     * dismissed on both outcomes, and only success touches the list.
     */
    private fun delComment(item: CommentItemData, position: Int) {
        showLoading("正在删除...")

        val body = DelCommentBody()
        body.id = item.id
        body.userId = UserHelper.user?.id

        Rainbow.apiService.delComment(body).observe(this, Observer {
            dismissLoading()
            RespHelper.check(it, onSuccess = {
                mItems.removeAt(position)
                mAdapter.notifyItemRemoved(position)
                ToastHelper.center("删除成功")
            })

        })
    }

    /**
     * Posts a LikeCommentEvent with the type and comment id through EventHelper; within this
     * screen only the header like path calls it.
     */
    fun sendLikeCommentEvent(type: LikeCommentEvent.Type, commentId: Long) {

        val event = LikeCommentEvent(type, commentId)

        EventHelper.post(event)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // PictureConfig.CHOOSE_REQUEST is the request code this screen expects from the image
        // selector that commentImageBrowser opens.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            // parseData reads the selection carried by the returned Intent into the image browser.
            binding.commentImageBrowser.parseData(data)
        }

    }

    companion object {
        /**
         * Puts the id under the "id" key that onCreateProxy reads, so callers that build their own
         * Intent must use the same key.
         */
        fun start(context: Context, commentId: Long) {
            val intent = Intent(context, CommentDetailActivity::class.java)
            intent.putExtra("id", commentId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_comment_detail
    }
}
