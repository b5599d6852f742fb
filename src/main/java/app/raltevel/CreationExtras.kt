/*
 * Base for typed key-value extras whose subclasses define lookup; the empty singleton answers null
 * for every key.
 */
package app.raltevel

abstract class CreationExtras {

    interface ExtrasKey<T>

    private val values: MutableMap<ExtrasKey<*>, Any?> = mutableMapOf()

    abstract operator fun <T> get(key: ExtrasKey<T>): T?

    fun getValues(): MutableMap<ExtrasKey<*>, Any?> = values

    object EmptyExtras : CreationExtras() {
        override fun <T> get(key: ExtrasKey<T>): T? = null
    }
}
