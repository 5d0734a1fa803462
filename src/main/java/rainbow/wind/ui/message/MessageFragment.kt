/*
 * Keeps one row list, mItems, and rebuilds it completely in updateUI. The list holds an optional
 * String row, which goes to MessageTipBinder by its class, followed by three menu rows whose
 * action string picks the screen to open. onViewCreated registers the binders and draws from a
 * default MainMsgData. onResume then asks the server and redraws on success.
 */
package rainbow.wind.ui.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.common.base.CommonTabFragment
import com.solnevik.multitype.MultiTypeAdapter
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.binder.MessageTipBinder
import rainbow.wind.binder.MsgMenuItemBinder
import rainbow.wind.binder.message.MainMsgData
import rainbow.wind.binder.model.MsgMenuItemData
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.repo.RespHelper

/**
 * 消息 tab: the three message lists with their unread counts and latest text, and a tip to turn
 * the system notifications on while they are off.
 */
class MessageFragment : CommonTabFragment() {

    /**
     * The adapter holds this same list, so rows change by clearing and refilling it, then
     * notifying.
     */
    private val mItems = mutableListOf<Any>()
    private val mAdapter = MultiTypeAdapter(mItems)
    /**
     * The last data shown, kept so that closing the tip can redraw without a new request.
     */
    private var data = MainMsgData()
    /**
     * Set only by the tip's close button and never reset in this instance. It is not saved, so a
     * recreated fragment shows the tip again.
     */
    private var tipClosed = false

    override fun getLayoutRes() = R.layout.fragment_message

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every String in mItems goes to this binder; updateUI adds only one, "tip".
        mAdapter.register(String::class.java, MessageTipBinder(object : MessageTipBinder.OnViewClickListener {
            override fun onOpenClick() {
                // Opens this app's page in the system settings. The tip stays until updateUI runs
                // again, for example after a successful request on resume.
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null)))
            }

            override fun onCloseClick() {
                tipClosed = true
                updateUI(data)
            }
        }))
        mAdapter.register(MsgMenuItemData::class.java, MsgMenuItemBinder().apply {
            // The action strings must match the ones set in updateUI; any other value does
            // nothing.
            onItemClickListener = DataBindingItemBinder.OnItemClickListener { _, item ->
                when (item.action) {
                    "message" -> MessageActivity.start(requireContext())
                    "comment" -> CommentActivity.start(requireContext())
                    "notify" -> NotifyActivity.start(requireContext())
                }
            }
        })
        view.findViewById<RecyclerView>(R.id.rv_message).run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        updateUI(data)
    }

    /**
     * Counts are read again on every resume, so they drop once a list has been read.
     */
    override fun onResume() {
        super.onResume()
        // Observing with viewLifecycleOwner ties delivery to the view, so no response is handled
        // after the view is destroyed.
        Rainbow.apiService.getMainMessageList().observe(viewLifecycleOwner) {
            // Only onSuccess is given. On failure, or on success with null data, the rows keep the
            // last data.
            RespHelper.check(it, { resp ->
                resp.data?.let { d -> updateUI(d) }
            })
        }
    }

    private fun updateUI(data: MainMsgData) {
        this.data = data
        mItems.clear()
        // The notification state is read on every rebuild, so the tip drops once notifications are
        // on.
        if (!tipClosed && !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            mItems.add("tip")
        }
        // The row order is fixed: the tip if present, then message, comment and notify. That gives
        // three or four rows.
        mItems.add(MsgMenuItemData(R.drawable.msg_interact_icon, "消息", data.interActMsg, data.interActCount.toInt(), "message"))
        mItems.add(MsgMenuItemData(R.drawable.msg_comment_icon, "评论", data.comment, data.commentCount.toInt(), "comment"))
        mItems.add(MsgMenuItemData(R.drawable.msg_notify_icon, "通知", data.syscoment, data.systemCount.toInt(), "notify"))
        // The whole list was replaced, so the adapter is told that everything changed.
        mAdapter.notifyDataSetChanged()
    }
}
