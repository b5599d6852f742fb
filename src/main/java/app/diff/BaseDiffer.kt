package app.diff

import com.core.nautical.firebase.model.INauticalItem

/** Compares two sides of stored items by uuid and timestamp (the newer timestamp wins). */
open class BaseDiffer<T : INauticalItem> {
    fun toMapById(items: List<T>): MutableMap<String, T> = items.associateByTo(HashMap()) { it.uuid }

    /** Ids held on both sides with the same timestamp, that is already in sync. */
    fun findDuplicateIds(first: Map<String, T>, second: Map<String, T>): List<String> =
        first.values.filter { second[it.uuid]?.timestamp == it.timestamp }.map { it.uuid }

    fun removeIds(items: MutableMap<String, T>, ids: List<String>) { items.keys.removeAll(ids) }

    /** The items of first that second lacks or holds with an older timestamp. */
    fun subtract(first: Map<String, T>, second: Map<String, T>): List<T> =
        first.values.filter { item -> second[item.uuid].let { it == null || it.timestamp < item.timestamp } }

    protected fun toKeyMap(items: List<T>) = toMapById(items)

    protected fun mergeInto(target: MutableMap<String, T>, source: Map<String, T>) = target.putAll(source)

    protected fun keysOf(items: Map<String, T>): List<String> = items.keys.toList()

    protected fun collectChanged(first: Map<String, T>, second: Map<String, T>) = subtract(first, second).filter { isEligible(it) }

    protected open fun isEligible(item: T) = true
}
