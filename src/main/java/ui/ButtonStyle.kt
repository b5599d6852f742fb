/*
 * The two button styles the UI can pick between.
 */
package ui

enum class ButtonStyle { Primary, Secondary }
