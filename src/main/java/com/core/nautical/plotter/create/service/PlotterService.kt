/*
 * A foreground Android service that records a plotter track from live location fixes. A start
 * command reads the plotter id from the intent, injects dependencies, starts collecting location
 * updates on the main thread and creates a cache for that id; once the cache exists it is seeded
 * with the last known location. Each live fix must pass an accuracy threshold and a
 * minimum-distance check before it is transformed and appended through the add-coord use case.
 * When an ActivePlotterEvent arrives or the service is destroyed, the trace is built for the
 * current id, and a PlotterEvent reports the outcome.
 */
package com.core.nautical.plotter.create.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import org.greenrobot.eventbus.Subscribe as EventHandler
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.activity.MapActivity
import com.core.nautical.map.mapbox.location.NauticalLocationProvider
import com.core.nautical.map.mapbox.location.toPoint
import com.core.nautical.mvp.LoggingSubscriber
import com.core.nautical.plotter.active.ActivePlotterUseCase
import com.core.nautical.plotter.create.exception.PlotterTooShortException
import com.core.nautical.plotter.create.model.transformer.PlotterCoordTransformer
import com.selvimex.core.android.CoreApplication
import com.mapbox.common.location.Location
import events.ActivePlotterEvent
import events.PlotterEvent
import com.mapbox.turf.TurfMeasurement as Navigation
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import app.res.ColorRes
import res.DrawableIds
import app.res.StringResources
import subscriber.DefaultSubscriber
import app.support.TextMessage
import app.plotter.usecase.CreatePlotterRouteUseCase
import app.plotter.usecase.CreatePlotterTraceRouteUseCase
import app.plotter.usecase.CreateRouteAtTimeUseCase
import app.util.lerp
import app.util.roundToDecimals

class PlotterService : Service() {
    /**
     * Set from the start intent; it is cleared once the trace has been requested, so the event
     * handler and onDestroy never both build a trace for the same id.
     */
    private var plotterId: String? = null

    /**
     * The injected fields are filled in onStartCommand, not onCreate, so nothing that uses them
     * may run before the first start command.
     */
    @Inject
    lateinit var mAddCoordToPlotterCacheUseCase: CreatePlotterRouteUseCase

    @Inject
    lateinit var mCreatePlotterCacheUseCase: CreateRouteAtTimeUseCase

    @Inject
    lateinit var mCreatePlotterTraceUseCase: CreatePlotterTraceRouteUseCase

    @Inject
    lateinit var mPlotterCoordTransformer: PlotterCoordTransformer

    @Inject
    lateinit var locationProvider: NauticalLocationProvider

    @Inject
    lateinit var activePlotterUseCase: ActivePlotterUseCase

    /**
     * Cancelled before each new collection and in onDestroy, so at most one collector runs per
     * service.
     */
    private var locationUpdatesJob: Job? = null
    private var lastTimestamp = 0L

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Kept in a private companion field and cleared again in onDestroy.
        instance = this
        CoreApplication.get().registerSubscriber(eventSubscriber)
        // Called in onCreate so the service is in the foreground before any start command does
        // work.
        startForegroundNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only reached with a non-null id if the event handler did not already close the session.
        plotterId?.let {
            createPlotterTrace(it)
        }
        plotterId = null
        CoreApplication.get().unregisterSubscriber(eventSubscriber)
        instance = null
        locationUpdatesJob?.cancel()
    }

    /**
     * START_REDELIVER_INTENT makes the system restart the service with the same intent after a
     * kill, so the plotter id is read again. Every start command re-injects, restarts collection
     * and creates a new cache stamped with the current time.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        plotterId = intent.getStringExtra("com.core.nautical.plotter.create.service.PlotterService.PLOTTER_ID_KEY")
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        registerForLocationUpdates()
        createPlotterCache(plotterId)

        return START_REDELIVER_INTENT
    }

    private fun registerForLocationUpdates() {
        locationUpdatesJob?.cancel()
        // previousLog lives inside this coroutine, so it starts empty on each registration. It is
        // only replaced by accepted fixes, so distance is measured from the last accepted fix, not
        // the last received one.
        locationUpdatesJob = CoroutineScope(Dispatchers.Main.immediate).launch {
            var previousLog: Location? = null

            // Only the first location of each emitted batch is used; an empty batch yields null
            // and is skipped.
            locationProvider.getLocationUpdates(TAG)
                .map { it.firstOrNull() }
                .collect { currentLocation ->
                    currentLocation?.let { filterLocationUpdate(previousLog, it) { newLog -> previousLog = newLog } }
                }
        }
    }

    /**
     * On success the cache is seeded with the last known location; failures produce no
     * coordinates.
     */
    private fun createPlotterCache(id: String?) {
        mCreatePlotterCacheUseCase.execute(id, System.currentTimeMillis(),
                object : LoggingSubscriber<TextMessage>("Create plotter") {
                    override fun onNext(t: TextMessage) {
                        initializePlotterWithCurrentLocation()
                    }
                })
    }


    /**
     * A success posts a PlotterEvent with true and 0. An error whose cause is
     * PlotterTooShortException posts false with the too-short message; any other error posts
     * nothing.
     */
    private fun createPlotterTrace(id: String) {
        mCreatePlotterTraceUseCase.execute(id, object : LoggingSubscriber<TextMessage>("") {
            override fun onError(e: Throwable) {
                super.onError(e)
                if (e.cause is PlotterTooShortException) {
                    postEvent(PlotterEvent(id, false, StringResources.trace_plotter_route_too_short))
                }
            }

            override fun onNext(t: TextMessage) {
                postEvent(PlotterEvent(id, true, 0))
            }
        })
    }

    /**
     * A fix is accepted only when it is both accurate and has moved. A fix with no horizontal
     * accuracy is always rejected. For the first fix the previous timestamp is taken as 0, so the
     * time gap exceeds 15 s and the fraction passed to lerp is 1.
     */
    private fun filterLocationUpdate(previousLog: Location?, log: Location, onLogAccepted: (Location) -> Unit) {
        val accuracyThreshold = calculateAccuracyThreshold(previousLog?.timestamp ?: 0, log.timestamp)
        val isAccurate = log.horizontalAccuracy?.let { it < accuracyThreshold } ?: false
        // Distance to the previous accepted fix in metres; closer fixes count as standing still
        val distance = previousLog?.let { Navigation.distance(it.toPoint(), log.toPoint()) * 1000 }
        // With no previous accepted fix the distance is null, so the first accurate fix always
        // counts as movement.
        val hasMoved = distance?.let { it > 2.0 } ?: true
        if (isAccurate && hasMoved) {
            Logger.v(TAG, "Accepted - Accuracy: ${log.horizontalAccuracy}, Threshold: ${accuracyThreshold.roundToDecimals(2)}, Distance: ${distance?.roundToDecimals(2)}")
            // Uses the field rather than a captured id, so fixes that arrive after the session
            // closed are sent with a null id.
            addCoordToPlotter(plotterId, log)
            onLogAccepted(log)
        } else {
            Logger.v(TAG, "Ignored - Accuracy: ${log.horizontalAccuracy}, Threshold: ${accuracyThreshold.roundToDecimals(2)}, Distance: ${distance?.roundToDecimals(2)}")
        }
    }


    /**
     * The fraction grows with the gap between fixes. A 6000 ms gap gives 6000 / 15000 = 0.4, and
     * any gap of 15000 ms or more gives 1.0.
     */
    private fun calculateAccuracyThreshold(previousTimestamp: Long, currentTimestamp: Long): Double {
        val timeDiff = abs(currentTimestamp - previousTimestamp)
        // Interpolated by the time between the two updates, capped at 15 seconds
        return lerp(
                25.0,
                50.0,
                minOf(timeDiff, 15_000).toDouble() / 15_000
        )
    }

    /**
     * The location is converted to a plotter coordinate first. The callback ignores the result, so
     * only the subscriber's own error path sees failures.
     */
    private fun addCoordToPlotter(plotterId: String?, location: Location) {
        lastTimestamp = location.timestamp
        mAddCoordToPlotterCacheUseCase.execute(plotterId, mPlotterCoordTransformer.transform(location), AddCoordCallback())
    }

    /**
     * Runs on the default dispatcher and waits up to 3 s for the first emission of the last
     * location. A null location adds nothing, and a timeout only prints a message, so the plotter
     * then starts from the first accepted live fix.
     */
    private fun initializePlotterWithCurrentLocation() {
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            try {
                withTimeout(3000) {
                    val location = locationProvider.getLastLocation().first()
                    location?.let {
                        addCoordToPlotter(plotterId, it)
                    }
                }
            } catch (e: TimeoutCancellationException) {
                println("Timeout occurred while getting the last location.")
            }
        }
    }

    private fun startForegroundNotification() {
        // From Android Q the location foreground-service type is passed explicitly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, buildForegroundNotification().build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)

        } else {
            startForeground(1, buildForegroundNotification().build())
        }
    }

    /**
     * Both pending intents use request code 0 but carry different actions, so the system keeps
     * them as separate intents rather than merging them.
     */
    private fun buildForegroundNotification(): NotificationCompat.Builder {

        val notificationIntent = Intent(applicationContext, MapActivity::class.java)
        notificationIntent.action = "PLOTTER_NAME.START"
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE is required for pending intents on recent Android versions.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching intent.
        val flags = 0 or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent: PendingIntent = PendingIntent.getActivity(applicationContext, 0,
                notificationIntent, flags)

        val stopActionIntent = Intent(applicationContext, MapActivity::class.java)
        stopActionIntent.addCategory(NotificationCompat.CATEGORY_MESSAGE)
        stopActionIntent.action = "PLOTTER_NAME.STOP"
        val stopActionPendingIntent = PendingIntent.getActivity(applicationContext, 0, stopActionIntent, PendingIntent.FLAG_IMMUTABLE)

        val stopAction = NotificationCompat.Action(
                DrawableIds.ic_close_18dp, getString(StringResources.trace_plotter_stop),
                stopActionPendingIntent)

        // Notification channels only exist from Android O; earlier versions just take the id
        // string.
        val channelId =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationChannel("plotter_notifications", getString(StringResources.trace_plotter))
                } else {
                    "plotter_notifications"
                }

        return NotificationCompat.Builder(this, channelId)
                .setContentTitle(getString(StringResources.plotter_notification_title))
                .setSmallIcon(DrawableIds.ic_plotter_notification)
                .setColor(ResourcesCompat.getColor(resources, ColorRes.primary_brand_color, theme))
                .setLargeIcon(BitmapFactory.decodeResource(resources, DrawableIds.app_launcher_icon))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent)
                .addAction(stopAction)
                .setAutoCancel(true)

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, channelName: String): String {
        // If a channel with this id already exists, the system keeps its current importance
        // instead of resetting it.
        val chan = NotificationChannel(channelId,
                channelName, NotificationManager.IMPORTANCE_MIN)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        service.createNotificationChannel(chan)
        return channelId
    }

    /**
     * Sent through the application-wide event bus that the subscriber below is registered on.
     */
    fun postEvent(event: PlotterEvent) {
        CoreApplication.get().postEvent(event)
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. On an ActivePlotterEvent, delivered on
     * the main thread, it requests the trace and clears the id, so the onDestroy triggered by
     * stopSelf skips a second trace.
     */
    private val eventSubscriber = object : DefaultSubscriber() {
        @EventHandler(threadMode = ThreadMode.MAIN)
        fun onEventMainThread(event: ActivePlotterEvent) {
            plotterId?.let { createPlotterTrace(it) }
            plotterId = null
            activePlotterUseCase.endSession()
            stopSelf()
        }
    }

    /**
     * Results are ignored; only LoggingSubscriber's own handling applies.
     */
    class AddCoordCallback : LoggingSubscriber<TextMessage>("Add coord to plotter") {
        override fun onNext(t: TextMessage) {}
    }


    companion object {
        /**
         * Used as the log tag and as the key passed to getLocationUpdates.
         */
        val TAG = PlotterService::class.java.simpleName
        private var instance: PlotterService? = null
    }
}
