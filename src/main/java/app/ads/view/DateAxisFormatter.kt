/*
 * Chart axis formatter that turns a millisecond timestamp, passed as a float, into a short label
 * whose style depends on type. Each label is memoised in a map supplied by the caller.
 */
package app.ads.view

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import java.util.HashMap

class DateAxisFormatter(
    private val type: Int,
    var formattedDateCache: HashMap<Float, String>
) : ValueFormatter() {

    private val monthNames =
        arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    var callCount = 0
    override fun getFormattedValue(value: Float): String {
        // A hit returns the stored label without building a calendar, and this class never removes
        // entries from the map.
        if (formattedDateCache.containsKey(value)) {
            return formattedDateCache[value]!!
        }
        val cal = Calendar.getInstance()
        cal.timeInMillis = value.toLong()
        val str: String = callCount++.let {
            when {
                // Types below 2 give 12-hour clock time with padded minutes, e.g. hour 14 minute 5
                // gives 2:05. Type 6 gives the month plus a two-digit year. Other types give the
                // month and day, e.g. Mar 7.
                type < 2 -> {
                    "" + cal[Calendar.HOUR] + ":" + (if (cal[Calendar.MINUTE] < 10) "0" else "") + cal[Calendar.MINUTE]
                }
                type == 6 ->
                    monthNames[cal[Calendar.MONTH]] + " ''" + cal[Calendar.YEAR].toString()
                        .substring(2)
                else ->
                    monthNames[cal[Calendar.MONTH]] + " " + cal[Calendar.DATE]
            }
        }
        formattedDateCache[value] = str
        return str
    }
}
