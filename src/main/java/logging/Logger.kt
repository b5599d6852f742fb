/*
 * Static log helpers that forward to android.util.Log under several aliases: debug and verbose
 * calls pass through the debugEnabled flag, while info, warning, error and severe calls always
 * reach Log. @JvmStatic and @JvmOverloads let Java call Logger.d(tag, message) with no INSTANCE
 * and no throwable.
 */
package logging

import android.util.Log

/** The app's log: Android's Log with the caller's tag; debug and verbose lines only when enabled. */
object Logger {
    /**
     * Starts true, so debug and verbose lines pass until setDebugEnabled(false) is called.
     */
    private var debugEnabled = true

    @JvmStatic fun setDebugEnabled(enabled: Boolean) { debugEnabled = enabled }
    /**
     * debug and d route through here, so this one flag check covers all three debug names.
     */
    @JvmStatic @JvmOverloads fun log(tag: String, message: String, throwable: Throwable? = null) { if (debugEnabled) Log.d(tag, message, throwable) }
    @JvmStatic @JvmOverloads fun debug(tag: String, message: String, throwable: Throwable? = null) = log(tag, message, throwable)
    @JvmStatic @JvmOverloads fun d(tag: String, message: String, throwable: Throwable? = null) = log(tag, message, throwable)
    @JvmStatic @JvmOverloads fun v(tag: String, message: String, throwable: Throwable? = null) { if (debugEnabled) Log.v(tag, message, throwable) }
    /**
     * Ungated, as are w, error and severe, so setDebugEnabled never silences them.
     */
    @JvmStatic @JvmOverloads fun info(tag: String, message: String, throwable: Throwable? = null) { Log.i(tag, message, throwable) }
    @JvmStatic @JvmOverloads fun logInfo(tag: String, message: String, throwable: Throwable? = null) = info(tag, message, throwable)
    @JvmStatic @JvmOverloads fun w(tag: String, message: String, throwable: Throwable? = null) { Log.w(tag, message, throwable) }
    @JvmStatic @JvmOverloads fun error(tag: String, message: String, throwable: Throwable? = null) { Log.e(tag, message, throwable) }
    @JvmStatic @JvmOverloads fun e(tag: String, message: String, throwable: Throwable? = null) = error(tag, message, throwable)
    /**
     * Uses Log.wtf, the platform level for conditions that should never happen.
     */
    @JvmStatic @JvmOverloads fun severe(tag: String, message: String, throwable: Throwable? = null) { Log.wtf(tag, message, throwable) }
}
