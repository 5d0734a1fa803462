/*
 * Shows the "mine" tab: a RecyclerView menu built from a shared static list, plus a header with
 * the current user's avatar, name, score text and level progress bar. onViewCreated sets up the
 * menu adapter and click routing once, while onResume re-reads the user and refreshes the header
 * each time the tab returns. A menu tap is matched on the item's action string, reported through
 * AppReport, and then opens an activity. The "support" entry instead fetches a cached list of
 * strings through an anonymous Repo and shows it in a SupportDialog.
 */
package rainbow.wind.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.common.base.CommonTabFragment
import com.solnevik.common.data.vo.ApiResponse
import com.solnevik.common.data.vo.Resource
import com.solnevik.multitype.MultiTypeAdapter
import com.solnevik.thirdpart.AppReport
import java.util.concurrent.TimeUnit
import rainbow.wind.Rainbow
import rainbow.wind.R
import rainbow.wind.binder.SettingMenuItemBinder
import rainbow.wind.binder.SplitItemBinder
import rainbow.wind.binder.model.AbsBindViewData
import rainbow.wind.binder.model.SettingMenuItemData
import rainbow.wind.binder.model.SplitItemData
import rainbow.wind.repo.Repo
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.RespWrapper
import rainbow.wind.ui.mine.amity.AmityValueActivity
import rainbow.wind.utils.CacheKey
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.setUrl
import rainbow.wind.widget.dialog.SupportDialog

class MineFragment : CommonTabFragment() {

    /**
     * Created in onViewCreated; it is lateinit, so nothing may use it before the view exists.
     */
    private lateinit var dataAdapter: MultiTypeAdapter

    companion object {
        /**
         * Because it is in the companion object, every MineFragment instance shares this one list,
         * filled once when the class is initialised; insertion order is display order.
         */
        private val listMenu: MutableList<AbsBindViewData> = mutableListOf()

        init {
            listMenu.add(SettingMenuItemData(R.drawable.mine_sc_icon, "我的收藏", null, "coll"))
            listMenu.add(SettingMenuItemData(R.drawable.mine_issue_icon, "我发布的", null, "published"))
            // The entries that call hideSplit are the one directly before the SplitItemData row
            // and the last one in the list.
            listMenu.add(SettingMenuItemData(R.drawable.mine_support_icon, "支持我们", null, "support").hideSplit())
            listMenu.add(SplitItemData())
            listMenu.add(SettingMenuItemData(R.drawable.mine_contactus_icon, "联系我们", null, "contact"))
            listMenu.add(SettingMenuItemData(R.drawable.mine_set_icon, "设置", null, "setting").hideSplit())
        }
    }

    override fun getLayoutRes() = R.layout.fragment_mine

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataAdapter = MultiTypeAdapter(listMenu)
        // The fourth SettingMenuItemData argument is the action matched here. A new menu entry
        // needs a branch with the same string, or the else branch ignores its taps.
        dataAdapter.register(SettingMenuItemData::class.java, SettingMenuItemBinder { _, it ->
            when (it.action) {
                "support" -> {
                    AppReport.reportEvent("Click.Like.colander")
                    getAppRecommends()
                }
                "published" -> {
                    AppReport.reportEvent("Click.My.release")
                    // activity?.run skips navigation when the fragment has no host activity.
                    activity?.run {
                        PublishedActivity.start(this)
                    }
                }
                "coll" -> {
                    AppReport.reportEvent("Click.my.collection")
                    activity?.run {
                        CollActivity.start(this)
                    }
                }
                "contact" -> {
                    AppReport.reportEvent("Click.customer.feedback")
                    activity?.run {
                        ContactUsActivity.start(this)
                    }
                }
                "setting" -> {
                    AppReport.reportEvent("Click.Setting")
                    activity?.run {
                        SettingActivity.start(this)
                    }
                }
                else -> {
                }
            }
        })

        // Both item classes in listMenu get a binder registered before the adapter is attached to
        // dataRv below.
        dataAdapter.register(SplitItemData::class.java, SplitItemBinder())

        requireView().findViewById<RecyclerView>(rainbow.wind.app.R.id.dataRv).run {
            adapter = dataAdapter
        }

        requireView().findViewById<AppCompatTextView>(rainbow.wind.app.R.id.userScore).setOnClickListener {
            AppReport.reportEvent("Click.Friendly.value")
            activity?.let { a ->
                AmityValueActivity.start(a)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        AppReport.reportEvent("Master.page.enters")
        // This runs on every resume rather than once, so changes made in screens opened from here,
        // such as a new avatar or score, appear on return.
        updateUI()
    }

    private fun updateUI() {
        val rainUser = UserHelper.getUser()
        // With no user, the header views keep whatever they showed before.
        if (rainUser != null) {
            requireView().findViewById<AppCompatTextView>(rainbow.wind.app.R.id.userScore).text = String.format("原力值 %s", rainUser.rainValue)
            // Progress bar maximum is the next level threshold above the current value
            val levelMax = when {
                rainUser.rainValue <= 650 -> 650
                rainUser.rainValue <= 1500 -> 1500
                rainUser.rainValue <= 3900 -> 3900
                rainUser.rainValue <= 9999 -> 9999
                else -> rainUser.rainValue
            }
            requireView().findViewById<ProgressBar>(rainbow.wind.app.R.id.progressBar).max = levelMax.toInt()
            requireView().findViewById<ProgressBar>(rainbow.wind.app.R.id.progressBar).progress = rainUser.rainValue.toInt()
            requireView().findViewById<ImageView>(rainbow.wind.app.R.id.userIcon).let {
                it.setUrl(rainUser.icon)
            }
            // setOnClickListener replaces any earlier listener, so repeated resumes leave a single
            // handler.
            requireView().findViewById<ImageView>(rainbow.wind.app.R.id.userIcon).setOnClickListener {
                ChangeAvatarActivity.start(activity!!)
                AppReport.reportEvent("Click.Avatar")
            }
            requireView().findViewById<AppCompatTextView>(rainbow.wind.app.R.id.userName).text = rainUser.nickName
        }
    }

    /**
     * Each call builds a new Repo and a new observer tied to this fragment's lifecycle.
     */
    private fun getAppRecommends() {
        // Recommendations are cached and refetched once the cache is older than one second
        object : Repo<RespWrapper<List<String>>>() {
            /**
             * The same CacheKey.APP_RECOMMENDS key is used to load, save and check expiry. All three must
             * stay equal.
             */
            override fun loadFromDb() =
                    Rainbow.objectCache.getCache(CacheKey.APP_RECOMMENDS, RespWrapper::class.java) as LiveData<RespWrapper<List<String>>>

            override fun createCall(value: RespWrapper<List<String>>?): LiveData<ApiResponse<RespWrapper<List<String>>>> {
                return Rainbow.apiService.getAppRecommends()
            }

            override fun saveCallResult(item: RespWrapper<List<String>>) {
                Rainbow.objectCache.putCache(CacheKey.APP_RECOMMENDS, item)

            }

            /**
             * The cached value passed in is not inspected; the decision rests only on the cache
             * timestamp for the key.
             */
            override fun shouldFetch(data: RespWrapper<List<String>>?): Boolean {
                return Rainbow.objectCache.cacheExpired(CacheKey.APP_RECOMMENDS, 1, TimeUnit.SECONDS)
            }
        }.asLiveData().observe(this, Observer<Resource<RespWrapper<List<String>>>> { res ->
            RespHelper.check<List<String>>(res, onSuccess = { _, data ->
                data?.let { d ->
                    showSupportDialog(d)
                }
            })


        })
    }

    private fun showSupportDialog(data: List<String>?) {
        // Returning early skips the event report too, so a null or empty list neither counts as a
        // page entry nor opens a dialog.
        if (data.isNullOrEmpty()) return
        AppReport.reportEvent("Praise.page.enters")
        activity?.run {
            SupportDialog(this, data).show()
        }

    }


}
