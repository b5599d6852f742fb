/*
 * Runs a foreground service that keeps an ongoing AIS+ notification and rewrites its text from a
 * flow of sharing-active flags. onCreate puts the service in the foreground before injection, then
 * collects the updater's flow on an IO scope and switches to Main to post each update.
 * onStartCommand moves it to the foreground again on every start request, and onDestroy cancels
 * the scope's job and removes the notification. Every notification uses one channel and one ID, so
 * each post replaces the previous one.
 */
package com.core.nautical.ais.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.core.nautical.NauticalCoreApplication
import com.core.nautical.activity.MapActivity
import com.core.nautical.ais.viewmodel.BoatInfoPeriodicUpdater

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import res.DrawableIds
import app.res.StringResources

class AISPlusLocationSharingService: Service() {

    companion object {
        private val TAG = AISPlusLocationSharingService::class.java.simpleName

        /**
         * Registered by createNotificationChannel2 and used by buildNotification; from API 26 a
         * notification on an unregistered channel is not shown.
         */
        private const val AIS_PLUS_SERVICE_NOTIFICATION_CHANNEL_ID = "AIS+ Channel"

        /**
         * Shared by startForeground, notify and cancel, so updates replace the foreground
         * notification instead of adding new ones.
         */
        private const val AIS_PLUS_SERVICE_NOTIFICATION_ID = 321
    }

    private val notificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Parent of every coroutine in serviceScope; cancelling it in onDestroy stops the flow
     * collection.
     */
    private val serviceJob = Job()

    private val serviceScope = CoroutineScope(Dispatchers.IO + serviceJob)

    @Inject
    lateinit var boatInfoPeriodicUpdater: BoatInfoPeriodicUpdater

    override fun onCreate() {
        super.onCreate()

        // Runs before injection because it needs no injected field, so the notification exists
        // before the first flow value arrives.
        showForegroundNotification()

        (application as NauticalCoreApplication).nauticalComponent.inject(this)

        // Runs until serviceJob is cancelled; each emitted flag rewrites the notification text.
        serviceScope.launch {
            boatInfoPeriodicUpdater.sendAnonymizedFlow().collect { isSharingActive ->
                withContext(Dispatchers.Main) {
                    updateNotification(isSharingActive)
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Builds the notification with no content text, so a repeated start request clears the
        // active/inactive text until the flow emits again.
        showForegroundNotification()
        // The system recreates the service after killing it and may then pass a null intent.
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // Cancelled first so the collector cannot post the notification again after it is removed.
        serviceJob.cancel()

        notificationManager.cancel(AIS_PLUS_SERVICE_NOTIFICATION_ID)
        if (Build.VERSION.SDK_INT >= 26) {
            stopForeground(true)
        } else {
            stopSelf()
        }

        super.onDestroy()
    }

    private fun showForegroundNotification() {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            createNotificationChannel2()
        }

        startForeground(AIS_PLUS_SERVICE_NOTIFICATION_ID, buildNotification())
    }

    private fun createNotificationChannel2() {
        // Low importance posts without sound, and the badge is turned off.
        val channel = NotificationChannel(
            AIS_PLUS_SERVICE_NOTIFICATION_CHANNEL_ID,
            getString(StringResources.ais_plus),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            setShowBadge(false)
        }

        val notificationManager = NotificationManagerCompat.from(applicationContext)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * A null contentText leaves only the title visible.
     */
    private fun buildNotification(contentText: String? = null): Notification {
        val notificationIntent = Intent(this, MapActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds;
        // FLAG_IMMUTABLE is required from API 31.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        return NotificationCompat.Builder(this, AIS_PLUS_SERVICE_NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(DrawableIds.ic_ais_plus_notification)
            .setContentTitle(getString(StringResources.ais_plus))
            .setContentIntent(pendingIntent)
            .setContentText(contentText)
            .build()
    }

    /**
     * Maps the flag to text; for example, true selects the active string.
     */
    private fun updateNotification(isSharingActive: Boolean) {
        val text = getString(
            if (isSharingActive) {
                StringResources.boat_details_share_location_active
            } else {
                StringResources.boat_details_share_location_inactive
            }
        )
        notificationManager.notify(AIS_PLUS_SERVICE_NOTIFICATION_ID, buildNotification(text))
    }
}
