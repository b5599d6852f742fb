/*
 * Logged as "harbor_info", the same event name as HarborInfoAction.
 */
package app.ui.action

object HarborServicesAction : ActionItem(analyticsEventName = "harbor_info", "Harbor services")
