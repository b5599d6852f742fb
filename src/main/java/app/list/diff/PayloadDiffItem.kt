/*
 * Works like DiffItem, and also yields a payload describing what changed.
 */
package app.list.diff

interface PayloadDiffItem {
    fun isSameItemAs(other: Any): Boolean
    fun isSameContentAs(other: Any): Boolean
    fun changePayload(other: Any): Any?
}
