/*
 * Lets items decide their own identity and content equality for list diffing.
 */
package app.list.diff

interface DiffItem {
    fun isSameItemAs(other: Any): Boolean
    fun isSameContentAs(other: Any): Boolean
}
