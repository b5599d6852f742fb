package app.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Every helper also passes the text, without the tag, to the Crashlytics instance.
 */
fun log(level: LogLevel, tag: String, text: String) {
    level.log(tag, text)
    FirebaseCrashlytics.getInstance().c(text)
}

fun logDebug(tag: String, text: String) {
    LogLevel.Info.log(tag, text)
    FirebaseCrashlytics.getInstance().c(text)
}

fun logError(tag: String, text: String) {
    LogLevel.Error.log(tag, text)
    FirebaseCrashlytics.getInstance().c(text)
}
