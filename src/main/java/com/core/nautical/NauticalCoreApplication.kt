/*
 * Sets up the Android application process. On start it stores a static handle to itself and
 * initializes Firebase, dependency injection, logging, Braze lifecycle tracking and AppsFlyer
 * attribution, then registers a connectivity receiver and a global RxJava error handler. The
 * companion's accessors all read through that stored instance, so they work only after onCreate
 * assigns it. Both Dagger components are built lazily on first access.
 */
package com.core.nautical

import android.content.Context
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import androidx.multidex.MultiDexApplication
import bootstrap.ApplicationBootstrap
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.braze.BrazeActivityLifecycleCallbackListener
import com.selvimex.core.android.network.InternetConnectionStateBroadcastReceiver
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.FirebaseDatabase
import app.di.providers.AppComponent
import app.di.providers.NauticalComponent
import initialization.ContextInitializer
import io.reactivex.exceptions.UndeliverableException
import logging.Logger
import app.di.DaggerComponent
import app.di.Module
import javax.inject.Provider
import app.res.StringResources
import io.reactivex.plugins.RxJavaPlugins

class NauticalCoreApplication : MultiDexApplication() {
    companion object InstanceHolder {
        private val TAG = NauticalCoreApplication::class.java.simpleName

        @get:JvmStatic
        lateinit var instance: NauticalCoreApplication

        @JvmStatic
        fun isDebuggable(): Boolean = isDebuggableFlag

        @JvmStatic
        val appContext: Context
            get() {
                return instance.applicationContext
            }

        /**
         * Masks FLAG_DEBUGGABLE out of the application flags; any nonzero result means debuggable.
         * It reads through appContext, so calling it before onCreate assigns instance throws
         * UninitializedPropertyAccessException.
         */
        val isDebuggableFlag: Boolean
            get() = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    val nauticalComponent: AppComponent by lazy {
        NauticalComponent.builder().build()
    }
    lateinit var loginComponentProvider: Provider<DaggerComponent.Builder>
    /**
     * Built once, on first access. Reading it before loginComponentProvider has been assigned
     * throws, because that property is lateinit.
     */
    val loginComponent: DaggerComponent by lazy {
        loginComponentProvider.get()
            .module(Module())
            .build()
    }

    private val connectivityReceiver = InternetConnectionStateBroadcastReceiver()

    private fun registerConnectivityReceiver() {
        val filter = IntentFilter(CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)
    }

    private fun registerRXJavaErrorHandler () {
        // UndeliverableException is RxJava's wrapper for an error that has no subscriber left to
        // receive it. Such errors are recorded to Crashlytics and printed rather than passed on.
        // Any other throwable goes to the current thread's handler. If that thread has no handler,
        // the safe call skips it and the error is dropped.
        RxJavaPlugins.setErrorHandler { throwable: Throwable ->
            if(throwable is UndeliverableException) {
                FirebaseCrashlytics.getInstance().log("Caught UndeliverableException: ${throwable.message}")
                FirebaseCrashlytics.getInstance().recordException(throwable)
                throwable.printStackTrace()
            } else {
                // Anything else is passed on to the thread's own handler
                val currentThread = Thread.currentThread()
                currentThread.uncaughtExceptionHandler?.uncaughtException(currentThread, throwable)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before every other step, so the companion accessors used below, such as
        // isDebuggableFlag, can read through it.
        instance = this;
        FirebaseApp.initializeApp(this)
        FirebaseAnalytics.getInstance(this)
        ContextInitializer.initialize(applicationContext)
        // This first access to nauticalComponent is what triggers its lazy build.
        nauticalComponent.inject(this)
        Logger.setDebugEnabled(isDebuggableFlag)
        ApplicationBootstrap.start(this)
        //start Braze In-App Messaging and Session Handling
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)

        /**
         * AppsFlyer initialization
         */
        AppsFlyerLib.getInstance().init(getString(StringResources.appsflyer_dev_key), null, this)
        // The number is in seconds
        AppsFlyerLib.getInstance().setMinTimeBetweenSessions(5)
        AppsFlyerLib.getInstance().setDebugLog(isDebuggableFlag)
        AppsFlyerLib.getInstance().setLogLevel(AFLogger.LogLevel.DEBUG)
        AppsFlyerLib.getInstance().setAppInviteOneLink(getString(StringResources.skippo_deep_link_apps_flyer_template_id))

        // Starts tracking with the same dev key passed to init above. Success or failure is
        // reported only through the listener.
        AppsFlyerLib.getInstance().start(this, getString(StringResources.appsflyer_dev_key), AppsFlyerStartListener())
        registerConnectivityReceiver()
        registerRXJavaErrorHandler()
    }

    class AppsFlyerStartListener : AppsFlyerRequestListener {
        /**
         * Failures go both to the local Logger and to the Crashlytics log, with i being the
         * numeric code AppsFlyer returns.
         */
        override fun onError(i: Int, errorDesc: String) {
            Logger.log(TAG, "Caught exception on AppsFlyer start: $errorDesc with code $i")
            FirebaseCrashlytics.getInstance().log("Caught exception on AppsFlyer start: $errorDesc with code $i")
        }

        override fun onSuccess() {
            Logger.log(TAG, "AppsFlyer started successfully")
        }
    }
}
