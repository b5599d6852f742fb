package app.support

/** Hands an event to the app-wide bus; post and onEvent are the same call. */
interface EventBus {
    fun onEvent(e: Any)
    fun post(e: Any) = onEvent(e)
}
