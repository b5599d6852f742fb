/*
 * Feeds ViewPager2 one OnboardingFragment2 per screen. setScreens replaces the whole list and
 * calls notifyDataSetChanged, so the pager rebuilds its pages from the new list.
 */
package app.injection

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.core.nautical.login.screen.flow.onboarding.OnboardingScreen

class OnboardingPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val screens = mutableListOf<OnboardingScreen>()

    override fun createFragment(position: Int): Fragment {
        // position must be below getItemCount, or screens[position] throws.
        return OnboardingFragment2.newInstance(screens[position])
    }

    override fun getItemCount(): Int {
        return screens.size
    }

    fun setScreens(screens: List<OnboardingScreen>) {
        this.screens.clear()
        this.screens.addAll(screens)
        notifyDataSetChanged()
    }
}
