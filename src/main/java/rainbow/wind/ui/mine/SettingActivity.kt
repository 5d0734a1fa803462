/*
 * Shows a fixed settings list, with SettingItemData rows separated by DividerData rows in one
 * RecyclerView. Taps are dispatched by row title. Most rows only report an event. Clearing the
 * cache also blanks that row's description and redraws only that row. Logging out asks for
 * confirmation, then clears user data and opens the login screen.
 */
package rainbow.wind.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.solnevik.common.utils.DisplayHelper
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport

import rainbow.wind.R
import rainbow.wind.app.databinding.ActivitySettingBinding
import rainbow.wind.app.databinding.ItemSettingBinding
import rainbow.wind.binder.DividerItemBinder
import rainbow.wind.binder.mine.SettingItemBinder
import rainbow.wind.binder.model.DividerData
import rainbow.wind.binder.model.mine.SettingItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.databinding.DataBindingItemBinder
import rainbow.wind.databinding.DataBindingViewHolder
import rainbow.wind.ui.login.LoginActivity
import rainbow.wind.utils.FileHelper
import rainbow.wind.utils.UserHelper

/**
 * Setting Page
 */
class SettingActivity : DataBindingActivity<ActivitySettingBinding>() {
    override fun getLayoutRes(): Int = R.layout.activity_setting

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    /**
     * The adapter reads this list directly, so rows added later need the notifyDataSetChanged call
     * that follows them.
     */
    private var mItems = mutableListOf<Any>()
    private var mAdapter = MultiTypeAdapter(mItems)

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Setting.page.enters")
        binding.topBar.apply {
            setTitle("设置")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener { finish() }
        }

        val settingItemBinder = SettingItemBinder()
        // Both row types in mItems need a binder, or the adapter has nothing to render them with.
        mAdapter.register(SettingItemData::class, settingItemBinder)
        mAdapter.register(DividerData::class.java, DividerItemBinder())
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SettingActivity)
            adapter = mAdapter
        }

        // Divider sizes are converted from dp to pixels once and shared by several dividers.
        val space8 = DisplayHelper.dp2px(8)
        val space4 = DisplayHelper.dp2px(4)
        val lightColor = ContextCompat.getColor(this, R.color._F5F4F8)
        // List order is display order. Each row carries the same action id, so only the title
        // tells rows apart.
        mItems.apply {
            add(SettingItemData("推送设置", "", true, R.id.action_pushSetting))
            add(DividerData(lightColor, 1, space8, 0))
            add(SettingItemData("检查更新", "1.0", true, R.id.action_pushSetting))
            add(DividerData(lightColor, space4))
            // The cache size is read once, when the page is created, and is only changed again by
            // the clear-cache branch.
            add(SettingItemData("清除缓存", FileHelper.getCacheSize(), true, R.id.action_pushSetting))
            add(DividerData(lightColor, 1, space8, 0))
            add(SettingItemData("关于我们", "", true, R.id.action_pushSetting))
            add(DividerData(lightColor, space4))
            add(SettingItemData("退出登录", "", false, R.id.action_pushSetting))
        }
        mAdapter.notifyDataSetChanged()

        settingItemBinder.setOnItemClickListener(object : DataBindingItemBinder.OnItemClickListener<SettingItemData, ItemSettingBinding> {
            override fun onItemClick(holder: DataBindingViewHolder<ItemSettingBinding>, data: SettingItemData) {
                // Matching is on the exact title strings used when the list was built. Changing
                // one text without the other makes the tap do nothing.
                when (data.title) {
                    "推送设置" -> {
                        AppReport.reportEvent("Click.to.Push.settings")
                    }
                    "关于我们" -> {
                        AppReport.reportEvent("Click.to.about.us")
                    }
                    "检查更新" -> {
                        AppReport.reportEvent("Click.to.Check.for.updates")
                    }
                    "退出登录" -> {
                        AppReport.reportEvent("Click.to.out")
                        logout()
                    }
                    "清除缓存" -> {
                        AppReport.reportEvent("Click.to.clear.cache")
                        FileHelper.clearCache()
                        ToastHelper.center("清除成功")
                        data.desc = ""
                        // Finds the clicked row in mItems, so only that row is redrawn with its
                        // new description.
                        val indexOf = mItems.indexOf(data)
                        mAdapter.notifyItemChanged(indexOf)
                    }
                }
            }
        })
    }

    private fun logout() {
        // A dialog guards logout. The negative button has no listener, so it only dismisses.
        AlertDialog.Builder(this)
            .setMessage("是否退出当前账户")
            .setPositiveButton("确定") { dialog, which ->
                UserHelper.clear()
                LoginActivity.start(this)
                // Finishing after starting login keeps this screen off the back stack once the
                // user data is cleared.
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
