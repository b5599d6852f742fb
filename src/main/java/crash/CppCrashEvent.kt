package crash

/** A native crash was caught; a fatal one restarts the app. */
class CppCrashEvent(@JvmField val fatal: Boolean)
