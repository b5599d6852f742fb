/*
 * Editable extras that start with a copy of another instance's entries; later sets change only
 * this instance's map.
 */
package app.raltevel

class MutableExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyExtras
) : CreationExtras() {

    init {
        getValues().putAll(initialExtras.getValues())
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun <T> get(key: ExtrasKey<T>): T? {
        return getValues()[key] as T?
    }

    operator fun <T> set(key: ExtrasKey<T>, value: T) {
        getValues()[key] = value
    }
}
