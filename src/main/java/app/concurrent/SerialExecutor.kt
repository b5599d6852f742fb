package app.concurrent

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * An [Executor] which wraps an existing executor. This makes sure that exactly one runnable
 * is executed at any point in time. Therefore, the wrapped executor can assume that it
 * doesn't run within a concurrent context. This does not imply that calling [execute] waits
 * until all previously submitted commands are finished! This executor can handle new
 * runnables being submitted immediately.
 *
 * We require that all runnables passed to [execute] are finite. As soon as all runnables are
 * finished, the underlying executor becomes idle (until new runnables are submitted).
 */
class SerialExecutor(private val executor: Executor) : Executor {

    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null
    private val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            // Wrapping each command makes it hand over to the next when done, so at most one runs
            // at a time.
            tasks.offer { runCommand(command) }
            // Only idle executors start the chain; otherwise the running task polls this one
            // itself.
            if (active == null) scheduleNext()
        }
    }

    /**
     * Runs [command] and afterwards hands the next queued task to the wrapped executor.
     */
    private fun runCommand(command: Runnable) {
        try {
            command.run()
        } finally {
            // Done in finally so a throwing command still hands over; otherwise the queue stalls
            // with active set.
            scheduleNext()
        }
    }

    /**
     * Takes the next queued task, if any, marks it as active and submits it to the wrapped executor.
     */
    fun scheduleNext() {
        synchronized (lock) {
            val next = tasks.poll()
            // Null once the queue is empty, which lets the next execute restart the chain.
            active = next
            if (next != null) executor.execute(next)
        }
    }
}
