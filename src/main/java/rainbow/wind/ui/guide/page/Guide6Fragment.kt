/*
 * Collects the user's sex, birth date and location, then sends them together with the guide score
 * to update the user record. Click handlers on the page only write three local fields: the radio
 * group and two images set mSex, a date picker sets mBirthDay, and a one-column options picker
 * over provinces loaded from an asset file sets mLocation. The next button reads those fields into
 * one request. If the request succeeds, the returned user is saved and navigation goes to page 7.
 * If it fails, a toast asks the user to retry. Back and skip leave the page without sending
 * anything.
 */
package rainbow.wind.ui.guide.page

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.gson.Gson
import com.solnevik.common.utils.ToastHelper
import com.solnevik.thirdpart.AppReport

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

import org.json.JSONArray

import rainbow.wind.Rainbow
import rainbow.wind.app.R
import rainbow.wind.repo.RespHelper
import rainbow.wind.repo.req.UpdateUserBody
import rainbow.wind.repo.req.UserBody
import rainbow.wind.ui.BaseActivity
import rainbow.wind.ui.guide.GuideActivity
import rainbow.wind.utils.UserHelper
import rainbow.wind.utils.location.GetJsonDataUtil
import rainbow.wind.utils.location.JsonBean

class Guide6Fragment : GuideParentFragment() {
    /**
     * These defaults stay in place until the user picks something, so a form submitted without
     * touching any control sends these three values.
     */
    private var mSex = UserBody.BOY
    private var mBirthDay = "1991-1-1"
    private var mLocation = "北京市"
    /**
     * Province entries parsed from the asset file by getLocationJson. The location picker shows
     * them and indexes into them. The list stays empty if parsing fails.
     */
    private val cityList =
        ArrayList<JsonBean>()

    override fun getLayoutRes() = rainbow.wind.R.layout.fragment_guide6

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.tv_skip)
            .setOnClickListener {
                AppReport.reportEvent("click.end.out")
                skip()
            }

        requireView().findViewById<TextView>(R.id.btn_next)
            .setOnClickListener {
                AppReport.reportEvent("click.outset")
                updateUser()
            }

        requireView().findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                findNavController().navigateUp()
            }

        requireView().findViewById<TextView>(R.id.tv_age)
            .setOnClickListener {
                AppReport.reportEvent("select.age")
                showDatePicker()
            }

        requireView().findViewById<TextView>(R.id.tv_location)
            .setOnClickListener {
                AppReport.reportEvent("select.area")
                showLocationPicker()
            }

        // Only the two known button ids change mSex. Any other checked id leaves the previous
        // value.
        requireView().findViewById<RadioGroup>(R.id.radioGroup)
            .setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    rainbow.wind.R.id.rb_boy -> {
                        mSex = UserBody.BOY
                    }
                    rainbow.wind.R.id.rb_gril -> {
                        mSex = UserBody.GIRL
                    }
                }
            }

        // The image taps check the matching radio button, which fires the listener above, so mSex
        // has a single place where it is updated.
        requireView().findViewById<ImageView>(R.id.iv_boy)
            .setOnClickListener {
                requireView().findViewById<RadioGroup>(R.id.radioGroup).check(rainbow.wind.R.id.rb_boy)
            }

        requireView().findViewById<ImageView>(R.id.iv_girl)
            .setOnClickListener {
                requireView().findViewById<RadioGroup>(R.id.radioGroup).check(rainbow.wind.R.id.rb_gril)
            }

        // This runs while the view is being created, before any tap can open the picker, so the
        // picker already sees the filled list.
        getLocationJson()
    }

    /**
     * The selectable range is 1 January 1949 to now, with today preselected. A pick of 5 March
     * 1990 is stored and shown as "1990-03-05".
     */
    private fun showDatePicker() {
        //时间选择器
        val pvTime = TimePickerBuilder(
            activity
        ) { date, v ->//选中事件回调
            val format = SimpleDateFormat("yyyy-MM-dd").format(date)
            mBirthDay = format
            requireView().findViewById<TextView>(R.id.tv_age)
                .text = format
        }
            .setSubCalSize(15)
            .setDate(Calendar.getInstance())
            .setRangDate(Calendar.getInstance().apply {
                set(1949, Calendar.JANUARY, 1)
            }, Calendar.getInstance())
            .setLabel("年", "月", "日", "时", "分", "秒")
            .build()

        pvTime.show()
    }

    private fun showLocationPicker() {
        val pvOptions = OptionsPickerBuilder(
            activity
        ) { options1, options2, options3, v ->
            //返回的分别是三个级别的选中位置
            if (cityList.isEmpty()) {
                return@OptionsPickerBuilder
            }
            // Only the first-level index is used; options2 and options3 are ignored. The stored
            // location is therefore a province-level name, the same kind of value as the default.
            val tx: String = cityList[options1]
                .pickerViewText
            mLocation = tx

            requireView().findViewById<TextView>(R.id.tv_location)
                .text = tx
        }
            .setTitleText("城市选择")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(20)
            .build<JsonBean>()

        // Passing one list gives a single-column picker, which matches the first-level-only read
        // above.
        pvOptions.setPicker(cityList)

        pvOptions.show()
    }


    private fun getLocationJson() {
        val json = GetJsonDataUtil()
            .getJson(
                activity,
                "province.json"
            )
        //获取assets目录下的json文件数据
        val jsonBean: List<JsonBean> = parseData(json)
        //用Gson 转成实体

        //添加省数据
        cityList.addAll(jsonBean)
    }

    /**
     * 解析数据
     */
    private fun parseData(result: String): List<JsonBean> {//Gson 解析
        // Each array element is turned back into a string and parsed by Gson. Any exception ends
        // the loop and returns the entries parsed so far. Input that is not a JSON array gives an
        // empty list.
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(
                    data.optJSONObject(i).toString(),
                    JsonBean::class.java
                )
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return detail
    }

    /**
     * The loading dialog is shown before the request and dismissed as the response arrives, before
     * success or failure is handled.
     */
    private fun updateUser() {
        (activity as BaseActivity).showLoading("正在提交用户信息")

        val body = UpdateUserBody()
        // A saved user with an id is required; without one, !! throws before the request is built.
        body.userId = UserHelper.getUser()?.id!!
        body.sex = mSex
        body.birthDay  = mBirthDay
        body.location  = mLocation
        // The score is the total of the question pages' answers.
        body.value  = (activity as GuideActivity).mScore

        // The fragment is the lifecycle owner for the response observer.
        Rainbow.apiService.updateUser(body)
            .observe(this, Observer {
                (activity as BaseActivity).dismissLoading()
                // The saved user must be replaced before navigating, because page 7 reads it back
                // from UserHelper when building its message.
                RespHelper.check(it,{
                    UserHelper.saveUser(it.data)
                    findNavController().navigate(rainbow.wind.R.id.action_6to7)
                },{
                    ToastHelper.center("用户信息提交失败，请重试")
                })
            })
    }
}
