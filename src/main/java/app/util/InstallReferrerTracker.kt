/*
 * Reads the Play install referrer and passes it to the analytics campaign receiver, once per
 * activity. checkInstallReferrer returns early if the activity's private preferences already
 * record a check. Otherwise it starts a referrer client connection on a single background thread.
 * When setup succeeds, the listener reads the referrer and hands it to sendReferrerToTracker,
 * which replays it on the main thread as an install-referrer intent; the listener then stores the
 * flag and ends the connection. A failed setup or a RemoteException ends the connection without
 * storing the flag, so the next call tries again.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.core.nautical.NauticalCoreApplication
import com.google.android.gms.analytics.CampaignTrackingReceiver
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class InstallReferrerTracker {

    private val executor: Executor = Executors.newSingleThreadExecutor()

    class ReferrerStateListener(
        private val client: InstallReferrerClient,
        private val tracker: InstallReferrerTracker,
        private val activity: Activity
    ) :
        InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // Connection established.
                    var response: ReferrerDetails? = null
                    try {
                        response = client.installReferrer
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        client.endConnection()
                        return
                    }

                    val referrerUrl = response!!.installReferrer
                    tracker.sendReferrerToTracker(referrerUrl)

                    // The flag is written only after a successful read, and to the same activity
                    // preferences that checkInstallReferrer reads.
                    val preferences: SharedPreferences = activity.getPreferences(Context.MODE_PRIVATE)
                    preferences.edit().putBoolean("CORE_CHECKED_INSTALL_REFERRER", true).apply()

                    client.endConnection()
                }
                else -> client.endConnection()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }
    }

    private fun startConnection(activity: Activity, referrerClient: InstallReferrerClient) {
        referrerClient.startConnection(ReferrerStateListener(referrerClient, this, activity))
    }

    private fun sendReferrerToTracker(referrer: String) {
        // Posting runs the receiver on the main thread, whatever thread the listener callback
        // arrives on.
        Handler(Looper.getMainLooper()).post {
            val campaignTrackingReceiver = CampaignTrackingReceiver()
            val intent = Intent("com.android.vending.INSTALL_REFERRER")
            // campaignTrackingReceiver expects the referrer under the "referrer" key
            intent.putExtra("referrer", referrer)
            campaignTrackingReceiver.onReceive(NauticalCoreApplication.appContext, intent)
        }
    }

    fun checkInstallReferrer(activity: Activity) {
        val preferences = activity.getPreferences(Context.MODE_PRIVATE)
        if (preferences.getBoolean("CORE_CHECKED_INSTALL_REFERRER", false)) {
            return
        }
        val referrerClient = InstallReferrerClient.newBuilder(activity).build()
        // The connection starts off the calling thread. The listener holds the activity until its
        // callback runs.
        executor.execute { startConnection(activity, referrerClient) }
    }

    companion object
}
