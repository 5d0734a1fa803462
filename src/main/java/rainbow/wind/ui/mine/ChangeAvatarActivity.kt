/*
 * Shows avatar icons in groups loaded from the API, lets the user pick one, and submits that pick
 * when the user leaves the page. onCreateProxy sets up the list first and then loads data.
 * updateUI checks the user's current icon, and the binder's click callback moves the single check
 * across all groups. onBackPressed calls updateUser, which sends the checked icon only if it
 * differs from the current one. mItems is shared by the adapter, the click callback and
 * updateUser.
 */
package rainbow.wind.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.common.utils.ToastHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import net.lucode.hackware.magicindicator.buildins.UIUtil
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.FragmentChangeAvatarBinding
import rainbow.wind.binder.mine.AvatarItemBinder
import rainbow.wind.binder.mine.AvatarItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.UpdateUserBody
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.UserHelper

class ChangeAvatarActivity : DataBindingActivity<FragmentChangeAvatarBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeAvatarActivity::class.java))
        }
    }

    /**
     * Backs the adapter. Every entry is cast to AvatarItemData when read, so no other type may be
     * added.
     */
    private val mItems: MutableList<Any> = ArrayList()

    private val mAdapter = MultiTypeAdapter(mItems)

    override fun getLayoutRes(): Int = R.layout.fragment_change_avatar

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("Avatar.page.enters")
        initView()
        getData()
    }

    fun initView() {
        binding.topBar.let {
            it.setTitle("更换头像")
            it.addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
                onBackPressed()
            }
        }
        binding.refreshLayout.recyclerView.let {
            it.layoutManager = LinearLayoutManager(this)
            mAdapter.register(
                AvatarItemData::class,
                AvatarItemBinder { parentItem: AvatarItemData, _: Int, childItem: AvatarItemData.Icon, _: Int ->
                    mItems.forEach { item ->
                        val itemData = item as AvatarItemData
                        // Clears every icon in every group except the clicked one, so the click
                        // leaves exactly one icon checked across the whole list.
                        itemData.icons.forEach { icon ->
                            if (childItem == icon) {
                                icon.isChecked = true
                            } else {
                                icon.isChecked = false
                            }
                        }
                    }
                    // A full refresh is needed because the old check may sit in another group's
                    // row.
                    mAdapter.notifyDataSetChanged()
                }
            )
            it.adapter = mAdapter
            it.addItemDecoration(
                DividerHelper.createHorizontal(
                    this,
                    ContextCompat.getColor(this, R.color._F5F4F8),
                    UIUtil.dip2px(this, 10.0)
                )
            )
        }
    }

    private fun getData() {
        binding.refreshLayout.showLoading()
        // Observing with this activity ties the response to its lifecycle.
        Rainbow.apiService.getAvatarList().observe(this, Observer { response ->
            binding.refreshLayout.showContent()
            RespHelper.check(
                response,
                {
                    updateUI(it.data)
                },
                {
                    // On failure, retry calls getData again, which shows the loading state once
                    // more.
                    binding.refreshLayout.showRetry {
                        getData()
                    }
                }
            )
        })
    }

    private fun updateUI(itemList: List<AvatarItemData>?) {
        // A null or empty list leaves the list blank, and no error is shown.
        if (itemList.isNullOrEmpty()) {
            return
        }
        itemList.forEachIndexed { _, itemData ->
            itemData.icons.forEachIndexed { _, icon ->
                val id = icon.id
                val iconId = UserHelper.getUser()?.iconId
                // An icon is checked only if the stored user has an iconId and the ids match. For
                // example, iconId 7 checks only icons whose id is 7.
                icon.isChecked = iconId != null && id == iconId
            }
        }
        mItems.addAll(itemList)
        mAdapter.notifyDataSetChanged()
    }

    private fun updateUser() {
        AppReport.reportEvent("Click.to.select.Avatar")
        val body = UpdateUserBody()
        // Throws if no user is stored, before any request is made.
        body.userId = UserHelper.getUser()?.id!!
        mItems.forEach { item ->
            val itemData = item as AvatarItemData
            itemData.icons.forEach { icon ->
                if (icon.isChecked) {
                    val id = icon.id
                    val iconId = UserHelper.getUser()?.iconId
                    // Re-selecting the current icon leaves body.iconId unset, so nothing is sent.
                    if (iconId == null || id != iconId) {
                        body.iconId = icon.id
                        body.iconType = icon.iconTypeId
                    }
                }
            }
        }
        // Nothing changed, so the page closes without a network call.
        if (body.iconId == null) {
            finish()
            return
        }
        Rainbow.apiService.updateUser(body).observe(this, Observer { response ->
            RespHelper.check(
                response,
                {
                    // Storing the returned user makes later getUser calls see the new iconId.
                    UserHelper.saveUser(it.data)
                    ToastHelper.center("更新头像成功")
                    finish()
                },
                {
                    // The page stays open, so pressing back again retries the update.
                    ToastHelper.center("更新头像失败:$it")
                }
            )
        })
    }

    // Leaving the page submits the selected avatar first
    override fun onBackPressed() {
        // super is not called, so the page closes only through finish inside updateUser.
        updateUser()
    }
}
