/*
 * The event "symbol_list" is paired with the name "Symbol key".
 */
package app.ui.action

object SymbolListAction: ActionItem(analyticsEventName = "symbol_list", analyticsName = "Symbol key")
