/*
 * Keeps analytics user properties in step with login state, boat type and map entitlements. On
 * construction it starts collecting the entitlement flow on an IO coroutine through
 * EntitlementCollector. It then registers a preference listener and a session observer and pushes
 * a full snapshot of every property. Afterwards, a preference change re-sends only the properties
 * tied to that key, and a session sync change sends LoggedIn. Entitlement flow events run
 * concurrently, so they may arrive before or after the snapshot.
 */
package com.core.nautical.analytics

import android.content.SharedPreferences
import app.ui.action.ActionListener
import app.auth.AuthSessionImpl
import app.auth.SessionObserver
import app.user.UserIdProvider
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.revenuecat.RevCatUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import nautical.util.BoatTypeResolver
import nautical.util.findByKey
import com.core.nautical.boatdetails.BoatTypeFamily

/**
 * Turns a stored boat type key into a BoatTypeFamily. Null input returns null without a lookup.
 */
private fun BoatTypeResolver.resolveBoatType(v: String?) = v?.findByKey()
/**
 * The family's key is what gets sent as the boat_type value.
 */
private val BoatTypeFamily.label get() = key

class AnalyticsUserPropertyChangedListener(
    val analytics: ActionListener,
    private val login: AuthSessionImpl,
    private val prefs: KotlinNauticalPreferences,
    private val skippoIdProvider: UserIdProvider,
    val revCatUseCase: RevCatUseCase
) {

    /**
     * Forwards every preference change to onPreferenceChanged, along with the changed key.
     */
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { p, k -> onPreferenceChanged(p, k) }
    private val loginListener = object : SessionObserver {
        override fun getPriority() = 1
        override fun setSyncing(isSyncing: Boolean) {
            // logged_in is sent here with the sync flag. The snapshot push instead sends the
            // result of isLoggedIn().
            analytics.onAnalyticsEvent(UserProperty.LoggedIn(isSyncing))
        }
    }
    /**
     * SupervisorJob keeps a failing child from cancelling the scope. Collection runs off the main
     * thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    init {
        scope.launch {
            // This collection does not block; it runs alongside registerListeners below.
            revCatUseCase.getAllEntitlementsFlow().collect(EntitlementCollector(this@AnalyticsUserPropertyChangedListener))
        }
        registerListeners()
    }

    // Re-sends the user properties whose backing preference changed
    private fun onPreferenceChanged(p: SharedPreferences?, key: String?) {
        // Keys not listed are ignored. Denmark, Hydrographica, harbour guide and Pro have no
        // preference case here; they are updated only from the entitlement flow and the initial
        // push.
        when (key) {
            "NauticalApplicationPreferences.USER_ID" -> {
                // Both id properties carry the same id, or null when logged out, so logging out
                // clears them.
                val isLoggedIn = login.isLoggedIn()
                val userId = skippoIdProvider.getUserId()
                analytics.onAnalyticsEvent(
                    UserProperty.UserId(
                        if (isLoggedIn) userId else null
                    )
                )
                analytics.onAnalyticsEvent(
                    UserProperty.AppUserId(
                        skippoIdProvider.getUserId().takeIf { isLoggedIn }
                    )
                )
            }
            "NauticalApplicationPreferences.MAPS_SE_NO_SUBSCRIPTION_BOUGHT_KEY" -> {
                analytics.onAnalyticsEvent(
                    UserProperty.SubSeNo(
                        revCatUseCase.isEntitlementActive(EntitlementType.MapSwedenNorway.instance.name)
                    )
                )
            }
            "NauticalApplicationPreferences.MAPS_SE_FI_SUBSCRIPTION_BOUGHT_KEY" -> {
                analytics.onAnalyticsEvent(
                    UserProperty.SubSeFi(
                        revCatUseCase.isEntitlementActive(EntitlementType.MapSwedenFinland.instance.name)
                    )
                )
            }
            "NauticalApplicationPreferences.BoatDetailType" -> {
                analytics.onAnalyticsEvent(
                    UserProperty.BoatType(
                        BoatTypeResolver.resolveBoatType(prefs.boatDetailType.value)?.label
                    )
                )
            }
        }
    }

    /**
     * Sends all ten properties in one pass. Each entitlement check is a synchronous call on
     * revCatUseCase.
     */
    private fun pushUserProperties() {
        analytics.onAnalyticsEvent(
            UserProperty.SubDK(
                revCatUseCase.isEntitlementActive(
                    EntitlementType.MapDenmark.instance.name
                )
            )
        )
        analytics.onAnalyticsEvent(
            UserProperty.SubSeNo(
                revCatUseCase.isEntitlementActive(
                    EntitlementType.MapSwedenNorway.instance.name
                )
            )
        )
        analytics.onAnalyticsEvent(
            UserProperty.SubSeFi(
                revCatUseCase.isEntitlementActive(
                    EntitlementType.MapSwedenFinland.instance.name
                )
            )
        )
        analytics.onAnalyticsEvent(
            UserProperty.SubHydro(
                revCatUseCase.isEntitlementActive(
                    EntitlementType.MapHydrographica.instance.name
                )
            )
        )
        analytics.onAnalyticsEvent(
            UserProperty.SubHarborGuide(
                revCatUseCase.isEntitlementActive(EntitlementType.Hamnguiden.instance.name)
            )
        )
        analytics.onAnalyticsEvent(
            UserProperty.SubPro(
                revCatUseCase.isEntitlementActive(EntitlementType.Pro.instance.name)
            )
        )

        val isLoggedIn = login.isLoggedIn()

        val userId = skippoIdProvider.getUserId()

        analytics.onAnalyticsEvent(
            UserProperty.UserId(
                if (isLoggedIn) userId else null
            )
        )
        analytics.onAnalyticsEvent(
            UserProperty.AppUserId(
                skippoIdProvider.getUserId().takeIf { isLoggedIn }
            )
        )
        // This uses isLoggedIn() at push time, not the sync flag the observer reports.
        analytics.onAnalyticsEvent(UserProperty.LoggedIn(isLoggedIn))

        analytics.onAnalyticsEvent(
            UserProperty.BoatType(
                BoatTypeResolver.resolveBoatType(prefs.boatDetailType.value)?.label
            )
        )
    }

    /**
     * The listeners are registered before the snapshot push. A preference change that happens
     * during the push is therefore still reported.
     */
    fun registerListeners() {
        prefs.registerListener(preferenceListener)
        login.addObserver(loginListener)
        pushUserProperties()
    }
}
