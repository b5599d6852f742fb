/*
 * The event "harbor_info" is also used by HarborServicesAction under another name.
 */
package app.ui.action

object HarborInfoAction : ActionItem(analyticsEventName = "harbor_info", "Harbor info")
