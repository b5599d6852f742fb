/*
 * Lets the user frame a rectangle on the map, starts an offline download of that area, and then
 * moves to the details screen for the new region. The fragment holds no download logic: the view
 * model publishes uiState, which the fragment draws onto the status text, error icon and download
 * button. The fragment sends the frame's four corners to the view model and navigates when a
 * DownloadStartedEvent arrives. Injection in onCreate must happen before the view model is first
 * read, and the binding exists only between onCreateView and onDestroyView.
 */
package com.core.nautical.offlinemap.mapbox

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.fragment.nav.MenuFragment
import com.core.nautical.mvp.ViewModelFactory
import com.mapbox.maps.ScreenCoordinate
import app.ui.binding.CreateOfflineMapBinding
import app.util.setEnabledWithAlpha
import app.util.setVisible
import kotlinx.parcelize.Parcelize
import logging.Logger

class CreateOfflineAreaFragment : Fragment() {

    /**
     * Sealed and Parcelable so it can be passed as a navigation argument. EditExistingRegion is
     * its only case, and it carries just the region name, which is later passed on to the details
     * screen.
     */
    sealed class CreateOfflineAreaParams : Parcelable {
        @Parcelize
        data class EditExistingRegion(val name: String) : CreateOfflineAreaParams()
    }

    private var callbacks: MenuFragment.MenuCallbacks? = null

    private var binding: CreateOfflineMapBinding? = null

    lateinit var viewModelFactory: ViewModelFactory<CreateOfflineAreaViewModel>
    private val viewModel by viewModels<CreateOfflineAreaViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity does not implement MenuCallbacks. navigateUp is
        // called on every attach, before any view exists.
        callbacks = context as MenuFragment.MenuCallbacks
        callbacks?.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This sets viewModelFactory. The viewModels delegate reads it lazily, so any getViewModel
        // call made before this line would fail on the uninitialised lateinit field.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreateOfflineMapBinding.inflate(inflater, container, false)


        // This runs on every view creation, including when returning from the back stack, so the
        // view model is re-notified each time.
        getViewModel().onCreateOfflineClicked()

        val uiState = getViewModel().uiState
        uiState.observe(viewLifecycleOwner) {
            getBinding().downloadErrorStatusIcon.setVisible(it.errorIcon)
            getBinding().downloadStatusText.text = it.text
            getBinding().downloadStatusText.setTextColor(it.textColor)
            getBinding().buttonDownloadMap.setEnabledWithAlpha(it.downloadEnabled)
        }
        getBinding().buttonDownloadMap.setOnClickListener(::onDownloadClicked)

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so back
        // presses stop being intercepted after that.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Logger.log(OfflineMapListFragment::class.java.simpleName, "OnBackPressed")
                    // Handle the back button event
                    onNavigateBack()
                }
            })


        getBinding().header.setNavigationOnClickListener(::onNavigationClicked)

        getViewModel().events().observe(viewLifecycleOwner) {
            // A null event would throw here. Only DownloadStartedEvent leads to navigation, and
            // every other event is ignored.
            navigateToDetails(it!!)
        }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map state is reset and the profile is opened each time the view is torn down,
        // including when this fragment navigates forward to the details screen.
        getViewModel().resetMapState()
        binding = null
        callbacks?.openProfile()
        callbacks = null
    }

    override fun onDetach() {
        super.onDetach()
        callbacks = null
    }

    @JvmName("viewModelOf")
    private fun getViewModel(): CreateOfflineAreaViewModel = viewModel

    /**
     * Throws when called outside the view lifecycle, for example from a late observer after
     * onDestroyView.
     */
    private fun getBinding(): CreateOfflineMapBinding = binding!!

    private fun navigateToDetails(event: CreateOfflineAreaViewModel.ViewEvent) {
        when (event) {
            is CreateOfflineAreaViewModel.ViewEvent.DownloadStartedEvent -> {

                // When the fragment was opened with an existingRegion argument, its name is
                // forwarded. Otherwise name is null and the details screen receives an unnamed
                // NewRegion.
                val params =
                    arguments?.let { CreateOfflineAreaFragmentArgs.fromBundle(it).existingRegion }
                findNavController().navigate(
                    CreateOfflineAreaFragmentDirections.actionCreateOfflineAreaFragmentToOfflineMapDetailsFragment(
                        null,
                        OfflineMapDetailsFragment.OfflineMapDetailsParams.NewRegion(
                            snapshotImage = event.imageIdentifier,
                            polygon = event.polygon,
                            name = params?.name
                        )
                    )
                )

            }
            else -> Unit
        }
    }

    private fun onNavigateBack() {
        // Leaves by the generated pop action instead of calling popBackStack directly, so the
        // navigation graph decides the destination.
        findNavController().navigate(CreateOfflineAreaFragmentDirections.actionCreateOfflineAreaFragmentPop())
    }

    private fun onNavigationClicked(view: View) {
        onNavigateBack()
    }

    private fun onDownloadClicked(view: View) {
        // x and y are the frame's position within its parent view. For x=100, y=200, width=300 and
        // height=400, the corners are (100,200), (400,200), (100,600) and (400,600).
        val location = getBinding().downloadArea.x to getBinding().downloadArea.y
        val size =
            getBinding().downloadArea.width to getBinding().downloadArea.height


        getViewModel().startDownload(
            topLeft = ScreenCoordinate(location.first.toDouble(), location.second.toDouble()),
            topRight = ScreenCoordinate(location.first.toDouble() + size.first, location.second.toDouble()),
            bottomLeft = ScreenCoordinate(
                location.first.toDouble(),
                location.second.toDouble() + size.second
            ),
            bottomRight = ScreenCoordinate(
                location.first.toDouble() + size.first,
                location.second.toDouble() + size.second
            )
        )
    }
}
