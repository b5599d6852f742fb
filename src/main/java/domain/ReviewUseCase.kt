/*
 * Counts sessions and time spent in the app in KotlinNauticalPreferences and decides when the
 * prompt may show; now can be injected so a test can fix the clock.
 */
package domain

import com.core.nautical.preferences.KotlinNauticalPreferences
import java.util.concurrent.TimeUnit

/** Review asked after 5 sessions and 30 minutes in the app, and again no sooner than 120 days after the last one. */
class ReviewUseCase(private val prefs: KotlinNauticalPreferences, private val now: () -> Long = System::currentTimeMillis) {
    /**
     * Start of the running session in clock millis; 0 means no session is being timed, and the
     * value lives only in memory.
     */
    private var sessionStart = 0L

    fun startFlow() { prefs.userNumberOfSessions = prefs.userNumberOfSessions + 1 }
    fun onActivityStarted() { sessionStart = now() }
    fun onActivityStopped() {
        // Adds the elapsed time, so a start at 1000 and a stop at 61000 adds 60000 ms; the reset
        // below keeps a second stop from adding it again.
        if (sessionStart > 0) prefs.userTotalTimeInApp = prefs.userTotalTimeInApp + now() - sessionStart
        sessionStart = 0L
    }
    fun isEligible(): Boolean {
        // Counts the running session as well: 29 stored minutes plus 2 running minutes gives 31,
        // which passes the 30-minute check.
        val time = prefs.userTotalTimeInApp + if (sessionStart > 0) now() - sessionStart else 0
        // When the stored response time is 0, the gap is all of now(), so that check passes.
        return prefs.userNumberOfSessions >= 5 && time >= TimeUnit.MINUTES.toMillis(30) &&
            now() - prefs.userGoogleReviewResponded >= TimeUnit.DAYS.toMillis(120)
    }
    fun updateLastReviewTime() { prefs.userGoogleReviewResponded = now() }
    fun markPrompted() = updateLastReviewTime()
    /**
     * Leaves the last response time untouched, so the 120-day gap still applies after a reset.
     */
    fun resetState() { prefs.userNumberOfSessions = 0; prefs.userTotalTimeInApp = 0 }
}
