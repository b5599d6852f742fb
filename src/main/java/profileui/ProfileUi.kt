package profileui

import androidx.annotation.DrawableRes
import com.core.nautical.profile.Banners
import com.core.nautical.profile.ProfileTabType
import profile.ProfileTabItem

/** The profile's floating button: its label and what a tap does. */
class FloatingButtonState(val text: String, val onClick: () -> Unit)

class ResourceTabIcon(@DrawableRes val resId: Int)

/** A tab shown by its icon alone. */
class IconTabItem(val icon: ResourceTabIcon, type: ProfileTabType) : ProfileTabItem(type, { null })

class BannerText(val text: String)

/** The promo banners' texts on the profile screen. */
class IdResources(val proBanner: BannerText, val hydrographicaBanner: BannerText, val hamnguidenBanner: BannerText)

/** The promo banner for a user without Pro: a teaser for a map product the user lacks first, else Pro. */
fun selectBanner(
    hasActivePro: Boolean,
    hasActiveHydroGuide: Boolean,
    hasActiveHamn: Boolean,
    showHydroGuideTeaser: Boolean,
    showHamnTeaser: Boolean,
): Banners? = when {
    showHydroGuideTeaser && !hasActiveHydroGuide -> Banners.HYDRO
    showHamnTeaser && !hasActiveHamn -> Banners.HAMN
    !hasActivePro -> Banners.PRO
    else -> null
}
