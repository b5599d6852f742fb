/*
 * Shows the details of one AIS target. It seeds the view model with the compact model from the
 * navigation arguments and fills the screen from that compact data straight away. Fields are then
 * overwritten as the view model's LiveData values arrive. The binding exists only between
 * onCreateView and onDestroyView, and every observer is tied to viewLifecycleOwner, so updates
 * stop when the view is destroyed. Taps on the favorite button are sent to the view model, whose
 * iconTint value colours that same button.
 */
package com.core.nautical.ais.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ais.details.AISDetailsFragmentArgs
import app.ais.show.LaunchMMSIImageSearch
import app.res.StringResources
import app.time.TimeAgoFormatter
import app.ui.binding.AisDetailsBinding
import app.util.setVisible
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.ais.model.aisplus.AISModelCompact
import com.core.nautical.ais.viewmodel.AISDetailsViewModel
import com.core.nautical.mvp.ViewModelFactory
import com.selvimex.core.android.CoreApplication
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class AISDetailsFragment : Fragment() {
    /**
     * Null outside the view's lifetime, which is why every access goes through getBinding.
     */
    private var binding: AisDetailsBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<AISDetailsViewModel>
    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then.
     * onViewCreated injects it first.
     */
    private val viewModel: AISDetailsViewModel by viewModels { viewModelFactory }

    private fun formatLastUpdate(lastUpdated: Long) {
        // The date is formatted in UTC with a zone suffix. For example, lastUpdated = 0 gives
        // "1970-01-01 00:00 UTC".
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm z", Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            val date = Date(lastUpdated)
            val timeAgo = TimeAgoFormatter.formatTimeAgo(requireContext(), date.time)
            val dateTime = simpleDateFormat.format(date)
            // Fills the template with both the relative age and the absolute UTC time.
            getBinding().received.text =
                requireContext().getString(StringResources.ais_last_update_template, timeAgo, dateTime)

        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun onNavigateBack() {
        findNavController()
            .navigate(
                AisDetailsFragmentDirections.toMenuFragment().setHideMenu(true)
            )
    }

    private fun getAisModel() = AISDetailsFragmentArgs.fromBundle(requireArguments()).aisData

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!

    private fun bindCompact(compact: AISModelCompact) {
        getBinding().name.text = compact.name
        // Dash placeholders stay until the view model supplies values.
        getBinding().speed.text = "\u2014"
        getBinding().cog.text = "\u2014"
        getBinding().status.text = "\u2014"
        // Stays disabled until the full model arrives; the aisModel observer enables it.
        getBinding().favoriteButton.isEnabled = false
        // The AIS section is shown only when the compact model has an MMSI, and the plus section
        // only when it has an id.
        getBinding().aisBoatInfo.setVisible(compact.mmsi != null)
        getBinding().aisPlusBoatInfo.setVisible(compact.id != null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AisDetailsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view tree alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This must come before the next line, which is the first access to viewModel and
        // therefore the point where the factory is used.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        viewModel.setAisData(getAisModel())

        // Initialize screen content
        bindCompact(getAisModel())
        getBinding().closeButton.setOnClickListener { onNavigateBack() }

        // Listen to ViewModel's AisModel and bind content
        viewModel.aisModel.observe(viewLifecycleOwner) {
            // A null emission leaves the compact placeholders as they are.
            it?.apply {
                getBinding().name.text = name ?: "\u2014"
                getBinding().callsign.text = callSign ?: "\u2014"
                getBinding().imo.text = imo ?: "\u2014"
                getBinding().destination.text = destination ?: "\u2014"
                getBinding().mmsi.text = mmsi.toString()
                getBinding().mmsi.setOnClickListener {
                    // A tap posts an image-search event only when an MMSI is present. The Long is
                    // narrowed to Int for the event.
                    it.let { mmsi?.let { mmsi -> CoreApplication.get().postEvent(LaunchMMSIImageSearch(mmsi.toInt())) } }
                }
                formatLastUpdate(lastUpdated)
                getBinding().eta.text = eta ?: "\u2014"
                getBinding().plusUser.text = owner ?: "\u2014"
                getBinding().plusBoatBrand.text = brand ?: "\u2014"
                getBinding().plusBoatModel.text = model ?: "\u2014"
                getBinding().favoriteButton.isEnabled = true
            }
        }

        viewModel.boatIcon.observe(viewLifecycleOwner) { icon ->
            icon?.let {
                getBinding().icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), it))
            }
        }

        viewModel.latLngString.observe(viewLifecycleOwner) {
            getBinding().coordinates.text = it
        }

        viewModel.flagIcon.observe(viewLifecycleOwner) {
            it?.let { icon ->
                getBinding().flag.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
            }
        }

        viewModel.status.observe(viewLifecycleOwner) {
            it?.let { status ->
                getBinding().status.text = requireContext().getString(status)
            }
        }

        // The same formatted length goes into all three sections, so whichever section is visible
        // shows it.
        viewModel.length.observe(viewLifecycleOwner) {
            getBinding().paperBoatLength.text = it
            getBinding().length.text = it
            getBinding().plusBoatLength.text = it
        }

        viewModel.width.observe(viewLifecycleOwner) {
            getBinding().paperBoatWidth.text = it
            getBinding().width.text = it
            getBinding().plusBoatWidth.text = it
        }
        // Unlike length and width, there is no plus-section field for draught.
        viewModel.draught.observe(viewLifecycleOwner) {
            getBinding().paperBoatDraft.text = it
            getBinding().draught.text = it
        }

        viewModel.course.observe(viewLifecycleOwner) {
            getBinding().cog.text = it
        }

        viewModel.source.observe(viewLifecycleOwner) {
            getBinding().source.text = requireContext().getString(StringResources.ais_source, it)
        }

        viewModel.speed.observe(viewLifecycleOwner) {
            getBinding().speed.text = it
        }

        viewModel.boatType.observe(viewLifecycleOwner) {
            it?.let { type ->
                getBinding().type.text = requireContext().getString(type).uppercase()
                // Copies the already uppercased text, so both type fields always match.
                getBinding().plusBoatType.text = getBinding().type.text
            }
        }

        viewModel.iconTint.observe(viewLifecycleOwner) {
            // A null tint list from the view model clears the tint on the button.
            ImageViewCompat.setImageTintList(getBinding().favoriteButton, it)
        }


        // Subscribe to click events
        getBinding().favoriteButton.setOnClickListener { viewModel.onAISFavoriteClick() }
    }
}
