/*
 * Shows or clears an anchor-alarm notification in background work, depending on the boolean
 * RAISE_ALARM extra. Callers build the intent with createIntent and submit it through enqueueWork.
 * The show path and the cancel path use the same notification id, 8543, so a later call with
 * RAISE_ALARM false removes an alarm posted earlier. Tapping the alarm sends the stop action to
 * AnchorGuardService.
 */
package com.core.nautical.anchorguard

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import resources.R

class AnchorGuardAlertJob : JobIntentService() {
    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

    override fun onHandleWork(intent: Intent) {
        val returnIntent = Intent(this, AnchorGuardService::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .setAction("ANCHOR_GUARD.STOP")
        // The notification's content intent is this PendingIntent, so a tap starts
        // AnchorGuardService with the stop action.
        val stopIntent = PendingIntent.getService(this, 0, returnIntent, PendingIntent.FLAG_IMMUTABLE)
        if (intent.getBooleanExtra("RAISE_ALARM", false)) {
            // The title is the string resource id from RAISE_ALARM_MSG, or boat_outside_area when
            // that extra is absent.
            val builder = NotificationCompat.Builder(applicationContext, "ANCHOR_GUARD.ALERT_CHANNEL").setContentTitle(getString(intent.getIntExtra("RAISE_ALARM_MSG", R.string.boat_outside_area)))
                .setSmallIcon(R.drawable.search_clear_icon)
                .setOngoing(true)
                .setTicker(getString(R.string.boat_outside_area))
                .setAutoCancel(true)
                .setContentIntent(stopIntent)
            val notification = builder.build()
            // Before notification channels the alarm sound is set on the notification itself
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
                // The alarm raw resource is referenced through an android.resource URI built from
                // the package name.
                notification.sound = (Uri.parse("android.resource://$packageName/${R.raw.alarm}"))
            }
            notificationManager.notify(8543, notification)
        } else {
            // A missing RAISE_ALARM extra also defaults to false, so it cancels the alarm.
            notificationManager.cancel(8543)
        }

    }

    companion object {

        fun createIntent(context: Context?, raiseAlarm: Boolean, msg: Int?): Intent {
            val intent = Intent(context, AnchorGuardAlertJob::class.java)
            intent.putExtra("RAISE_ALARM", raiseAlarm)
            intent.putExtra("RAISE_ALARM_MSG", msg)
            return intent
        }

        // Does nothing when no context is available
        fun enqueueWork(context: Context?, name: ComponentName, jobId: Int, intent: Intent) {
            if (context != null) {
                JobIntentService.enqueueWork(context, name, jobId, intent)
            }
        }
    }
}
