/*
 * Receives log messages through four methods of one shape: a message, plus an optional category
 * and throwable that both default to null.
 */
package app.logging2

import app.logging.LogMessage
import app.logging.LogSource

interface LogListener {
    fun d(category: LogSource? = null, message: LogMessage, throwable: Throwable? = null)

    fun e(category: LogSource? = null, message: LogMessage, throwable: Throwable? = null)

    fun i(category: LogSource? = null, message: LogMessage, throwable: Throwable? = null)

    fun w(category: LogSource? = null, message: LogMessage, throwable: Throwable? = null)
}
