/*
 * Launches the splash under Robolectric against a local server and checks which activity it routes
 * to in three states: no consent, consent while signed out, and a signed-in account. Consent is
 * set through the preferences timestamps before launch.
 */
package com.core.nautical.activity

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppRun
import java.time.Duration

/** Boots the app from the manifest, launches the launcher activity and follows where the splash routes. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: StubServer

    @Before fun startServer() { server = AppRun.startServer() }
    /**
     * Signing out after each test keeps the last test's account out of the next routing decision.
     */
    @After fun stopServer() { server.stop(); com.google.firebase.auth.FirebaseAuth.getInstance().signOut() }

    @Test
    fun aNewInstallWithoutConsentGoesToOnboarding() {
        assertEquals(OnboardingActivity::class.java.name, routedTo())
    }

    @Test
    fun consentGivenAndSignedOutGoesToLogin() {
        val prefs = com.core.nautical.preferences.KotlinNauticalPreferences(org.robolectric.RuntimeEnvironment.getApplication())
        prefs.termsOfUseAcceptedAt = 1L
        prefs.privacyPolicyAcceptedAt = 1L
        assertEquals(LoginActivity::class.java.name, routedTo())
    }

    @Test
    fun signedInGoesToTheMap() {
        val prefs = com.core.nautical.preferences.KotlinNauticalPreferences(org.robolectric.RuntimeEnvironment.getApplication())
        prefs.termsOfUseAcceptedAt = 1L
        prefs.privacyPolicyAcceptedAt = 1L
        // On success Firebase signs the new user in, which is the signed-in state the splash
        // routes to the map.
        com.google.firebase.auth.FirebaseAuth.getInstance().createUserWithEmailAndPassword("skipper@example.com", "secret123")
        assertEquals(MapActivity::class.java.name, routedTo())
    }

    private fun routedTo(): String? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        // Allows up to 300 rounds, each advancing the main looper 100 ms and sleeping 20 ms.
        // Routing thus gets 30 s of looper time before null is returned.
        for (i in 0 until 300) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }
        // Printed so the route taken shows in the test output even when the assertion passes.
        println("SplashActivity routed to ${next?.component?.className}")
        return next?.component?.className
    }
}
