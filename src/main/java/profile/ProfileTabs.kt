package profile

import android.os.Bundle
import com.core.nautical.profile.ProfileTabType

/** What a profile tab shows in the tab bar. */
fun interface TabInfo {
    fun provideTabTitle(): CharSequence?
}

/** One tab of the profile screen: its type and what the tab bar shows. */
abstract class ProfileTabItem(val type: ProfileTabType, val tabInfo: TabInfo)

/** The profile screen, which keeps each tab's state (scroll position) while the tab's view is gone. */
interface ProfileTabHost {
    fun consumeTabBundle(tab: ProfileTabType): Bundle?
    fun saveTabBundle(tab: ProfileTabType, bundle: Bundle)
    fun getTabState(tab: ProfileTabType) = consumeTabBundle(tab)
    fun saveTabState(tab: ProfileTabType, bundle: Bundle) = saveTabBundle(tab, bundle)
}

/** Tab types by their stored value. */
object ProfileTabTypes {
    fun fromValue(value: Int) = ProfileTabType.values().firstOrNull { it.value == value }
    fun toType(value: Int) = fromValue(value)
}

/** The activity that hosts the profile screens. */
typealias ProfileCallbacks = HarbourServicesFragmentArgs
typealias ProfileActivityHost = HarbourServicesFragmentArgs
typealias FloatingButtonState = profileui.FloatingButtonState
