/*
 * Feeds a ViewPager2 from a list of tab items. setTabs replaces the list and refreshes the pager,
 * and each page's fragment is built from the item at its position, chosen by the item's type.
 */
package profile

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.nautical.profile.ProfileTabType
import com.core.nautical.profile.tab.boat.ProfileBoatTabFragment
import com.core.nautical.profile.tab.plotter.ProfilePlottersTabFragment
import com.core.nautical.profile.tab.poi.ProfileSavedPlacesTabFragment
import com.core.nautical.profile.tab.route.ProfileRoutesTabFragment

/** The profile screen's tab pages, one fragment per tab type. */
class ProfileTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var tabs: List<ProfileTabItem> = emptyList()

    fun setTabs(items: List<ProfileTabItem>) {
        tabs = items
        // Tells the pager that every page may have changed, since the whole list is swapped.
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    /**
     * The item itself goes to newInstance, so each tab fragment gets its own type and tab info.
     */
    override fun createFragment(position: Int): Fragment = tabs[position].let {
        when (it.type) {
            ProfileTabType.ProfileBoatTab -> ProfileBoatTabFragment.newInstance(it)
            ProfileTabType.ProfileSavedRoutes -> ProfileRoutesTabFragment.newInstance(it)
            ProfileTabType.ProfileSavedPlaces -> ProfileSavedPlacesTabFragment.newInstance(it)
            ProfileTabType.ProfilePlotters -> ProfilePlottersTabFragment.newInstance(it)
        }
    }
}
