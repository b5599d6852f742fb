/*
 * GPX export entry; the event is "export_gpx" and the name is "Export GPX file".
 */
package app.ui.action

object ExportGpxAction : ActionItem(analyticsEventName = "export_gpx", "Export GPX file")
