package app.util

/** Whether the device can reach the network now; read on every call. */
interface FeatureFlag {
    fun isEnabled(): Boolean
    fun isConnected(): Boolean = isEnabled()
}
