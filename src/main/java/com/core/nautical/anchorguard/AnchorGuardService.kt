/*
 * Runs an anchor watch as a foreground service that START and STOP intents switch on and off. On
 * start it registers a battery receiver, creates notification channels, posts an ongoing
 * notification, takes a partial wake lock and launches two coroutines. One passes location updates
 * through computeWarnings into the shared warnings flow. The other reacts to each change of that
 * flow. The battery receiver edits the same warnings set, so both sources merge into one state,
 * and the most important warning decides which alert AnchorGuardAlertJob receives, with an empty
 * set switching the alert off.
 */
package com.core.nautical.anchorguard

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.PowerManager

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.core.nautical.NauticalCoreApplication
import com.core.nautical.R
import com.core.nautical.activity.MapActivity
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toLegacyLocation
import com.core.nautical.map.mapbox.location.toLocation
import com.mapbox.common.location.Location

import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers as k0_2

import logging.Logger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.util.roundToDecimals

import anchorguard.AnchorState
import anchorguard.WeatherProvider

class AnchorGuardService: Service() {

    // A lower priority value means a more important alert
    sealed class AlertType(val priority: Int){
        data object NoGPS: AlertType(0)
        data object OutsideArea: AlertType(1)
        data object LowBattery: AlertType(2)
    }

    /**
     * Supplies the current anchor state read on each location update, and is cleared when the
     * guard stops while anchored.
     */
    @Inject lateinit var stateRepo: WeatherProvider
    @Inject lateinit var locationProvider: NauticalLocationProvider

    private val powerManager: PowerManager by lazy {
        getSystemService(Context.POWER_SERVICE) as PowerManager
    }
    private lateinit var scope: CoroutineScope
    /**
     * Non-null only between startAnchorGuard and releaseGuardResources. releaseGuardResources also
     * treats it as the sign that the battery receiver is still registered.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    private val batteryLevelReceiver = BatteryLevelReceiver()
    /**
     * Written by both the location collector and the battery receiver. Because it is a StateFlow,
     * assigning a set equal to the current one emits nothing, so the alert collector runs only
     * when the set really changes.
     */
    private val warnings = MutableStateFlow<Set<AlertType>>(setOf())
    /**
     * Kept so that a repeated START cancels the previous collector instead of leaving two running.
     */
    private var locationJob: Job? = null
    private var alertJob: Job? = null

    /**
     * Only the low and okay battery broadcasts change anything. Any other intent, or a null one,
     * is ignored.
     */
    inner class BatteryLevelReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (intent.action == Intent.ACTION_BATTERY_LOW) {
                    addLowBatteryWarning()
                }
                else if(intent.action == Intent.ACTION_BATTERY_OKAY) {
                    removeLowBatteryWarning()
                }
            }
        }
    }

    override fun onBind(intent: Intent?): Nothing? = null

    override fun onCreate() {
        super.onCreate()
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        // On the Main dispatcher, collector writes to warnings are serialized with the receiver's
        // writes, which also arrive on the main thread. SupervisorJob keeps a failure in one
        // collector from cancelling the other.
        scope = CoroutineScope(k0_2.Main + SupervisorJob())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops both collectors before the wake lock and receiver are
        // released.
        scope.cancel()
        releaseGuardResources()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
            intent?.let {
                when (it.action) {
                    START -> startAnchorGuard()
                    STOP -> stopAnchorGuard()
                }
            }
            // If the process is killed, the system restarts the service and redelivers the last
            // intent, so a pending START runs startAnchorGuard again.
            return START_REDELIVER_INTENT
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createAlertChannel(): String {
            val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

                // The channel id doubles as its user-visible name, and high importance lets the
                // alarm sound and vibration come through.
                val channel = NotificationChannel(ALERT_CHANNEL, ALERT_CHANNEL,
                    NotificationManager.IMPORTANCE_HIGH).apply {
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(true)
                    setSound(Uri.parse("android.resource://" + packageName + "/" + R.raw.alarm), audioAttributes)
                    // The first entry is an initial delay of 0 ms. The rest alternate 2000 ms of
                    // vibration and 2000 ms of pause, giving four two-second pulses.
                    vibrationPattern = longArrayOf(0, 2000, 2000, 2000, 2000, 2000, 2000, 2000)
                }
            manager.createNotificationChannel(channel)
            return ALERT_CHANNEL
        }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel3(): String {
            // Low importance keeps the ongoing status notification silent. It only tells the user
            // the guard is running.
            val channel = NotificationChannel(ANCHOR_CHANNEL, getString(R.string.trace_plotter),
                NotificationManager.IMPORTANCE_LOW)
                .apply { lightColor = Color.RED
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }

        val service = NotificationManagerCompat.from(applicationContext)
            service.createNotificationChannel(channel)
            return ANCHOR_CHANNEL
        }

    private fun computeWarnings(
        state: AnchorState.Anchored,
        locationUpdate: List<Location>,
        previousWarnings: Set<AlertType>
    ): Set<AlertType> {
        // Starting from a copy carries over warnings this method never touches, such as
        // LowBattery.
        val newWarnings = previousWarnings.toMutableSet()

        // Only the first location in the batch is used. With an empty batch, NoGPS is added and
        // every other warning, including OutsideArea, stays as it was.
        val currentLocation = locationUpdate.firstOrNull()
        if (currentLocation == null) {
            Logger.log(TAG, "Anchor guard - Added Warning: NoGPS")
            newWarnings.add(AlertType.NoGPS)
        }
        else{
            if (newWarnings.contains(AlertType.NoGPS)) {
                Logger.log(TAG, "Anchor guard - Removed Warning: NoGPS")
            }

            newWarnings.remove(AlertType.NoGPS)

            val distance = currentLocation.toLocation().distanceTo(state.location.toLegacyLocation()).toDouble()
            // The comparison is strict. With radius 30, a distance of 42.37 adds OutsideArea,
            // while a distance of exactly 30 still counts as inside.
            if(distance > state.radius) {
                Logger.log(TAG, "Anchor guard - Added Warning: OutsideArea - Drift: ${distance.roundToDecimals(1)}")
                newWarnings.add(AlertType.OutsideArea)
            }
            else if(newWarnings.contains(AlertType.OutsideArea)) {
                Logger.log(TAG, "Anchor guard - Removed Warning: OutsideArea - Drift: ${distance.roundToDecimals(1)}")
                newWarnings.remove(AlertType.OutsideArea)
            }
            else{
                Logger.log(TAG, "Anchor guard - Drift of ${distance.roundToDecimals(1)} is within area: ${state.radius.roundToDecimals(1)}")
            }
        }

        return newWarnings.toSet()
    }

    private fun updateWarnings(locationUpdate: List<Location>) {
        val currentState = stateRepo.anchorState.value
        // Updates that arrive while not anchored are dropped, and warnings keep their last value.
        if (currentState is AnchorState.Anchored) {
            warnings.value = computeWarnings(currentState, locationUpdate, warnings.value)
        }
    }

    private fun addLowBatteryWarning(){
        // Adding LowBattery again yields an equal set, so the flow does not re-emit and no second
        // alert is scheduled.
        warnings.value = warnings.value.plus(AlertType.LowBattery)
    }

    private fun removeLowBatteryWarning(){
        warnings.value = warnings.value.minus(AlertType.LowBattery)
    }

    private fun startAnchorGuard(){

        val filter = IntentFilter().also {
            it.addAction(Intent.ACTION_BATTERY_OKAY)
            it.addAction(Intent.ACTION_BATTERY_LOW)
        }
        this.registerReceiver(batteryLevelReceiver, filter)

        // Channels exist only from API 26 on, and they must be created before
        // showForegroundNotification posts to ANCHOR_CHANNEL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel3()
            createAlertChannel()
        }

        // The service goes foreground before the collectors and the wake lock start.
        showForegroundNotification(0f)

        locationJob?.cancel()
        locationJob = scope.launch { locationProvider.getLocationUpdates(AnchorGuardService::class.java.simpleName)
            .collect{
                updateWarnings(it)
        } }

        alertJob?.cancel()
        alertJob = scope.launch { warnings.collect {
            // The lowest priority wins. For example, {OutsideArea, LowBattery} picks OutsideArea
            // (1) over LowBattery (2), and an empty set gives null, which disables the alert.
            val topAlert = it.minByOrNull {a -> a.priority}

            if(topAlert == AlertType.LowBattery){
                scheduleAlertJob(true, R.string.anchor_gruard_low_battery)
            }
            else if(topAlert == AlertType.NoGPS){
                scheduleAlertJob(true, R.string.anchor_guard_no_gps)
            }
            else if(topAlert == AlertType.OutsideArea) {
                scheduleAlertJob(true, R.string.boat_outside_area)
            }
            else if (topAlert == null){
                scheduleAlertJob(false, null)
            }
        } }

        // A partial wake lock keeps the CPU running with the screen off so location collection
        // continues. It has no timeout and is released in stopAnchorGuard or onDestroy.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyApp::MyWakelockTag").apply {
            acquire()
        }
    }

    private fun showForegroundNotification(changeLimit: Float) {
        val openIntent = Intent(applicationContext, MapActivity::class.java).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = OPEN
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Both pending intents use request code 0. Their actions differ, so they do not replace
        // each other.
        val openActivityIntent = PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE)

        val stopIntent =
            Intent(applicationContext, MapActivity::class.java).apply {
                addCategory(TOAST_MESSAGE)
                action = STOP
            }
        val stopActivityIntent: PendingIntent = PendingIntent.getActivity(applicationContext, 0,
            stopIntent, PendingIntent.FLAG_IMMUTABLE)

        val dismissAction = NotificationCompat.Action(
            R.drawable.ic_close_18dp,getString(R.string.anchor_guard_stop),
            stopActivityIntent)
        val notification =  NotificationCompat.Builder(this, ANCHOR_CHANNEL)
            .setContentTitle(getString(R.string.anchor_guard_active))
            .setSmallIcon(R.drawable.ancho_guard_menu)
            .setContentIntent(openActivityIntent)
            .setOnlyAlertOnce(true)
            .setContentText(getString(R.string.anchor_guard_active))
            .addAction(dismissAction)
            .setAutoCancel(true)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun stopAnchorGuard(){
        // Alert and collector teardown happens only while anchored. The wake lock and battery
        // receiver are released and stopSelf runs either way.
        if(stateRepo.isAnchored()) {

            // The alert is switched off explicitly because the alert collector is cancelled just
            // after, and it would never see the warnings empty.
            scheduleAlertJob(false, null)

            stateRepo.clear()

            locationJob?.cancel()

            alertJob?.cancel()
            stopForeground(true)
        }
        releaseGuardResources()
        stopSelf()
    }

    private fun releaseGuardResources() {
        wakeLock?.let {
            // Releasing a wake lock that is not held throws, so the release is checked first.
            if (it.isHeld) it.release()
            // Unregistering happens inside the wakeLock check, so a second call, such as STOP
            // followed by onDestroy, does not unregister twice.
            unregisterReceiver(batteryLevelReceiver)
        }
        // Clearing the field makes later calls no-ops.
        wakeLock = null
    }

    private fun scheduleAlertJob(enable: Boolean, string: Int?){
        // Every call enqueues with the same job id. enable false with a null string switches the
        // alert off, and true with a string resource shows that message.
        AnchorGuardAlertJob.enqueueWork(
            applicationContext,
            ComponentName(applicationContext, AnchorGuardAlertJob::class.java),
            12357,
            AnchorGuardAlertJob.createIntent(applicationContext, enable, string)
        )
    }

    companion object {
        private val TAG: String = AnchorGuardService::class.java.simpleName
        private const val START = "ANCHOR_GUARD.START"
        private const val STOP = "ANCHOR_GUARD.STOP"
        private const val OPEN = "com.core.nautical.anchorguard.AnchorGuardService.OPEN"
        private const val ALERT_CHANNEL = "ANCHOR_GUARD.ALERT_CHANNEL"
        private const val ANCHOR_CHANNEL = "ANCHOR_GUARD.CHANNEL"
        private const val TOAST_MESSAGE = "msg"
        private const val NOTIFICATION_ID = 2516

        /**
         * Targets this service explicitly with the START action that onStartCommand dispatches on.
         */
        fun createStartIntent(context: Context): Intent {
            val intent = Intent(context, AnchorGuardService::class.java)
            intent.action = START
            return intent
        }

        /**
         * Same as createStopIntent, under a shorter name.
         */
        fun stopIntent(context: Context) = createStopIntent(context)

        fun createStopIntent(context: Context): Intent {
            val intent = Intent(context, AnchorGuardService::class.java)
            intent.action = STOP
            return intent
        }
    }
}
