/*
 * Top-level logging helpers that write through a LogLevel and also add the message, without its
 * tag, to the Crashlytics log.
 */
package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun log(level: LogLevel, tag: String, message: String) {
    level.log(tag, message)
    FirebaseCrashlytics.getInstance().log(message)
}

fun log(tag: String, message: String) = log(LogLevel.Info, tag, message)

fun logDebug(tag: String, text: String) {
    LogLevel.Info.log(tag, text)
    FirebaseCrashlytics.getInstance().log(text)
}

fun logError(tag: String, text: String) {
    LogLevel.Error.log(tag, text)
    FirebaseCrashlytics.getInstance().log(text)
}

/**
 * Takes any level and behaves the same as the three-argument log.
 */
fun logError(level: LogLevel, tag: String, text: String) = log(level, tag, text)
