/*
 * Returns "true" or "false", the same text that Boolean.toString() gives.
 */
package app.ui.action

fun Boolean.toBooleanString(): String{
    return if(this) "true" else "false"
}
