package app.gpx

/** Told when an import fails. */
interface ImportErrorCallback {
    fun onFailed(error: Throwable)
}
