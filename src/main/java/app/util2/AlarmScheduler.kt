/*
 * Two kinds of alarm are handled here. The first are the per-activation warnings, rebuilt from
 * Realm and identified by a request code made from the activation id and the warning type. The
 * second is a single purchase reminder held in the pendingIntent and alarmManager fields, which
 * this object only reads and clears. Turning a warning type on or off stores a flag and at once
 * reschedules everything. Rescheduling first passes every stored Alarm record to a delete
 * transaction, then recreates only the alarms still in the future. Each method opens and closes
 * its own Realm instance.
 */
package app.util2

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import br.com.dormerix.zonaazul.model.Activation
import br.com.dormerix.zonaazul.model.Alarm
import br.com.dormerix.zonaazul.service.WarningNotificationService
import io.realm.Realm

/**
 * The warnings of a running parking activation: alarm 0 when it expires, 1 ten minutes and 2
 * twenty minutes before, each on or off in the alert settings. Each alarm is an AlarmManager
 * broadcast to WarningNotificationService (extras activationId, alarmType), kept as an Alarm in
 * Realm whose timerId is the id of the activation's notification ("<activationId><type>").
 */
object AlarmScheduler {
    private const val PREFS = "PREFERENCES_ALARMS"
    /**
     * The index is the warning type (0, 1, 2), and the value is how many minutes before expiry
     * that warning fires.
     */
    private val MINUTES_BEFORE = intArrayOf(0, 10, 20)

    /** The one-off purchase reminder (PurchaseConfirmationActivity) and the manager that holds it. */
    @JvmField
    var pendingIntent: PendingIntent? = null
    /**
     * Never assigned in this object, which is why cancelPendingAlarm checks isInitialized before
     * using it.
     */
    lateinit var alarmManager: AlarmManager

    /**
     * Defaults to true, so a warning type that was never configured counts as enabled.
     */
    @JvmStatic
    fun isAlarmEnabled(context: Context, type: Int): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("ALARM_ENABLED_$type", true)

    /** Turns one kind of warning on or off and schedules the running activations again. */
    @JvmStatic
    fun setAlarmEnabled(context: Context, type: Int, enabled: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("ALARM_ENABLED_$type", enabled).apply()
        // Rescheduling runs synchronously on the calling thread and does Realm reads and writes
        // there.
        rescheduleAllActivations(context)
    }

    /**
     * The activation id and the type are joined as decimal text. For example, activation 42 with
     * type 1 gives "421", which becomes 421.
     */
    private fun timerId(activationId: Long, type: Int): Int = "$activationId$type".toLong().toInt()

    private fun intent(context: Context, activationId: Long, type: Int): PendingIntent {
        val intent = Intent(context, WarningNotificationService::class.java)
            .putExtra("activationId", activationId)
            .putExtra("alarmType", type)
        // The request code equals the timerId, so each activation and type pair maps to its own
        // PendingIntent. FLAG_UPDATE_CURRENT rewrites the extras of an existing one instead of
        // creating a second.
        return PendingIntent.getBroadcast(context, timerId(activationId, type), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /** Cancels the broadcast of one alarm (timerId as stored); removeRecord also deletes its Alarm. */
    @JvmStatic
    fun cancelTimer(context: Context, activationId: Long, timerId: Int, removeRecord: Boolean) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A stored timerId is mapped back to its type by recomputing all three candidates. The
        // rebuilt PendingIntent has the same request code and component, so cancel finds the
        // scheduled one. If no type matches, nothing is cancelled, but the record is still removed
        // when asked.
        for (type in MINUTES_BEFORE.indices) {
            if (timerId(activationId, type) == timerId) manager.cancel(intent(context, activationId, type))
        }
        if (removeRecord) {
            val realm = Realm.getDefaultInstance()
            // Deletes every Alarm record carrying that timerId.
            realm.executeTransaction { r -> r.where(Alarm::class.java).equalTo("timerId", timerId).findAll().deleteAllFromRealm() }
            realm.close()
        }
    }

    /** Cancels and forgets every alarm of the activation. */
    @JvmStatic
    fun cancelActivationAlarms(context: Context, activationId: Long) {
        val realm = Realm.getDefaultInstance()
        // The context is passed on only when it is an ActivationDetailActivity; any other context
        // arrives as null.
        realm.executeTransaction(ActivationAlarmDeleteTransaction(realm.where(Alarm::class.java).findAll(), activationId,
            context as? br.com.dormerix.zonaazul.activity.ActivationDetailActivity))
        realm.close()
    }

    /** Schedules again, from Realm, the enabled warnings of every activation that has not ended. */
    @JvmStatic
    fun rescheduleAllActivations(context: Context) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val realm = Realm.getDefaultInstance()
        // All stored Alarm records go through AlarmDeleteTransaction before any new record is
        // inserted below.
        realm.executeTransaction(AlarmDeleteTransaction(realm.where(Alarm::class.java).findAll(), context, false))
        val now = System.currentTimeMillis()
        // copyFromRealm gives detached objects, which the write transactions inside the loop do
        // not affect.
        for (activation in realm.copyFromRealm(realm.where(Activation::class.java).findAll())) {
            // liveRemainingTime is added to a millisecond clock, so it is treated as milliseconds
            // remaining.
            val end = now + activation.liveRemainingTime
            for (type in MINUTES_BEFORE.indices) {
                // For example, with 15 minutes left, type 0 fires at +15 minutes and type 1 at +5.
                // Type 2 would fire at −5 minutes, so the next line skips it.
                val fireAt = end - MINUTES_BEFORE[type] * 60_000L
                if (fireAt <= now || !isAlarmEnabled(context, type)) continue
                // canScheduleExactAlarms exists only from Android 12 (S), and the version check
                // short-circuits before it on older versions. Without the permission, the inexact
                // setAndAllowWhileIdle is used, so the warning may arrive late.
                val canExact = Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()
                if (canExact) manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireAt, intent(context, activation.id, type))
                else manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, fireAt, intent(context, activation.id, type))
                // Each alarm gets its own write transaction, recording its type, activation, fire
                // time and timerId.
                realm.executeTransaction(AlarmInsertTransaction(type, activation.id, java.util.Date(fireAt), timerId(activation.id, type), true))
            }
        }
        realm.close()
    }

    /** Cancels the purchase reminder, if one is set. */
    @JvmStatic
    fun cancelPendingAlarm() {
        val intent = pendingIntent ?: return
        // Skipping an uninitialised manager avoids UninitializedPropertyAccessException.
        // pendingIntent is still cleared, so a second call returns at once.
        if (::alarmManager.isInitialized) alarmManager.cancel(intent)
        pendingIntent = null
    }

    /** On Android 12 and later, opens the system screen that lets the app set exact alarms. */
    @JvmStatic
    fun requestExactAlarmPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This settings action exists only from Android 12. The package URI opens the page for
            // this app.
            activity.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                .setData(android.net.Uri.parse("package:" + activity.packageName)))
        }
    }
}
