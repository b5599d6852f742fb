/*
 * Profile actions as ActionItems; ProPillAction exposes its analyticsEventName as id.
 */
package tracking

import app.ui.action.ActionItem

object SettingsAction : ActionItem("profile_settings", "Profile settings")
object EditProfileAction : ActionItem("edit_profile", "Edit profile")
object ProPillAction : ActionItem("pro_pill", "Pro") {
    val id get() = analyticsEventName
}
