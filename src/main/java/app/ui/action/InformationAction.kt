/*
 * Both ActionItem arguments are passed by name: "information" and "Information".
 */
package app.ui.action

object InformationAction : ActionItem(analyticsEventName = "information", analyticsName = "Information")
