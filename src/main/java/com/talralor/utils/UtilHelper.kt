/*
 * Stateless helpers for toasts, a network presence check, a check of running tasks' top
 * activities, and conversions between epoch times, date strings and formatted numbers. The three
 * countdown and elapsed-time methods take their epoch argument in seconds and multiply it by 1000.
 * They then compare it with the device clock in milliseconds and render the difference as
 * zero-padded mm:ss or h:mm:ss text. Each formatting helper builds a new SimpleDateFormat or
 * DecimalFormat per call, so calls share no formatter state. The only state is one mutable flag on
 * the singleton.
 */
package com.talralor.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.widget.Toast
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object UtilHelper {
    var IsIDCardScreenOpened:Boolean = false
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Returns true only when the active network reports Wi-Fi, cellular or Ethernet transport. A
     * missing active network or missing capabilities returns false, and any other transport falls
     * through with result still false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        var result = false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and up reads the capabilities of activeNetwork; older releases fall back to the
        // type of activeNetworkInfo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> result = true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> result = true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> result = true
            }
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo ?: return false
            when (activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI -> result = true
                ConnectivityManager.TYPE_MOBILE -> result = true
                ConnectivityManager.TYPE_ETHERNET -> result = true
            }
        }
        return result
    }

    /**
     * Elapsed time since a start given in epoch seconds, as "mm:ss". Minutes wrap at 60, so whole
     * hours drop out: 3,725,000 ms elapsed gives 62 % 60 = 2 minutes and 5 seconds, so "02:05".
     */
    fun getMinutesUsed(milliSeconds: Long, mContext: Context): String {
        val currentDate = Calendar.getInstance()
        val currentMilliSeconds = currentDate.timeInMillis
        var usedMilliSeconds: Long
        // The argument is in seconds, so it is scaled to milliseconds before being subtracted from
        // now.
        usedMilliSeconds = currentMilliSeconds - milliSeconds * 1000
        var seconds = usedMilliSeconds / 1000 % 60
        var minutes = usedMilliSeconds / (60 * 1000) % 60
        var secondsString = seconds.toString()
        var minutesString = minutes.toString()
        if (seconds < 10) secondsString = "0$seconds"
        if (minutes < 10) minutesString = "0$minutes"
        return "$minutesString:$secondsString"
    }

    /**
     * Ride time left as "mm:ss", with minutes not wrapped, so they can exceed 59. Example:
     * totalRideMinutes 30 with 600,000 ms used leaves 1,800,000 - 600,000 = 1,200,000 ms, giving
     * "20:00".
     */
    fun getMinutesRemaining(totalRideMinutes: Int, milliSeconds: Long, mContext: Context): String {
        val currentDate = Calendar.getInstance()

        val currentMilliSeconds = currentDate.timeInMillis
        var remainingMilliSeconds: Long
        val totalMilliSeconds = totalRideMinutes * 1000 * 60
        val usedMilliSeconds = currentMilliSeconds - milliSeconds * 1000
        remainingMilliSeconds = totalMilliSeconds - usedMilliSeconds
        var seconds = remainingMilliSeconds / 1000 % 60
        var minutes = remainingMilliSeconds / (60 * 1000)
        var secondsString = seconds.toString()
        var minutesString = minutes.toString()
        if (seconds < 10) secondsString = "0$seconds"
        if (minutes < 10) minutesString = "0$minutes"
        return "$minutesString:$secondsString"
    }

    /**
     * Countdown to an expiry given in epoch seconds. It shows "h:mm:ss" once an hour or more
     * remains, "mm:ss" below that, and "" when one second or less remains. Example: 3,725,000 ms
     * left gives "1:02:05"; 65,000 ms left gives "01:05".
     */
    fun getExpiryTimeHourAndMinutes(milliSeconds: Long): String {
        val currentDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+05:00"))
        val currentMilliSeconds = currentDate.timeInMillis
        val remainingMilliSeconds = milliSeconds * 1000 - currentMilliSeconds
        val remainingSeconds = remainingMilliSeconds / 1000
        var timeString: String
        if (remainingSeconds > 1) {
            val hours = remainingMilliSeconds / (60 * 60 * 1000)
            var minutes = remainingMilliSeconds / (60 * 1000) % 60
            var seconds = remainingSeconds % 60
            // Each branch pads only whichever of minutes and seconds is below 10; hours are never
            // padded.
            if (hours == 0L) {
                timeString = if (minutes < 10 && seconds < 10) {
                    "0$minutes:0$seconds"
                } else if (minutes < 10 && seconds >= 10) {
                    "0$minutes:$seconds"
                } else if (minutes >= 10 && seconds < 10) {
                    "$minutes:0$seconds"
                } else {
                    "$minutes:$seconds"
                }
            } else {
                timeString = if (minutes < 10 && seconds < 10) {
                    "$hours:0$minutes:0$seconds"
                } else if (minutes < 10 && seconds >= 10) {
                    "$hours:0$minutes:$seconds"
                } else if (minutes >= 10 && seconds < 10) {
                    "$hours:$minutes:0$seconds"
                } else {
                    "$hours:$minutes:$seconds"
                }
            }
        } else {
            timeString = ""
        }
        return timeString
    }

    /**
     * Parses "dd/MM/yyyy hh:mm a" and returns the milliseconds from now until that moment,
     * negative if it has passed. An empty string or a ParseException returns 0.
     */
    fun getExpiryTime(dateString: String): Long {
        // hh is the 1-12 hour, so the a marker decides AM or PM; its expected text follows the
        // device locale.
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault())
        var difference: Long = 0
        if (dateString.isNotEmpty()) {
            try {
                val date = simpleDateFormat.parse(dateString)
                var expiryTime = date!!.time
                val currentDate = Calendar.getInstance()
                val currentMilliSeconds = currentDate.timeInMillis
                difference = expiryTime - currentMilliSeconds
            } catch (ex: ParseException) {
            }
        }
        return difference
    }

    /**
     * True if any running task's top activity has the same class name as activityClass, compared
     * ignoring case. Activities below the top of a task are never matched.
     */
    fun isActivityRunning(context: Context, activityClass: Class<*>): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (task in activityManager.getRunningTasks(Int.MAX_VALUE)) {
            if (activityClass.canonicalName != null && task.topActivity != null && activityClass.canonicalName.equals(task.topActivity?.className, ignoreCase = true)) return true
        }
        return false
    }

    // Returns the fourth comma-separated part of the formatted date, trimmed
    fun milliSecondsToTime(milliSeconds: Long, format: String?): String {
        // format must not be null, and the formatted text must contain at least three commas,
        // otherwise parts[3] throws IndexOutOfBoundsException.
        val formatter = SimpleDateFormat(format!!, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        val formattedDate = formatter.format(calendar.time)
        val parts = formattedDate.split(",", ignoreCase = false, limit = 0)
        return parts[3].trim()
    }
    /**
     * Formats an epoch-milliseconds value with the given pattern in the device locale and default
     * time zone; a null pattern throws at the !! assertion.
     */
    fun milliSecondsToDateTime(milliSeconds: Long, format: String?): String {
        val formatter = SimpleDateFormat(format!!, Locale.getDefault())
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return formatter.format(calendar.time)
    }
    /**
     * Two fixed decimals with thousands grouping and US symbols whatever the device locale: 1234.5
     * gives "1,234.50".
     */
    fun convertCurrency(number: Double): String {
        val formatter = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US))
        return formatter.format(number)
    }

    fun convertToFourDeci(value: Double): Double {
        val decimalFormat = DecimalFormat("0.0000", DecimalFormatSymbols(Locale.US))
        val format = decimalFormat.format(value)
        return format.toDouble()
    }

    /**
     * Same round trip at eight places, so 0.123456789 becomes 0.12345679.
     */
    fun convertToEightDeci(value: Double): Double {
        val decimalFormat = DecimalFormat("0.00000000", DecimalFormatSymbols(Locale.US))
        val format = decimalFormat.format(value)
        return format.toDouble()
    }

    /**
     * Whole number with grouping and the fraction rounded half-even: 1234567.8 gives "1,234,568"
     * and 2.5 gives "2".
     */
    fun convertCurrencySimple(number: Double): String {
        val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        return formatter.format(number)
    }

    /**
     * Turns 24-hour "HH:m" text into "h:mm aa"; for example "14:5" becomes "2:05 PM" in an English
     * locale. Unparseable input prints the stack trace and returns "".
     */
    fun convert24To12HourFormat(time: String): String {
        val _24HourSDF = SimpleDateFormat("HH:m", Locale.getDefault())
        val _12HourSDF = SimpleDateFormat("h:mm aa", Locale.getDefault())
        return try {
            val _24HourDt = _24HourSDF.parse(time)
            println(_24HourDt)
            _12HourSDF.format(_24HourDt!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
    /**
     * Reparses time with oldFormat and renders it with newFormat, both in the device locale; a
     * ParseException returns "". An invalid pattern throws IllegalArgumentException from the
     * SimpleDateFormat constructor, which is outside the try.
     */
    fun changeTimeFormat(time: String, oldFormat:String, newFormat: String):String {
        val oldFormatter = SimpleDateFormat(oldFormat, Locale.getDefault())
        val newFormatter = SimpleDateFormat(newFormat, Locale.getDefault())
        return try {
            val date = oldFormatter.parse(time)
            println(date)
            newFormatter.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

}
