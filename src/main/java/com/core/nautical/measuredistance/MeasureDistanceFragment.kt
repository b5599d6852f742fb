/*
 * Shows distance, bearing and time text for a measurement held by MeasureDistanceViewModel, which
 * starts measuring when the view is created and is cleared when the view is destroyed. A host that
 * implements MenuCallbacks is told to navigate up at start and to open the profile at teardown.
 */
package com.core.nautical.measuredistance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentMeasureDistanceBinding
import app.util.setVisible
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.mvp.ViewModelFactory
import javax.inject.Inject

class MeasureDistanceFragment : Fragment() {
    private var menuListener: MenuFragment.MenuCallbacks? = null
    private lateinit var binding: FragmentMeasureDistanceBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<MeasureDistanceViewModel>
    private val viewModel: MeasureDistanceViewModel by viewModels { viewModelFactory }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast leaves the listener null when the host lacks the callbacks, so every later
        // ?. call is skipped.
        menuListener = context as? MenuFragment.MenuCallbacks
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMeasureDistanceBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onDestroyView() {
        // The measurement is cleared before the host switches to the profile.
        viewModel.clear()
        menuListener?.openProfile()
        super.onDestroyView()
    }



    override fun onDetach() {
        super.onDetach()
        menuListener = null
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before the first viewModel access, because the lazy viewModels
        // delegate reads the lateinit factory then, and reading it earlier throws.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        viewModel.startMeasure()
        menuListener?.navigateUp()

        binding.toolbar.setNavigationOnClickListener { onNavigateBack() }

        // The speed link and the time text are mutually exclusive: true shows the link and hides
        // the time.
        viewModel.speedLinkVisible.observe(viewLifecycleOwner, { visible: Boolean ->
            binding.speedLink.setVisible(visible)
            binding.timeContent.setVisible(visible.not())
        })
        viewModel.distanceText.observe(viewLifecycleOwner) { distanceText: String ->
            binding.distanceContent.text = distanceText
        }
        viewModel.bearingText.observe(viewLifecycleOwner) { bearingText: String ->
            binding.bearingContent.text = bearingText
        }
        // A null time text clears the field.
        viewModel.timeText.observe(viewLifecycleOwner) { timeText: String? ->
            binding.timeContent.text = timeText
        }

        binding.speedLink.setOnClickListener {
            findNavController().navigate(MeasureDistanceFragmentDirections.actionToDraraRoFuelFragment())
        }
    }



    /**
     * Navigates forward to the menu with its menu hidden, rather than popping the back stack.
     */
    private fun onNavigateBack() {
        findNavController().navigate(
            MeasureDistanceFragmentDirections.actionToMenuFragment().apply { setHideMenu(true) }
        )
    }
}
