/*
 * Lets a sheet tell its host that its content changed.
 */
package sheet

interface SheetHost {
    fun notifySheetChanged()
}
