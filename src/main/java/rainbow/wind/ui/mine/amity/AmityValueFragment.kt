/*
 * Shows the logged-in user's value with a tier progress bar, and a paged list of value records
 * below it. initView builds the top bar, fills in the value display and sets up a list that loads
 * more pages on demand. loadData then refreshes the saved user through a token check and requests
 * the first page. Each page that comes back is appended to the item list behind the adapter.
 * mPageIndex is raised before each load-more request, so it always names the page being fetched.
 */
package rainbow.wind.ui.mine.amity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.solnevik.common.utils.DisplayHelper
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import rainbow.wind.R
import rainbow.wind.Rainbow
import rainbow.wind.app.databinding.FragmentAmityValueBinding
import rainbow.wind.binder.amity.AmityValueItemBinder
import rainbow.wind.binder.model.mine.AmityValueItemData
import rainbow.wind.databinding.DataBindingFragment
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.CheckTokenBody
import rainbow.wind.utils.Const
import rainbow.wind.utils.DividerHelper
import rainbow.wind.utils.UserHelper

class AmityValueFragment : DataBindingFragment<FragmentAmityValueBinding>() {

    /**
     * Items are only appended, never cleared, so updateUI must tell the adapter about each
     * appended range.
     */
    private val mItems = ArrayList<Any>()

    private val mAdapter = MultiTypeAdapter(mItems)

    /**
     * Current page number: it starts at Const.PAGE_START and goes up by one before each load-more
     * fetch.
     */
    var mPageIndex = Const.PAGE_START

    override fun initView(
        root: View,
        savedInstanceState: Bundle?
    ) {
        AppReport.reportEvent("Friendly.value.page.enters")
        binding.topBar.apply {
            setTitle("原力值")
            addLeftImageButton(R.drawable.xx_back_icon, R.id.iv_back).setOnClickListener {
                activity?.finish()
            }

            val authBtn = addRightTextButton("查看权限", R.id.see_auth)
            authBtn.setTextColor(Color.parseColor("#666666"))
            authBtn.setOnClickListener {
                AppReport.reportEvent("Click.View.permissions")
                AmityValueAuthActivity.start(activity!!)
            }
        }

        updateUserUI()

        // Lets the adapter render AmityValueItemData entries through AmityValueItemBinder; this
        // must happen before any page is appended.
        mAdapter.register(AmityValueItemData::class.java, AmityValueItemBinder())

        binding.refreshLayout.apply {
            // Only load-more is enabled, so the list never reloads from the first page here.
            setEnableRefresh(false)
            setEnableLoadMore(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(
                DividerHelper.createHorizontal(
                    activity!!,
                    marginLeft = DisplayHelper.dp2px(16)
                )
            )
            recyclerView.adapter = mAdapter

            setOnLoadMoreListener {
                mPageIndex++
                getData()
            }
        }

    }

    override fun loadData(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The token check runs on its own and only refreshes the header, separately from the list
        // load below.
        checkToken()
        binding.refreshLayout.showLoading()
        getData()
    }

    fun getData() {
        Rainbow.apiService
            .getUserRainbowList(pageIndex = mPageIndex)
            .observe(this, Observer { resp ->
                binding.refreshLayout.finishLoadMore()
                RespHelper.check(resp, {
                    val data = it.data
                    // An empty first page means there are no records at all, so the empty state is
                    // shown. An empty later page instead means the end was reached.
                    if (data.isNullOrEmpty() && mPageIndex == Const.PAGE_START) {
                        binding.refreshLayout.showEmpty()
                        return@check
                    }

                    if (data.isNullOrEmpty()) {
                        binding.refreshLayout.noMoreData()
                        return@check
                    }

                    binding.refreshLayout.showContent()
                    updateUI(data)
                }, {
                    // Retry requests the same mPageIndex again, because only load-more raises the
                    // index.
                    binding.refreshLayout.showRetry {
                        getData()
                    }
                })
            })
    }

    private fun checkToken() {
        // When notLogin reports no login, no token request is sent.
        if (UserHelper.notLogin(activity!!)) {
            return
        }

        Rainbow.apiService.checkToken(
            CheckTokenBody().apply {
                accessToken = UserHelper.user?.accessToken
            }).observe(this, Observer { resp ->
            RespHelper.check(resp, {
                // A null data payload leaves the saved user and the header unchanged.
                it.data?.let {
                    UserHelper.saveUser(it)
                    updateUserUI()
                }
            })
        })
    }

    fun updateUserUI() {
        // The double-bang throws if there is no user, so this must run only for a logged-in user.
        val value = UserHelper.user!!.rainValue
        binding.tvValue.text = value.toString()
        // progress bar max is the next value tier above the current value
        val levelMax = when {
            value <= 650 -> 650
            value <= 1500 -> 1500
            value <= 3900 -> 3900
            value <= 9999 -> 9999
            else -> value.toInt()
        }

        binding.progressBar.apply {
            max = levelMax
            progress = value.toInt()
        }
    }

    fun updateUI(itemList: List<AmityValueItemData>) {
        // The inserted range starts at the old size; with 20 existing items and 10 new ones,
        // positions 20 to 29 are reported.
        val start = mItems.size
        mItems.addAll(itemList)
        mAdapter.notifyItemRangeInserted(start, itemList.size)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_amity_value
    }
}
