/*
 * Runs the onboarding carousel: a ViewPager2 filled with the view model's screens, a row of five
 * dot indicators, and next and skip buttons. onAttach stores the host, and onCreateView builds an
 * injection component from the host's state and injects this fragment. That injection must happen
 * before onViewCreated first reads viewModel. Page swipes and button taps go to the view model.
 * Its currentScreen drives the dots, the button text, skip visibility and the pager position, and
 * onboardingComplete set to true dismisses the flow through the host.
 */
package com.core.nautical.login.screen.flow.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.core.nautical.mvp.ViewModelFactory
import app.ui.binding.OnBoardingBinding
import app.di.Module
import app.fragment.host.StateHost
import app.fragment.host.requireHost
import javax.inject.Inject
import app.injection.OnboardingPagerAdapter
import app.injection.OnboardingViewModel
import res.DrawableIds
import app.util.applyVisibility
import app.util.setVisible

class OnboardingFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment keeps no view
     * references after its view is destroyed.
     */
    private var binding: OnBoardingBinding? = null

    /**
     * Throws NullPointerException outside the view's lifetime; the observers use
     * viewLifecycleOwner, so they stop before binding is cleared.
     */
    private val requireBinding: OnBoardingBinding
        get() = binding!!

    /**
     * Lazy, so the factory is read on first access in onViewCreated; if the injection chain yields
     * null, viewModelFactory stays uninitialized and that access throws.
     */
    private val viewModel by viewModels<OnboardingViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OnboardingViewModel>

    /**
     * Set in onAttach and cleared in onDetach; dismiss calls are skipped while it is null.
     */
    private var flowController: StateHost? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the host from the context, passing this fragment's simple class name.
        flowController = context.requireHost(OnboardingFragment::class.java.simpleName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = OnBoardingBinding.inflate(inflater, container, false)
        // Build the component provided by the host and inject this fragment
        flowController
            ?.observeState()
            ?.get()
            ?.module(Module())
            ?.build()
            ?.inject(this)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        flowController = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pagerAdapter = OnboardingPagerAdapter(this).apply {
            setScreens(viewModel.screens)
        }

        requireBinding.viewPager.adapter = pagerAdapter
        // Swipes report the new page to the view model; the currentScreen observer also moves the
        // pager, so position flows both ways.
        requireBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.selectScreen(position)
            }
        })

        viewModel.currentScreen.observe(viewLifecycleOwner) { screen: OnboardingScreen ->
            updateIndicators(screen.screenType)
            requireBinding.nextButton.text = screen.screenData.buttonText
            requireBinding.tvSkip.applyVisibility(screen.screenData.isSkipTextVisible)
            // Smooth-scrolls to the screen's position, covering changes made by the view model,
            // such as next-button advances.
            requireBinding.viewPager.setCurrentItem(screen.position, true)
        }
        // The fifth dot is shown only while the entitlement is true.
        viewModel.entitlement.observe(viewLifecycleOwner) { hasEntitlement: Boolean ->
            requireBinding.vIndicator5.setVisible(hasEntitlement)
        }
        requireBinding.nextButton.setOnClickListener(::onNextClicked)
        requireBinding.tvSkip.setOnClickListener(::onSkipClicked)

        // Only a true value acts; false leaves the carousel open.
        viewModel.onboardingComplete.observe(viewLifecycleOwner) { complete: Boolean ->
            if (complete) {
                flowController?.dismiss()
            }
        }
    }

    private fun onNextClicked(view: View) {
        // The view model decides the next screen from the page currently shown.
        viewModel.goToNextScreen(requireBinding.viewPager.currentItem)
    }

    private fun onSkipClicked(view: View) {
        viewModel.skipOnboarding()
    }

    /**
     * Each branch passes the matching dot as active and the other four as inactive; for example,
     * OnboardingAIS makes vIndicator3 active and vIndicators 1, 2, 4 and 5 inactive.
     */
    private fun updateIndicators(type: OnboardingScreenType) {
        when(type) {
            OnboardingScreenType.OnboardingDigitalLogbook -> {
                setIndicatorImages(
                    requireBinding.vIndicator1,
                    requireBinding.vIndicator2,
                    requireBinding.vIndicator3,
                    requireBinding.vIndicator4,
                    requireBinding.vIndicator5,
                )
            }
            OnboardingScreenType.OnboardingRoutePlanning -> {
                setIndicatorImages(
                    requireBinding.vIndicator2,
                    requireBinding.vIndicator1,
                    requireBinding.vIndicator3,
                    requireBinding.vIndicator4,
                    requireBinding.vIndicator5,
                )
            }
            OnboardingScreenType.OnboardingAIS -> {
                setIndicatorImages(
                    requireBinding.vIndicator3,
                    requireBinding.vIndicator1,
                    requireBinding.vIndicator2,
                    requireBinding.vIndicator4,
                    requireBinding.vIndicator5,
                )
            }
            OnboardingScreenType.OnboardingWeatherForecast -> {
                setIndicatorImages(
                    requireBinding.vIndicator4,
                    requireBinding.vIndicator1,
                    requireBinding.vIndicator2,
                    requireBinding.vIndicator3,
                    requireBinding.vIndicator5,
                )
            }
            OnboardingScreenType.OnboardingHydrographica -> {
                setIndicatorImages(
                    requireBinding.vIndicator5,
                    requireBinding.vIndicator1,
                    requireBinding.vIndicator2,
                    requireBinding.vIndicator3,
                    requireBinding.vIndicator4,
                )
            }
        }
    }

    /**
     * Every call rewrites all the dots it is given, so the previously active dot is reset without
     * tracking it.
     */
    private fun setIndicatorImages(active: ImageView, vararg inactive: ImageView) {
        active.setImageResource(DrawableIds.dot_indicator_active)
        inactive.forEach {
            it.setImageResource(DrawableIds.dot_indicator_inactive)
        }
    }
}
