package app.settings

import app.diff.BaseDiffer
import com.core.nautical.firebase.model.INauticalItem
import com.core.nautical.route.firebase.INauticalRouteDetail
import com.core.nautical.route.firebase.model.INauticalRoute

/** Routes and route details of the local side (push) and of Firebase (pull); after [SettingsMapper] only the ones to write to the other side. */
class SettingsData(val pushRoutes: List<INauticalRoute>, val pullRoutes: List<INauticalRoute>, val pushDetails: List<INauticalRouteDetail>, val pullDetails: List<INauticalRouteDetail>)

class SettingsMapper {
    fun map(data: SettingsData) = with(data) { SettingsData(newer(pushRoutes, pullRoutes), newer(pullRoutes, pushRoutes), newer(pushDetails, pullDetails), newer(pullDetails, pushDetails)) }

    private fun <T : INauticalItem> newer(first: List<T>, second: List<T>) = BaseDiffer<T>().run { subtract(toMapById(first), toMapById(second)) }
}
