package app.scheduling

import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncher
import androidx.work.RunnableScheduler as o_2
import java.util.concurrent.TimeUnit

/**
 * A class that schedules work. The [schedule] method can be used to schedule a relevant work, and
 * the corresponding [cancel] method can cancel that work (if it has not been already executed).
 */
class WorkTimer @JvmOverloads constructor(
    private val runnableScheduler: o_2,
    private val launcher: WorkLauncher,
    private val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(90L)
) {

    /**
     * This stores a runnable for every token that was scheduled.
     */
    private val runnables: MutableMap<StartStopToken, Runnable> = mutableMapOf()
    private val lock = Any()

    /**
     * Cancels a previously scheduled work execution.
     */
    fun cancel(token: StartStopToken) {
        // Only the map access is locked; the scheduler is called outside it. A token with no entry
        // is ignored.
        synchronized(lock) { runnables.remove(token) }?.let { runnable ->
            runnableScheduler.cancel(runnable)
        }
    }

    /**
     * Schedules the launcher to stop the work of [token] once [timeoutMillis] have passed.
     * A runnable registered earlier for the same token is replaced.
     */
    fun schedule(token: StartStopToken) {
        // A new runnable per call gives each schedule its own instance for cancel to pass on.
        val runnable = Runnable {
            launcher.stopWorkWithReason(token, 3)
        }
        synchronized(lock) {
            // Cancel only reaches the runnable stored last for this token.
            runnables[token] = runnable
        }
        runnableScheduler.scheduleWithDelay(timeoutMillis, runnable)
    }
}
