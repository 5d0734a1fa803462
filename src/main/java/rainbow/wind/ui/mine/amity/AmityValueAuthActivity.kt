/*
 * Shows a list of auth items fetched from the API above a grid of three fixed avatar color
 * samples. onCreateProxy reports a page event and then runs initView before getData. That way the
 * adapter and layout managers are in place before any response arrives. Responses that pass
 * RespHelper.check are appended to mAuthItems, the list backing mAuthAdapter, and the adapter is
 * then told to redraw. Tapping the more button reports its own event and opens
 * ChangeAvatarActivity.
 */
package rainbow.wind.ui.mine.amity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport

import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.FragmentAmityValueAuthBinding
import rainbow.wind.binder.amity.AuthItemBinder
import rainbow.wind.binder.mine.AvatarChangeItemBinder
import rainbow.wind.binder.mine.AvatarChangeItemData
import rainbow.wind.binder.model.mine.AuthItemData
import rainbow.wind.databinding.DataBindingActivity
import rainbow.wind.repo.RespHelper
import rainbow.wind.ui.mine.ChangeAvatarActivity

class AmityValueAuthActivity : DataBindingActivity<FragmentAmityValueAuthBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AmityValueAuthActivity::class.java))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_amity_value_auth
    }

    private var color1 = Color.parseColor("#FF8CC6")
    private var color2 = Color.parseColor("#8CA7FF")
    private var color3 = Color.parseColor("#FF6E9C")

    private val mAuthItems = mutableListOf<Any>()
    /**
     * The adapter wraps mAuthItems itself, so rows appear by adding to that list and then calling
     * notifyDataSetChanged.
     */
    private val mAuthAdapter = MultiTypeAdapter(mAuthItems)

    override fun onCreateProxy(savedInstanceState: Bundle?) {
        AppReport.reportEvent("View.permissions.page.enters")
        initView()
        getData()
    }

    fun initView() {
        binding.topBar.run {
            setTitle("原力值权限")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
                finish()
            }
        }


        val rvAuthList = binding.rvAuthList

        // Only AuthItemData is registered, so this list is meant to hold just that type, which
        // updateAuthUI supplies.
        mAuthAdapter.register(AuthItemData::class, AuthItemBinder())
        rvAuthList.layoutManager = LinearLayoutManager(this)
        rvAuthList.adapter = mAuthAdapter

        binding.tvMore.setOnClickListener {
            AppReport.reportEvent("Click.View.more.Avatar")
            ChangeAvatarActivity.start(this)
        }
        val rvAvatar = binding.rvAvatar
        // Three columns with three entries fills a single row; the entries carry one, two and then
        // three colors in each of their two color lists, plus a label and a score range.
        rvAvatar.layoutManager = GridLayoutManager(this, 3)
        val avatarData = mutableListOf<Any>()
        val avatarAdapter = MultiTypeAdapter(avatarData)
        avatarAdapter.register(AvatarChangeItemData::class, AvatarChangeItemBinder())
        avatarData.add(AvatarChangeItemData(mutableListOf(color1),mutableListOf(color2),"单色","0~500分"))
        avatarData.add(AvatarChangeItemData(mutableListOf(color1,color2),mutableListOf(color3,color1),"双色","500~1500分"))
        avatarData.add(AvatarChangeItemData(mutableListOf(color1,color2,color3),mutableListOf(color2,color3,color1),"三色","1500~3900分"))
        rvAvatar.adapter = avatarAdapter


    }


    private fun getData() {
        // The activity is the observer's lifecycle owner, and only results that pass
        // RespHelper.check reach updateAuthUI.
        Rainbow.apiService.getAuthList().observe(this, Observer { resp ->
            RespHelper.check(resp, { result ->
                updateAuthUI(result.data)
            })
        })
    }

    private fun updateAuthUI(authList: List<AuthItemData>?) {
        // A null or empty list leaves the current rows as they are; otherwise each response's
        // items are added after the rows already shown.
        if (authList == null || authList.isEmpty()) {
            return
        } else {
            authList.run {
                mAuthItems.addAll(this)
                mAuthAdapter.notifyDataSetChanged()
            }
        }

    }
}
