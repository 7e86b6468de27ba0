/*
 * Maps an alarm broadcast's extras to a warning text and posts it as one auto-cancelling
 * notification that opens SplashActivity. The notification id is built from the same two extras. A
 * later alarm with the same activation and type therefore replaces the earlier notification.
 * Reminders without extras all share id 0 and replace one another.
 */
package br.com.dormerix.zonaazul.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import br.com.dormerix.zonaazul.activity.SplashActivity
import br.com.jalravo.ftz.R

/**
 * Target of the AlarmManager broadcasts (a receiver despite its name): the warnings of a running
 * parking activation (extras activationId and alarmType: 0 expired, 1 ten and 2 twenty minutes
 * before, as AlarmScheduler schedules them) and, without extras, the reminder a credit purchase
 * schedules (PurchaseConfirmationActivity). Each shows a notification on the alerts channel that
 * opens the app.
 */
class WarningNotificationService : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // -1 marks a missing extra. With both extras missing, the text falls back to the purchase
        // reminder and the id to 0.
        val activationId = intent.getLongExtra("activationId", -1L)
        val alarmType = intent.getIntExtra("alarmType", -1)
        // Any alarmType outside 0 to 2, including the -1 default, shows the purchase text.
        val text = when (alarmType) {
            0 -> context.getString(R.string.parking_warning_expired)
            1 -> context.getString(R.string.parking_warning_minutes, 10)
            2 -> context.getString(R.string.parking_warning_minutes, 20)
            else -> context.getString(R.string.parking_warning_purchase)
        }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later. With request code
        // 0, every notification reuses one PendingIntent, which FLAG_UPDATE_CURRENT refreshes.
        val open = PendingIntent.getActivity(context, 0, Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, context.getString(R.string.alerts_channel_id))
            .setSmallIcon(R.drawable.logo_notification)
            .setContentTitle(context.getString(R.string.parking_warning_title))
            .setContentText(text)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The id is the alarm's timerId ("<activationId><type>"), the one AlarmScheduler keeps.
        val id = if (activationId >= 0 && alarmType >= 0) "$activationId$alarmType".toLong().toInt() else 0
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    }
}
