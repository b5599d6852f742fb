/*
 * Shows a step-by-step tooltip walkthrough over a static copy of the collapsed active-track bottom
 * sheet, then hands off to the menu and the get-started flow. The sheet's labels, speed and COG
 * values, text color and premium visibility come from the host activity's
 * ActiveTrackDetailsViewModel, while TooltipsViewModel decides which tooltip is visible. Clicks on
 * the tooltip buttons or on the root post a phase to TooltipsViewModel, and its event LiveData
 * drives the visibility switch in onViewCreated. Injection in onCreateView must run before
 * viewModel is first read, because the viewModels delegate builds it lazily from viewModelFactory.
 */
package com.core.nautical.fragment

import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import res.DrawableIds
import app.ui.binding.FragmentTooltipsBinding
import melmetec.OverlayViewModels
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.overlay.viewmodel.ActiveTrackDetailsViewModel
import com.core.nautical.overlay.viewmodel.GetStartedViewModel
import com.core.nautical.preferences.KotlinNauticalPreferences
import javax.inject.Inject

/**
 * Reads the COG label and start-tracking description out of the active-track resources under the
 * shorter names used in onViewCreated.
 */
private val ActiveTrackDetailsViewModel.ActiveTrackResources.cog get() = instruments_velocity_cog_label
private val ActiveTrackDetailsViewModel.ActiveTrackResources.startTracker get() = instruments_trace_plotter_start_description

class TooltipsFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<TooltipsViewModel>

    private val viewModel: TooltipsViewModel by viewModels { viewModelFactory }

    /**
     * Set only between onAttach and onDetach and null otherwise, so calls through it use safe
     * calls.
     */
    private var mapActivityDelegate: OverlayViewModels? = null
    @Inject lateinit var preferences: KotlinNauticalPreferences

    private lateinit var binding: FragmentTooltipsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement OverlayViewModels, otherwise this cast throws ClassCastException
        // when the fragment attaches.
        mapActivityDelegate = context as OverlayViewModels
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTooltipsBinding.inflate(inflater, container, false)
        // Must happen before onViewCreated reads viewModel, since the lazy viewModels delegate
        // asks viewModelFactory on first access and an uninitialized lateinit would throw.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        return binding.getRoot()
    }

    override fun onDetach() {
        super.onDetach()
        mapActivityDelegate = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheetCards = binding.bottomActiveTrackSheetCollapsed


        val speedCogContainerForeground = bottomSheetCards.bottomStartComponent
        // Reads the track data model from the activity directly rather than through
        // mapActivityDelegate.
        val dataModel = (requireActivity() as OverlayViewModels).activeTrackDetailsViewModel

        speedCogContainerForeground.collapsedStartButton.apply {
            setImageResource(
                DrawableIds.round_button_start_light_border_drawable
            )
        }

        val drawableRes = DrawableIds.background_transition_light_dark
        val backgroundStartState = ActiveTrackDetailsViewModel.BackgroundState(drawableRes)

        // The cast throws if this drawable resource is not a TransitionDrawable.
        val transitionDrawable = ContextCompat.getDrawable(
            requireContext(),
            backgroundStartState.drawableRes
        ) as TransitionDrawable
        bottomSheetCards.collapsedContainer.setBackground(transitionDrawable)
        // INVISIBLE keeps the expanded card's layout space while only the collapsed card is shown.
        bottomSheetCards.expandedContainer.setVisibility(View.INVISIBLE)


        // Observers are tied to viewLifecycleOwner, so updates stop when this view is destroyed
        // and are bound again on the next onViewCreated.
        dataModel.speedText.observe(viewLifecycleOwner, ::setSpeedText)
        dataModel.cogText.observe(viewLifecycleOwner, ::setCogText)
        dataModel.primaryTextColor.observe(viewLifecycleOwner, ::setTextColor)
        dataModel.hasPremium.observe(
            viewLifecycleOwner,
            ::togglePremiumVisibility
        )

        speedCogContainerForeground.speedLabel.setText(dataModel.res.speed)
        speedCogContainerForeground.cogLabel.setText(dataModel.res.cog)

        speedCogContainerForeground.startTrackingLabel
            .setText(dataModel.res.startTracker)

        // Show only the tooltip of the current step, or move on once all were shown
        viewModel.events().observe(
            viewLifecycleOwner,
            { event: TooltipsViewModel.TooltipEvent ->
                binding.group1.setVisibility(View.INVISIBLE)
                binding.group2.setVisibility(View.INVISIBLE)
                binding.container.setVisibility(View.INVISIBLE)
                binding.tooltip3.setVisibility(View.INVISIBLE)
                if (event === TooltipsViewModel.TooltipEvent.ShowSpeedTooltip) {
                    binding.group1.setVisibility(View.VISIBLE)
                } else if (event === TooltipsViewModel.TooltipEvent.ShowCogTooltip) {
                    binding.group2.setVisibility(View.VISIBLE)
                } else if (event === TooltipsViewModel.TooltipEvent.ShowStartTooltip) {
                    binding.container.setVisibility(View.VISIBLE)
                    binding.tooltip3.setVisibility(View.VISIBLE)
                } else if (event === TooltipsViewModel.TooltipEvent.NavigateToNext) {
                    // Opens the menu with hideMenu set and without the close-menu fade, then tells
                    // the get-started flow the tooltip screen is finished; that second call is
                    // skipped if the fragment is already detached.
                    val navDirection = TooltipsFragmentDirections
                        .actionTooltipsFragmentToMenuFragment()
                        .setHideMenu(true)
                        .setUseCloseMenuFade(false)
                    findNavController().navigate(navDirection)
                    mapActivityDelegate?.getStartedViewModel?.navigateToNextGetStartedScreen(
                        GetStartedViewModel.GetStartedScreen.TooltipsScreen
                    )
                }
            })
        // Each button posts the phase it closes: tooltip1Next posts Start and the COG tooltip
        // appears, tooltip2Next posts Middle and the start tooltip appears, and tooltip3Next posts
        // End, which leads to NavigateToNext.
        binding.tooltip1Next.setOnClickListener(::onBackClicked)
        binding.tooltip2Next.setOnClickListener(::onNextClicked)
        binding.tooltip3Next.setOnClickListener(::onDismissClicked)
        binding.coordinatorRoot.setOnClickListener(::onAdvanceClicked)
    }


    /**
     * Advances one step from whatever is showing: with the COG tooltip visible getCurrentState is
     * Middle, nextState gives End and the start tooltip appears; with the start tooltip visible,
     * End leads to NavigateToNext.
     */
    private fun onAdvanceClicked(view: View) {
        viewModel.postState(viewModel.getCurrentState())
    }

    private fun onBackClicked(view: View) {
        viewModel.postState(TooltipsViewModel.Phase.Start)
    }

    private fun onNextClicked(view: View) {
        viewModel.postState(TooltipsViewModel.Phase.Middle)
    }

    private fun onDismissClicked(view: View) {
        viewModel.postState(TooltipsViewModel.Phase.End)
    }

    private fun setSpeedText(speedText: String) {
        val speedCogContainerForeground = binding.bottomActiveTrackSheetCollapsed.bottomStartComponent
        speedCogContainerForeground.speedValue.setText(speedText)
    }

    private fun setCogText(cogText: String) {
        val speedCogContainerForeground = binding.bottomActiveTrackSheetCollapsed.bottomStartComponent
        speedCogContainerForeground.cogValue.setText(cogText)
    }

    /**
     * textColor is a color resource id, resolved against the current context for both values.
     */
    private fun setTextColor(textColor: Int) {
        val speedCogContainerForeground = binding.bottomActiveTrackSheetCollapsed.bottomStartComponent
        speedCogContainerForeground.speedValue.setTextColor(
            ContextCompat.getColor(requireContext(), textColor)
        )
        speedCogContainerForeground.cogValue.setTextColor(
            ContextCompat.getColor(requireContext(), textColor)
        )
    }

    /**
     * Without premium each value is replaced by its pro pill; the values become INVISIBLE rather
     * than GONE, so they keep their layout space.
     */
    private fun togglePremiumVisibility(hasPremium: Boolean) {
        val speedCogContainerForeground = binding.bottomActiveTrackSheetCollapsed.bottomStartComponent
        speedCogContainerForeground.speedValue.setVisibility(
            if (hasPremium) View.VISIBLE else View.INVISIBLE
        )
        speedCogContainerForeground.speedProPill.setVisibility(
            if (hasPremium) View.GONE else View.VISIBLE
        )

        speedCogContainerForeground.cogValue.setVisibility(
            if (hasPremium) View.VISIBLE else View.INVISIBLE
        )
        speedCogContainerForeground.cogProPill.setVisibility(
            if (hasPremium) View.GONE else View.VISIBLE
        )
    }
}
