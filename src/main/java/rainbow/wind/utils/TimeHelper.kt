/*
 * Turns dates into display strings: a yyyy-MM-dd string is re-rendered in a Chinese year-month-day
 * pattern, and a Date becomes a label relative to the current clock. All formatters are shared
 * companion fields, created once. The relative label compares calendar fields one by one and picks
 * the first branch that matches, from "just now" down to a full timestamp.
 */
package rainbow.wind.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeHelper {
    companion object {

        /**
         * Only this formatter parses input; the others are used purely for output.
         */
        private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE)

        private val format_yyyy_MM_dd = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE)
        private val yyyy_MM_dd_HH_mm = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        private val MM_dd_HH_mm = SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE)
        private val HH_mm = SimpleDateFormat("HH:mm", Locale.CHINESE)

        @JvmStatic
        fun format(time: String?): String {
            if (time == null || time.isEmpty()) {
                return ""
            }
            // parse throws ParseException when the text doesn't begin with a dash-separated
            // year-month-day, for example a slash-separated date.
            val date: Date = format.parse(time)
            return format_yyyy_MM_dd.format(date)
        }


        fun format(createDate: Date): String {

            val now = Date()
            var createCalendar = Calendar.getInstance()
            var nowCalendar = Calendar.getInstance()
            createCalendar.time = createDate

            nowCalendar.time = now

            var createMinute = createCalendar.get(Calendar.MINUTE)
            var nowMinute = nowCalendar.get(Calendar.MINUTE)
            var createHour = createCalendar.get(Calendar.HOUR_OF_DAY)
            var nowHour = nowCalendar.get(Calendar.HOUR_OF_DAY)
            var createDay = createCalendar.get(Calendar.DAY_OF_MONTH)
            var nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based; the +1 is applied to both sides, so only the equality
            // checks depend on it.
            var createMonth = createCalendar.get(Calendar.MONTH) + 1
            var nowMonth = nowCalendar.get(Calendar.MONTH) + 1
            var createYear = createCalendar.get(Calendar.YEAR)
            var nowYear = nowCalendar.get(Calendar.YEAR)

            // Same hour and a minute gap under 2 gives "刚刚": created at 10:05 and now 10:06, the
            // gap is 1.
            if (createYear == nowYear && createMonth == nowMonth && createDay == nowDay && createHour == nowHour && nowMinute - createMinute < 2) {
                return "刚刚"
            } else if (createYear == nowYear && createMonth == nowMonth && createDay == nowDay && createHour == nowHour && nowMinute != createMinute) {
                return "${nowMinute - createMinute}分钟前"
            } else if (createYear == nowYear && createMonth == nowMonth && createDay == nowDay && createHour != nowHour) {
                return "今天 ${HH_mm.format(createDate)}"
            } else if (createYear == nowYear && createMonth == nowMonth && (nowDay - createDay) == 1) {
                return "昨天 ${HH_mm.format(createDate)}"
            } else if (createYear == nowYear && createMonth == nowMonth && (nowDay - createDay) == 2) {
                return "前天 ${HH_mm.format(createDate)}"
            } else if (createYear == nowYear) {
                return MM_dd_HH_mm.format(createDate)
            } else {
                return yyyy_MM_dd_HH_mm.format(createDate)
            }

        }
    }
}
