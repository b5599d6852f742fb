/*
 * Shows the details of one harbour, whose id comes from the navigation arguments. onCreate injects
 * dependencies, reads the id and hands it to the view model. onCreateView then subscribes to the
 * view model's LiveData streams and writes each value into the view binding. User taps go to the
 * view model, which answers through events(), and handleEvent turns each HarbourDetailAction into
 * a navigation step or an external intent. The binding exists only between onCreateView and
 * onDestroyView, and the contact rows, services, images and booking calendar are shown or hidden
 * depending on whether their data is present.
 */
package com.core.nautical.harbours

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.harbour.BookableDatesDecorator
import app.harbour.HarbourDetailsFragmentArgs
import app.harbour.HarbourServiceShortListAdapter
import app.harbour.NonBookableDatesDecorator
import app.harbour.toLocalDate
import res.NavGraphDirections
import res.R
import app.support.EventBus
import app.ui.action.AnalyticsEvent
import app.ui.action.AnalyticsTracker
import app.ui.binding.HarbourDetailsBinding
import app.util.LogLevel
import app.util.applyVisibility
import app.util.log
import app.util.setVisible
import com.core.nautical.NauticalCoreApplication
import com.core.nautical.entitlement.model.EntitlementFeatureItemType
import com.core.nautical.entitlement.model.EntitlementType
import com.core.nautical.harbours.model.HarbourContactInfo
import com.core.nautical.mvp.ViewModelFactory
import com.core.nautical.preferences.KotlinNauticalPreferences
import com.core.nautical.profile.PreferredTab
import com.core.nautical.profile.ProfileTabType
import com.core.nautical.widget.HarborDescriptionLayout
import com.selvimex.core.android.map.myvr.model.HarbourService
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Date
import javax.inject.Inject
import org.threeten.bp.LocalDate

/**
 * The fragment holds no harbour data of its own apart from harbourId; every displayed value
 * arrives through a view model observer.
 */
class HarbourDetailsFragment : Fragment() {
    @Inject
    lateinit var preferences: KotlinNauticalPreferences

    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so it is non-null only
     * while the view exists; getBinding's !! throws a NullPointerException if it is called outside
     * that window.
     */
    private var binding: HarbourDetailsBinding? = null
    private fun getBinding(): HarbourDetailsBinding = binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<HarbourDetailsViewModel>
    /**
     * The lazy delegate reads viewModelFactory on first access, so injection must run before
     * anything touches viewModel; onCreate keeps that order.
     */
    val viewModel by viewModels<HarbourDetailsViewModel> { viewModelFactory }

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var imageLoader: EventBus

    /**
     * This is assigned only when setHarbourImages receives a non-empty list, so reading it before
     * then throws UninitializedPropertyAccessException.
     */
    internal lateinit var adapter: HarbourImagesAdapter
    /**
     * Holds -1 until onCreate reads the real id from the arguments.
     */
    private var harbourId: Int = -1

    companion object {
        private val TAG = HarbourDetailsFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view model is used on the next lines, because the viewModels
        // factory is one of the injected fields.
        NauticalCoreApplication.instance.nauticalComponent.inject(this)
        harbourId = HarbourDetailsFragmentArgs.fromBundle(requireArguments()).harbourId
        // Runs on every onCreate, so a recreated fragment asks the view model to select the same
        // harbour again.
        viewModel.onHarbourSelected(harbourId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = HarbourDetailsBinding.inflate(inflater, container, false)
        getBinding().closeButton.setOnClickListener(::onBackClick)
        // Every observer is bound to viewLifecycleOwner, so it stops before onDestroyView nulls
        // the binding, and getBinding is safe inside these lambdas.
        viewModel.harbourName.observe(viewLifecycleOwner) { harbourName ->
            setHeaderText(harbourName)
        }
        viewModel.harbourDescription.observe(viewLifecycleOwner) { harbourDescription ->
            harbourDescription?.let { setDescription(getBinding().regularDescription, it) }
        }
        viewModel.positionText.observe(viewLifecycleOwner) { position ->
            getBinding().harbourPosition.text = position
        }
        // Null entries are dropped here, so updateContactContainer and showContacts only ever see
        // non-null actions.
        viewModel.harbourContactInfo.observe(viewLifecycleOwner) { contacts ->
            updateContactContainer(contacts.filterNotNull())
        }
        viewModel.harbourServices.observe(viewLifecycleOwner) { services ->
            setServices(services)
        }
        viewModel.seeAllServicesText.observe(viewLifecycleOwner) { text ->
            getBinding().seeAllServices.text = text
        }
        viewModel.harbourImages.observe(viewLifecycleOwner) { images ->
            setHarbourImages(images)
        }
        // A null list and an empty list both hide the booking title and description.
        viewModel.bookingLinks.observe(viewLifecycleOwner) { links ->
            getBinding().harbourBookingTitle.setVisible(links?.isNotEmpty() == true)
            getBinding().harbourBookingDesc.setVisible(links?.isNotEmpty() == true)
        }
        // Only a non-empty list reaches setBookingDates, which relies on dates.last(); an empty
        // list leaves the calendar in whatever state it already has.
        viewModel.calendarDates.observe(viewLifecycleOwner) { dates ->
            if (dates.isNotEmpty())
                setBookingDates(dates)
        }
        viewModel.mooringBaseLink.observe(viewLifecycleOwner) { mooringo ->
        }
        viewModel.dockSpotBaseLink.observe(viewLifecycleOwner) { mooringo ->
        }
        // Only a true value changes the view: the reminder is shown, and a later false does not
        // hide it again.
        viewModel.draraRo.observe(viewLifecycleOwner) { haveDraraRo ->
            if (haveDraraRo)
                showBookingReminder()
        }
        viewModel.events().observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
        viewModel.hamngudenTopBarVisible.observe(viewLifecycleOwner) { isVisible ->
            getBinding().clHamnguidenTopBarContainer.setVisible(isVisible)
        }
        // The get button container and the colored bar are always set to opposite visibilities.
        viewModel.hamnguidenButtonVisible.observe(viewLifecycleOwner) { isVisible ->
            getBinding().clGetHamnGuidenContainer.setVisible(isVisible)
            getBinding().clHamnguidenColoredBarContainer.setVisible(!isVisible)
        }
        // This and the hamnguidenDescriptionVisible observer both set regularDescription's
        // visibility, so whichever emits last decides it.
        viewModel.hamnguidenVisible.observe(viewLifecycleOwner) { isVisible ->
            getBinding().hamnguidenLabel.text = getString(R.string.harbur_details_hamnguiden_label)
            getBinding().regularDescription.setVisible(!isVisible)
        }
        viewModel.videoVisible.observe(viewLifecycleOwner) { isVisible ->
            getBinding().tvVideo.setVisible(isVisible)
        }
        viewModel.videoLink.observe(viewLifecycleOwner) { videoLink ->
        }
        viewModel.hamnguidenDescriptionVisible.observe(viewLifecycleOwner) { isVisible ->
            getBinding().clHamnguidenDescriptionContainer.setVisible(isVisible)
            getBinding().regularDescription.setVisible(!isVisible)
        }
        viewModel.maritimeDescriptionVisible.observe(viewLifecycleOwner) { isVisible ->
            getBinding().maritimeDescription.setVisible(isVisible)
        }
        viewModel.maritimeDescription.observe(viewLifecycleOwner) { maritimeDescription ->
            maritimeDescription?.let { setDescription(getBinding().maritimeDescription, it) }
        }
        viewModel.hamnguidenGeneralDescriptionVisible.observe(viewLifecycleOwner) { isVisible ->
            getBinding().generalDescription.setVisible(isVisible)
        }
        viewModel.generalDescription.observe(viewLifecycleOwner) { generalDescription ->
            generalDescription?.let { setDescription(getBinding().generalDescription, it) }
        }
        viewModel.hamnguidenBannerVisible.observe(viewLifecycleOwner) { isVisible ->
            val container = getBinding().hamnguidenBanner.root
            container.setVisible(isVisible)
        }

        getBinding().hamnguidenBanner.root.setOnClickListener(::onHamnguidenClick)

        // setServices later replaces this manager with a horizontal LinearLayoutManager once
        // services arrive.
        getBinding().serviceList.layoutManager = HarboursListLayoutManager(requireContext())
        getBinding().imagesList.layoutManager = HarboursListLayoutManager(requireContext())
        // A tap on the video label goes through onRefreshClick to the view model's onVideoClicked,
        // the same call the image adapter's video callback makes.
        getBinding().tvVideo.setOnClickListener(::onRefreshClick)

        getBinding().getHamnguiden.setOnClickListener(::onActionClick)

        return getBinding().root
    }

    private fun onHamnguidenClick(view: View) {
        // Opens the entitlement screen for the Hamnguiden entitlement as a single screen, outside
        // the onboarding flow.
        val directions = HarbourDetailsFragmentDirections.actionToEntitlement(
            EntitlementType.Hamnguiden.name,
            EntitlementFeatureItemType.Hamn.None
        ).setOnBoarding(false).setAsSingleScreen(true)
        findNavController().navigate(directions)
    }

    private fun onRefreshClick(view: View) {
        viewModel.onVideoClicked()
    }

    private fun onActionClick(view: View) {
        viewModel.onHamnguidenClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        binding = null
    }

    private fun setServices(list: List<HarbourService>) {
        // Visibility follows the unfiltered list, while the adapter below only gets the items that
        // have an icon.
        getBinding().clHarbourServicesListContainer.setVisible(list.isNotEmpty())
        getBinding().serviceList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // Keeps only services whose iconId is non-null; for example, five services with two null
        // icons leave three in the row.
        val newList = ArrayList<HarbourService>()
        for (item in list) {
            if (item.iconId != null) {
                newList.add(item)
            }
        }

        getBinding().serviceList.adapter = HarbourServiceShortListAdapter(newList)
        // The listener is attached again on every emission, which is harmless because it replaces
        // the previous one.
        getBinding().seeAllServices.setOnClickListener(::onServicesClick)
    }

    private fun onServicesClick(view: View) {
        viewModel.onSeeAllServicesClicked()
    }

    private fun updateContactContainer(list: List<HarbourContactAction>) {
        if (list.isNotEmpty()) {
            getBinding().clContactContainer.setVisible(true)
            showContacts(list)
        } else
            getBinding().clContactContainer.setVisible(false)
    }

    /**
     * Option actions carry two values; this handler opens the first one and
     * onSecondaryContactClick opens the second.
     */
    private fun onCallClick(callAction: HarbourContactAction.HarbourContactOptionAction, view: View) {
        openContact(callAction.optionOne)
    }

    private fun onSecondaryContactClick(callAction: HarbourContactAction.HarbourContactOptionAction, view: View) {
        openContact(callAction.optionTwo)
    }

    private fun onContactClick(contactAction: HarbourContactAction, view: View) {
        // The cast holds because this handler is only wired for HarbourContactItemAction items in
        // showContacts.
        openContact((contactAction as HarbourContactAction.HarbourContactItemAction).item)
    }

    private fun setDescription(textView: HarborDescriptionLayout, description: String) {
        textView.setContent(description)
    }

    private fun setHarbourImages(list: List<HarborImageItem>) {
        if (list.isNotEmpty()) {
            // A new adapter is built on every non-empty emission; image taps and video taps are
            // routed back to the view model through the two lambdas.
            adapter = HarbourImagesAdapter(
                emptyList(),
                requireContext(),
                { imageItem ->
                    viewModel.onImageClicked(imageItem)
                },
                { viewModel.onVideoClicked() }
            )
            getBinding().imagesList.adapter = (adapter)
            getBinding().imagesListContainer.visibility = View.VISIBLE
            adapter.setItems(list)
            adapter.notifyDataSetChanged()
        } else getBinding().imagesListContainer.visibility = View.GONE
    }

    private fun setHeaderText(title: String) {
        getBinding().harbourTitle.visibility = View.VISIBLE
        getBinding().harbourTitle.text = title
    }

    /**
     * Picks the intent by contact.type: 3 opens the dialer, 1 opens the value as a URL, and 2
     * opens a mail composer. Any other type, such as 4, does nothing. A missing handler app is
     * caught and printed instead of crashing the screen.
     */
    private fun openContact(contact: HarbourContactInfo) {
        try {
        when (contact.type) {
            3 -> {
                // ACTION_DIAL only fills in the dialer, so the user still confirms the call and no
                // call permission is required.
                val phoneIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${contact.value}"))
                requireActivity().startActivity(phoneIntent)
            }
            1 -> {
                val openWebsiteIntent = Intent(Intent.ACTION_VIEW, Uri.parse(contact.value))
                requireActivity().startActivity(openWebsiteIntent)
            }
            2 -> {
                val openEmailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    // fromParts builds a mailto URI with the address as its scheme-specific part,
                    // so SENDTO is offered only to apps that handle mailto.
                    data = Uri.fromParts("mailto", contact.value, null)
                }
                requireActivity().startActivity(openEmailIntent)
            }
        }
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    private fun showContactItem(layout: ConstraintLayout, textView: TextView, text: String) {
        layout.setVisible(true)
        textView.text = text
    }

    // Contact types: 1 = website, 2 = e-mail, 3 = phone, 4 = other contact info
    private fun showContacts(list: List<HarbourContactAction>) {
        for (item in list) {
            if (item is HarbourContactAction.HarbourContactItemAction) {
                if (item.item.type == 2) {
                    showContactItem(
                        getBinding().clEmailContainer,
                        getBinding().tvContactEmailUrl, item.item.value
                    )
                }
                if (item.item.type == 1) {
                    showContactItem(
                        getBinding().clWebsiteContainer,
                        getBinding().tvContactWebsiteUrl, item.item.value
                    )
                }
                if (item.item.type == 3) {
                    showContactItem(
                        getBinding().clCallContainer,
                        getBinding().tvContactCallUrl, item.item.value
                    )
                    getBinding().tvContactCallUrl.setOnClickListener { view -> onContactClick(item, view) }
                }
                if (item.item.type == 4) {
                    showContactItem(
                        getBinding().clContactInfoContainer,
                        getBinding().tvContactContactInfoUrl, item.item.value
                    )
                }
            } else if (item is HarbourContactAction.HarbourContactOptionAction) {
                if (item.type == 2) {
                    val text = """${item.optionOne.value}

${item.optionTwo.value}"""
                    showContactItem(
                        getBinding().clEmailContainer,
                        getBinding().tvContactEmailUrl, text
                    )
                }
                if (item.type == 1) {
                    val text = """${item.optionOne.value}

${item.optionTwo.value}"""
                    showContactItem(
                        getBinding().clWebsiteContainer,
                        getBinding().tvContactWebsiteUrl, text
                    )
                }
                if (item.type == 3) {
                    showCallContact(item)
                }
                if (item.type == 4) {
                    val text = """${item.optionOne.value}

${item.optionTwo.value}"""
                    showContactItem(
                        getBinding().clContactInfoContainer,
                        getBinding().tvContactContactInfoUrl, text
                    )
                }
            }
        }
    }

    /**
     * Each of the two phone lines gets its own listener, so tapping either one dials only that
     * number.
     */
    private fun showCallContact(item: HarbourContactAction.HarbourContactOptionAction) {
        getBinding().clCallContainer.setVisible(true)
        getBinding().tvContactCallUrlSecond.setVisible(true)
        getBinding().tvContactCallUrl.text = item.optionOne.value
        getBinding().tvContactCallUrlSecond.text = item.optionTwo.value
        getBinding().tvContactCallUrl.setOnClickListener { view -> onCallClick(item, view) }
        getBinding().tvContactCallUrlSecond.setOnClickListener { view ->
            onSecondaryContactClick(
                item,
                view
            )
        }
    }

    /**
     * Passes the selected date and both booking links to the booking dialog as navigation
     * arguments.
     */
    private fun navigateToBooking(date: String, mooringoLink: String, dockspotLink: String) {
        val action =
            HarbourDetailsFragmentDirections.actionHarbourDetailsFragmentToHarbourBookingDialogFragment(
                date,
                mooringoLink,
                dockspotLink
            )
        findNavController().navigate(action)
    }

    /**
     * The tap goes to the profile screen opened on its boat tab; the view argument is ignored.
     */
    private fun onBookingLinkClick(view: View) {
        navigateToProfile()
    }

    private fun navigateToProfile() {
        val action = HarbourDetailsFragmentDirections
            .actionToProfileFragment()
            .setPreferredTab(PreferredTab(ProfileTabType.ProfileBoatTab))
        findNavController().navigate(action)
    }

    private fun showBookingReminder() {
        getBinding().harbourBookingDraraRoReminder.applyVisibility(true)
        getBinding().harbourBookingDraraRoLink.applyVisibility(true)
        // ORing in UNDERLINE_TEXT_FLAG adds the underline while keeping the paint flags already
        // set on the view.
        getBinding().harbourBookingDraraRoLink.setPaintFlags(
            getBinding().harbourBookingDraraRoLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG
        )
        getBinding().harbourBookingDraraRoLink.setOnClickListener { view -> onBookingLinkClick(view) }
    }

    /**
     * The earliest selectable day is the start of tomorrow in the system time zone, turned into a
     * Date through epoch milliseconds, so today can never be picked. The latest is dates.last(),
     * which assumes the list is sorted ascending and non-empty. The two decorators mark the
     * bookable and non-bookable days from the same list.
     */
    private fun setBookingDates(dates: List<Date>) {
        getBinding().harbourBookingCalendar.applyVisibility(true)
        getBinding().harbourBookingCalendar.state().edit()
            .setMinimumDate(CalendarDay.from(Date(LocalDate.now().plusDays(1).atStartOfDay(org.threeten.bp.ZoneId.systemDefault()).toInstant().toEpochMilli())))
            .setMaximumDate(CalendarDay.from(dates.last()))
            .commit()
        getBinding().harbourBookingCalendar.addDecorator(BookableDatesDecorator(requireContext(), dates))
        getBinding().harbourBookingCalendar.addDecorator(NonBookableDatesDecorator(dates))
        getBinding().harbourBookingCalendar.setOnDateChangedListener { widget, date, selected ->
            onDateSelected(widget, date, selected)
        }
    }

    /**
     * Only the day is forwarded; the widget and the selected flag are not used.
     */
    private fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        viewModel.onDateSelected(date)
    }

    fun handleEvent(event: HarbourDetailAction) {
        when (event) {
            is HarbourDetailAction.ShowHarbourFeedback -> {
                handleFeedbackResult(event.feedbackId)
            }
            is HarbourDetailAction.SeeAllServices -> {
                // The services are wrapped in HarbourServicesList so they can be passed as a
                // navigation argument together with the harbour name.
                val serviceList = HarbourServicesList(event.services)
                findNavController().navigate(
                    HarbourDetailsFragmentDirections.actionHarbourDetailsFragmentToHarbourServicesFragment(
                        serviceList,
                        event.name
                    )
                )
            }
            is HarbourDetailAction.DisplayImage -> {
                // harbourImages must hold a value when this event arrives; if it is null,
                // imagesList stays null and the !! below throws.
                val imagesList = event.harbourImages.value?.let { HarbourImagesList(it) }
                findNavController().navigate(
                    HarbourDetailsFragmentDirections.actionHarbourDetailsFragmentToHarbourImagesViewerFragment(
                        imagesList!!,
                        event.position
                    )
                )
            }
            is HarbourDetailAction.OpenDockspot -> openUrl(event.dockspotLink)
            is HarbourDetailAction.OpenMooringo -> openUrl(event.mooringoLink)
            is HarbourDetailAction.ShowBookingDialog -> {
                navigateToBooking(event.date, event.mooringoLink, event.dockspotLink)
            }
            is HarbourDetailAction.OpenVideo -> {
                openUrl(event.videoLink)
            }
            is HarbourDetailAction.GetHamnguiden -> {
                // Uses the graph-wide NavGraphDirections action rather than a fragment-local one,
                // opening the product detail for the event item's name as a single screen outside
                // onboarding.
                findNavController().navigate(
                    NavGraphDirections.actionProductDetail(
                        event.item.name,
                        EntitlementFeatureItemType.Hamn.None
                    )
                        .setAsSingleScreen(true)
                        .setOnBoarding(false)
                )
            }
        }
    }

    /**
     * A positive id opens the feedback screen with the id widened to Long, and -1 logs an error;
     * zero and other negative ids do nothing.
     */
    private fun handleFeedbackResult(feedbackId: Int) {
        if (feedbackId > 0)
            findNavController().navigate(
                HarbourDetailsFragmentDirections.actionHarbourDetailsFragmentToHarbourFeedbackFragment(feedbackId.toLong())
            )
        if (feedbackId == -1) log(LogLevel.Error, TAG, "Failed to retrieve details")
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to this screen from another one records a new screen
        // view.
        analytics.track(AnalyticsEvent.ScreenViewEvent(screenName = "harbor_info", HarbourDetailsFragment::class))
    }

    /**
     * A URL that no installed app can open is caught and printed rather than crashing the
     * fragment.
     */
    private fun openUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }

    private fun onNavigateBack() {
        // Back navigates forward to the menu fragment with hideMenu set, rather than popping the
        // back stack.
        val directions = HarbourDetailsFragmentDirections.actionToMenuFragment().setHideMenu(true)
        findNavController().navigate(directions)
    }

    private fun onBackClick(view: View) = onNavigateBack()
}
