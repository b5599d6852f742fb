/*
 * Shows a profile tab of boat details and turns view-model events into navigation, an image picker
 * launch or calls on the host activity's ProfileListener. The tab type comes from the arguments
 * written by newInstance. The vertical scroll offset is recorded on every scroll change, handed to
 * the parent ProfileTabHost on pause, and read back whenever the item list is updated.
 * Dependencies are injected in onCreate, before onCreateView first reads the view-model delegate.
 * A picked image is opened as a stream and passed to the view model together with the app's files
 * directory.
 */
package com.core.nautical.profile.tab.boat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.diff.SpaceItemDecoration
import logging.Logger
import app.res.Dimens
import app.res.StringResources
import app.support.EventBus
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.binding.ProfileTabBoatBinding
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.profile.ProfileFragmentDirections
import profile.ProfileTabHost
import profile.ProfileTabItem
import com.core.nautical.profile.ProfileTabType
import profile.ProfileTabTypes
import profile2.ProfileListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.InputStream
import javax.inject.Inject

class ProfileBoatTabFragment : Fragment() {

    @Inject
    lateinit var fragmentHelper: EventBus

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileBoatTabViewModel>

    /**
     * The delegate is lazy and builds the view model with the injected factory. Reading it before
     * onCreate's inject call would hit an uninitialised lateinit property.
     */
    private val viewModel: ProfileBoatTabViewModel by viewModels { viewModelFactory }
    private var _binding: ProfileTabBoatBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Outside that window the !! throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    private var adapter: BoatTabAdapter? = null

    /**
     * AndroidX requires registerForActivityResult to be called before the fragment is created, so
     * it is done in the property initializer.
     */
    private val imagePicker: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onImagePicked(it) }
    lateinit var tab: ProfileTabType

    private var listener: ProfileListener? = null
    /**
     * -1 marks that no offset has been recorded or restored yet.
     */
    private var scrollPosition = SCROLL_POSITION_RESET

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting context does not implement
        // ProfileListener.
        listener = context as ProfileListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileTabBoatBinding.inflate(inflater, container, false)

        // getInt returns 0 when the key is absent. If toType yields null for the stored value,
        // requireNotNull throws IllegalArgumentException with this message.
        tab = requireNotNull(requireArguments().let {
            val key = PROFILE_TAB_KEY
            ProfileTabTypes.toType(it.getInt(key))
        }) { "Tab requires a type." }

        binding.title.setText(viewModel.res.tabTitle)
        val adapter = BoatTabAdapter()
        // Vertical scrolling is disabled on the list, so the content is moved by the outer
        // scrollView whose offset this fragment tracks.
        binding.itemsList.layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.itemsList.adapter = adapter
        binding.itemsList.addItemDecoration(
            SpaceItemDecoration(
                requireContext(),
                Dimens.standard_size_small
            )
        )
        // Each new list re-applies the saved offset, but only while isLocationAvailable returns
        // true.
        viewModel.boatTabItems.observe(viewLifecycleOwner) { items: List<ProfileBoatTabViewModel.BoatTabItem> ->
            adapter.submitList(items)
            if (viewModel.isLocationAvailable()) {
                restoreScrollPosition()
            }
        }
        // These dialog observers act only on true values. Each one navigates from the profile
        // screen to its own destination.
        viewModel.harborDialog.observe(viewLifecycleOwner) { event ->
            if (event) {
                val fragmentNavigation = findNavController()
                val action: NavDirections = ProfileFragmentDirections.actionProfileFragmentToGalteTroFragment()
                fragmentNavigation.navigate(action)
            }
        }
        viewModel.ownerDialog.observe(viewLifecycleOwner) { event ->
            if (event) {
                val fragmentNavigation = findNavController()
                val action: NavDirections = ProfileFragmentDirections.actionProfileFragmentToDraraRoOwnersInfoFragment()
                fragmentNavigation.navigate(action)
            }
        }
        viewModel.typeDialog.observe(viewLifecycleOwner) { event ->
            if (event) {
                val fragmentNavigation = findNavController()
                val action: NavDirections = ProfileFragmentDirections.actionProfileFragmentToDraraRoTypeFragment()
                fragmentNavigation.navigate(action)
            }
        }
        viewModel.measurementDialog.observe(viewLifecycleOwner) { event ->
            if (event) {
                val fragmentNavigation = findNavController()
                val action: NavDirections = ProfileFragmentDirections.actionProfileFragmentToDraraRoMeasurementFragment()
                fragmentNavigation.navigate(action)
            }
        }
        viewModel.fuelDialog.observe(viewLifecycleOwner) { event ->
            if (event) {
                val fragmentNavigation = findNavController()
                val action: NavDirections = ProfileFragmentDirections.actionProfileFragmentToDraraRoFuelFragment()
                fragmentNavigation.navigate(action)
            }
        }
        // A true value opens the image-source chooser, and its result arrives in onImagePicked.
        viewModel.boatImageDialog.observe(viewLifecycleOwner) { event ->
            if (event) {
                launchImagePicker()
            }
        }
        // The adapter is kept in a field so that onDestroyView can release it along with the
        // binding.
        this.adapter = adapter

        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        })

        // ShowPermissionEvent is matched by type, while the settings and image-permission events
        // are matched by equality. Events matching none of the four cases are ignored.
        viewModel.viewEvents.observe(viewLifecycleOwner) { event: ProfileBoatTabViewModel.ViewEvent ->
            if (event is ProfileBoatTabViewModel.ViewEvent.BoatImageEvent) {
                logError(event.message)
            } else if (event is ProfileBoatTabViewModel.ViewEvent.ShowPermissionEvent) {
                listener!!.navigateToLogin()
            } else if (event == ProfileBoatTabViewModel.ViewEvent.ShowSettingsEvent) {
                listener!!.onClear()
            } else if (event == ProfileBoatTabViewModel.ViewEvent.ShowImagePermissionEvent) {
                listener!!.onDismiss()
            }
        }

        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after its view is destroyed.
        // Later binding access will then throw.
        _binding = null
        adapter = null
    }

    override fun onDetach() {
        super.onDetach()
        // The listener is released on detach, so the listener!! calls only succeed while the
        // fragment is attached.
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // Saving on pause hands the latest offset to the tab host before the tab leaves the
        // screen.
        saveScrollPosition()
    }

    override fun onResume() {
        super.onResume()
        analytics.track(
            AnalyticsEvent.ScreenViewEvent(
                "profile_boat", ProfileBoatTabFragment::class
            )
        )
    }

    private fun launchImagePicker() {
        // The chooser wraps a GET_CONTENT intent for any image MIME type and shows the localised
        // title.
        val chooserIntent = Intent.createChooser(
            createImagePickerIntent(),
            getString(StringResources.select_image_source_title)
        )
        imagePicker.launch(chooserIntent)
    }

    private fun createImagePickerIntent(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        return intent
    }

    private fun onImagePicked(result: ActivityResult) {
        // A cancelled or failed pick returns without calling the view model.
        if (result.resultCode != Activity.RESULT_OK) return
        // With no data string the stream is null, and uploadBoatImage still receives that null
        // stream and a null string.
        val inputStream: InputStream? = result.data?.dataString
            ?.let { requireContext().contentResolver.openInputStream(Uri.parse(it)) }
        viewModel.uploadBoatImage(
            inputStream,
            requireContext().filesDir,
            result.data?.dataString
        )
    }

    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // we are only concerned about the y-axis position.
        // if the y-axis position is moving, the page has been scrolled.
        scrollPosition = scrollY
    }

    /**
     * If the parent fragment is not a ProfileTabHost, nothing is saved. For example, a scrollY of
     * 480 is stored as a bundle holding 480 under SCROLL_POSITION_KEY.
     */
    private fun saveScrollPosition() {
        (parentFragment as? ProfileTabHost)?.saveTabState(
            tab,
            bundleOf(SCROLL_POSITION_KEY to scrollPosition)
        )
    }

    private fun restoreScrollPosition() {
        (parentFragment as? ProfileTabHost)?.getTabState(tab)?.let { savedState ->
            scrollPosition = savedState.getInt(SCROLL_POSITION_KEY, SCROLL_POSITION_RESET)
            binding.scrollView.scrollTo(0, scrollPosition)
        }
    }

    /**
     * Errors go through the same path as plain messages.
     */
    private fun logError(message: String) {
        logMessage(message)
    }

    private fun logMessage(message: String) {
        // Each message is written both to the app Logger, tagged with the class's simple name, and
        // to the Crashlytics log.
        Logger.log(ProfileBoatTabFragment::class.java.simpleName, message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    companion object {
        private const val PROFILE_TAB_KEY = "profile_tab_key"
        private const val SCROLL_POSITION_KEY = "scroll_position_key"
        private const val SCROLL_POSITION_RESET = -1

        fun newInstance(item: ProfileTabItem): ProfileBoatTabFragment {
            return ProfileBoatTabFragment().apply {
                // Only the tab type's int value is stored, under the same key that onCreateView
                // reads back.
                arguments = bundleOf(PROFILE_TAB_KEY to item.type.value)
            }
        }
    }
}
