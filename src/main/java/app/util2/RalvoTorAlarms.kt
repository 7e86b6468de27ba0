/*
 * All restriction state lives in the RALVO_TOR shared preferences, keyed by day, together with a
 * cached application context. getRestrictionStatus and the alarm methods refresh that context, and
 * saveRestriction does nothing until one of them has run. The status is computed fresh on each
 * call from the clock, any saved suspension and the plate's final digit. Alerts are one-shot
 * AlarmManager broadcasts, one per schedule hour and date, which Receiver turns into
 * notifications.
 */
package app.util2

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * São Paulo traffic restriction (rodízio): which week day a plate is restricted on, the status of
 * the restriction now, the statuses saved per date (a suspension comes from the server), and the
 * alerts scheduled around the restricted hours of a date.
 *
 * Restricted hours are 07:00-10:00 and 17:00-20:00 on week days. By default the plate's final
 * digit picks the day (1 and 2 Monday ... 9 and 0 Friday); with the role
 * ROLE_TRAFFIC_RESTRICTION_EXTRA, odd plates are restricted on even days of the month and even
 * plates on odd days.
 */
object RalvoTorAlarms {

    private const val PREFS = "RALVO_TOR"
    /**
     * Each alert fires this many minutes before its schedule hour.
     */
    private const val ALERT_MINUTES_BEFORE = 30

    /** The application context of the last call that had one; saveRestriction has none of its own. */
    private var appContext: Context? = null

    /** Start and end of the morning window, then of the evening window. */
    @JvmStatic
    fun getScheduleHours(): Array<String> = arrayOf("07:00", "10:00", "17:00", "20:00")

    /** The plate's final digit, or -1 without a plate ending in a digit. */
    @JvmStatic
    fun getPlateDigit(vehicle: Vehicle?): Int {
        // The plate is trimmed and its last character checked: "ABC1D23" gives 3, and a plate
        // ending in a letter gives −1.
        val last = vehicle?.registrationPlate?.trim()?.lastOrNull() ?: return -1
        return if (last.isDigit()) last - '0' else -1
    }

    /** The Calendar.DAY_OF_WEEK the plate is restricted on, or -1 without a final digit. */
    @JvmStatic
    fun getRestrictionDay(vehicle: Vehicle?): Int = when (getPlateDigit(vehicle)) {
        1, 2 -> Calendar.MONDAY
        3, 4 -> Calendar.TUESDAY
        5, 6 -> Calendar.WEDNESDAY
        7, 8 -> Calendar.THURSDAY
        9, 0 -> Calendar.FRIDAY
        else -> -1
    }

    /**
     * Locale.US keeps the digits ASCII, so the day keys and the request codes built from them
     * parse the same on any device.
     */
    private fun dayKey(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)

    /** Keeps the status (SUSPENDED or null) and its description for the date. */
    @JvmStatic
    fun saveRestriction(status: String?, description: String?, date: Date) {
        // Returns without saving when no call has yet set appContext.
        val context = appContext ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("STATUS_" + dayKey(date), status)
            .putString("DESCRIPTION_" + dayKey(date), description)
            .apply()
    }

    /**
     * INACTIVE (no restriction now for this vehicle), SUSPENDED (suspended today), TODAY_EARLY
     * (restricted today, before the morning window), TODAY_ACTIVE_EARLY (inside the morning window),
     * TODAY (between the windows) or TODAY_ACTIVE (inside the evening window).
     */
    @JvmStatic
    fun getRestrictionStatus(context: Context, vehicle: Vehicle?): String {
        // Refreshing the cached context here is what lets saveRestriction work later.
        appContext = context.applicationContext
        val now = Calendar.getInstance()
        // Only today's saved status is read; a suspension on any other date has no effect here.
        val saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("STATUS_" + dayKey(now.time), null)
        if (saved == "SUSPENDED") return "SUSPENDED"
        if (vehicle == null || !isRestricted(context, vehicle, now)) return "INACTIVE"
        // Minutes since midnight, so 08:15 gives 495.
        val minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val hours = getScheduleHours().map { minutesOf(it) }
        // The schedule hours become 420, 600, 1020 and 1200 minutes. So 495 gives
        // TODAY_ACTIVE_EARLY, 900 gives TODAY, and exactly 1200 gives INACTIVE because each
        // window's end is exclusive.
        return when {
            minutes < hours[0] -> "TODAY_EARLY"
            minutes < hours[1] -> "TODAY_ACTIVE_EARLY"
            minutes < hours[2] -> "TODAY"
            minutes < hours[3] -> "TODAY_ACTIVE"
            else -> "INACTIVE"
        }
    }

    private fun isRestricted(context: Context, vehicle: Vehicle, day: Calendar): Boolean {
        val weekDay = day.get(Calendar.DAY_OF_WEEK)
        // Weekends are never restricted under either rule.
        if (weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY) return false
        val digit = getPlateDigit(vehicle)
        if (digit < 0) return false
        // The rule flag is read from a different preferences file, PREFS_UTILS, and defaults to
        // the weekday rule.
        val parityRule = context.applicationContext.getSharedPreferences("PREFS_UTILS", Context.MODE_PRIVATE).getBoolean("ROLE_TRAFFIC_RESTRICTION_EXTRA", false)
        return if (parityRule) {
            // Example: digit 3 on day 14 is an odd digit on an even day, so (false) != (true)
            // gives true and the plate is restricted.
            val evenDay = day.get(Calendar.DAY_OF_MONTH) % 2 == 0
            (digit % 2 == 0) != evenDay
        } else {
            getRestrictionDay(vehicle) == weekDay
        }
    }

    private fun minutesOf(hour: String): Int {
        val parts = hour.split(":")
        // Assumes the "HH:mm" form used by getScheduleHours.
        return parts[0].toInt() * 60 + parts[1].toInt()
    }

    /** Alert [index] (0 to 3) fires 30 minutes before schedule hour [index] of the date. */
    private fun alertTime(index: Int, date: Date): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Index 2 gives 17:00, which is 1020 − 30 = 990 minutes, so the alert is at 16:30. Index 0
        // gives 06:30.
        val minutes = minutesOf(getScheduleHours()[index]) - ALERT_MINUTES_BEFORE
        calendar.set(Calendar.HOUR_OF_DAY, minutes / 60)
        calendar.set(Calendar.MINUTE, minutes % 60)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    private fun alertIntent(index: Int, context: Context, date: Date): PendingIntent {
        val intent = Intent(context, Receiver::class.java).putExtra("index", index)
        // yyyyMMdd modulo 100000 keeps the year's last digit plus the month and day, so codes
        // repeat only every ten years. Multiplying by 10 and adding the index (0 to 3) keeps a
        // date's four alerts apart, and the largest code, 912313, fits an int.
        val requestCode = (dayKey(date).replace("-", "").toInt() % 100000) * 10 + index
        return PendingIntent.getBroadcast(context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    @JvmStatic
    fun scheduleRestrictionAlarm(index: Int, context: Context, date: Date) {
        appContext = context.applicationContext
        val time = alertTime(index, date)
        // Alerts already in the past are skipped. set is inexact on newer Android versions, so an
        // alert may come somewhat late.
        if (time <= System.currentTimeMillis()) return
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, time, alertIntent(index, context, date))
    }

    @JvmStatic
    fun cancelRestrictionAlarm(index: Int, context: Context, date: Date) {
        appContext = context.applicationContext
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancelling only finds the alarm when the index and date equal those it was scheduled
        // with, because the request code is built from them.
        alarmManager.cancel(alertIntent(index, context, date))
    }

    /** Shows the restriction alert on the traffic restriction channel. */
    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra counts as index 0.
            val index = intent.getIntExtra("index", 0)
            val hours = getScheduleHours()
            // Even indices mark a window's start and odd ones its end. The text shows the schedule
            // hour itself, not the earlier alert time.
            val text = if (index % 2 == 0) {
                context.getString(R.string.traffic_restriction_alert_start, hours[index])
            } else {
                context.getString(R.string.traffic_restriction_alert_end, hours[index])
            }
            val notification = NotificationCompat.Builder(context, context.getString(R.string.traffic_restriction_channel_id))
                .setSmallIcon(R.drawable.ic_traffic_restriction_alert)
                .setContentTitle(context.getString(R.string.traffic_restriction_navigation_title))
                .setContentText(text)
                .setAutoCancel(true)
                .build()
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(3000 + index, notification)
        }
    }
}
